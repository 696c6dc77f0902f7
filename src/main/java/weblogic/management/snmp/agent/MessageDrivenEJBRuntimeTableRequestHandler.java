/*
 * Answers SNMP get, get-next and set requests for the table at OID 1.3.6.1.4.1.140.625.351.1,
 * whose rows come from the message-driven EJB runtime vector of the server chosen by the request.
 * Both get paths take the handler lock, ask the base class for the server, refresh that server's
 * vector and pass it to setTableVector only when a different Vector object comes back, tracked in
 * preVector. A row is found by the instance suffix after the column number, and the column picks
 * which entry getter fills the varbind. Get-next walks forward from the first or following row and
 * skips rows whose value for that column is null. Sets take the same lock and never write a value:
 * every column case reports NoAccess.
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
 * Serves one SNMP table whose rows are built from MessageDrivenEJBRuntime entries of the selected
 * server; every column is read-only, so a set can only add a row.
 */
public final class MessageDrivenEJBRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Column sub-identifiers: the value picks the getter in processGetRequest and is written back
	 * into the columnar OID of the reply.
	 */
	static final int MESSAGEDRIVENEJBRUNTIMEINDEX=1;
	static final int MESSAGEDRIVENEJBRUNTIMEOBJECTNAME=5;
	static final int MESSAGEDRIVENEJBRUNTIMETYPE=10;
	static final int MESSAGEDRIVENEJBRUNTIMENAME=15;
	static final int MESSAGEDRIVENEJBRUNTIMEPARENT=20;
	static final int MESSAGEDRIVENEJBRUNTIMEJMSCONNECTIONALIVE=25;
	/**
	 * Ten elements long, so in a request OID the column number sits at index 10 and the instance
	 * suffix starts at index 11; for example, a 13-element OID whose element 10 is 15 asks for the
	 * name column of the row keyed by elements 11 and 12.
	 */
	private static final int messageDrivenEJBRuntimeTableOidRep[] = {1,3,6,1,4,1,140,625,351,1};
    /**
     * A set whose SnmpInt value is -1 is refused like any other. The get path also writes -1 into
     * the varbind before reporting a missing row.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Last vector handed to setTableVector, compared by reference so the model is reloaded only
     * when getRuntimeMBeansVector returns another Vector object.
     */
    private Vector preVector=null;

	/**
	 * Starts with an empty model, which is filled on the first get; agentName also becomes the
	 * agent reference of rows created by a set.
	 */
	public MessageDrivenEJBRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
	tModelComplete = new AgentTableModel();
	this.agentName=agentName;
	}

	/**
	 * Hands out the shared static array itself, so a caller that changes it changes the table OID
	 * every method here uses.
	 */
	public static int[] getMessageDrivenEJBRuntimeTableOidRep()
	{
	return messageDrivenEJBRuntimeTableOidRep;
	}

	public int[] getOidRep()
	{
	return messageDrivenEJBRuntimeTableOidRep;
	}

	// Get the list of accessible columns.
	protected int[] getSubidList()
	{
	// Column numbers in ascending order, matching the switch cases in the get and set paths.
	return new int[]{MESSAGEDRIVENEJBRUNTIMEINDEX,
			MESSAGEDRIVENEJBRUNTIMEOBJECTNAME,
			MESSAGEDRIVENEJBRUNTIMETYPE,
			MESSAGEDRIVENEJBRUNTIMENAME,
			MESSAGEDRIVENEJBRUNTIMEPARENT,
			MESSAGEDRIVENEJBRUNTIMEJMSCONNECTIONALIVE };
	}

	protected void processGetNextRequest(SnmpVarBind varBind,AgentNode node,VarBindRequestEvent req) throws AgentSnmpException
	{		
		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetNextRequest ");		
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

		SnmpOID oid = null;
		MessageDrivenEJBRuntimeEntry entry = null;
		oid = varBind.getObjectID();
		int oidValue[] = oid.toValue();
		int req_id = node.getSubId();

		// The event code -95 marks get-next; the exact get sends -96 and the set sends -93.
		fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varBind, oidValue));

		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oidValue));

		synchronized(this) {

		// The base class resolves which server this request targets; the rest of the method works
		// on that server's data.
		ServerInfo serverInfo = super.setTableVectorForServer(req);

		// Stored back because the call may return a new Vector, which the reference check below
		// then detects.
		serverInfo.messageDrivenEJBRuntimeVector=serverInfo.getRuntimeMBeansVector(serverInfo.messageDrivenEJBRuntimeVector,ServerInfo.messageDrivenEJBRuntime,"MessageDrivenEJBRuntime","weblogic.management.snmp.agent.MessageDrivenEJBRuntimeEntry","messageDrivenEJBRuntime");

		if(preVector!=serverInfo.messageDrivenEJBRuntimeVector) {
			setTableVector(serverInfo.messageDrivenEJBRuntimeVector);
			preVector=serverInfo.messageDrivenEJBRuntimeVector;
		}
	
		// The refresh above runs before this check, so the model is updated even when the request
		// then fails.
		if(!(serverInfo.isServerUp())) {
			utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                    AgentUtil.throwNoSuchInstance(req.getVersion());
		}

		int resIndex = -1;
		int nextOid[] = null;

		// An OID with no instance part, such as the table OID plus a column number (11 elements),
		// starts the walk at the first row.
		if(oidValue.length < (messageDrivenEJBRuntimeTableOidRep.length+2)) {
			 entry = (MessageDrivenEJBRuntimeEntry)tModelComplete.getFirstEntry();
		} else {
			// Instance suffix starts after the column number, so getNext returns the row following
			// that suffix.
			resIndex = messageDrivenEJBRuntimeTableOidRep.length+1;
			nextOid = AgentUtil.getInstance(oidValue, resIndex);
			entry = (MessageDrivenEJBRuntimeEntry)tModelComplete.getNext(nextOid);
		} 
 
		try { // Got the entry . try getting the value for this oid
			// The column stays fixed at req_id while rows advance; processGetRequest throws for a
			// null value, and the catch moves to the next row instead of failing.
			while (entry != null) {
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try {
					processGetRequest(varBind, req_id, req, entry);
					break;
				} catch (AgentSnmpException exp) {
					entry = (MessageDrivenEJBRuntimeEntry)tModelComplete.getNextEntry(entry);
				}
			}
		} 
		finally {
			// Reached when no start row exists or every remaining row lacked the column, which
			// SNMP reports as the end of the walk.
			if (entry == null) {
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                                AgentUtil.throwNoNextObject();
			}
		}

		return;
		} // end of synchronized block
	} // end of processGetNextRequest

	/**
	 * Reads one column of a known entry: a null value becomes NoSuchInstance, which lets get-next
	 * skip that row; on success the varbind OID is rewritten as table, column, then the entry's
	 * instance OID.
	 */
	protected void processGetRequest(SnmpVarBind var,int req,VarBindRequestEvent reqEvent,MessageDrivenEJBRuntimeEntry entry) throws AgentSnmpException
	{
	
		SnmpVar ret=null;
		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetRequest : req = " + req);

		switch(req)
		{
			case MESSAGEDRIVENEJBRUNTIMEINDEX:
		       		String messageDrivenEJBRuntimeIndex=entry.getMessageDrivenEJBRuntimeIndex();
				if (messageDrivenEJBRuntimeIndex == null) {
                       				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}			
		       		var.setVariable(new SnmpString(messageDrivenEJBRuntimeIndex));
		       		break;
		
			case MESSAGEDRIVENEJBRUNTIMEOBJECTNAME:
		       		String messageDrivenEJBRuntimeObjectName=entry.getMessageDrivenEJBRuntimeObjectName();
				if (messageDrivenEJBRuntimeObjectName == null) {
                       				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}			
		       		var.setVariable(new SnmpString(messageDrivenEJBRuntimeObjectName));
		       		break;
		
			case MESSAGEDRIVENEJBRUNTIMETYPE:
		       		String messageDrivenEJBRuntimeType=entry.getMessageDrivenEJBRuntimeType();
				if (messageDrivenEJBRuntimeType == null) {
                       				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}			
		       		var.setVariable(new SnmpString(messageDrivenEJBRuntimeType));
		       		break;
		
			case MESSAGEDRIVENEJBRUNTIMENAME:
		       		String messageDrivenEJBRuntimeName=entry.getMessageDrivenEJBRuntimeName();
				if (messageDrivenEJBRuntimeName == null) {
                       				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}			
		       		var.setVariable(new SnmpString(messageDrivenEJBRuntimeName));
		       		break;
		
			case MESSAGEDRIVENEJBRUNTIMEPARENT:
		       		String messageDrivenEJBRuntimeParent=entry.getMessageDrivenEJBRuntimeParent();
				if (messageDrivenEJBRuntimeParent == null) {
                       				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}			
		       		var.setVariable(new SnmpString(messageDrivenEJBRuntimeParent));
		       		break;
		
			case MESSAGEDRIVENEJBRUNTIMEJMSCONNECTIONALIVE:
		       		Integer messageDrivenEJBRuntimeJMSConnectionAlive=entry.getMessageDrivenEJBRuntimeJMSConnectionAlive();
				if (messageDrivenEJBRuntimeJMSConnectionAlive == null) {
                       				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}			
		       		// The Integer is unboxed into the int the SnmpInt takes; the null check above
		       		// keeps that from failing.
		       		var.setVariable(new SnmpInt(messageDrivenEJBRuntimeJMSConnectionAlive));
		       		break;
		
			// Column numbers not in this table, such as 2, end here.
			default:
                utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		// Get-next depends on this rewrite to tell the manager which row was actually returned.
		var.setObjectID(AgentUtil.getColumnarOid(messageDrivenEJBRuntimeTableOidRep,req,entry.getInstanceOID()));
	}	

	/**
	 * Exact get: the row must match the instance suffix exactly, and the column comes from the OID
	 * rather than from the node.
	 */
	protected void processGetRequest(SnmpVarBind varBind,AgentNode node,VarBindRequestEvent req) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

		MessageDrivenEJBRuntimeEntry tableEntry = null;
		int tableReq = -1;
		SnmpOID oid = null;
		oid = varBind.getObjectID();
		int oidValue[] = oid.toValue();
		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(),varBind, oidValue));

		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oidValue));

		synchronized(this) {
		ServerInfo serverInfo = super.setTableVectorForServer(req);

		serverInfo.messageDrivenEJBRuntimeVector=serverInfo.getRuntimeMBeansVector(serverInfo.messageDrivenEJBRuntimeVector,ServerInfo.messageDrivenEJBRuntime,"MessageDrivenEJBRuntime","weblogic.management.snmp.agent.MessageDrivenEJBRuntimeEntry","messageDrivenEJBRuntime");

		if(preVector!=serverInfo.messageDrivenEJBRuntimeVector) {
		setTableVector(serverInfo.messageDrivenEJBRuntimeVector);
		preVector=serverInfo.messageDrivenEJBRuntimeVector;
		}

		if(!(serverInfo.isServerUp())) {
			utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                    AgentUtil.throwNoSuchInstance(req.getVersion());
		}


        // Fewer than 12 elements means no instance suffix, so there is nothing to look up.
        if(oidValue.length < (messageDrivenEJBRuntimeTableOidRep.length+2))
			AgentUtil.throwNoSuchInstance(req.getVersion());

		int resIndex = messageDrivenEJBRuntimeTableOidRep.length+1;
		int nextOid[] = AgentUtil.getInstance(oidValue, resIndex);

		// Exact match on the suffix, unlike getNext in the walk.
		tableEntry = (MessageDrivenEJBRuntimeEntry)tModelComplete.get(nextOid);

		// Column number is the element directly after the table OID.
		tableReq = oidValue[messageDrivenEJBRuntimeTableOidRep.length];

		if (tableEntry == null) {
			varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(req.getVersion());
		}

		processGetRequest(varBind,tableReq,req,tableEntry);
		// Sets the OID again from the requested suffix, replacing the one built from the entry's
		// instance OID inside the helper.
		varBind.setObjectID(AgentUtil.getColumnarOid(messageDrivenEJBRuntimeTableOidRep,tableReq,nextOid));
		} // end of synchronized block
		return;
	}

	/**
	 * Takes the handler lock around model access, like the get paths. A -1 value is refused with NoAccess. Any
	 * other value creates the row if missing, and then fails with NoAccess because no column is
	 * writable.
	 */
	protected void processSetRequest(SnmpVarBind varBind,AgentNode node,VarBindRequestEvent req) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

		MessageDrivenEJBRuntimeEntry tableEntry = null;
		SnmpOID oid = null;
		int tableReq = -1;
		oid = varBind.getObjectID();

		int oidValue[] = null;	
		oidValue = oid.toValue();
	
		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest ");		
		fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(),varBind, oidValue));

		
		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oidValue));

		// Checked before taking the lock; a short OID never touches the model.
		if (oidValue.length < (messageDrivenEJBRuntimeTableOidRep.length+2))
			AgentUtil.throwNoSuchInstance(req.getVersion());


		int resIndex = messageDrivenEJBRuntimeTableOidRep.length+1;
		int nextOid[] = AgentUtil.getInstance(oidValue, resIndex);

		synchronized(this) {
		// Lookup and any row creation run under the same lock as the get paths, so they never see
		// a half-updated model.
		tableEntry = (MessageDrivenEJBRuntimeEntry)tModelComplete.get(nextOid);

		SnmpVar var = varBind.getVariable();

		if(var instanceof SnmpInt) {
	
			// Only an integer -1 takes the delete path, which refuses it like any other set.
			if((((Integer)var.getVarObject()).intValue()) == REMOVE_ENTRY) 
			{
				AgentUtil.throwNoAccess(req.getVersion());
	
				if (tableEntry != null)
					remove(tableEntry);
				return;
			}
		}

		SnmpVar vars[];

		// One index component is declared, so resolveIndex must read the whole suffix as that
		// single value; a null result means the suffix does not parse and becomes BadValue.
		int indexNumber=0;
		byte[] indexTypes=new byte[1];
	
		indexTypes[indexNumber++]=4;
		vars = AgentUtil.resolveIndex(nextOid, indexTypes);

		if (vars == null) {
			utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		if (tableEntry == null ) {
			// The new row is keyed by the requested suffix, so later gets with that suffix find
			// it.
			tableEntry = new MessageDrivenEJBRuntimeEntry();
			tableEntry.setAgentRef(agentName);
			tableEntry.setInstanceOID(nextOid);
			tModelComplete.addRow(tableEntry);
		}

		// The set path takes the column from the node, not from the OID as the exact get does.
		tableReq = node.getSubId();
		utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : req = " + tableReq);

		switch(tableReq) {
			case MESSAGEDRIVENEJBRUNTIMEINDEX:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(req.getVersion());
			break;
		
			case MESSAGEDRIVENEJBRUNTIMEOBJECTNAME:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(req.getVersion());
			break;
		
			case MESSAGEDRIVENEJBRUNTIMETYPE:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(req.getVersion());
			break;
		
			case MESSAGEDRIVENEJBRUNTIMENAME:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(req.getVersion());
			break;
		
			case MESSAGEDRIVENEJBRUNTIMEPARENT:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(req.getVersion());
			break;
		
			case MESSAGEDRIVENEJBRUNTIMEJMSCONNECTIONALIVE:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(req.getVersion());
			break;
		
			default:
				utils_2.debugPrintLow("MessageDrivenEJBRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                    AgentUtil.throwNoSuchInstance(req.getVersion());
				break;
		}
		} // end of synchronized block
	}

	/**
	 * Deletion errors are swallowed, so a row that is already gone causes no failure for the
	 * caller.
	 */
	private void remove(MessageDrivenEJBRuntimeEntry entry)
	{

	try {
		tModelComplete.deleteRow(entry);
	} catch(Exception e) {
		//nothing to do here
	}
	
	return;
	}

}
