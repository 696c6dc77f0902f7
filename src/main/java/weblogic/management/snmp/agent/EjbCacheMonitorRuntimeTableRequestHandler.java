/*
 * Answers SNMP GET, GETNEXT and SET requests for a table whose rows are EJBCacheMonitorRuntime
 * runtime beans. Both read paths first announce the request through a change event. Then, holding
 * the handler's lock, they fetch the server's current runtime vector through ServerInfo and reload
 * the inherited table model only when that vector is a different object from the one last loaded,
 * which preVector tracks. GET looks up the exact instance named in the OID, while GETNEXT walks
 * the rows after it. Both hand each row to the column-level processGetRequest, which fills the
 * varbind and rewrites its OID. SET neither takes the lock nor refreshes the model, and every path
 * through it ends in an exception; a row it added for the request is deleted again first.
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

import java.util.Vector;

/**
 * Row storage is the inherited tModelComplete model; this class decides which rows it holds and
 * how each column of a row is reported.
 */
public final class EjbCacheMonitorRuntimeTableRequestHandler
    extends BaseTableRequestHandler
{
	/**
	 * Column sub-ids of the table. A request's column is the sub-id right after the table OID, and
	 * getSubidList must list these same six values.
	 */
	static final int  EJBCACHEMONITORRUNTIMEINDEX = 1;
    static final int  EJBCACHEMONITORRUNTIMEOBJECTNAME = 5;
    static final int  EJBCACHEMONITORRUNTIMETYPE = 10;
    static final int  EJBCACHEMONITORRUNTIMENAME = 15;
    static final int  EJBCACHEMONITORRUNTIMEPARENT = 20;
    static final int  EJBCACHEMONITORRUNTIMEACTIVATIONCOUNT = 25;
    
    /**
     * Ten sub-ids. An OID naming a cell needs at least twelve: this prefix, one column sub-id and
     * at least one instance sub-id, which is why the request paths compare against length + 2.
     */
    private static final int[] ejbCacheMonitorRuntimeTableOidRep =
                      {1,3,6,1,4,1,140,625,136,1 };
    /**
     * A SET whose value is an SnmpInt of this number is refused like any other, as every column
     * is read-only.
     */
    private static final int REMOVE_ENTRY = -1;
    
    /**
     * Compared by identity, so the model is reloaded only when ServerInfo returns a different
     * Vector object, not when the same one changes in place; starting at null lets the first
     * non-null vector load.
     */
    private Vector preVector = null;

    /**
     * Constructs a new TableRequestHandler for the MIB EjbCacheMonitorRuntimeTable
	 * @param agentName the MIB agent this handler belongs to.
     */
    public EjbCacheMonitorRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        // Starts empty; the read paths call setTableVector before any lookup, and SET adds rows to
        // this model directly.
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

        /**
         * Returns the same array instance that getOidRep returns and that every request path
         * reads.
         */
        public static  int[] getEjbCacheMonitorRuntimeTableOidRep()
        { 
                return(ejbCacheMonitorRuntimeTableOidRep);
        }
        
        /**
        * Method to return the OID representation of the table. 
        * Every request handler should implement this method.
        */
        
        public int[] getOidRep()
        {
                return(ejbCacheMonitorRuntimeTableOidRep);
        }
        
        /**
        * Method to return the Subid list of columnar objects of the table. 
        * Every request handler should implement this method.
        */
        protected int[] getSubidList()
        {
                // Same values and order as the column constants; a fresh array is built on each
                // call.
                int subIdList[] = {1,5,10,15,20,25};
                return subIdList;
        }
        /**
         * Finds the first row after the instance named in the OID that has a value for this node's
         * column, fills varBind from it, and raises NoNextObject once no such row remains. The
         * column comes from varNode rather than from the OID, so the walk stays within one column.
         */
        protected void processGetNextRequest(SnmpVarBind         varBind,
                                            AgentNode       varNode, 
                                            VarBindRequestEvent evt)
        throws AgentSnmpException
    {
	    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : processGetNextRequest ");

            agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());
            EjbCacheMonitorRuntimeEntry entry = null;
            // The change event below carries the OID as received, before processGetRequest
            // rewrites varBind to the cell actually answered.
            int oid[] = varBind.getObjectID().toValue ();
            
            // (byte) -95 is the GETNEXT request PDU type
            fireChangeEvent(createChangeEvent((byte) -95,
                                                                        varNode.getSubId(),
                                                                        varBind,oid));
            
             utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : processGetNextRequest : oid = "+
                                                            utils_2.intArrayToString(oid));
            // Refresh, reload and row walk share the handler lock with processGetRequest, so two
            // read requests on this handler cannot reload the model while the other walks it.
            synchronized( this )
            {
                ServerInfo info = super.setTableVectorForServer(evt);
              // The refreshed vector is written back to the ServerInfo field it was read from, and
              // the preVector check then decides whether the model is rebuilt from it.
              info.ejbCacheMonitorRuntimeVector = info.getRuntimeMBeansVector(info.ejbCacheMonitorRuntimeVector,
			 			   ServerInfo.ejbCacheMonitorRuntime,
			 			   "EJBCacheMonitorRuntime",
			 			   "weblogic.management.snmp.agent.EjbCacheMonitorRuntimeEntry",
			 			   "ejbCacheMonitorRuntime");
                if( preVector != info.ejbCacheMonitorRuntimeVector )
                {
                    setTableVector( info.ejbCacheMonitorRuntimeVector );
                    preVector = info.ejbCacheMonitorRuntimeVector;
                }
                // Checked after the reload, so a down server still gets its model refreshed but
                // answers NoSuchInstance instead of any row.
                if (!(info.isServerUp())) {
           	                utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                            "processGetNextRequest : Throwing NoSuchInstance -> server is down");
                            AgentUtil.throwNoSuchInstance(evt.getVersion());
                }
                        
                // With no instance in the OID, e.g. the bare column 1.3.6.1.4.1.140.625.136.1.15
                // of length 11, the walk starts at the first row.
                if( oid.length < ( ejbCacheMonitorRuntimeTableOidRep.length + 2 ))
                    entry = (EjbCacheMonitorRuntimeEntry) tModelComplete.getFirstEntry(); 
                else
                {
                    // For 1.3.6.1.4.1.140.625.136.1.15.3 the instance is the part from index 11
                    // on, {3}, and getNext yields the row after it, so row {3} itself is not
                    // returned.
                    int[] modInst = AgentUtil.getInstance(
                                oid,ejbCacheMonitorRuntimeTableOidRep.length+1);
                    entry = (EjbCacheMonitorRuntimeEntry) tModelComplete.getNext(modInst);
                }
                // A row whose value for this column cannot be produced, such as a null string, is
                // skipped instead of ending the walk; the first row that succeeds breaks out with
                // entry still set.
                for (; entry != null; 
                            entry = (EjbCacheMonitorRuntimeEntry) tModelComplete.getNextEntry(entry)) 
                {
                        utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                            "processGetNextRequest : entry is not null");
                        try 
                        {
                                processGetRequest(varBind, varNode.getSubId(), evt,entry);
                                break;
                        }
                        catch (AgentSnmpException ex) 
                        { 
                                continue;
                        }
                }
                // entry is null here only when the loop ran past the last row or no row followed
                // the start point.
                if( entry == null ) {
                        utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                            "processGetNextRequest : Throwing NoNextObject -> Entry is null");
                        AgentUtil.throwNoNextObject();
                }
			}
    }

     /**
      * Fills varBind from one row's column value and points its OID at that row's cell; every
      * other outcome raises an exception, which GETNEXT catches to skip the row. Every column,
      * ActivationCount included, is sent as an SnmpString.
      */
     protected void processGetRequest(SnmpVarBind         varBind,
                                            int             req, 
                                            VarBindRequestEvent evt,
                                            EjbCacheMonitorRuntimeEntry entry)
        throws AgentSnmpException
    {         
        String str = null;

            utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                            "processGetRequest : req = "+req);
    // req is a column sub-id; any value outside the six constants falls to default.
    switch (req)
        {
           
            case EJBCACHEMONITORRUNTIMEINDEX : 
                            str = entry.getEjbCacheMonitorRuntimeIndex();
                            // A null value means the row has no data for this cell and is reported
                            // as NoSuchInstance, not as an empty string.
                            if( str != null)
                                    varBind.setVariable(new SnmpString(str));
                            else
                                 AgentUtil.throwNoSuchInstance(evt.getVersion());
                            break;
            
            case EJBCACHEMONITORRUNTIMEOBJECTNAME : 
                            str = entry.getEjbCacheMonitorRuntimeObjectName();
                            if( str != null)
                                    varBind.setVariable(new SnmpString(str));
                            else
                                 AgentUtil.throwNoSuchInstance(evt.getVersion());
                            break;
            
            case EJBCACHEMONITORRUNTIMETYPE : 
                            str = entry.getEjbCacheMonitorRuntimeType();
                            if( str != null)
                                    varBind.setVariable(new SnmpString(str));
                            else
                                 AgentUtil.throwNoSuchInstance(evt.getVersion());
                            break;
            
            case EJBCACHEMONITORRUNTIMENAME : 
                            str = entry.getEjbCacheMonitorRuntimeName();
                            if( str != null)
                                    varBind.setVariable(new SnmpString(str));
                            else
                                 AgentUtil.throwNoSuchInstance(evt.getVersion());
                            break;
            
            case EJBCACHEMONITORRUNTIMEPARENT : 
                            str = entry.getEjbCacheMonitorRuntimeParent();
                            if( str != null)
                                    varBind.setVariable(new SnmpString(str));
                            else
                                 AgentUtil.throwNoSuchInstance(evt.getVersion());
                            break;
            
            case EJBCACHEMONITORRUNTIMEACTIVATIONCOUNT : 
                            str = entry.getEjbCacheMonitorRuntimeActivationCount();
                            if( str != null)
                                    varBind.setVariable(new SnmpString(str));
                            else
                                 AgentUtil.throwNoSuchInstance(evt.getVersion());
                            break;
            
            default : 
                   	        utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+   
                   	                                                        "processGetRequest : Throwing NoSuchInstance -> default ");
        	                AgentUtil.throwNoSuchInstance(evt.getVersion());      
        }
                // Reached only after a value was set. For column 15 and instance {3} the OID
                // becomes the table OID followed by 15 and 3, the cell GETNEXT reports as the one
                // it returned.
                varBind.setObjectID( AgentUtil.getColumnarOid(ejbCacheMonitorRuntimeTableOidRep,
                                        req, entry.getInstanceOID() ));

    }
    
    /**
     * Answers GET for one exact cell: the column is read from the OID, and the row must exist in
     * the model after the refresh or NoSuchInstance is raised.
     */
    protected void processGetRequest(SnmpVarBind         varBind,
                                    AgentNode       varNode, 
                                    VarBindRequestEvent evt)
        throws AgentSnmpException
    {
            agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());
            EjbCacheMonitorRuntimeEntry entry = null;
            int oid[] = varBind.getObjectID().toValue ();
            
            utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                            "processGetRequest ");
            
            // (byte) -96 is the GET request PDU type
            fireChangeEvent(createChangeEvent((byte) -96, varNode.getSubId(), varBind, oid));
            
            utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                            "processGetRequest : oid = "+utils_2.intArrayToString(oid));

        // Same lock and refresh sequence as processGetNextRequest, so a GET sees the model as
        // loaded from the server's current vector.
        synchronized(this)
        {
                ServerInfo info = super.setTableVectorForServer(evt);
                // Populate the vector with all mbeans from a single server
                info.ejbCacheMonitorRuntimeVector = info.getRuntimeMBeansVector(info.ejbCacheMonitorRuntimeVector,
         		   		   ServerInfo.ejbCacheMonitorRuntime,
         		   		   "EJBCacheMonitorRuntime",
         		   		   "weblogic.management.snmp.agent.EjbCacheMonitorRuntimeEntry",
         		   		   "ejbCacheMonitorRuntime");
                if( preVector != info.ejbCacheMonitorRuntimeVector )
                {
                    setTableVector( info.ejbCacheMonitorRuntimeVector );
                    preVector = info.ejbCacheMonitorRuntimeVector;
                }

                if (!(info.isServerUp())) {
                                utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                                                      "processGetRequest : Throwing NoSuchInstance -> server is down");
                                AgentUtil.throwNoSuchInstance(evt.getVersion());
                }

                // A bare table or column OID, shorter than twelve sub-ids, names no cell.
                if(oid.length < (ejbCacheMonitorRuntimeTableOidRep.length + 2))
                                AgentUtil.throwNoSuchInstance(evt.getVersion());
        
                
                int modInst[] = AgentUtil.getInstance(oid,
                                            ejbCacheMonitorRuntimeTableOidRep.length + 1);
                        
                // Exact lookup, unlike the getNext used by GETNEXT.
                entry = (EjbCacheMonitorRuntimeEntry)tModelComplete.get(modInst);
              
                // Index 10 is the sub-id just past the ten-element table OID, so for ...136.1.20.3
                // the column is 20.
                int column = oid[ejbCacheMonitorRuntimeTableOidRep.length];
        
                if( entry == null )
                {
                		// varBind holds REMOVE_ENTRY when the exception leaves this method.
                		varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
                        utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                                                "processGetRequest : Throwing NoSuchInstance -> entry is null");
                        AgentUtil.throwNoSuchInstance(evt.getVersion());
                }
                        // A column outside the six constants raises NoSuchInstance inside this
                        // call.
                        processGetRequest(varBind,column,evt,entry);
                // Sets the OID again, this time from the requested instance rather than the row's
                // stored instanceOID.
                varBind.setObjectID( AgentUtil.getColumnarOid(ejbCacheMonitorRuntimeTableOidRep,
                                        column, modInst ));
        }
    }
    
    /**
     * A SET carrying REMOVE_ENTRY is refused with NoAccess before any column check.
     * Any other value gets a row created for the index and then is refused per column.
     */
    protected void processSetRequest(SnmpVarBind         varBind,
                                     AgentNode       varNode, 
                                     VarBindRequestEvent evt)
        throws AgentSnmpException
    {
            agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());
            EjbCacheMonitorRuntimeEntry entry = null;
            int oid[] = varBind.getObjectID().toValue ();
            
            utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : processSetRequest ");

            // (byte) -93 is the SET request PDU type
            fireChangeEvent(createChangeEvent((byte) -93, varNode.getSubId(), varBind, oid));
            
            utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                "processSetRequest : oid = "+utils_2.intArrayToString(oid));

            // Unlike the read paths, SET neither refreshes from ServerInfo nor checks whether the
            // server is up.
            if (oid.length < (ejbCacheMonitorRuntimeTableOidRep.length + 2))
                                AgentUtil.throwNoSuchInstance(evt.getVersion());
        
                
            // Same instance split as the read paths: every sub-id after the column.
            int modInst[] = AgentUtil.getInstance(oid,
                    ejbCacheMonitorRuntimeTableOidRep.length + 1);
        
            // Looked up before the removal check.
            entry = (EjbCacheMonitorRuntimeEntry)tModelComplete.get(modInst);
            SnmpVar varVal = varBind.getVariable();
            // Only an SnmpInt is checked; a -1 carried in any other type goes on to the column
            // switch.
            if ( varVal instanceof SnmpInt &&
                        ((Integer)varVal.getVarObject()).intValue() == REMOVE_ENTRY )
            {
                    AgentUtil.throwNoAccess(evt.getVersion());
                    if( entry != null )
                    {
                    	// Not reached: the SET was refused above.
                    	remove(entry);
                    }
                    return;
            }
              
            SnmpVar[] indexVar = new SnmpVar[1];
        
            // Decodes the instance as the table's single index, typed by the one-element array; a
            // null result is refused with BadValue before any row is added.
            indexVar[0] = resolveIndex(modInst,new byte [] {4});
            
            if(indexVar[0] == null) {
                utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                        "processSetRequest : Throwing BadValue -> indexVar is null");
                AgentUtil.throwBadValue("Rowstatus");
            }
                // Lets the catch below remove only a row this request added, never one that was
                // already in the model.
                boolean created = false;
                if( entry == null )
                {
                        // The new row's instanceOID is the requested instance, which
                        // processGetRequest later uses to build the row's cell OID.
                        entry = new EjbCacheMonitorRuntimeEntry();
                        entry.setAgentRef(agentName);
                        entry.setInstanceOID(modInst);
                        tModelComplete.addRow(entry);
                        created = true;
                }
                 // The column comes from the node here, not from the OID as in GET.
                 int column = varNode.getSubId();
        
                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : processSetRequest : req = "+column);
                // Every case below raises an exception, so the method ends through this catch.
                try {
                switch (column)
                {
                        case EJBCACHEMONITORRUNTIMEINDEX : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                                "processSetRequest : Throwing NoAccess -> No Access for variable");
                                    AgentUtil.throwNoAccess(evt.getVersion());    
                                    break;
                    
                        case EJBCACHEMONITORRUNTIMEOBJECTNAME : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                                "processSetRequest : Throwing NoAccess -> No Access for variable");
                                    AgentUtil.throwNoAccess(evt.getVersion());    
                                    break;
                    
                        case EJBCACHEMONITORRUNTIMETYPE : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                                "processSetRequest : Throwing NoAccess -> No Access for variable");
                                    AgentUtil.throwNoAccess(evt.getVersion());    
                                    break;
                    
                        case EJBCACHEMONITORRUNTIMENAME : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                                "processSetRequest : Throwing NoAccess -> No Access for variable");
                                    AgentUtil.throwNoAccess(evt.getVersion());    
                                    break;
                    
                        case EJBCACHEMONITORRUNTIMEPARENT : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                                "processSetRequest : Throwing NoAccess -> No Access for variable");
                                    AgentUtil.throwNoAccess(evt.getVersion());    
                                    break;
                    
                        case EJBCACHEMONITORRUNTIMEACTIVATIONCOUNT : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+ 
                                                                                "processSetRequest : Throwing NoAccess -> No Access for variable");
                                    AgentUtil.throwNoAccess(evt.getVersion());    
                                    break;
                    
                        // A sub-id outside the six columns gets NoSuchInstance rather than
                        // NoAccess.
                        default : 
                                    utils_2.debugPrintLow("EjbCacheMonitorRuntimeTableRequestHandler : "+
                                                                                "processSetRequest : Throwing NoSuchInstance -> default");
                                    AgentUtil.throwNoSuchInstance(evt.getVersion());    
                                    break;
                
                }
                } catch (AgentSnmpException ex) {
                        // A row added by this refused request is taken out again.
                        if( created )
                                remove(entry);
                        throw ex;
                }
        
    }
    /**
     * Any exception from deleteRow is discarded, so remove never throws.
     */
    private void remove(EjbCacheMonitorRuntimeEntry entry) {
    		try{
    			// Swallowing errors here lets the catch in processSetRequest rethrow the original
    			// SNMP error instead of a deletion error.
    			tModelComplete.deleteRow(entry);
    		}catch(Exception e){	
    		}
    }
    
}
