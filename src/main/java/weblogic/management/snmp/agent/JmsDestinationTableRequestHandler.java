/*
 * Answers SNMP GET, GETNEXT and SET for one table whose rows live in the AgentTableModel
 * tModelComplete, each row keyed by its instance OID. Every request first hands the event's
 * registration listener to the agent and fires a change event carrying a request code, the node's
 * sub-id, the binding and the OID. GET and GETNEXT then reload the rows through
 * ServerInfo.setConfigMBeansVector before any lookup, while SET works on the rows already held.
 * Both read paths end in the column-level processGetRequest, which maps a column sub-id to an
 * entry getter and rewrites the binding's OID to name the row that answered.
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
 * Serves GET, GETNEXT and SET for the JMS destination table; every column is read-only over SNMP,
 * and SET can only create rows.
 */
public final class JmsDestinationTableRequestHandler extends
		BaseTableRequestHandler {

	/**
	 * Prefix that request OIDs start with; the sub-id right after it is the column and the rest is
	 * the row index, so an instance OID needs at least length + 2 sub-ids.
	 */
	private static final int[] jmsDestinationTableOidRep = { 1, 3, 6, 1, 4, 1,
			140, 625, 615, 1 };
	/**
	 * Integer value that, when written by SET, is refused like any other.
	 */
	private static final int REMOVE_ENTRY = -1;
	/**
	 * Column sub-ids as they appear after the prefix; the same values are listed by getSubidList
	 * and switched on in both processGetRequest and processSetRequest.
	 */
	static final int JMSDESTINATIONINDEX = 1;
	static final int JMSDESTINATIONOBJECTNAME = 5;
	static final int JMSDESTINATIONTYPE = 10;
	static final int JMSDESTINATIONNAME = 15;
	static final int JMSDESTINATIONPARENT = 20;
	static final int JMSDESTINATIONBYTESPAGINGENABLED = 25;
	static final int JMSDESTINATIONJNDINAME = 30;
	static final int JMSDESTINATIONMESSAGESPAGINGENABLED = 35;
	static final int JMSDESTINATIONSTOREENABLED = 40;
	static final int JMSDESTINATIONJNDINAMEREPLICATED = 45;

	/**
	 * Callers get the shared static array itself, not a copy, and must not modify it.
	 */
	public static int[] getJmsDestinationTableOidRep() {
		return jmsDestinationTableOidRep;
	}

	public int[] getOidRep() {
		return jmsDestinationTableOidRep;
	}

	/**
	 * Starts with an empty table model; the agent reference receives the listener on every request
	 * and is given to rows created by SET.
	 */
	public JmsDestinationTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		this.tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * A fresh array on each call, holding the column constants in ascending order.
	 */
	protected int[] getSubidList() {
		return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45 };
	}

	/**
	 * Finds the first row after the requested index that has a non-null value in the node's column
	 * and answers with it. Example: a request for the prefix plus column 15 alone has length 11,
	 * under 12, so the search starts at the first row; if that row's name getter returns null, the
	 * NoSuchInstance raised by the column read is caught and the following row is tried.
	 */
	protected void processGetNextRequest(SnmpVarBind bind,
			AgentNode node, VarBindRequestEvent event)
			throws AgentSnmpException {
		utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetNextRequest ");

		// Done first on each request so the agent holds the listener of the event being served.
		this.agentName
				.setPropertyRegistrationListener(event
						.getPropertyRegistrationListener());

		int[] oid = bind.getObjectID().toValue();

		fireChangeEvent(createChangeEvent((byte) -95, node
				.getSubId(), bind, oid));

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processGetNextRequest : oid = ")
				.append(utils_2.intArrayToString(oid)).toString());

		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestination, "JmsDestination",
				"weblogic.management.snmp.agent.JmsDestinationEntry",
				"jmsDestination");

		JmsDestinationEntry entry = null;

		// No row index in the OID, only the prefix or the prefix plus column, so the walk begins
		// at the first row.
		if (oid.length < jmsDestinationTableOidRep.length + 2)
			entry = (JmsDestinationEntry) this.tModelComplete
					.getFirstEntry();
		else {
			// Index sub-ids start one past the prefix, skipping the column sub-id.
			int[] index = AgentUtil.getInstance(oid,
					jmsDestinationTableOidRep.length + 1);
			entry = (JmsDestinationEntry) this.tModelComplete
					.getNext(index);
		}
		// Any AgentSnmpException from the column read, such as a null value or an unknown column,
		// moves on to the next row instead of failing the request.
		while (entry != null) {
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				processGetRequest(bind, node.getSubId(),
						event, entry);
				return;
			} catch (AgentSnmpException e) {
				entry = (JmsDestinationEntry) this.tModelComplete
						.getNextEntry(entry);
			}
		}
		// Every row from the starting point was skipped or there were none, so the agent is told
		// there is no next object in this column.
		if (entry == null) {
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * Reads one column of the given row into the binding, always as an SnmpString. A null from the
	 * getter, or a column outside the ten constants, raises NoSuchInstance before the OID is
	 * touched.
	 */
	protected void processGetRequest(SnmpVarBind bind, int column,
			VarBindRequestEvent event,
			JmsDestinationEntry entry)
			throws AgentSnmpException {
		Object value = null;

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processGetRequest : req = ")
				.append(column).toString());

		switch (column) {
		case JMSDESTINATIONINDEX:
			value = entry.getJmsDestinationIndex();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONOBJECTNAME:
			value = entry
					.getJmsDestinationObjectName();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONTYPE:
			value = entry.getJmsDestinationType();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONNAME:
			value = entry.getJmsDestinationName();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONPARENT:
			value = entry.getJmsDestinationParent();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONBYTESPAGINGENABLED:
			value = entry
					.getJmsDestinationBytesPagingEnabled();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONJNDINAME:
			value = entry.getJmsDestinationJNDIName();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONMESSAGESPAGINGENABLED:
			value = entry
					.getJmsDestinationMessagesPagingEnabled();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONSTOREENABLED:
			value = entry
					.getJmsDestinationStoreEnabled();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		case JMSDESTINATIONJNDINAMEREPLICATED:
			value = entry
					.getJmsDestinationJNDINameReplicated();
			if (value == null)
				AgentUtil.throwNoSuchInstance(event
						.getVersion());
			bind
					.setVariable(new SnmpString((String) value));
			break;
		default:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		// The OID is rebuilt from the row's own instance OID, so after GETNEXT the response names
		// the row actually read, not the one requested.
		bind.setObjectID(AgentUtil.getColumnarOid(jmsDestinationTableOidRep,
				column, entry.getInstanceOID()));
	}

	/**
	 * Exact lookup: the column comes from the OID position just after the prefix and the index
	 * from the sub-ids after that; a missing row or too short an OID yields NoSuchInstance.
	 */
	protected void processGetRequest(SnmpVarBind bind,
			AgentNode node, VarBindRequestEvent event)
			throws AgentSnmpException {
		this.agentName
				.setPropertyRegistrationListener(event
						.getPropertyRegistrationListener());

		int[] oid = bind.getObjectID().toValue();

		utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte) -96, node
				.getSubId(), bind, oid));

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processGetRequest : oid = ")
				.append(utils_2.intArrayToString(oid)).toString());

		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestination, "JmsDestination",
				"weblogic.management.snmp.agent.JmsDestinationEntry",
				"jmsDestination");

		if (oid.length < jmsDestinationTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		int[] index = AgentUtil.getInstance(oid,
				jmsDestinationTableOidRep.length + 1);
		JmsDestinationEntry entry = (JmsDestinationEntry) this.tModelComplete
				.get(index);
		int column = oid[jmsDestinationTableOidRep.length];

		if (entry == null) {
			bind.setVariable(new SnmpInt(-1));
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		processGetRequest(bind, column, event,
				entry);

		// Overwrites the OID set inside the column read, this time using the index exactly as
		// requested.
		bind.setObjectID(AgentUtil.getColumnarOid(jmsDestinationTableOidRep, column,
				index));
	}

	/**
	 * Creates a missing row for a well-formed index and then refuses the write for every known
	 * column with NoAccess; an unknown column gives NoSuchInstance. Steps run in this order: OID
	 * length check, row lookup, the integer check below, index resolution, row creation, column
	 * switch.
	 */
	protected void processSetRequest(SnmpVarBind bind,
			AgentNode node, VarBindRequestEvent event)
			throws AgentSnmpException {
		this.agentName
				.setPropertyRegistrationListener(event
						.getPropertyRegistrationListener());

		int[] oid = bind.getObjectID().toValue();

		utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest ");

		fireChangeEvent(createChangeEvent((byte) -93, node
				.getSubId(), bind, oid));

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processSetRequest : oid = ")
				.append(utils_2.intArrayToString(oid)).toString());

		if (oid.length < jmsDestinationTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		int[] index = AgentUtil.getInstance(oid,
				jmsDestinationTableOidRep.length + 1);
		JmsDestinationEntry entry = (JmsDestinationEntry) this.tModelComplete
				.get(index);
		SnmpVar variable = bind.getVariable();

		// every column is read-only, so an integer value of REMOVE_ENTRY is refused like any other set
		if ((variable instanceof SnmpInt)) {
			// A REMOVE_ENTRY value is refused whether or not the row exists.
			if (((Integer) variable.getVarObject()).intValue() == REMOVE_ENTRY) {
				AgentUtil.throwNoAccess(event.getVersion());
				if (entry != null)
					remove(entry);
				return;
			}
		}
		SnmpVar[] indexVars;
		byte[] indexTypes = { 4 };
		// The index must resolve against a single-component type list; a null result is reported
		// as a bad value before any row is created.
		indexVars = AgentUtil.resolveIndex(index, indexTypes);

		if (indexVars == null) {
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A new row gets the agent reference and the requested index as its instance OID and is
		// added to the model before the column check, so it stays in the table even though the
		// switch below refuses the write.
		if (entry == null) {
			entry = new JmsDestinationEntry();
			entry.setAgentRef(this.agentName);
			entry.setInstanceOID(index);
			this.tModelComplete.addRow(entry);
		}

		// As in GETNEXT, the column is the node's sub-id rather than a value read from the OID.
		int column = node.getSubId();

		utils_2.debugPrintLow(
				new StringBuffer()
						.append("JmsDestinationTableRequestHandler : processSetRequest : req = ")
						.append(column).toString());

		// All ten column constants answer NoAccess; only a sub-id outside them falls to the
		// default.
		switch (column) {
		case JMSDESTINATIONINDEX:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONOBJECTNAME:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONTYPE:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONNAME:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONPARENT:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONBYTESPAGINGENABLED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONJNDINAME:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONMESSAGESPAGINGENABLED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONSTOREENABLED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		case JMSDESTINATIONJNDINAMEREPLICATED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;
		default:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
		}
	}

	/**
	 * Deletion failures are swallowed.
	 */
	private void remove(JmsDestinationEntry entry) {
		try {
			this.tModelComplete.deleteRow(entry);
		} catch (Exception e) {
		}
	}
}
