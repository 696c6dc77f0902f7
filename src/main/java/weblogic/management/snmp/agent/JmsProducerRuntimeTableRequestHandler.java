/*
 * Serves SNMP get, get-next and set requests for a table of JMS producer runtime rows, nine
 * columns per row. Each get or get-next first asks ServerInfo for the current vector of runtime
 * entries and reloads the shared table model only when that vector object changes. It then answers
 * NoSuchInstance while the server is down. Both get paths find a row in tModelComplete from the
 * instance sub-ids that follow the table OID and column. They then hand that row to the per-column
 * processGetRequest, which fills in the varbind value and OID. A set on any of the nine columns is
 * answered with NoAccess.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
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
 * Request handler for one MIB table; the column constants below are the sub-ids that follow the
 * table OID in a request.
 */
public final class JmsProducerRuntimeTableRequestHandler extends BaseTableRequestHandler {

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeIndex} */
    static final int JMSPRODUCERRUNTIMEINDEX = 1;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeObjectName} */
    static final int JMSPRODUCERRUNTIMEOBJECTNAME = 5;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeType} */
    static final int JMSPRODUCERRUNTIMETYPE = 10;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeName} */
    static final int JMSPRODUCERRUNTIMENAME = 15;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeParent} */
    static final int JMSPRODUCERRUNTIMEPARENT = 20;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeMessagesPendingCount} */
    static final int JMSPRODUCERRUNTIMEMESSAGESPENDINGCOUNT = 25;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeMessagesSentCount} */
    static final int JMSPRODUCERRUNTIMEMESSAGESSENTCOUNT = 30;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeBytesPendingCount} */
    static final int JMSPRODUCERRUNTIMEBYTESPENDINGCOUNT = 35;

    /** {@link JmsProducerRuntimeEntry#getJmsProducerRuntimeBytesSentCount} */
    static final int JMSPRODUCERRUNTIMEBYTESSENTCOUNT = 40;

    /**
     * Table OID prefix. Its length of 10 fixes where the column sub-id (index 10) and the instance
     * (from index 11 on) sit in a request OID.
     */
    private static final int[] jmsProducerRuntimeTableOidRep = {
	1, 3, 6, 1, 4, 1, 140, 625, 230, 1
    };

    /**
     * Sentinel value: a get on a missing row writes it into the varbind before failing, and a set
     * carrying an SnmpInt with this value is taken as a row-removal request.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Last vector loaded into tModelComplete. It is compared by identity, so the table is rebuilt
     * only when ServerInfo hands back a different Vector object; the get paths touch it only
     * inside synchronized(this).
     */
    private Vector preVector = null;

    /**
     * Each handler owns a fresh, empty table model; rows arrive later through setTableVector on
     * the first get or get-next.
     */
    public JmsProducerRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    public static int[] getJmsProducerRuntimeTableOidRep() {
        return jmsProducerRuntimeTableOidRep;
    }

    public int[] getOidRep() {
        return jmsProducerRuntimeTableOidRep;
    }

    protected int[] getSubidList() {
        // Same nine values as the column constants, in ascending order; a new column needs both a
        // constant and an entry here.
        return  new int[] { 1,5,10,15,20,25,30,35,40 };
    }

    /**
     * Process SnmpGetNext request.
     * @param varBind  an <CODE>SnmpVarbBind</CODE> value.
     * @param subOid  an <CODE>AgentNode</CODE> value.
     * @param vbReqEvent  an <CODE>VarBindRequestEvent</CODE> value.
     */
    protected void processGetNextRequest(SnmpVarBind varBind, AgentNode subOid, VarBindRequestEvent vbReqEvent) throws AgentSnmpException{
	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetNextRequest ");

	this.agentName.setPropertyRegistrationListener(vbReqEvent.getPropertyRegistrationListener());
	SnmpVar var = null;
	int oid[] = varBind.getObjectID().toValue();
        
    	// Notifies listeners before any lookup, tagging the event with a byte that differs per
    	// request kind; the get and set handlers pass their own tags.
    	super.fireChangeEvent(super.createChangeEvent((byte) -95, subOid.getSubId(), varBind, oid));

	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

	// Serializes table refresh and lookup, because preVector and tModelComplete are shared by
	// every request on this handler.
	synchronized(this) {
	    ServerInfo sInfo = setTableVectorForServer(vbReqEvent);

	    // Refreshes the vector of producer runtime MBeans and stores the result back, so the next
	    // request passes the latest vector in.
	    sInfo.jmsProducerRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.jmsProducerRuntimeVector,
			  ServerInfo.jmsProducerRuntime,
			  "JMSProducerRuntime","weblogic.management.snmp.agent.JmsProducerRuntimeEntry", "jmsProducerRuntime");

	    if (preVector != sInfo.jmsProducerRuntimeVector) {
		setTableVector(sInfo.jmsProducerRuntimeVector);
		preVector = sInfo.jmsProducerRuntimeVector;
	    }

	    // This check follows the refresh, so the table already reflects the latest vector even
	    // when the request fails here.
	    if (!sInfo.isServerUp()) {
		utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetNextRequest : " +
			"Throwing NoSuchInstance -> server is down");
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());

	    }

	    JmsProducerRuntimeEntry entry = null;
	    JmsProducerRuntimeEntry nextEntry = null;
	    // Fewer than 12 sub-ids means there is no instance part. For example, the table OID (10)
	    // plus a column (11) starts the walk at the first row; otherwise the sub-ids from position
	    // 11 on name the row after which to continue.
	    if (oid.length < (jmsProducerRuntimeTableOidRep.length + 1 + 1)) {
		entry = (JmsProducerRuntimeEntry) tModelComplete.getFirstEntry();
	    } else {
		int[] i = AgentUtil.getInstance(oid, (jmsProducerRuntimeTableOidRep.length + 1));

		entry = (JmsProducerRuntimeEntry) tModelComplete.getNext(i);
	    }	

	    // skip entries whose column has no value
	    while(entry != null) {
		utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
		// A null column value makes processGetRequest throw, so the walk moves on to the following
		// row instead of failing. The first row that yields a value answers the request with its
		// own OID.
		try {
		    processGetRequest(varBind, subOid.getSubId(), vbReqEvent, entry);
		    return;
		}
		catch (com.adventnet.snmp.snmp2.agent.AgentSnmpException ex) {
		    entry = (JmsProducerRuntimeEntry)tModelComplete.getNextEntry(entry);
		}
	    }
	    // Reached once every remaining row has been tried or none exists, which tells the manager
	    // to move past this table.
	    if (entry == null ) {
		utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetNextRequest : " +
			"Throwing NoNextObject -> Entry is null");
		AgentUtil.throwNoNextObject();	
	    }
	}
    }

    /**
     * process the get request for the column indicated.
     * @param varBind  an <CODE>SnmpVarbBind</CODE> value.
     * @param type     an <CODE>int</CODE> value.
     * @param vbReqEvent  an <CODE>VarBindRequestEvent</CODE> value.
     * @param entry    an <CODE>JmsProducerRuntimeEntry</CODE> value.
     */

    protected void processGetRequest(SnmpVarBind varBind, int type, VarBindRequestEvent vbReqEvent, JmsProducerRuntimeEntry entry) throws AgentSnmpException{
	SnmpVar var = null;
	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetRequest : req = " + type);
        
	// type is the column sub-id. Each case reads one getter, throws NoSuchInstance if the getter
	// returned null, and wraps strings in SnmpString and counts in SnmpInt.
	switch(type){
	case JMSPRODUCERRUNTIMEINDEX:
	    
	    String jmsProducerRuntimeIndex = entry.getJmsProducerRuntimeIndex();

	    if (jmsProducerRuntimeIndex == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpString(jmsProducerRuntimeIndex);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMEOBJECTNAME:
	    
	    String jmsProducerRuntimeObjectName = entry.getJmsProducerRuntimeObjectName();

	    if (jmsProducerRuntimeObjectName == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpString(jmsProducerRuntimeObjectName);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMETYPE:
	    
	    String jmsProducerRuntimeType = entry.getJmsProducerRuntimeType();

	    if (jmsProducerRuntimeType == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpString(jmsProducerRuntimeType);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMENAME:
	    
	    String jmsProducerRuntimeName = entry.getJmsProducerRuntimeName();

	    if (jmsProducerRuntimeName == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpString(jmsProducerRuntimeName);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMEPARENT:
	    
	    String jmsProducerRuntimeParent = entry.getJmsProducerRuntimeParent();

	    if (jmsProducerRuntimeParent == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpString(jmsProducerRuntimeParent);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMEMESSAGESPENDINGCOUNT:
	    
	    Integer jmsProducerRuntimeMessagesPendingCount = entry.getJmsProducerRuntimeMessagesPendingCount();

	    if (jmsProducerRuntimeMessagesPendingCount == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpInt(jmsProducerRuntimeMessagesPendingCount);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMEMESSAGESSENTCOUNT:
	    
	    Integer jmsProducerRuntimeMessagesSentCount = entry.getJmsProducerRuntimeMessagesSentCount();

	    if (jmsProducerRuntimeMessagesSentCount == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpInt(jmsProducerRuntimeMessagesSentCount);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMEBYTESPENDINGCOUNT:
	    
	    Integer jmsProducerRuntimeBytesPendingCount = entry.getJmsProducerRuntimeBytesPendingCount();

	    if (jmsProducerRuntimeBytesPendingCount == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpInt(jmsProducerRuntimeBytesPendingCount);
	    varBind.setVariable(var);
	    break;
	    
	case JMSPRODUCERRUNTIMEBYTESSENTCOUNT:
	    
	    Integer jmsProducerRuntimeBytesSentCount = entry.getJmsProducerRuntimeBytesSentCount();

	    if (jmsProducerRuntimeBytesSentCount == null) 
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
        
	    var = new SnmpInt(jmsProducerRuntimeBytesSentCount);
	    varBind.setVariable(var);
	    break;
	    
	default:
	    // Any sub-id outside the nine columns, such as 2, names no object.
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	    AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
	    
	 }
	

     	// Builds the answer OID from the table OID, the column and the entry's own instance OID,
     	// so get-next reports the row it actually returned rather than the one asked for.
     	SnmpOID node = AgentUtil.getColumnarOid(jmsProducerRuntimeTableOidRep, type, entry.getInstanceOID());
     	varBind.setObjectID(node);
    }


    /**
     * Exact get: the OID must carry a column and an instance that match an existing row.
     */
    protected void processGetRequest(SnmpVarBind varBind, AgentNode subOid, VarBindRequestEvent vbReqEvent) throws AgentSnmpException{

	this.agentName.setPropertyRegistrationListener(vbReqEvent.getPropertyRegistrationListener());
	SnmpVar var = null;
	int oid[] = varBind.getObjectID().toValue();
        
    	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetRequest ");
    	super.fireChangeEvent(super.createChangeEvent((byte) -96, subOid.getSubId(), varBind, oid));

	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

	synchronized(this) {
	    ServerInfo sInfo = setTableVectorForServer(vbReqEvent);

	    sInfo.jmsProducerRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.jmsProducerRuntimeVector,
			  ServerInfo.jmsProducerRuntime,
			  "JMSProducerRuntime","weblogic.management.snmp.agent.JmsProducerRuntimeEntry", "jmsProducerRuntime");

	    if (preVector != sInfo.jmsProducerRuntimeVector) {
		setTableVector(sInfo.jmsProducerRuntimeVector);
		preVector = sInfo.jmsProducerRuntimeVector;
	    }

	    if (!sInfo.isServerUp()) {
		utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetRequest : " +
			"Throwing NoSuchInstance -> server is down");
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
	    }

	    // An OID with no instance sub-ids cannot name a cell, so it fails before the lookup.
	    if (oid.length < (jmsProducerRuntimeTableOidRep.length + 1 + 1))  {
		AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
		}
	    int[] i = AgentUtil.getInstance(oid, (jmsProducerRuntimeTableOidRep.length + 1));
	    JmsProducerRuntimeEntry entry = (JmsProducerRuntimeEntry)tModelComplete.get(i);

	    // The column comes from the OID position just after the table prefix; for example, oid[10]
	    // = 30 selects the messages-sent count.
	    int type = oid[ jmsProducerRuntimeTableOidRep.length ];

            // A missing row leaves REMOVE_ENTRY in the varbind value before NoSuchInstance is
            // raised.
            if( entry == null )  {
                varBind.setVariable( new com.adventnet.snmp.snmp2.SnmpInt(REMOVE_ENTRY) );
                utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processGetRequest : " +
                                        "Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
            }
	    processGetRequest(varBind, type, vbReqEvent, entry);

     	    // Replaces the OID set by the inner call with one built from the requested instance i.
     	    SnmpOID node = AgentUtil.getColumnarOid(jmsProducerRuntimeTableOidRep, type, i);
     	    varBind.setObjectID(node);
	}
    }


    /**
     * process the set request for the column indicated.
     * @param varBind  an <CODE>SnmpVarbBind</CODE> value.
     * @param subOid  an <CODE>AgentNode</CODE> value.
     * @param vbReqEvent  an <CODE>VarBindRequestEvent</CODE> value.
     */
    protected void processSetRequest(SnmpVarBind varBind, AgentNode subOid, VarBindRequestEvent vbReqEvent) throws AgentSnmpException {
	this.agentName.setPropertyRegistrationListener(vbReqEvent.getPropertyRegistrationListener());
	SnmpVar var = null;
	int oid[] = varBind.getObjectID().toValue();
        
	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest ");
    	super.fireChangeEvent(super.createChangeEvent((byte) -93, subOid.getSubId(), varBind, oid));

	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

	// Same 12 sub-id minimum as get: without an instance there is no row to address.
	if (oid.length < (jmsProducerRuntimeTableOidRep.length + 1 + 1))  {
	    AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
	}
	int[] i = AgentUtil.getInstance(oid, (jmsProducerRuntimeTableOidRep.length + 1));
	JmsProducerRuntimeEntry entry = (JmsProducerRuntimeEntry)tModelComplete.get(i);
	SnmpVar v = varBind.getVariable();

        // every column is read-only, so a value of REMOVE_ENTRY is refused like any other set
        if( ( v instanceof com.adventnet.snmp.snmp2.SnmpInt) && 
                ( (((Integer)v.getVarObject()).intValue()) == REMOVE_ENTRY)) {
            AgentUtil.throwNoAccess(vbReqEvent.getVersion());
            if(entry != null) {
                remove(entry);
        }
            return;
    }

    // The instance sub-ids must resolve as an index of the single index type listed; otherwise the
    // set fails with BadValue.
    if( AgentUtil.resolveIndex(i, new byte[] { (byte)4 }) == null ) {
            utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
        AgentUtil.throwBadValue("Rowstatus");
    }

    	    // A row not yet in the table is created with this agent and instance OID and added to
    	    // tModelComplete before the column is checked.
    	    if (entry == null) {
            entry = new JmsProducerRuntimeEntry();
            entry.setAgentRef(agentName);
        entry.setInstanceOID(i);
            tModelComplete.addRow(entry);
        }
	// Unlike the exact get, this path takes the column from subOid rather than from the OID array.
	int type = subOid.getSubId();
	utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : req = "  + type);

	// Each defined column is read-only and answers NoAccess; an unknown sub-id answers
	// NoSuchInstance.
	switch(type){
	case JMSPRODUCERRUNTIMEINDEX:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMEOBJECTNAME:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMETYPE:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMENAME:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMEPARENT:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMEMESSAGESPENDINGCOUNT:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMEMESSAGESSENTCOUNT:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMEBYTESPENDINGCOUNT:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	case JMSPRODUCERRUNTIMEBYTESSENTCOUNT:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(vbReqEvent.getVersion());	
	    break;
	    
	default:
	    utils_2.debugPrintLow("JmsProducerRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	    AgentUtil.throwNoSuchInstance(vbReqEvent.getVersion());
	    
	 }
	

    }

     /**
      * Deletes the row from tModelComplete and discards any exception the model raises, so the
      * caller never learns whether the row was deleted.
      */
     private void remove(JmsProducerRuntimeEntry entry) {
         try {
             tModelComplete.deleteRow(entry);
         } catch (Exception e) { }
     }
     

}
