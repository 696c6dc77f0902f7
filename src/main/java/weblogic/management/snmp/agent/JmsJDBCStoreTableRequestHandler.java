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
 * This handler services the jmsJDBCStoreTable table
 */
public final class JmsJDBCStoreTableRequestHandler extends BaseTableRequestHandler {

	final static int JMSJDBCSTOREINDEX = 1;
	final static int JMSJDBCSTOREOBJECTNAME = 5;
	final static int JMSJDBCSTORETYPE = 10;
	final static int JMSJDBCSTORENAME = 15;
	final static int JMSJDBCSTOREPARENT = 20;
	final static int JMSJDBCSTOREJMSSERVER = 25;
	final static int JMSJDBCSTORECONNECTIONPOOL = 30;
	final static int JMSJDBCSTOREPREFIXNAME = 35;
	/**
	 * Table OID prefix. A columnar OID is this prefix, then the column subid at index
	 * prefix.length, then the row instance. So a full instance OID holds at least prefix.length +
	 * 2 ints.
	 */
	private static final int[] jmsJDBCStoreTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 640, 1 };
	/**
	 * Sentinel value. A SET of SnmpInt(-1) to any column is refused like any other, and a GET of a
	 * missing row writes it into the bind before throwing NoSuchInstance.
	 */
	private static final int REMOVE_ENTRY = -1;

	public JmsJDBCStoreTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Get the Oid for the JmsJDBCStoreTable table from the MIB
	 */
	public static int[] getJmsJDBCStoreTableOidRep() {
		return jmsJDBCStoreTableOidRep;
	}

	/**
	 * Returns the toplevel(jmsJDBCStoreTable)OID for the jmsJDBCStoreTable.
	 * @return int[] the toplevel oid rep
	 */
	public int[] getOidRep() {
		return getJmsJDBCStoreTableOidRep();
	}

	/**
	 * Returns the list of columnar objects
	 * @return int[] list of subids
	 */
	protected int[] getSubidList() {
		// The order of these subids matches the column numbering. The gaps of 5 between values are
		// real MIB column subids, not positions.
		return new int[] {
			JMSJDBCSTOREINDEX,
			JMSJDBCSTOREOBJECTNAME,
			JMSJDBCSTORETYPE,
			JMSJDBCSTORENAME,
			JMSJDBCSTOREPARENT,
			JMSJDBCSTOREJMSSERVER,
			JMSJDBCSTORECONNECTIONPOOL,
			JMSJDBCSTOREPREFIXNAME };

	}

	/**
	 * GETNEXT Request processing method.
	 * @param bind the <code> SnmpVarBind </code> which needs to be filled.
	 * @param device the node of the columnar object that is being queried.
	 * @param event the <code> VarBindRequestEvent </code> from the Agent
	 *
	 * @exception AgentSnmpException
	 */
	protected void processGetNextRequest(SnmpVarBind bind, AgentNode device, VarBindRequestEvent event) throws AgentSnmpException {
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JmsJDBCStoreEntry entry = null;
		int[] oid = bind.getObjectID().toValue();
		// (byte) -95 is the GETNEXT request type
		fireChangeEvent(createChangeEvent((byte) -95, device.getSubId(), bind, oid));
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsJDBCStore, "JMSJDBCStore", "weblogic.management.snmp.agent.JmsJDBCStoreEntry", "jmsJDBCStore");
		// Only the entity name "JMSJDBCStore" and the entry class name are passed here. Calling
		// this before the row lookups is what lets the lookups below see the current config MBean
		// rows.
		if (oid.length < jmsJDBCStoreTableOidRep.length + 2) {
			entry = (JmsJDBCStoreEntry) tModelComplete.getFirstEntry();
		} else {
			// The instance begins after the prefix and the column subid, at index prefix.length +
			// 1.
			int[] instance = AgentUtil.getInstance(oid, jmsJDBCStoreTableOidRep.length + 1);
			entry = (JmsJDBCStoreEntry) tModelComplete.getNext(instance);
		}
		// Rows whose requested column is unpopulated (null) make processGetRequest throw. They are
		// skipped, so GETNEXT moves on to the next row instead of failing.
		while (entry != null) {
			utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				processGetRequest(bind, device.getSubId(), event, entry);
				return;
			} catch (AgentSnmpException e) {
				entry = (JmsJDBCStoreEntry) tModelComplete.getNextEntry(entry);
			}
		}
		// Always true when reached, because the loop returns on success. When every remaining row
		// failed or the table is empty, this reports end of table.
		if (entry == null) {
			utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}
	/**
	 * GET Request processing method.
	 * @param bind the <code> SnmpVarBind </code> which needs to be filled.
	 * @param req the subid of the columnar object that is being queried.
	 * @param event the <code> VarBindRequestEvent </code> from the Agent
	 *
	 * @exception AgentSnmpException
	 */
	protected void processGetRequest(SnmpVarBind bind, int req, VarBindRequestEvent event, JmsJDBCStoreEntry entry) throws AgentSnmpException {
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetRequest : req = " + req);
		// A null column value means the row has no data for it. That is reported as
		// NoSuchInstance, and no empty string is returned.
		switch (req) {
			case JMSJDBCSTOREINDEX :
				String jmsJDBCStoreIndex = entry.getJmsJDBCStoreIndex();
				if (jmsJDBCStoreIndex == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreIndex));
				break;
			case JMSJDBCSTOREOBJECTNAME :
				String jmsJDBCStoreObjectName = entry.getJmsJDBCStoreObjectName();
				if (jmsJDBCStoreObjectName == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreObjectName));
				break;
			case JMSJDBCSTORETYPE :
				String jmsJDBCStoreType = entry.getJmsJDBCStoreType();
				if (jmsJDBCStoreType == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreType));
				break;
			case JMSJDBCSTORENAME :
				String jmsJDBCStoreName = entry.getJmsJDBCStoreName();
				if (jmsJDBCStoreName == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreName));
				break;
			case JMSJDBCSTOREPARENT :
				String jmsJDBCStoreParent = entry.getJmsJDBCStoreParent();
				if (jmsJDBCStoreParent == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreParent));
				break;
			case JMSJDBCSTOREJMSSERVER :
				String jmsJDBCStoreJMSServer = entry.getJmsJDBCStoreJMSServer();
				if (jmsJDBCStoreJMSServer == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreJMSServer));
				break;
			case JMSJDBCSTORECONNECTIONPOOL :
				String jmsJDBCStoreConnectionPool = entry.getJmsJDBCStoreConnectionPool();
				if (jmsJDBCStoreConnectionPool == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStoreConnectionPool));
				break;
			case JMSJDBCSTOREPREFIXNAME :
				String jmsJDBCStorePrefixName = entry.getJmsJDBCStorePrefixName();
				if (jmsJDBCStorePrefixName == null) {
					//value not populated
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				bind.setVariable(new SnmpString(jmsJDBCStorePrefixName));
				break;
			default :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		// Rewrites the bind OID to the exact columnar OID of the row that answered. GETNEXT
		// depends on this to advance the walk.
		bind.setObjectID(AgentUtil.getColumnarOid(jmsJDBCStoreTableOidRep, req, entry.getInstanceOID()));
	}
	/**
	 *<code>EVENT</code> version of the processGetRequest method
	 */
	protected void processGetRequest(SnmpVarBind bind, AgentNode device, VarBindRequestEvent event) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JmsJDBCStoreEntry entry = null;
		int[] oid = bind.getObjectID().toValue();
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetRequest ");
		// (byte) -96 is the GET request type
		fireChangeEvent(createChangeEvent((byte) -96, device.getSubId(), bind, oid));
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsJDBCStore, "JMSJDBCStore", "weblogic.management.snmp.agent.JmsJDBCStoreEntry", "jmsJDBCStore");
		if (oid.length < jmsJDBCStoreTableOidRep.length + 2) {
			//oid does not contain entry index.Cannot process.
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid, jmsJDBCStoreTableOidRep.length + 1);
		entry = (JmsJDBCStoreEntry) tModelComplete.get(instance);
		// The column subid is taken from the OID itself. This is safe to index only because the
		// length check above has already passed.
		int req = oid[jmsJDBCStoreTableOidRep.length];
		if (entry == null) {
			//Row does not exist.
			bind.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		processGetRequest(bind, req, event, entry);
		// Set again from the requested instance. This is the same row that was already found by
		// the lookup.
		bind.setObjectID(AgentUtil.getColumnarOid(jmsJDBCStoreTableOidRep, req, instance));
	}
	/**
	 * <code>SET</code> Request processing method
	 *
	 * @exception AgentSnmpException
	 */
	protected void processSetRequest(SnmpVarBind bind, AgentNode device, VarBindRequestEvent event) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JmsJDBCStoreEntry entry = null;
		int req = -1;
		int[] oid = bind.getObjectID().toValue();
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest ");
		// (byte) -93 is the SET request type
		fireChangeEvent(createChangeEvent((byte) -93, device.getSubId(), bind, oid));
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
		if (oid.length < jmsJDBCStoreTableOidRep.length + 2) {
			//oid does not contain entry index.Cannot process.
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid, jmsJDBCStoreTableOidRep.length + 1);
		entry = (JmsJDBCStoreEntry) tModelComplete.get(instance);
		SnmpVar var = bind.getVariable();
		// Row deletion is checked first, and refused like any other SET, as every column is
		// read-only.
		if ((var instanceof SnmpInt) && (((Integer) var.getVarObject()).intValue() == REMOVE_ENTRY)) {
			AgentUtil.throwNoAccess(event.getVersion());
			if (entry != null) {
				remove(entry);
			}
			return;
		}
		// The instance must decode as a single index of type byte 4. Otherwise the SET is rejected
		// with BadValue before any row is created.
		if (AgentUtil.resolveIndex(instance, new byte[] { 4 }) == null) {
			utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// A new row is added to the table before the column check. Because every column below is
		// read-only, the SET still fails, and the added row is then removed again.
		boolean created = (entry == null);
		if (entry == null) {
			//Row does not exist.
			entry = new JmsJDBCStoreEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
			//add new entry.
			tModelComplete.addRow(entry);
		}
		// The column comes from the node's subid, not from the OID, unlike in the GET path.
		req = device.getSubId();
		utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : req = " + req);
		try {
		switch (req) {
			case JMSJDBCSTOREINDEX :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTOREOBJECTNAME :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTORETYPE :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTORENAME :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTOREPARENT :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTOREJMSSERVER :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTORECONNECTIONPOOL :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			case JMSJDBCSTOREPREFIXNAME :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
				break;
			default :
				utils_2.debugPrintLow("JmsJDBCStoreTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		} catch (AgentSnmpException e) {
			if (created) {
				remove(entry);
			}
			throw e;
		}
	}
	/**
	 * Removes a row from the MibTable
	 */
	private void remove(JmsJDBCStoreEntry entry) {
		// Delete failures are swallowed, so remove never throws.
		try {
			tModelComplete.deleteRow(entry);
		} catch (Exception e) {
		}
	}
}
