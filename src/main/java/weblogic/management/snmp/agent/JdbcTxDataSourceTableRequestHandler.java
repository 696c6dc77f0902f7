/*
 * Answers SNMP GET, GET-NEXT and SET requests for a table of JDBC transactional data source rows,
 * held in tModelComplete, an AgentTableModel keyed by instance OID. Each request handler first
 * records the PDU's registration listener on the agent and fires a change event. GET and GET-NEXT
 * then call ServerInfo.setConfigMBeansVector with this handler before they look up rows. They
 * locate an entry from the instance part of the requested OID and hand it to the entry-level
 * processGetRequest, which maps a column sub-id to one entry getter. SET refuses every known
 * column with a no-access error, but it can first add an empty entry for an instance not yet in
 * the table.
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

/**
 * This is subclass of <CODE>BaseTableRequestHandler</CODE>
 * <P>
 * This class accepts SNMP requests for <CODE>JdbcTxDataSourceTable</CODE> group and 
 * blocks all the <CODE>SET</CODE> requests on its columns.
 * It creates an <CODE>JdbcTxDataSourceEntry</CODE> object when a <CODE>SET</CODE> request names an unknown instance.
 */

public final class JdbcTxDataSourceTableRequestHandler extends BaseTableRequestHandler 
{
    
    /**
     * Accessible Objects
     */
    final static int JDBCTXDATASOURCEINDEX =                                   1;    
    /**
     * Column sub-ids that follow the table OID in a request OID; the index column is 1, and the
     * others step by 5 from 5 up to 55.
     */
    final static int JDBCTXDATASOURCEOBJECTNAME =                              5;    
    final static int JDBCTXDATASOURCETYPE =                                    10;    
    final static int JDBCTXDATASOURCENAME =                                    15;    
    final static int JDBCTXDATASOURCEPARENT =                                  20;    
    final static int JDBCTXDATASOURCEJNDINAME =                                25;    
    final static int JDBCTXDATASOURCEPOOLNAME =                                30;    
    final static int JDBCTXDATASOURCEENABLETWOPHASECOMMIT =                    35;    
    final static int JDBCTXDATASOURCETARGETS =                                 40;    
    final static int JDBCTXDATASOURCEROWPREFETCHENABLED =                      45;    
    final static int JDBCTXDATASOURCEROWPREFETCHSIZE =                         50;    
    final static int JDBCTXDATASOURCESTREAMCHUNKSIZE =                         55;    
    /**
     * OID of the <CODE>JdbcTxDataSourceTable</CODE>
     */
    private static final int[] jdbcTxDataSourceTableOidRep = {1,3,6,1,4,1,140,625,590,1 };
    /**
     * Sentinel value. A GET that finds no row writes it into the varbind. A SET carrying integer
     * -1 does nothing when the row is absent and is refused when the row exists.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * Returns the same array instance that getOidRep returns, not a copy.
     */
    public static int[] getJdbcTxDataSourceTableOidRep(){ return jdbcTxDataSourceTableOidRep;}

    /**
     * The twelve column sub-ids in ascending order, each one handled by a case in the
     * processGetRequest switch.
     */
    protected int[] getSubidList()
    {
        return (new int[] {JDBCTXDATASOURCEINDEX,JDBCTXDATASOURCEOBJECTNAME,JDBCTXDATASOURCETYPE,JDBCTXDATASOURCENAME,JDBCTXDATASOURCEPARENT,JDBCTXDATASOURCEJNDINAME,JDBCTXDATASOURCEPOOLNAME,JDBCTXDATASOURCEENABLETWOPHASECOMMIT,JDBCTXDATASOURCETARGETS,JDBCTXDATASOURCEROWPREFETCHENABLED,JDBCTXDATASOURCEROWPREFETCHSIZE,JDBCTXDATASOURCESTREAMCHUNKSIZE }) ;
    }
    /**
     * Returns the OID of this <CODE>JdbcTxDataSourceTable</CODE>
     */
 
    public int[] getOidRep(){
        return jdbcTxDataSourceTableOidRep;
    }

    /**
     * Starts with an empty table model; agentName receives the registration listener on each
     * request and becomes the agent reference of each entry created by SET.
     */
    public JdbcTxDataSourceTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        super();
		tModelComplete = new AgentTableModel(); 
        this.agentName = agentName;
    }

    /**
     * @see super#processGetNextRequest
     */	
    protected void  processGetNextRequest(SnmpVarBind varBind,AgentNode currentNode, VarBindRequestEvent pdu)
    throws AgentSnmpException
    {
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetNextRequest ");
        // Must run before any entry getter, so the agent holds this PDU's listener while values
        // are read.
        agentName.setPropertyRegistrationListener(pdu.getPropertyRegistrationListener());
        JdbcTxDataSourceEntry entry = null;
		int [] oid = varBind.getObjectID().toValue() ;
        // Fires the change event before any lookup, so it is sent even when the request later ends
        // in a no-next-object error.
        fireChangeEvent( createChangeEvent((byte) -95, currentNode.getSubId(), varBind, oid) );
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
        String customizerName = "weblogic.management.snmp.agent.JdbcTxDataSourceEntry";
        String group = "JdbcTxDataSource";
        String id = "jdbcTxDataSource";
        
	    // Runs on every GET-NEXT before tModelComplete is read, so the first-entry and next-entry
	    // lookups below operate on the table as left by this call.
	    ServerInfo.setConfigMBeansVector(this,ServerInfo.jdbcTxDataSource,group,customizerName,id);

        // The table OID has 10 sub-ids, oid[10] is the column and the instance starts at position
        // 11. An OID shorter than 12 has no instance part, for example the table OID plus column
        // 15 (length 11), so the walk starts at the first row.
        if ( oid.length < jdbcTxDataSourceTableOidRep.length + 2 ) { 
	
            entry =(JdbcTxDataSourceEntry) tModelComplete.getFirstEntry();
        }   
        else {
            // Takes the sub-ids from position 11 to the end as the instance; getNext returns the
            // row that follows it, so the requested row itself is never returned.
            int [] inst = AgentUtil.getInstance(oid,jdbcTxDataSourceTableOidRep.length+1);
            entry = (JdbcTxDataSourceEntry) tModelComplete.getNext (inst)  ;
        }
        // Walks rows for one fixed column, taken from currentNode rather than from the OID. A row
        // whose value for that column is null makes processGetRequest throw, and the loop moves to
        // the following row.
        while ( entry!= null )
        {
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetNextRequest : entry is not null");
            try 
            {
                // Call processGetRequest for each accessible object unless 
                // you find a valid next object.
                processGetRequest(varBind,currentNode.getSubId(),pdu,entry);
                // The first row that yields a value ends the request; the varbind already holds
                // both the value and that row's full columnar OID.
                return;
            }
            catch (AgentSnmpException a)
            {
                // Only AgentSnmpException is caught here, so any other failure from an entry
                // getter ends the whole request.
                entry =(JdbcTxDataSourceEntry) tModelComplete.getNextEntry (entry)  ;
            }
        } 
        // Reached only after the loop has run out of rows, so entry is always null at this point.
        if( entry == null )
        {
            utils_2.debugPrintLow( "JdbcTxDataSourceTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null" );
            AgentUtil.throwNoNextObject();
        }                      
		                
    }
    
     /**
      * This method processes the Entry specific GET Requests 
      */
    protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent pdu, JdbcTxDataSourceEntry entry)
    throws AgentSnmpException
    {
        // Resolves one column of one known entry. req is the column sub-id, and a null getter
        // result or an unknown sub-id throws no-such-instance, which the GET-NEXT loop catches to
        // skip the row. String columns become SnmpString and Integer columns become SnmpInt.
        SnmpVar var=null;
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetRequest : req = "+req);
        switch (req) {
		case JDBCTXDATASOURCEINDEX:
		    String jdbcTxDataSourceIndex = entry.getJdbcTxDataSourceIndex();
		    if (jdbcTxDataSourceIndex == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceIndex);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEOBJECTNAME:
		    String jdbcTxDataSourceObjectName = entry.getJdbcTxDataSourceObjectName();
		    if (jdbcTxDataSourceObjectName == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceObjectName);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCETYPE:
		    String jdbcTxDataSourceType = entry.getJdbcTxDataSourceType();
		    if (jdbcTxDataSourceType == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceType);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCENAME:
		    String jdbcTxDataSourceName = entry.getJdbcTxDataSourceName();
		    if (jdbcTxDataSourceName == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceName);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEPARENT:
		    String jdbcTxDataSourceParent = entry.getJdbcTxDataSourceParent();
		    if (jdbcTxDataSourceParent == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceParent);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEJNDINAME:
		    String jdbcTxDataSourceJNDIName = entry.getJdbcTxDataSourceJNDIName();
		    if (jdbcTxDataSourceJNDIName == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceJNDIName);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEPOOLNAME:
		    String jdbcTxDataSourcePoolName = entry.getJdbcTxDataSourcePoolName();
		    if (jdbcTxDataSourcePoolName == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourcePoolName);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEENABLETWOPHASECOMMIT:
		    // Two-phase commit, row prefetch enabled, prefetch size and stream chunk size are the
		    // only Integer columns; every other column is a String.
		    Integer jdbcTxDataSourceEnableTwoPhaseCommit = entry.getJdbcTxDataSourceEnableTwoPhaseCommit();
		    if (jdbcTxDataSourceEnableTwoPhaseCommit == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpInt(jdbcTxDataSourceEnableTwoPhaseCommit);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCETARGETS:
		    String jdbcTxDataSourceTargets = entry.getJdbcTxDataSourceTargets();
		    if (jdbcTxDataSourceTargets == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpString(jdbcTxDataSourceTargets);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEROWPREFETCHENABLED:
		    Integer jdbcTxDataSourceRowPrefetchEnabled = entry.getJdbcTxDataSourceRowPrefetchEnabled();
		    if (jdbcTxDataSourceRowPrefetchEnabled == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpInt(jdbcTxDataSourceRowPrefetchEnabled);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCEROWPREFETCHSIZE:
		    Integer jdbcTxDataSourceRowPrefetchSize = entry.getJdbcTxDataSourceRowPrefetchSize();
		    if (jdbcTxDataSourceRowPrefetchSize == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpInt(jdbcTxDataSourceRowPrefetchSize);
    	    varBind.setVariable(var) ;
    	    break;
        case JDBCTXDATASOURCESTREAMCHUNKSIZE:
		    Integer jdbcTxDataSourceStreamChunkSize = entry.getJdbcTxDataSourceStreamChunkSize();
		    if (jdbcTxDataSourceStreamChunkSize == null)
		        AgentUtil.throwNoSuchInstance(pdu.getVersion());
		    var = new SnmpInt(jdbcTxDataSourceStreamChunkSize);
    	    varBind.setVariable(var) ;
    	    break;
        // Any sub-id that is not one of the twelve columns is reported as no-such-instance.
        default:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(pdu.getVersion());
        }       
		// Rewrites the OID as the table OID, then req, then the entry's own instance OID, for
		// example the table OID, then 15, then the instance sub-ids. GET-NEXT relies on this so
		// the reply names the row that was actually found, not the row that was asked for.
		varBind.setObjectID(AgentUtil.getColumnarOid(getOidRep(),req,entry.getInstanceOID()));
    }

    
    /**
     * @see super#processGetRequest
     */
    protected void processGetRequest(SnmpVarBind varBind,AgentNode currentNode, VarBindRequestEvent pdu)
    throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(pdu.getPropertyRegistrationListener());
        SnmpVar var=null;     
        int [] oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetRequest ");

        // Fires the change event before the instance check, so it is sent even for an OID that is
        // then rejected.
        fireChangeEvent( createChangeEvent((byte) -96, currentNode.getSubId(), varBind, oid) );
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
        String customizerName = "weblogic.management.snmp.agent.JdbcTxDataSourceEntry";
        String group = "JdbcTxDataSource";
        String id = "jdbcTxDataSource";
	    // Called before the lookup at tModelComplete.get, which sees the table as this call leaves
	    // it.
	    ServerInfo.setConfigMBeansVector(this,ServerInfo.jdbcTxDataSource,group,customizerName,id);

        // An OID without instance sub-ids cannot name a row, so GET rejects it at once instead of
        // starting from the first row as GET-NEXT does.
        if (oid.length < jdbcTxDataSourceTableOidRep.length + 2 ) { 
            AgentUtil.throwNoSuchInstance(pdu.getVersion());
        }   
        int [] inst = AgentUtil.getInstance(oid,jdbcTxDataSourceTableOidRep.length+1);

	    JdbcTxDataSourceEntry entry = (JdbcTxDataSourceEntry) tModelComplete.get(inst);
        // Here the column comes from oid[10], the sub-id right after the table OID; GET-NEXT takes
        // it from currentNode instead.
        int req = oid[jdbcTxDataSourceTableOidRep.length];
        // With no matching row, the varbind receives REMOVE_ENTRY (-1) just before
        // no-such-instance is thrown.
        if ( entry== null ){
            var = new SnmpInt(REMOVE_ENTRY);
            varBind.setVariable(var) ;
		    utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null" );
            AgentUtil.throwNoSuchInstance(pdu.getVersion());
        }
        processGetRequest(varBind,req,pdu,entry);
		// Sets the OID a second time, this time from the requested instance rather than from the
		// entry's stored instance OID.
		varBind.setObjectID(AgentUtil.getColumnarOid(getOidRep(),req,inst));
	}     

    
   
    /**
     * @see super#processSetRequest
     */	
    protected void  processSetRequest(SnmpVarBind varBind, AgentNode currentNode, VarBindRequestEvent pdu)
    throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(pdu.getPropertyRegistrationListener());
        SnmpVar var=null;        
        int [] oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte) -93, currentNode.getSubId(), varBind, oid));
        utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
        // The same 12-sub-id minimum as GET: an OID without an instance part is rejected before
        // any lookup.
        if (oid.length < jdbcTxDataSourceTableOidRep.length + 2 ) { 
            AgentUtil.throwNoSuchInstance(pdu.getVersion());
        }   
        int [] inst = AgentUtil.getInstance(oid,jdbcTxDataSourceTableOidRep.length+1);

	    JdbcTxDataSourceEntry entry = (JdbcTxDataSourceEntry) tModelComplete.get (inst);
	    SnmpInt snmpInt;
	    int value;
	    SnmpVar value1 = varBind.getVariable ();
        // Only an integer value of -1 is handled here. If the row is absent the call returns
        // without creating it, and if the row exists the SET is refused. Any other value,
        // including a non-integer one, goes on to index checking.
        if (value1 instanceof SnmpInt) {
	        snmpInt = (SnmpInt) value1;
	        // Reads the value by casting the SnmpInt's var object to Integer.
	        value = ( (Integer) snmpInt.getVarObject ()).intValue ();
	        if (value == REMOVE_ENTRY) {
		        if (entry!= null) { 
		            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		            AgentUtil.throwNoAccess(pdu.getVersion());
	            }
	            return;
	        }
	    }
		// The index is a single octet-string value.
		SnmpVar[] indexVar = AgentUtil.resolveIndex(inst, new byte[] { 4 }) ;
		// When the instance cannot be resolved as one octet-string index, the request fails with a
		// bad value named "Rowstatus", and no row is created.
		if ( indexVar == null) {
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
		}
	    // The new entry is added before the column switch. A SET that is then refused still leaves
	    // this empty row in the table, and later GETs on it give no-such-instance because its
	    // getters return null.
	    if (entry== null ) {	
		    entry = new JdbcTxDataSourceEntry();
		    entry.setAgentRef(agentName);
		    entry.setInstanceOID(inst) ;
		    tModelComplete.addRow (entry) ;
		}
		// The column comes from currentNode, as in GET-NEXT, not from the OID.
		int req=currentNode.getSubId();
		utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : req = "+req);
		

        // Every one of the twelve columns is refused with no-access, so no case writes a value.
        // Only a sub-id outside the column list gets no-such-instance instead.
        switch (req) {

         case JDBCTXDATASOURCEROWPREFETCHENABLED:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEPOOLNAME:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCESTREAMCHUNKSIZE:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCETYPE:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCETARGETS:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEJNDINAME:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEOBJECTNAME:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCENAME:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEROWPREFETCHSIZE:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEENABLETWOPHASECOMMIT:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEINDEX:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

         case JDBCTXDATASOURCEPARENT:
            utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(pdu.getVersion());      
            break;

           default:
             utils_2.debugPrintLow("JdbcTxDataSourceTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
             AgentUtil.throwNoSuchInstance(pdu.getVersion());
        }	
    } 
    /* Method to remove entry from the table due to rowstatus=destroy */ 
    private void remove(JdbcTxDataSourceEntry entry) {
		// Any exception from deleteRow is discarded, so the caller never learns whether a row was
		// removed.
		try {
			 tModelComplete.deleteRow(entry);
		}catch (Exception e) {}
	} 
}
