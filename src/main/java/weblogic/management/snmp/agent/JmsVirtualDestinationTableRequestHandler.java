/*
 * Serves SNMP get, get-next and set requests for the table of JMS virtual destinations, keeping
 * its rows as JmsVirtualDestinationEntry objects in tModelComplete. Each request first hands the
 * event's registration listener to the agent and fires a change event. Get and get-next then call
 * ServerInfo.setConfigMBeansVector with the table's MBean, entry class and table names before
 * searching the rows. Both split the request OID into the table prefix, a column subid and a row
 * instance, and share one per-column reader that fills the response varbind. Sets are refused
 * column by column, and a row created while handling a set is deleted again when the set fails.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

public final class JmsVirtualDestinationTableRequestHandler extends BaseTableRequestHandler  
{
        
/**
    *OID of jmsVirtualDestinationIndex
    */
    static final int JMSVIRTUALDESTINATIONINDEX =1;
    /**
    *OID of jmsVirtualDestinationObjectName
    */
    static final int JMSVIRTUALDESTINATIONOBJECTNAME =5;
    /**
    *OID of jmsVirtualDestinationType
    */
    static final int JMSVIRTUALDESTINATIONTYPE =10;
    /**
    *OID of jmsVirtualDestinationName
    */
    static final int JMSVIRTUALDESTINATIONNAME =15;
    /**
    *OID of jmsVirtualDestinationParent
    */
    static final int JMSVIRTUALDESTINATIONPARENT =20;
    /**
    *OID of jmsVirtualDestinationJNDIName
    */
    static final int JMSVIRTUALDESTINATIONJNDINAME =25;
    
    
    
  
       
    /**
     * Table prefix of every request OID. With its 10 elements, the column subid sits at index 10
     * of a request OID and the row instance starts at index 11.
     */
    private static final int[] jmsVirtualDestinationTableOidRep = {1,3,6,1,4,1,140,625,682,1};
    
    /**
     * A set whose value is an SnmpInt equal to this marks a request to delete the addressed row.
     */
    private static final int REMOVE_ENTRY=-1;

    /**Constructor of JmsVirtualDestinationTableRequestHandler
     */
    public JmsVirtualDestinationTableRequestHandler(BEA_WEBLOGIC_MIB pRef)
    {
        // Starts with an empty row model, which every request method searches. The agent reference
        // receives each request's registration listener and is given to each new row.
        tModelComplete=new AgentTableModel();
        agentName=pRef;
    }
    
    /**
     *Returns the OID for the table typically the tableOID
     *@return int[]
     */
    public static int[] getJmsVirtualDestinationTableOidRep()
    {
        return(jmsVirtualDestinationTableOidRep);
    }

    /**
     * Returns the same array as the static getter, so both report one table prefix.
     */
    public int[] getOidRep()
    {
        return(jmsVirtualDestinationTableOidRep);
    }
    
    
    

   /**
    *Returns the subid list of the Object Identifiers.
    */
    protected int[] getSubidList()
    {
       
        // Column subids in table order, 1, 5, 10, 15, 20 and 25, matching the cases handled by
        // processGetRequest and processSetRequest.
        int indiceList[]=new int[6];
        indiceList[0]=JMSVIRTUALDESTINATIONINDEX;
        indiceList[1]=JMSVIRTUALDESTINATIONOBJECTNAME;
        indiceList[2]=JMSVIRTUALDESTINATIONTYPE;
        indiceList[3]=JMSVIRTUALDESTINATIONNAME;
        indiceList[4]=JMSVIRTUALDESTINATIONPARENT;
        indiceList[5]=JMSVIRTUALDESTINATIONJNDINAME;
        
        return(indiceList);        
    }    
    
    /**
     * Implementation of GetNextRequest 
     * @param varBind Response Varbind
     * @param node Node which delivered the request
     * @param event VarBindRequestEvent which provies request info
     * @exception AgentSnmpException Snmp exception
    */
    protected  void processGetNextRequest(SnmpVarBind varBind,AgentNode node, VarBindRequestEvent event )throws AgentSnmpException
    {
    	utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetNextRequest ");
        // Runs before any row lookup, so the agent holds the listener of the current request while
        // rows are read.
        agentName.setPropertyRegistrationListener( event.getPropertyRegistrationListener() );
        
        int[] oid =null;
        byte reqType = (byte)0xa1;
        JmsVirtualDestinationEntry entry=null;
        oid = varBind.getObjectID().toValue();
        // Each request handler passes its own request-type code, here 0xa1, along with the column
        // subid, varbind and OID, so listeners can tell the three request kinds apart.
        fireChangeEvent( createChangeEvent( reqType, node.getSubId(), varBind, oid ) );
        utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
        Integer mibClass = new Integer( 1075838976 );
    String mbeanName="JmsVirtualDestination";
    String className="weblogic.management.snmp.agent.JmsVirtualDestinationEntry";
    String tableName="jmsVirtualDestination";
    // Runs on every get-next before tModelComplete is read, so the lookup below sees whatever this
    // call does to this handler's rows.
    ServerInfo.setConfigMBeansVector( this , mibClass.intValue() , mbeanName , className , tableName );
        int[] instanceOID=null;
        // An OID with fewer than 12 elements carries no row instance, such as the bare table OID
        // (10 elements) or table plus column (11 elements). Those start the walk at the first row.
        // Longer OIDs continue after the given instance.
        if( oid.length < jmsVirtualDestinationTableOidRep.length+2 )
        {
            entry = (JmsVirtualDestinationEntry)tModelComplete.getFirstEntry(); 
        }
        else 
        {
                // Takes the elements from index 11 onward as the instance. For example, prefix +
                // 15 + 3 gives instance {3}, and getNext returns the row that follows it in the
                // model's order.
                instanceOID = AgentUtil.getInstance( oid , jmsVirtualDestinationTableOidRep.length+1);
                entry = (JmsVirtualDestinationEntry)tModelComplete.getNext( instanceOID );
        }
        // Reads the requested column from each row in turn. A row whose read throws, for example
        // because its value is null, is skipped and the next row is tried. The first row that
        // reads fine ends the request.
        for( ; (entry!=null) ; entry=(JmsVirtualDestinationEntry)tModelComplete.getNextEntry( entry ) )
        {
            utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetNextRequest : entry is not null");
            try
            {
               processGetRequest( varBind , node.getSubId() , event , entry );
               return;
            }catch(AgentSnmpException e)
            {
                continue;
            }
            
        }
        // Reached when no later row yields a value, which ends the walk with a no-next-object
        // error.
        if( entry==null )
        {
        	utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }
    /**
    *Implementation of GetRequest Request for subids.
    */
    protected void processGetRequest(SnmpVarBind varBind,int req,VarBindRequestEvent event,JmsVirtualDestinationEntry entry )throws AgentSnmpException
    {
        utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetRequest : req = "+req);
        // req is a column subid. Each case reads one getter and wraps String columns in SnmpString
        // and the JNDI name column in SnmpInt. A null value or an unknown subid raises
        // no-such-instance for the request's SNMP version.
        switch( req )
        {
            case JMSVIRTUALDESTINATIONINDEX:
                {
                    String tmp = entry.getJmsVirtualDestinationIndex();
                    if( tmp!=null)
                    {
                        varBind.setVariable(new SnmpString(tmp ));
                    }
                    else 
                    {
                        AgentUtil.throwNoSuchInstance( event.getVersion() );
                    }
                }
                break;
            case JMSVIRTUALDESTINATIONOBJECTNAME:
                {
                    String tmp = entry.getJmsVirtualDestinationObjectName();
                    if( tmp!=null)
                    {
                        varBind.setVariable(new SnmpString(tmp ));
                    }
                    else 
                    {
                        AgentUtil.throwNoSuchInstance( event.getVersion() );
                    }
                }
                break;
            case JMSVIRTUALDESTINATIONTYPE:
                {
                    String tmp = entry.getJmsVirtualDestinationType();
                    if( tmp!=null)
                    {
                        varBind.setVariable(new SnmpString(tmp ));
                    }
                    else 
                    {
                        AgentUtil.throwNoSuchInstance( event.getVersion() );
                    }
                }
                break;
            case JMSVIRTUALDESTINATIONNAME:
                {
                    String tmp = entry.getJmsVirtualDestinationName();
                    if( tmp!=null)
                    {
                        varBind.setVariable(new SnmpString(tmp ));
                    }
                    else 
                    {
                        AgentUtil.throwNoSuchInstance( event.getVersion() );
                    }
                }
                break;
            case JMSVIRTUALDESTINATIONPARENT:
                {
                    String tmp = entry.getJmsVirtualDestinationParent();
                    if( tmp!=null)
                    {
                        varBind.setVariable(new SnmpString(tmp ));
                    }
                    else 
                    {
                        AgentUtil.throwNoSuchInstance( event.getVersion() );
                    }
                }
                break;
            case JMSVIRTUALDESTINATIONJNDINAME:
                {
                    Integer tmp = entry.getJmsVirtualDestinationJNDIName();
                    if( tmp!=null)
                    {
                        // This column is an Integer, unlike the others, so it is returned as an
                        // SnmpInt rather than an SnmpString.
                        varBind.setVariable(new SnmpInt(tmp ));
                    }
                    else 
                    {
                        AgentUtil.throwNoSuchInstance( event.getVersion() );
                    }
                }
                break;
            // Subids outside the six columns have no value, so they are reported as a missing
            // instance.
            default:
            	utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance( event.getVersion() );
        }
        // Rewrites the response OID from the table prefix, the column subid and the row's stored
        // instance. This matters for get-next, where the answer names the row that was found
        // rather than the OID that was requested.
        varBind.setObjectID(AgentUtil.getColumnarOid( jmsVirtualDestinationTableOidRep , req , entry.getInstanceOID() )); 
    }
    
    /**
    *Implemenation of get Request for the Table
    *@param varBind response varbind
    *@param node Node which delivered the request
    *@param event VarBindRequestEvent which carries information about the request
    *@exception AgentSnmpException Snmp exception
    */
    protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event ) 
        throws AgentSnmpException 
    {
        agentName.setPropertyRegistrationListener( event.getPropertyRegistrationListener() );
        int[] oid=null;
        
        oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetRequest ");
        byte reqType = (byte)0xa0;
        JmsVirtualDestinationEntry entry=null;
        fireChangeEvent( createChangeEvent( reqType, node.getSubId(), varBind, oid ) );
        utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
        
        Integer mibClass = new Integer( 1075838976 );
    String mbeanName="JmsVirtualDestination";
    String className="weblogic.management.snmp.agent.JmsVirtualDestinationEntry";
    String tableName="jmsVirtualDestination";
    ServerInfo.setConfigMBeansVector( this , mibClass.intValue() , mbeanName , className , tableName );
        int[] instance = null;
        // A get must name an exact row, so an OID without an instance part (fewer than 12
        // elements) is refused instead of being walked as in get-next.
        if( oid.length < jmsVirtualDestinationTableOidRep.length+2 )
        {
            AgentUtil.throwNoSuchInstance( event.getVersion() );
        }
        else 
        {
            instance = AgentUtil.getInstance( oid , jmsVirtualDestinationTableOidRep.length+1 );
            entry = (JmsVirtualDestinationEntry)tModelComplete.get( instance );
        }
        // The column subid is read from index 10 of the OID, not from the node as in get-next and
        // set.
        int req = oid[jmsVirtualDestinationTableOidRep.length];
        if( entry==null )
        {
           
            // The response variable is set to -1 before the no-such-instance error is raised for a
            // missing row.
            SnmpInt snmpInt= new SnmpInt(-1);
            varBind.setVariable(snmpInt);
			utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance( event.getVersion() );
        }
        // Uses the shared column reader, then sets the OID again from the requested instance,
        // which equals the found row's instance because get looks rows up by exact match.
        processGetRequest( varBind , req , event , entry );
        varBind.setObjectID(AgentUtil.getColumnarOid( jmsVirtualDestinationTableOidRep , req , instance )); 
    }
    
   /**
    * Implementation of SetRequest 
    * @param varBind Response Varbind
    * @param node Node which delivered the request
    * @param event VarBindRequestEvent which provies request info
    * @exception AgentSnmpException Snmp exception
    */
    protected void processSetRequest(SnmpVarBind varBind,AgentNode node,VarBindRequestEvent event )
            throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener( event.getPropertyRegistrationListener() );
        int[] oid=null;  
            oid = varBind.getObjectID().toValue();
            utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest ");
            byte reqType = (byte)0xa3;
            JmsVirtualDestinationEntry entry=null;
            fireChangeEvent( createChangeEvent( reqType, node.getSubId(), varBind, oid ) );
            utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
            
            int[] instance = null;
            if( oid.length < jmsVirtualDestinationTableOidRep.length+2 )
            {
            	AgentUtil.throwNoSuchInstance( event.getVersion() );
            }
            else 
            {
                instance = AgentUtil.getInstance( oid , jmsVirtualDestinationTableOidRep.length+1 );
                entry = (JmsVirtualDestinationEntry)tModelComplete.get( instance );
            }
            SnmpVar valVar = varBind.getVariable();
            // A value of REMOVE_ENTRY asks to delete the row, and the request is answered with
            // no-access.
            if(valVar instanceof SnmpInt &&((Integer)valVar.getVarObject()).intValue()==REMOVE_ENTRY ) {
                AgentUtil.throwNoAccess( event.getVersion() );
                if(entry!=null)
                {
                    remove( entry );
                }
                return;
            }
            // The instance is checked against the index description {4}. If it cannot be resolved,
            // the set fails with a bad RowStatus value before any row is created.
            if( AgentUtil.resolveIndex(instance,new byte[]{4})==null)
            {
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                AgentUtil.throwBadValue("Rowstatus");
            }
            int response = event.getVersion();
            boolean added = false;
            // A set on an unknown instance creates a row with that instance and adds it to the
            // model at once. The added flag records this so the row can be deleted again if the
            // set fails.
            if(entry ==null )
            {
                entry = new JmsVirtualDestinationEntry();
                entry.setAgentRef(agentName);
                entry.setInstanceOID(instance);

                tModelComplete.addRow(entry);
                added = true;
            }
            // The column comes from the node that delivered the request, not from the OID.
            int req = node.getSubId();
            utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : req = "+req);
            try
            {
            // Every column of this table answers a set with no-access, and unknown subids get
            // no-such-instance, so the switch stores no value.
            switch( req )
            {
                case JMSVIRTUALDESTINATIONINDEX:
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess( response );
                    break;
                case JMSVIRTUALDESTINATIONOBJECTNAME:
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess( response );
                    break;
                case JMSVIRTUALDESTINATIONTYPE:
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess( response );
                    break;
                case JMSVIRTUALDESTINATIONNAME:
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess( response );
                    break;
                case JMSVIRTUALDESTINATIONPARENT:
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess( response );
                    break;
                case JMSVIRTUALDESTINATIONJNDINAME:
                utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess( response );
                    break;
                default:
                	utils_2.debugPrintLow("JmsVirtualDestinationTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                    AgentUtil.throwNoSuchInstance( response );
            }
            }catch(AgentSnmpException e)
            {
                // Deletes a row only when this same call created it, so an existing row stays
                // after a refused set. The error is then rethrown to the caller.
                if( added )
                {
                    remove( entry );
                }
                throw e;
            }
    }
  
    /**
     *Method to remove an entry in Table
     *@param pEntry the entry to be set to be removed
     */
    private void remove( JmsVirtualDestinationEntry pEntry )
    {
	    // Exceptions from deleteRow are discarded, so callers continue whether or not the row was
	    // present.
	    try {
	        tModelComplete.deleteRow(pEntry);
	    }catch( Exception e) {
        }
    }
    
  
}
