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
 * and SET can only create or delete rows.
 */
public final class JmsDestinationTableRequestHandler extends
		BaseTableRequestHandler {

	/**
	 * Table entry OID; a full instance OID is this prefix, then the column subid, then the row
	 * index.
	 */
	private static final int[] jmsDestinationTableOidRep = { 1, 3, 6, 1, 4, 1,
			140, 625, 615, 1 };
	/**
	 * Integer value that, when written by SET, deletes the addressed row.
	 */
	private static final int REMOVE_ENTRY = -1;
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

	public static int[] getJmsDestinationTableOidRep() {
		return jmsDestinationTableOidRep;
	}

	public int[] getOidRep() {
		return jmsDestinationTableOidRep;
	}

	public JmsDestinationTableRequestHandler(BEA_WEBLOGIC_MIB paramBEA_WEBLOGIC_MIB) {
		this.tModelComplete = new AgentTableModel();
		this.agentName = paramBEA_WEBLOGIC_MIB;
	}

	protected int[] getSubidList() {
		// Must match the column cases in both processGetRequest switch and processSetRequest;
		// GETNEXT walks columns in this order.
		return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45 };
	}

	protected void processGetNextRequest(SnmpVarBind paramSnmpVarBind,
			AgentNode paramAgentNode, VarBindRequestEvent paramVarBindRequestEvent)
			throws AgentSnmpException {
		utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetNextRequest ");

		// Listener is taken from each request before anything else, since the agent may use it
		// while refreshing rows.
		this.agentName
				.setPropertyRegistrationListener(paramVarBindRequestEvent
						.getPropertyRegistrationListener());

		int[] arrayOfInt = paramSnmpVarBind.getObjectID().toValue();

		fireChangeEvent(createChangeEvent((byte) -95, paramAgentNode
				.getSubId(), paramSnmpVarBind, arrayOfInt));

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processGetNextRequest : oid = ")
				.append(utils_2.intArrayToString(arrayOfInt)).toString());

		// Reloads table rows from the config MBeans before every lookup, so each request sees
		// current destinations.
		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestination, "JmsDestination",
				"weblogic.management.snmp.agent.JmsDestinationEntry",
				"jmsDestination");

		JmsDestinationEntry localJmsDestinationEntry = null;

		// An OID with no row index, e.g. 11 or fewer subids for the 10-subid prefix, starts from
		// the first row.
		if (arrayOfInt.length < jmsDestinationTableOidRep.length + 2)
			localJmsDestinationEntry = (JmsDestinationEntry) this.tModelComplete
					.getFirstEntry();
		else {
			// Index is everything after the prefix plus the column subid, i.e. from position 11
			// onward.
			int[] arrayOfInt1 = AgentUtil.getInstance(arrayOfInt,
					jmsDestinationTableOidRep.length + 1);
			localJmsDestinationEntry = (JmsDestinationEntry) this.tModelComplete
					.getNext(arrayOfInt1);
		}
		while (localJmsDestinationEntry != null) {
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetNextRequest : entry is not null");
			// A column that is null for this row throws, so the walk moves on to the next row
			// instead of failing.
			try {
				processGetRequest(paramSnmpVarBind, paramAgentNode.getSubId(),
						paramVarBindRequestEvent, localJmsDestinationEntry);
				return;
			} catch (AgentSnmpException localAgentSnmpException) {
				localJmsDestinationEntry = (JmsDestinationEntry) this.tModelComplete
						.getNextEntry(localJmsDestinationEntry);
			}
		}
		// Reached only after every remaining row failed or none existed; ends the walk for this
		// column.
		if (localJmsDestinationEntry == null) {
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * Fills the varbind from one column of the given row; a null value yields noSuchInstance so
	 * GETNEXT can skip it. All columns are sent as strings.
	 */
	protected void processGetRequest(SnmpVarBind paramSnmpVarBind, int paramInt,
			VarBindRequestEvent paramVarBindRequestEvent,
			JmsDestinationEntry paramJmsDestinationEntry)
			throws AgentSnmpException {
		Object localObject1 = null;

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processGetRequest : req = ")
				.append(paramInt).toString());

		switch (paramInt) {
		case JMSDESTINATIONINDEX:
			localObject1 = paramJmsDestinationEntry.getJmsDestinationIndex();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONOBJECTNAME:
			localObject1 = paramJmsDestinationEntry
					.getJmsDestinationObjectName();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONTYPE:
			localObject1 = paramJmsDestinationEntry.getJmsDestinationType();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONNAME:
			localObject1 = paramJmsDestinationEntry.getJmsDestinationName();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONPARENT:
			localObject1 = paramJmsDestinationEntry.getJmsDestinationParent();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONBYTESPAGINGENABLED:
			localObject1 = paramJmsDestinationEntry
					.getJmsDestinationBytesPagingEnabled();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONJNDINAME:
			localObject1 = paramJmsDestinationEntry.getJmsDestinationJNDIName();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONMESSAGESPAGINGENABLED:
			localObject1 = paramJmsDestinationEntry
					.getJmsDestinationMessagesPagingEnabled();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONSTOREENABLED:
			localObject1 = paramJmsDestinationEntry
					.getJmsDestinationStoreEnabled();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		case JMSDESTINATIONJNDINAMEREPLICATED:
			localObject1 = paramJmsDestinationEntry
					.getJmsDestinationJNDINameReplicated();
			if (localObject1 == null)
				AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent
						.getVersion());
			paramSnmpVarBind
					.setVariable(new SnmpString((String) localObject1));
			break;
		default:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent.getVersion());
		}

		// Rewrites the response OID to the exact column and row served, which GETNEXT needs to
		// report where it landed.
		paramSnmpVarBind.setObjectID(AgentUtil.getColumnarOid(jmsDestinationTableOidRep,
				paramInt, paramJmsDestinationEntry.getInstanceOID()));
	}

	protected void processGetRequest(SnmpVarBind paramSnmpVarBind,
			AgentNode paramAgentNode, VarBindRequestEvent paramVarBindRequestEvent)
			throws AgentSnmpException {
		this.agentName
				.setPropertyRegistrationListener(paramVarBindRequestEvent
						.getPropertyRegistrationListener());

		int[] arrayOfInt = paramSnmpVarBind.getObjectID().toValue();

		utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte) -96, paramAgentNode
				.getSubId(), paramSnmpVarBind, arrayOfInt));

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processGetRequest : oid = ")
				.append(utils_2.intArrayToString(arrayOfInt)).toString());

		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestination, "JmsDestination",
				"weblogic.management.snmp.agent.JmsDestinationEntry",
				"jmsDestination");

		// Needs at least prefix, column and one index subid, so 12 or more subids.
		if (arrayOfInt.length < jmsDestinationTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent.getVersion());
		}

		int[] arrayOfInt1 = AgentUtil.getInstance(arrayOfInt,
				jmsDestinationTableOidRep.length + 1);
		JmsDestinationEntry localJmsDestinationEntry = (JmsDestinationEntry) this.tModelComplete
				.get(arrayOfInt1);
		// The column subid sits right after the prefix, at position 10.
		int i = arrayOfInt[jmsDestinationTableOidRep.length];

		if (localJmsDestinationEntry == null) {
			// Value is set before throwing; callers ignoring the exception would see -1.
			paramSnmpVarBind.setVariable(new SnmpInt(-1));
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent.getVersion());
		}

		processGetRequest(paramSnmpVarBind, i, paramVarBindRequestEvent,
				localJmsDestinationEntry);

		paramSnmpVarBind.setObjectID(AgentUtil.getColumnarOid(jmsDestinationTableOidRep, i,
				arrayOfInt1));
	}

	protected void processSetRequest(SnmpVarBind paramSnmpVarBind,
			AgentNode paramAgentNode, VarBindRequestEvent paramVarBindRequestEvent)
			throws AgentSnmpException {
		this.agentName
				.setPropertyRegistrationListener(paramVarBindRequestEvent
						.getPropertyRegistrationListener());

		int[] arrayOfInt = paramSnmpVarBind.getObjectID().toValue();

		utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest ");

		fireChangeEvent(createChangeEvent((byte) -93, paramAgentNode
				.getSubId(), paramSnmpVarBind, arrayOfInt));

		utils_2.debugPrintLow(new StringBuffer()
				.append("JmsDestinationTableRequestHandler : processSetRequest : oid = ")
				.append(utils_2.intArrayToString(arrayOfInt)).toString());

		if (arrayOfInt.length < jmsDestinationTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent.getVersion());
		}

		int[] arrayOfInt1 = AgentUtil.getInstance(arrayOfInt,
				jmsDestinationTableOidRep.length + 1);
		JmsDestinationEntry localJmsDestinationEntry = (JmsDestinationEntry) this.tModelComplete
				.get(arrayOfInt1);
		SnmpVar localSnmpVar = paramSnmpVarBind.getVariable();

		// An integer value of REMOVE_ENTRY deletes the row
		if ((localSnmpVar instanceof SnmpInt)) {
			// Deleting a missing row is silently accepted.
			if (((Integer) localSnmpVar.getVarObject()).intValue() == REMOVE_ENTRY) {
				if (localJmsDestinationEntry != null)
					remove(localJmsDestinationEntry);
				return;
			}
		}
		SnmpVar[] arrayOfSnmpVar = new SnmpVar[1];
		// Index is decoded as a single OCTET STRING (tag 4); a decode failure is reported as a bad
		// value.
		byte[] arrayOfByte = { 4 };
		arrayOfSnmpVar = AgentUtil.resolveIndex(arrayOfInt1, arrayOfByte);

		if (arrayOfSnmpVar == null) {
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A new row is added before the column check, so a SET to any column leaves a created row
		// even though the write itself is refused.
		if (localJmsDestinationEntry == null) {
			localJmsDestinationEntry = new JmsDestinationEntry();
			localJmsDestinationEntry.setAgentRef(this.agentName);
			localJmsDestinationEntry.setInstanceOID(arrayOfInt1);
			this.tModelComplete.addRow(localJmsDestinationEntry);
		}

		int i = paramAgentNode.getSubId();

		utils_2.debugPrintLow(
				new StringBuffer()
						.append("JmsDestinationTableRequestHandler : processSetRequest : req = ")
						.append(i).toString());

		switch (i) {
		case JMSDESTINATIONINDEX:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONOBJECTNAME:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONTYPE:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONNAME:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONPARENT:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONBYTESPAGINGENABLED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONJNDINAME:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONMESSAGESPAGINGENABLED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONSTOREENABLED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		case JMSDESTINATIONJNDINAMEREPLICATED:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(paramVarBindRequestEvent.getVersion());
			break;
		default:
			utils_2.debugPrintLow("JmsDestinationTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(paramVarBindRequestEvent.getVersion());
			break;
		}
	}

	/**
	 * Deletion failures are swallowed; the SET still reports success.
	 */
	private void remove(JmsDestinationEntry paramJmsDestinationEntry) {
		try {
			this.tModelComplete.deleteRow(paramJmsDestinationEntry);
		} catch (Exception localException) {
		}
	}
}
