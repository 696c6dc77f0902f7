/*
 * Serves SNMP GET, GETNEXT and SET requests for a read-only table of entity EJB home runtimes,
 * with one column per getter on EjbEntityHomeRuntimeEntry. Before each GET or GETNEXT, the rows
 * are refreshed from the ServerInfo chosen for the request. They are loaded into the inherited
 * table model only when the vector object changes, and the request is refused while that server is
 * down. GETNEXT walks rows in model order and reuses the per-entry GET to fill the varbind. SET
 * writes no column value and ends in no-access for known columns.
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

public final class EjbEntityHomeRuntimeTableRequestHandler extends BaseTableRequestHandler {

	/**
	 * Starts with an empty table model, so a request made before any vector is loaded sees no
	 * rows; agentName receives each request's property registration listener.
	 */
	public EjbEntityHomeRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
	    tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Column sub-ids, spaced by five; each is both a value of node.getSubId() and a switch key in
	 * the GET and SET dispatch.
	 */
	static final int EJBENTITYHOMERUNTIMEINDEX = 1;
	static final int EJBENTITYHOMERUNTIMEOBJECTNAME = 5;
	static final int EJBENTITYHOMERUNTIMETYPE = 10;
	static final int EJBENTITYHOMERUNTIMENAME = 15;
	static final int EJBENTITYHOMERUNTIMEPARENT = 20;
	static final int EJBENTITYHOMERUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT = 25;
	static final int EJBENTITYHOMERUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT = 30;
	static final int EJBENTITYHOMERUNTIMETRANSACTIONSINFLIGHTTOTALCOUNT = 35;
	static final int EJBENTITYHOMERUNTIMECACHEDBEANSCURRENTCOUNT = 40;
	static final int EJBENTITYHOMERUNTIMEBEANTYPE = 45;

	/**
	 * Entry OID of the table. A full column OID appends the column sub-id and then the row
	 * instance, so a complete request OID has at least 12 sub-ids: these 10, one column and one or
	 * more instance sub-ids.
	 */
	private static final int[] ejbEntityHomeRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 150, 1 };

	public static int[] getEjbEntityHomeRuntimeTableOidRep() {
		return ejbEntityHomeRuntimeTableOidRep;
	}
	public int[] getOidRep() {
		return ejbEntityHomeRuntimeTableOidRep;
	}

	/**
	 * The same ten column sub-ids as the constants above, in ascending order, in a new array on
	 * each call.
	 */
	protected int[] getSubidList() {
		return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45 };
	}

	/**
	 * Marker written into a varbind for a missing row, and read back on SET as a request to delete
	 * the row, which is refused like any other SET.
	 */
	private static final int REMOVE_ENTRY = -1;

	/**
	 * Last row vector loaded into tModelComplete, shared by both GET paths and read and written
	 * only inside synchronized(this).
	 */
	private Vector preVector = null;

	/**
	 * The column comes from node.getSubId(), and the OID only positions the walk. A row whose
	 * value for this column is null makes processGetRequest throw, and the loop moves on to the
	 * following row. When rows run out, no-next-object is raised.
	 */
	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent rEvent) throws AgentSnmpException {
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(rEvent.getPropertyRegistrationListener());
		EjbEntityHomeRuntimeEntry nextEntry = null;
		int[] oid = varBind.getObjectID().toValue();
		fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varBind, oid));
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetNextRequest : oid = " +
							   utils_2.intArrayToString(oid));
		synchronized (this) {
			ServerInfo serverInfo = super.setTableVectorForServer(rEvent);
			serverInfo.ejbEntityHomeRuntimeVector =
				serverInfo.getRuntimeMBeansVector(serverInfo.ejbEntityHomeRuntimeVector, ServerInfo.ejbEntityHomeRuntime, "EJBEntityHomeRuntime", "weblogic.management.snmp.agent.EjbEntityHomeRuntimeEntry", "ejbEntityHomeRuntime");
			// Reference comparison: the model is reloaded only when getRuntimeMBeansVector returns
			// a different Vector object from the one last loaded.
			if (preVector != serverInfo.ejbEntityHomeRuntimeVector) {
				setTableVector(serverInfo.ejbEntityHomeRuntimeVector);
				preVector = serverInfo.ejbEntityHomeRuntimeVector;
			}

			// The down check comes after the refresh, so the model is updated even when the
			// request is then refused with no-such-instance.
			if (serverInfo.isServerUp() == false) {
				utils_2.debugPrintLow("EJBEntityHomeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			int[] instance = null;
			// Example: 1.3.6.1.4.1.140.625.150.1.15 has 11 sub-ids, so the walk for column 15
			// starts at the first row. With 1.3.6.1.4.1.140.625.150.1.15.2, the instance {2} is
			// taken from position 11 and the walk starts after that row.
			if (oid.length < ejbEntityHomeRuntimeTableOidRep.length+2) {
				nextEntry = (EjbEntityHomeRuntimeEntry) tModelComplete.getFirstEntry();
			} else {
				instance = AgentUtil.getInstance(oid, ejbEntityHomeRuntimeTableOidRep.length + 1);
				nextEntry = (EjbEntityHomeRuntimeEntry) tModelComplete.getNext(instance);
			}
			while (nextEntry != null) {
				utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try {
					// processGetRequest overwrites both the value and the OID of varBind from the
					// chosen row, so returning here answers with that row's columnar OID.
					processGetRequest(varBind, node.getSubId(), rEvent, nextEntry);
					return;
				}
				catch (AgentSnmpException e) {
					nextEntry = (EjbEntityHomeRuntimeEntry) tModelComplete.getNextEntry(nextEntry);
				}
			}
			// Reached after the loop has tried every remaining row without finding a value for
			// this column.
			if (nextEntry == null) {
				utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	}
	/**
	 * Fills varBind from one row for column req: six text columns become SnmpString and four
	 * counters become SnmpInt. Each null check runs before the value is wrapped, so the Integer is
	 * not unboxed when null. A null value or an unknown column raises no-such-instance, which the
	 * GETNEXT loop uses to skip the row. The OID is then rebuilt from the entry's own instance,
	 * e.g. req 25 on instance {3} gives 1.3.6.1.4.1.140.625.150.1.25.3.
	 */
	protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent rEvent, EjbEntityHomeRuntimeEntry entry) throws AgentSnmpException {

		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetRequest : req = " + req);
		switch (req) {
		case EJBENTITYHOMERUNTIMEINDEX :
			String m_ejbEntityHomeRuntimeIndex = entry.getEjbEntityHomeRuntimeIndex();
			if (m_ejbEntityHomeRuntimeIndex == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpString(m_ejbEntityHomeRuntimeIndex));
			break;
		case EJBENTITYHOMERUNTIMEOBJECTNAME :
			String m_ejbEntityHomeRuntimeObjectName = entry.getEjbEntityHomeRuntimeObjectName();
			if (m_ejbEntityHomeRuntimeObjectName == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpString(m_ejbEntityHomeRuntimeObjectName));
			break;
		case EJBENTITYHOMERUNTIMETYPE :
			String m_ejbEntityHomeRuntimeType = entry.getEjbEntityHomeRuntimeType();
			if (m_ejbEntityHomeRuntimeType == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpString(m_ejbEntityHomeRuntimeType));
			break;
		case EJBENTITYHOMERUNTIMENAME :
			String m_ejbEntityHomeRuntimeName = entry.getEjbEntityHomeRuntimeName();
			if (m_ejbEntityHomeRuntimeName == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpString(m_ejbEntityHomeRuntimeName));
			break;
		case EJBENTITYHOMERUNTIMEPARENT :
			String m_ejbEntityHomeRuntimeParent = entry.getEjbEntityHomeRuntimeParent();
			if (m_ejbEntityHomeRuntimeParent == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpString(m_ejbEntityHomeRuntimeParent));
			break;
		case EJBENTITYHOMERUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT :
			Integer m_ejbEntityHomeRuntimeTransactionsCommittedTotalCount = (
				entry.getEjbEntityHomeRuntimeTransactionsCommittedTotalCount());
			if (m_ejbEntityHomeRuntimeTransactionsCommittedTotalCount == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpInt(m_ejbEntityHomeRuntimeTransactionsCommittedTotalCount));
			break;
		case EJBENTITYHOMERUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT :
			Integer m_ejbEntityHomeRuntimeTransactionsRolledBackTotalCount = (
				entry.getEjbEntityHomeRuntimeTransactionsRolledBackTotalCount());
			if (m_ejbEntityHomeRuntimeTransactionsRolledBackTotalCount == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpInt(m_ejbEntityHomeRuntimeTransactionsRolledBackTotalCount));
			break;
		case EJBENTITYHOMERUNTIMETRANSACTIONSINFLIGHTTOTALCOUNT :
			Integer m_ejbEntityHomeRuntimeTransactionsInFlightTotalCount = (
				entry.getEjbEntityHomeRuntimeTransactionsInFlightTotalCount());
			if (m_ejbEntityHomeRuntimeTransactionsInFlightTotalCount == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpInt(m_ejbEntityHomeRuntimeTransactionsInFlightTotalCount));
			break;
		case EJBENTITYHOMERUNTIMECACHEDBEANSCURRENTCOUNT :
			Integer m_ejbEntityHomeRuntimeCachedBeansCurrentCount = (
				entry.getEjbEntityHomeRuntimeCachedBeansCurrentCount());
			if (m_ejbEntityHomeRuntimeCachedBeansCurrentCount == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpInt(m_ejbEntityHomeRuntimeCachedBeansCurrentCount));
			break;
		case EJBENTITYHOMERUNTIMEBEANTYPE :
			String m_ejbEntityHomeRuntimeBeanType = entry.getEjbEntityHomeRuntimeBeanType();
			if (m_ejbEntityHomeRuntimeBeanType == null) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			varBind.setVariable(new SnmpString(m_ejbEntityHomeRuntimeBeanType));
			break;
		default:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(rEvent.getVersion());
		}
		varBind.setObjectID(AgentUtil.getColumnarOid(ejbEntityHomeRuntimeTableOidRep, req, entry.getInstanceOID()));
	}
	/**
	 * Exact GET: the column is read from oid[10], the sub-id right after the table OID, and the
	 * instance from the sub-ids that follow. Unlike GETNEXT, it fails with no-such-instance when
	 * the OID has no instance part or no row matches it.
	 */
	protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent rEvent) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(rEvent.getPropertyRegistrationListener());
		EjbEntityHomeRuntimeEntry entry = null;
		int[] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), varBind, oid));
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetRequest : oid = " +
							   utils_2.intArrayToString(oid));
		int req = -1;
		synchronized (this) {
			ServerInfo serverInfo = super.setTableVectorForServer(rEvent);
			serverInfo.ejbEntityHomeRuntimeVector =
				serverInfo.getRuntimeMBeansVector(serverInfo.ejbEntityHomeRuntimeVector, ServerInfo.ejbEntityHomeRuntime, "EJBEntityHomeRuntime", "weblogic.management.snmp.agent.EjbEntityHomeRuntimeEntry", "ejbEntityHomeRuntime");

			if (preVector != serverInfo.ejbEntityHomeRuntimeVector) {
				setTableVector(serverInfo.ejbEntityHomeRuntimeVector);
				preVector = serverInfo.ejbEntityHomeRuntimeVector;
			}

			if (serverInfo.isServerUp() == false) {
				utils_2.debugPrintLow("EJBEntityHomeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			// Fewer than 12 sub-ids means there is no instance part to look up.
			if (oid.length < ejbEntityHomeRuntimeTableOidRep.length+2) {
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			int[] instance = AgentUtil.getInstance(oid, ejbEntityHomeRuntimeTableOidRep.length + 1);
			entry = (EjbEntityHomeRuntimeEntry) tModelComplete.get(instance);
			req = oid[ejbEntityHomeRuntimeTableOidRep.length];
			if (entry == null) {
				// Puts the removal marker in the varbind before failing. A later SET carrying it
				// back is refused.
				varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(rEvent.getVersion());
			}
			processGetRequest(varBind, req, rEvent, entry);
			// Rebuilds the OID from the requested instance rather than from the entry's stored
			// instance.
			varBind.setObjectID(AgentUtil.getColumnarOid(ejbEntityHomeRuntimeTableOidRep, req, instance));
		}
	}
	/**
	 * SET: every column is read-only, so each request, the removal marker included, ends in
	 * no-access. An unknown column ends in no-such-instance.
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent rEvent) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(rEvent.getPropertyRegistrationListener());
		EjbEntityHomeRuntimeEntry entry = null;
		int[] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), varBind, oid));
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : oid = " +
							   utils_2.intArrayToString(oid));
		// This length check runs before the monitor is taken, so an OID with no instance part
		// never touches the model.
		if (oid.length < ejbEntityHomeRuntimeTableOidRep.length+2) {
			AgentUtil.throwNoSuchInstance(rEvent.getVersion());
		}
		int req = -1;
		synchronized (this) {
		// Extracting instance-id from the oid
		int[] instance = AgentUtil.getInstance(oid, ejbEntityHomeRuntimeTableOidRep.length + 1);
		// See if entry exist
		entry = (EjbEntityHomeRuntimeEntry) tModelComplete.get(instance);
		// Only an integer varbind can carry the removal marker; other types go on to index
		// validation.
		SnmpVar variable = varBind.getVariable();
		if (variable instanceof SnmpInt) {
			// The removal marker is refused with no-access like any other SET, as every column is
			// read-only.
			if (((Integer) ((SnmpInt) variable).getVarObject()).intValue() == REMOVE_ENTRY) {
				AgentUtil.throwNoAccess(rEvent.getVersion());
				if (entry != null) {
					remove(entry);
				}
				return;
			}
		}
		//Verify if index passed
		SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] { 4});
		// resolveIndex parses the instance against the single index type code passed. Null means
		// it does not fit, which is reported as a bad value named Rowstatus.
		if (indexVar == null) {
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// A missing row is created with the request's instance and agent reference and added to
		// the model inside the monitor, before the column is checked.
		if (entry == null) {
			entry = new EjbEntityHomeRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}
		}
		// For SET the column comes from the node, not from the OID, and this switch runs outside
		// the synchronized block.
		req = node.getSubId();
		utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : req = " + req);
		switch (req) {
		case EJBENTITYHOMERUNTIMEINDEX:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMEOBJECTNAME:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMETYPE:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMENAME:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMEPARENT:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMETRANSACTIONSINFLIGHTTOTALCOUNT:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMECACHEDBEANSCURRENTCOUNT:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		case EJBENTITYHOMERUNTIMEBEANTYPE:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(rEvent.getVersion());
			break;
		default:
			utils_2.debugPrintLow("EjbEntityHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(rEvent.getVersion());
		}
	}

	/**
	 * Deletes the row from the model. Any exception from deleteRow is swallowed, so the caller
	 * gets no signal that the delete failed.
	 */
	private void remove(EjbEntityHomeRuntimeEntry entry) {
		try {
			tModelComplete.deleteRow(entry);
		}
		catch (Exception exp) {
		}
	}
}
