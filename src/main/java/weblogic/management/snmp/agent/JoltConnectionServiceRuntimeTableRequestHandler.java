/*
 * Serves SNMP GET, GET-NEXT and SET for the table whose OID is stored in
 * joltConnectionServiceRuntimeTableOidRep. Each GET and GET-NEXT first fetches the row vector for
 * the target server from ServerInfo. It loads that vector into the table model only when it is a
 * different object from the last one loaded. If the server is down, the request fails with
 * noSuchInstance. Otherwise the handler finds the row and column and hands them to the
 * four-argument processGetRequest, which reads the entry's getter and writes both the value and
 * the full instance OID into the varbind. SET never changes a value: it may add a row, but every
 * known column answers noAccess.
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

// TableRequestHandler is attached to the table nodes and receives requests only for this table.
public final class JoltConnectionServiceRuntimeTableRequestHandler
extends BaseTableRequestHandler
{

	/**
	 * These are column sub-identifiers. They follow the table OID inside a request OID and select
	 * the switch cases, and getSubidList returns the same set.
	 */
	static final int JOLTCONNECTIONSERVICERUNTIMEINDEX  = 1;
	static final int JOLTCONNECTIONSERVICERUNTIMEOBJECTNAME = 5;
	static final int JOLTCONNECTIONSERVICERUNTIMETYPE = 10;
	static final int JOLTCONNECTIONSERVICERUNTIMENAME = 15;
	static final int JOLTCONNECTIONSERVICERUNTIMEPARENT = 20;
	static final int JOLTCONNECTIONSERVICERUNTIMECONNECTIONPOOLCOUNT = 25;
	static final int JOLTCONNECTIONSERVICERUNTIMECONNECTIONPOOLS = 30;

	/**
	 * A request OID is this 10-number prefix, then a column, then the row instance. Any OID
	 * shorter than 12 numbers therefore has no instance part.
	 */
	private static final int[] joltConnectionServiceRuntimeTableOidRep = {1,3,6,1,4,1,140,625,300,1};
	/**
	 * GET writes this value into the varbind when the row is missing, and SET reads an SnmpInt of
	 * this value as a request to delete the row.
	 */
	private static final int REMOVE_ENTRY = -1;

	/**
	 * This is compared by identity, so setTableVector reloads the model only when ServerInfo hands
	 * back a different Vector object, not when the contents of the same Vector change.
	 */
	private Vector preVector = null;

	/**
	 * The table model starts empty and gets rows from setTableVector during GET and GET-NEXT, or
	 * from SET.
	 */
	public JoltConnectionServiceRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		//initialize the table model reference of the superclass
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}
	public static int[] getJoltConnectionServiceRuntimeTableOidRep() {
		return joltConnectionServiceRuntimeTableOidRep;
	}
	public int[] getOidRep() {
		return joltConnectionServiceRuntimeTableOidRep;
	}
	protected int[] getSubidList() {
		return new int[] { 1, 5, 10, 15, 20, 25, 30 };
	}

	protected void processGetNextRequest(SnmpVarBind var,AgentNode ob,VarBindRequestEvent event) throws AgentSnmpException {  
        utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JoltConnectionServiceRuntimeEntry entry = null;
		int[] oid = var.getObjectID().toValue();
		fireChangeEvent(createChangeEvent((byte) -95,ob.getSubId(),var,oid));
        utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(oid));
		// The lock keeps one request's reload of the shared table model and its search of that
		// model from overlapping with another GET or GET-NEXT.
		synchronized(this) {
			ServerInfo si = super.setTableVectorForServer(event);
			si.joltConnectionServiceRuntimeVector = si.getRuntimeMBeansVector(si.joltConnectionServiceRuntimeVector,
				ServerInfo.joltConnectionServiceRuntime, "JoltConnectionServiceRuntime",
				"weblogic.management.snmp.agent.JoltConnectionServiceRuntimeEntry", "joltConnectionServiceRuntime");
			if (preVector != si.joltConnectionServiceRuntimeVector) {
				this.setTableVector(si.joltConnectionServiceRuntimeVector);
				preVector = si.joltConnectionServiceRuntimeVector;
			}
			if (!si.isServerUp()) { 
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			JoltConnectionServiceRuntimeEntry retentry = null;
			int[] newoid = null;
			// An OID with no instance part starts at the first row. Otherwise the numbers after
			// position 11 form the row id: for example, the table OID followed by 5.7 gives rowId
			// {7}, and getNext returns the row after 7.
			if (oid.length < (joltConnectionServiceRuntimeTableOidRep.length+2)) {
				retentry = (JoltConnectionServiceRuntimeEntry) tModelComplete.getFirstEntry();
			} else {
				int[] rowId = AgentUtil.getInstance(oid,joltConnectionServiceRuntimeTableOidRep.length+1);
				retentry = (JoltConnectionServiceRuntimeEntry)tModelComplete.getNext(rowId);
			}
			// When this column cannot be served for a row, the handler tries the next row in the
			// same column instead of failing. The column never changes inside this loop, so an
			// unknown column fails on every row and ends in noNextObject.
			while(retentry != null) {
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try {
					processGetRequest(var,ob.getSubId(),event,retentry);
					return;
				} catch (AgentSnmpException e) {
					retentry = (JoltConnectionServiceRuntimeEntry)tModelComplete.getNextEntry(retentry);
				}
			}
			// The loop above exits normally only when no row is left, so reaching this line means
			// noNextObject.
			if (retentry == null) {
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	}

	/**
	 * Here req is the column. A null getter result gives noSuchInstance, and an unknown column
	 * gives noSuchInstance through the default case. The last step rewrites the varbind OID as
	 * table.column.instance from the entry's own instance OID, so a GET-NEXT reply names the row
	 * it actually returned; for example, the table OID followed by 15.7 for the name of row 7.
	 */
	protected void processGetRequest(SnmpVarBind var,int req,VarBindRequestEvent event, JoltConnectionServiceRuntimeEntry entry) throws AgentSnmpException {
		String val = null;
		utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetRequest : req = "+ req);
		switch(req) {			
			case JOLTCONNECTIONSERVICERUNTIMEINDEX :
			{
				val = entry.getJoltConnectionServiceRuntimeIndex();
				if (val == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpString(val));
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMEOBJECTNAME :
			{
				val = entry.getJoltConnectionServiceRuntimeObjectName();
				if (val == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpString(val));
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMETYPE :
			{
				val = entry.getJoltConnectionServiceRuntimeType();
				if (val == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpString(val));
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMENAME :
			{
				val = entry.getJoltConnectionServiceRuntimeName();
				if (val == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpString(val));
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMEPARENT :
			{
				val = entry.getJoltConnectionServiceRuntimeParent();
				if (val == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpString(val));
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMECONNECTIONPOOLCOUNT :
			{
				// The pool count is the only column encoded as SnmpInt. The others become
				// SnmpString, already shortened by the entry getters.
				Integer integerval = entry.getJoltConnectionServiceRuntimeConnectionPoolCount();
				if (integerval == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpInt(integerval));
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMECONNECTIONPOOLS :
			{
				val = entry.getJoltConnectionServiceRuntimeConnectionPools();
				if (val == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
				var.setVariable(new SnmpString(val));
				break;
			}
			default :
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setObjectID(AgentUtil.getColumnarOid(joltConnectionServiceRuntimeTableOidRep,req,entry.getInstanceOID()));
	}

	/**
	 * An exact GET goes through the same ServerInfo refresh and server-down check as GET-NEXT.
	 * After that it either finds the exact row or fails.
	 */
	protected void processGetRequest(SnmpVarBind var,AgentNode ob,VarBindRequestEvent event) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JoltConnectionServiceRuntimeEntry entry = null;
		int[] oid = var.getObjectID().toValue();
		utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96,ob.getSubId(),var,oid));
		utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(oid));
		synchronized (this) {
			ServerInfo si = super.setTableVectorForServer(event);
			si.joltConnectionServiceRuntimeVector = si.getRuntimeMBeansVector(si.joltConnectionServiceRuntimeVector,
				ServerInfo.joltConnectionServiceRuntime, "JoltConnectionServiceRuntime",
				"weblogic.management.snmp.agent.JoltConnectionServiceRuntimeEntry", "joltConnectionServiceRuntime");
			if (preVector != si.joltConnectionServiceRuntimeVector) {
				this.setTableVector(si.joltConnectionServiceRuntimeVector);
				preVector = si.joltConnectionServiceRuntimeVector;
			}
			if (!si.isServerUp()) { 
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			// Without an instance part there is no row to look up, so the handler answers
			// noSuchInstance instead of taking the first row the way GET-NEXT does.
			if (oid.length < (joltConnectionServiceRuntimeTableOidRep.length+2)) {
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			int[] rid = AgentUtil.getInstance(oid,joltConnectionServiceRuntimeTableOidRep.length+1);
			entry = (JoltConnectionServiceRuntimeEntry) tModelComplete.get(rid);
			// The column is taken from the OID at index 10, just after the table prefix. For
			// example, the table OID followed by 25.7 gives column 25 and rid {7}.
			int columnId = oid[joltConnectionServiceRuntimeTableOidRep.length];
			if (entry == null) {
				// The varbind is given the REMOVE_ENTRY marker before the noSuchInstance for the
				// missing row is raised.
				var.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(event.getVersion());
			} 
			processGetRequest(var,columnId,event,entry);
			var.setObjectID(AgentUtil.getColumnarOid(joltConnectionServiceRuntimeTableOidRep,columnId,rid));
		}
	}

	/**
	 * SET: an SnmpInt of REMOVE_ENTRY is refused with NoAccess; any other value may create the
	 * row, then every known column is refused with NoAccess.
	 */
	protected void processSetRequest(SnmpVarBind var,AgentNode ob,VarBindRequestEvent event) throws AgentSnmpException {
		// Unlike GET, SET does not refresh rows from ServerInfo and does not take the lock, so it
		// works on whatever rows the model holds at that moment.
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JoltConnectionServiceRuntimeEntry entry = null;
		int[] oid = var.getObjectID().toValue();
		utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93,ob.getSubId(),var,oid));
		utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(oid));
	
		if (oid.length < (joltConnectionServiceRuntimeTableOidRep.length+2)) {
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		int[] rid = AgentUtil.getInstance(oid,joltConnectionServiceRuntimeTableOidRep.length+1);
		entry = (JoltConnectionServiceRuntimeEntry) tModelComplete.get(rid);
		SnmpVar fill = var.getVariable();
		if ((fill instanceof SnmpInt) && (((Integer)fill.getVarObject()).intValue() == REMOVE_ENTRY)) {
			AgentUtil.throwNoAccess(event.getVersion());
			if (entry != null)
				remove(entry);
			return;
		}
		// The index type list has one entry, so the row instance has to resolve to exactly one
		// index of that type; a null result is rejected with badValue.
		SnmpVar[] indexVar = AgentUtil.resolveIndex(rid, new byte[] {4} );
		if (indexVar == null) {
			utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// A new row gets the agent reference and its instance OID before it is added, so a later
		// get(rid) finds it and getInstanceOID can build reply OIDs. This happens before the
		// column check below, so a SET that ends in noAccess can still leave the new row in the
		// model.
		if (entry == null) {
			entry = new JoltConnectionServiceRuntimeEntry();
			entry.setAgentRef(this.agentName);
			entry.setInstanceOID(rid);
			tModelComplete.addRow(entry);
		} 
		// The column comes from the node's sub-id, not from the request OID.
		int req = ob.getSubId();
		utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : req = "+ req);
		switch(req) {			
			case JOLTCONNECTIONSERVICERUNTIMEINDEX :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMEOBJECTNAME :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMETYPE :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMENAME :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMEPARENT :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMECONNECTIONPOOLCOUNT :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			case JOLTCONNECTIONSERVICERUNTIMECONNECTIONPOOLS :
			{
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			}
			default :
				utils_2.debugPrintLow("JoltConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(event.getVersion());
		}
	}

	/**
	 * Any failure while deleting is ignored, so remove never throws.
	 */
	private void remove(JoltConnectionServiceRuntimeEntry entry) {
		try { tModelComplete.deleteRow(entry); } catch (Exception ex) {}
	}
}
