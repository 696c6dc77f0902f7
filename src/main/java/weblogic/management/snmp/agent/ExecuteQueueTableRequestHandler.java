/*
 * Serves SNMP get, get-next and set requests for a table of execute-queue rows. Each row is an
 * ExecuteQueueEntry held in the inherited model tModelComplete and keyed by its instance OID. A
 * request OID is split at fixed offsets from executeQueueTableOidRep: the sub-id right after the
 * prefix picks the column, and the rest is the row key. Get and get-next fire a change event and
 * call ServerInfo.setConfigMBeansVector before reading the model, and both end in the column-level
 * processGetRequest, which builds the reply value and OID. Sets write no column value, because
 * every known column answers with no-access.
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

public final class ExecuteQueueTableRequestHandler extends BaseTableRequestHandler {

    /**
     * Column sub-ids, matched against the requested column in each switch and listed in this order
     * by getSubidList.
     */
    final static int EXECUTEQUEUEINDEX		=	1; 
	final static int EXECUTEQUEUEOBJECTNAME		=	5; 
	final static int EXECUTEQUEUETYPE		=	10; 
	final static int EXECUTEQUEUENAME		=	15; 
	final static int EXECUTEQUEUEPARENT		=	20; 
	final static int EXECUTEQUEUETHREADCOUNT		=	25; 
	
	

	/**
	 * Table prefix with 10 sub-ids, which fixes the offsets below: a request needs at least 12
	 * sub-ids to carry both a column and a row key.
	 */
	private static final int[] executeQueueTableOidRep = {1,3,6,1,4,1,140,625,550,1};

	/**
	 * Marker value: a get on a missing row writes it into the varbind as an SnmpInt, and a set
	 * carrying it as an SnmpInt is handled apart from ordinary writes.
	 */
	private static final int REMOVE_ENTRY = -1;
	
	/**
	 * Starts with an empty AgentTableModel of its own; within this class, rows are added only by
	 * processSetRequest.
	 */
	public ExecuteQueueTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		this.tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}
	
	public static int[] getExecuteQueueTableOidRep()  { 
		return executeQueueTableOidRep;
	}

	public int[] getOidRep()  { 
		return executeQueueTableOidRep;
	}

	protected int [] getSubidList () {
		return new int [] {
EXECUTEQUEUEINDEX,EXECUTEQUEUEOBJECTNAME,EXECUTEQUEUETYPE,EXECUTEQUEUENAME,EXECUTEQUEUEPARENT,EXECUTEQUEUETHREADCOUNT};
	}
  
  
	/**
	 * Returns the first row after the requested OID that has a value in the column of tableNode.
	 * The walk starts at the model's first entry when the OID holds no row key, and otherwise at
	 * the model's successor of that key. When a column getter returns null, the column-level get
	 * raises, and the loop moves on to the next entry. Once the rows run out, it signals no next
	 * object.
	 */
	protected void processGetNextRequest (SnmpVarBind snmpvarbind, AgentNode tableNode, VarBindRequestEvent ev)  throws AgentSnmpException  {  		
		 utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		ExecuteQueueEntry entry = null;
		int[] oid =snmpvarbind.getObjectID().toValue();

		fireChangeEvent(createChangeEvent((byte) -95,tableNode.getSubId(),snmpvarbind,oid));

		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

            	ServerInfo.setConfigMBeansVector(this, ServerInfo.executeQueue , "ExecuteQueue",  "weblogic.management.snmp.agent.ExecuteQueueEntry", "executeQueue");

		// Example: an 11-sub-id OID (prefix plus column) has no row key, so the walk starts at the
		// first row.
		if (oid.length < executeQueueTableOidRep.length + 2) {
		 		entry = (ExecuteQueueEntry) tModelComplete.getFirstEntry();
		}
		else {
			// The row key starts at index 11, past the prefix and the column sub-id; for a
			// 13-sub-id OID it is the last two sub-ids.
			int[] nextid = AgentUtil.getInstance (oid, executeQueueTableOidRep.length + 1);
 		 	entry = (ExecuteQueueEntry) tModelComplete.getNext (nextid);
		}
		while(entry != null){ 	
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetNextRequest : entry is not null");
			try {		
				processGetRequest(snmpvarbind, tableNode.getSubId(), ev, entry);
				return;
			}
			catch (AgentSnmpException e) {
				entry = (ExecuteQueueEntry) tModelComplete.getNextEntry(entry);
			}
        	}
        	if(entry==null) {
           	  utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
           	  AgentUtil.throwNoNextObject();
        	}
	}

	/**
	 * Fills the varbind from one entry and column. Each getter result is wrapped as an SnmpString,
	 * except the thread count, which is unboxed from an Integer into an SnmpInt. A null result or
	 * an unknown column gives no-such-instance. The reply OID is rebuilt from the prefix, the
	 * column and the entry's own instance OID, so get-next reports the row it actually returned.
	 */
	protected void processGetRequest(SnmpVarBind snmpvarbind, int req,VarBindRequestEvent ev, ExecuteQueueEntry entry)  throws AgentSnmpException {		
		SnmpVar snmpvar = null;
            Object value = null;

		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetRequest : req = " + req);
		
		switch(req)
		{
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUEINDEX:
				value = entry.getExecuteQueueIndex();
				if (value == null)
				{
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				snmpvar = new SnmpString(	(String)value);
				break;  
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUEOBJECTNAME:
				value = entry.getExecuteQueueObjectName();
				if (value == null)
				{
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				snmpvar = new SnmpString(	(String)value);
				break;  
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUETYPE:
				value = entry.getExecuteQueueType();
				if (value == null)
				{
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				snmpvar = new SnmpString(	(String)value);
				break;  
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUENAME:
				value = entry.getExecuteQueueName();
				if (value == null)
				{
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				snmpvar = new SnmpString(	(String)value);
				break;  
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUEPARENT:
				value = entry.getExecuteQueueParent();
				if (value == null)
				{
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				snmpvar = new SnmpString(	(String)value);
				break;  
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUETHREADCOUNT:
				value = entry.getExecuteQueueThreadCount();
				if (value == null)
				{
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				snmpvar = new SnmpInt(	((Integer)value).intValue());
				break;  
		default:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		snmpvarbind.setVariable (snmpvar);
		snmpvarbind.setObjectID (AgentUtil.getColumnarOid (executeQueueTableOidRep, req,entry.getInstanceOID()));
	}

	/**
	 * Exact lookup, for example prefix.5.x.y reads the object-name column of row x.y. An OID that
	 * is too short, or a key with no row, gives no-such-instance.
	 */
	protected void processGetRequest (SnmpVarBind snmpvarbind, AgentNode tableNode, VarBindRequestEvent ev)  throws AgentSnmpException  {
		
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		ExecuteQueueEntry entry = null;	
		int[] oid =snmpvarbind.getObjectID().toValue();
		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96,tableNode.getSubId(),snmpvarbind,oid));


		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
            	ServerInfo.setConfigMBeansVector(this, ServerInfo.executeQueue , "ExecuteQueue",  "weblogic.management.snmp.agent.ExecuteQueueEntry", "executeQueue");

		if (oid.length < executeQueueTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		int[] oid1 = AgentUtil.getInstance (oid, executeQueueTableOidRep.length + 1);
		entry = (ExecuteQueueEntry) tModelComplete.get(oid1);
		// Unlike get-next, this path takes the column from the OID rather than from tableNode.
		int req = oid[executeQueueTableOidRep.length];
		if (entry == null)
		{
			// The REMOVE_ENTRY marker is placed in the varbind before the error is raised.
			snmpvarbind.setVariable( new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	 		AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		processGetRequest(snmpvarbind, req, ev, entry);
		// Overwrites the reply OID, using the requested row key in place of the entry's instance
		// OID.
		snmpvarbind.setObjectID (AgentUtil.getColumnarOid (executeQueueTableOidRep, req,oid1));
	}

	/**
	 * Handles a write to one cell. The row is looked up by the key after the column sub-id, and a
	 * REMOVE_ENTRY value takes its own branch. Otherwise the key must resolve through
	 * resolveIndex, and a missing row is created and added to the model before the column is
	 * checked.
	 */
	protected void processSetRequest(SnmpVarBind snmpvarbind, AgentNode tableNode,VarBindRequestEvent ev)  throws AgentSnmpException  { 
		
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		
		ExecuteQueueEntry entry = null;	
		int[] oid =snmpvarbind.getObjectID().toValue();
		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93,tableNode.getSubId(),snmpvarbind,oid));

		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
		if (oid.length < executeQueueTableOidRep.length + 2) {
			 AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		int[] oid1 = AgentUtil.getInstance (oid, executeQueueTableOidRep.length + 1);
		entry = (ExecuteQueueEntry) tModelComplete.get(oid1);
		SnmpVar snmpvar = snmpvarbind.getVariable();

		// The marker is recognised only when the value is an SnmpInt holding exactly REMOVE_ENTRY.
		if (snmpvar instanceof SnmpInt && ((Integer)snmpvar.getVarObject()).intValue() == REMOVE_ENTRY) { 
			AgentUtil.throwNoAccess(ev.getVersion());
			if (entry != null) {
				remove(entry);
			}
		return;		
		}
		// The inherited resolveIndex receives the row key and this one-byte array; a null result
		// fails the set with a bad-value error.
		byte[] instance = new byte[]{4};
		SnmpVar snmpvarindex = resolveIndex(oid1, instance);
		if (snmpvarindex == null)
		{
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
	
		// A new row gets the agent reference and the requested key as its instance OID, so later
		// gets find it under that key.
		if (entry == null) {
			entry = new ExecuteQueueEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(oid1);
			tModelComplete.addRow(entry);
		}

		// For sets, the column comes from tableNode, not from the OID.
		int req = tableNode.getSubId();

		utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : req = " + req);
		switch(req)

		{
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUEINDEX:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(ev.getVersion());
			break;
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUEOBJECTNAME:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(ev.getVersion());
			break;
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUETYPE:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(ev.getVersion());
			break;
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUENAME:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(ev.getVersion());
			break;
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUEPARENT:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(ev.getVersion());
			break;
		case ExecuteQueueTableRequestHandler.EXECUTEQUEUETHREADCOUNT:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(ev.getVersion());
			break;
		default:
			utils_2.debugPrintLow("ExecuteQueueTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
	}
    
	/**
	 * Deletes the row from the model; any exception from deleteRow is caught and dropped, so the
	 * caller sees no error.
	 */
	private void remove(ExecuteQueueEntry entry) {
        	try {
            	tModelComplete.deleteRow(entry);
        	}
        	catch(Exception e) {
        	}
    	}
    
}
