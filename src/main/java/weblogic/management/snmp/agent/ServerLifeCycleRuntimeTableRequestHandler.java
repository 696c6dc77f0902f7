/*
 * Answers SNMP get, get-next and set requests for one MIB table whose rows are
 * ServerLifeCycleRuntimeEntry objects held in the inherited table model tModelComplete. Get and
 * get-next first ask the base class for the ServerInfo of the server being queried. They then
 * reload that server's runtime vector and push it into the model only when a different vector
 * object comes back, tracked through preVector. The three-argument processGetRequest parses the
 * OID and looks up the row, and the four-argument overload fills the varbind value for one column;
 * get-next reuses that overload to probe rows in order. Set takes the same lock but works on the
 * rows already in the model and answers every known column with an error.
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
 * Serves the server life-cycle runtime table under 1.3.6.1.4.1.140.625.361.1. Get and get-next
 * read rows loaded from the server's runtime MBeans, and set is always refused, since every column
 * is read-only.
 */
public final class ServerLifeCycleRuntimeTableRequestHandler extends
	BaseTableRequestHandler
{
	/**
	 * Column sub-identifiers of the table; each is the number that follows the table OID in a
	 * columnar OID, and both the get and set switches dispatch on them.
	 */
	static final int SERVERLIFECYCLERUNTIMEINDEX = 1;

	static final int SERVERLIFECYCLERUNTIMEOBJECTNAME = 5;

	static final int SERVERLIFECYCLERUNTIMETYPE = 10;

	static final int SERVERLIFECYCLERUNTIMENAME = 15;

	static final int SERVERLIFECYCLERUNTIMEPARENT = 20;

	static final int SERVERLIFECYCLERUNTIMESTATE = 25;

	static final int SERVERLIFECYCLERUNTIMESTATEVAL = 30;

	/**
	 * Table OID, ten sub-identifiers long; its length is the offset at which the column number
	 * sits in a request OID, and length plus one is where the row instance begins. getOidRep hands
	 * out this same array rather than a copy.
	 */
	private static final int[] serverLifeCycleRuntimeTableOidRep = { 1, 3, 6,
		1, 4, 1, 140, 625, 361, 1 };

	/**
	 * Sentinel integer marking a row removal; only processGetRequest writes it and only
	 * processSetRequest tests for it.
	 */
	private static final int REMOVE_ENTRY = -1;
	
	/**
	 * Vector object last passed to setTableVector; it is compared by reference, so the model is
	 * reset only when getRuntimeMBeansVector returns a different vector, not on every request.
	 */
	private Vector preVector = null;

	public ServerLifeCycleRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		// Starts with an empty model; set may add rows to it with addRow, and the lookups in get
		// and get-next read from it.
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	public int[] getOidRep()
	{
		return serverLifeCycleRuntimeTableOidRep;
	}

	public static int[] getServerLifeCycleRuntimeTableOidRep()
	{
		return serverLifeCycleRuntimeTableOidRep;
	}

	protected int[] getSubidList()
	{
		// Builds a fresh array on every call, listing the seven columns in ascending order.
		int[] subIdList =
		{ SERVERLIFECYCLERUNTIMEINDEX, SERVERLIFECYCLERUNTIMEOBJECTNAME,
			SERVERLIFECYCLERUNTIMETYPE, SERVERLIFECYCLERUNTIMENAME,
			SERVERLIFECYCLERUNTIMEPARENT, SERVERLIFECYCLERUNTIMESTATE,
			SERVERLIFECYCLERUNTIMESTATEVAL };
		return subIdList;
	}

	protected void processGetNextRequest(SnmpVarBind snmpVarBind,
		AgentNode agentNode, VarBindRequestEvent event)
		throws AgentSnmpException
	{
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(event
			.getPropertyRegistrationListener());
		int[] oid = snmpVarBind.getObjectID().toValue();
		// Reports the request to change listeners before any lookup, so listeners see it even when
		// the request ends in an error.
		fireChangeEvent(createChangeEvent((byte) -95, agentNode
			.getSubId(), snmpVarBind, oid));
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetNextRequest : oid = "
				+ utils_2.intArrayToString(oid));
		// Holds the handler lock across reload and lookup so another request cannot swap the table
		// vector while this one walks the model.
		synchronized (this)
		{
			ServerInfo serverInfo = super.setTableVectorForServer(event);
			
				/* serverLifeCycleRuntime hard-coded for getNext function
				 */
				serverInfo.serverLifeCycleRuntimeVector = serverInfo
				.getRuntimeMBeansVector(
					serverInfo.serverLifeCycleRuntimeVector,
					ServerInfo.serverLifeCycleRuntime, "ServerLifeCycleRuntime",
					"weblogic.management.snmp.agent.ServerLifeCycleRuntimeEntry",
					"serverLifeCycleRuntime");
				
            //After refresh object, need to reset vector.
				if (preVector != serverInfo.serverLifeCycleRuntimeVector) {
				    // Only a newly returned vector object triggers a reset; if
				    // getRuntimeMBeansVector changes the same vector in place, the model is not
				    // reset here. The reload also runs before the server-up check below.
				    setTableVector(serverInfo.serverLifeCycleRuntimeVector);
					preVector = serverInfo.serverLifeCycleRuntimeVector;
				}
			
			
			
			// if the server is supposed to be down, throw an exception
			if (serverInfo.isServerUp() == false)
			{
				utils_2
					.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			ServerLifeCycleRuntimeEntry entry = null;
			int[] instance = null;
			// An OID shorter than twelve sub-identifiers names no row, at most the table plus a
			// column, so get-next starts at the first row. For example
			// 1.3.6.1.4.1.140.625.361.1.15 has length 11 and begins at the first entry.
			if (oid.length < (serverLifeCycleRuntimeTableOidRep.length + 2))
			{
				entry = (ServerLifeCycleRuntimeEntry) tModelComplete
					.getFirstEntry();
			}
			else
			{
				// Takes the sub-identifiers from position 11 onward as the row instance; for
				// 1.3.6.1.4.1.140.625.361.1.15.3 that is {3}, and getNext returns the row after
				// it.
				instance = AgentUtil.getInstance(oid,
					serverLifeCycleRuntimeTableOidRep.length + 1);
				entry = (ServerLifeCycleRuntimeEntry) tModelComplete
					.getNext(instance);
			}
			// Tries the requested column on each following row; a row whose value for that column
			// is null throws from processGetRequest and is skipped, so the walk stays in the same
			// column rather than moving on to the next one.
			while (entry != null)
			{
				utils_2
					.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try
				{
					processGetRequest(snmpVarBind, agentNode.getSubId(), event,
						entry);
					break;
				}
				catch (AgentSnmpException e)
				{
					entry = (ServerLifeCycleRuntimeEntry) tModelComplete
						.getNextEntry(entry);
				}
			}
			// Reached with no row when nothing follows the instance or every remaining row lacks
			// the column, and is answered with NoNextObject.
			if ((entry == null))
			{
				utils_2
					.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	}

	protected void processGetRequest(SnmpVarBind snmpVarBind, int nodeIdentifier,
		VarBindRequestEvent event, ServerLifeCycleRuntimeEntry entry)
		throws AgentSnmpException
	{
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetRequest : req = "
				+ nodeIdentifier);
		// Dispatches on the column number: each string column becomes an SnmpString and the state
		// value column an SnmpInt. A null value from the entry is reported as NoSuchInstance
		// rather than as an empty value.
		switch (nodeIdentifier)
		{
		case SERVERLIFECYCLERUNTIMEINDEX:
			String serverLifeCycleRuntimeIndex = entry
				.getServerLifeCycleRuntimeIndex();
    	if (serverLifeCycleRuntimeIndex ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	snmpVarBind.setVariable(new SnmpString(serverLifeCycleRuntimeIndex));
			break;

		case SERVERLIFECYCLERUNTIMEOBJECTNAME:
			String serverLifeCycleRuntimeObjectName = entry
				.getServerLifeCycleRuntimeObjectName();
    	if (serverLifeCycleRuntimeObjectName ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	snmpVarBind.setVariable(new SnmpString(serverLifeCycleRuntimeObjectName));
			break;

		case SERVERLIFECYCLERUNTIMETYPE:
			String serverLifeCycleRuntimeType = entry
				.getServerLifeCycleRuntimeType();
    	if (serverLifeCycleRuntimeType ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	snmpVarBind.setVariable(new SnmpString(serverLifeCycleRuntimeType));
			break;

		case SERVERLIFECYCLERUNTIMENAME:
			String serverLifeCycleRuntimeName = entry
				.getServerLifeCycleRuntimeName();
    	if (serverLifeCycleRuntimeName ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	snmpVarBind.setVariable(new SnmpString(serverLifeCycleRuntimeName));
			break;

		case SERVERLIFECYCLERUNTIMEPARENT:
			String serverLifeCycleRuntimeParent = entry
				.getServerLifeCycleRuntimeParent();
    	if (serverLifeCycleRuntimeParent ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	snmpVarBind.setVariable(new SnmpString(serverLifeCycleRuntimeParent));
			break;

		case SERVERLIFECYCLERUNTIMESTATE:
			String serverLifeCycleRuntimeState = entry
				.getServerLifeCycleRuntimeState();
    	if (serverLifeCycleRuntimeState ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	snmpVarBind.setVariable(new SnmpString(serverLifeCycleRuntimeState));
			break;

		case SERVERLIFECYCLERUNTIMESTATEVAL:
			Integer serverLifeCycleRuntimeStateVal = entry
				.getServerLifeCycleRuntimeStateVal();
    	if (serverLifeCycleRuntimeStateVal ==null)
    		 AgentUtil.throwNoSuchInstance(event.getVersion());
    	// Relies on unboxing of the Integer, which the null check above guards.
    	snmpVarBind.setVariable(new SnmpInt(serverLifeCycleRuntimeStateVal));
			break;

		default:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
		}
		// Rewrites the varbind OID from the entry's own instance, which is how get-next reports
		// the row it actually found instead of the OID the manager sent.
		snmpVarBind.setObjectID(AgentUtil.getColumnarOid(
			serverLifeCycleRuntimeTableOidRep, nodeIdentifier, entry
				.getInstanceOID()));
	} // processGetRequest

	/*
	 * Process a get request
	 */
	protected void processGetRequest(SnmpVarBind snmpVarBind, AgentNode agentNode,
		VarBindRequestEvent event) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(event
			.getPropertyRegistrationListener());
		int[] oid = snmpVarBind.getObjectID().toValue();
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96, agentNode
			.getSubId(), snmpVarBind, oid));
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetRequest : oid = "
				+ utils_2.intArrayToString(oid));
		synchronized (this)
		{
			ServerInfo serverInfo = super.setTableVectorForServer(event);
			

				/* serverLifeCycleRuntime hard-coded for get function
				 */
				serverInfo.serverLifeCycleRuntimeVector = serverInfo
				.getRuntimeMBeansVector(
					serverInfo.serverLifeCycleRuntimeVector,
					ServerInfo.serverLifeCycleRuntime, "ServerLifeCycleRuntime",
					"weblogic.management.snmp.agent.ServerLifeCycleRuntimeEntry",
					"serverLifeCycleRuntime");
            //After refresh object, need to reset vector.
				if (preVector != serverInfo.serverLifeCycleRuntimeVector) {
				    setTableVector(serverInfo.serverLifeCycleRuntimeVector);
					preVector = serverInfo.serverLifeCycleRuntimeVector;
				}
			
			
			
			// if the server is supposed to be down, throw an exception
			if (serverInfo.isServerUp() == false)
			{
				utils_2
					.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			// Cannot be a CG as the length is less
			if (oid.length < (serverLifeCycleRuntimeTableOidRep.length + 2))
			{
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			int[] instance = AgentUtil.getInstance(oid,
				serverLifeCycleRuntimeTableOidRep.length + 1);
			// The sub-identifier right after the table OID is the column, e.g. 15 in
			// 1.3.6.1.4.1.140.625.361.1.15.3.
			int nodeIdentifier = oid[serverLifeCycleRuntimeTableOidRep.length];
			ServerLifeCycleRuntimeEntry entry = (ServerLifeCycleRuntimeEntry) tModelComplete
				.get(instance);
			if (entry == null)
			{
				// Before NoSuchInstance is thrown, the varbind value is set to REMOVE_ENTRY (-1),
				// the value processSetRequest treats as a row removal and refuses.
				snmpVarBind.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2
					.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			// Fills the value from the looked-up row; the OID is then set again from the parsed
			// instance.
			processGetRequest(snmpVarBind, nodeIdentifier, event, entry);
			snmpVarBind.setObjectID(AgentUtil.getColumnarOid(
				serverLifeCycleRuntimeTableOidRep, nodeIdentifier, instance));
		}
	}

	//--------------------------------------------------------------------------------
	// Internal helper method that handles a set request; all columns are
	// read-only.
	//--------------------------------------------------------------------------------
	protected void processSetRequest(SnmpVarBind snmpVarBind, AgentNode agentNode,
		VarBindRequestEvent event) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(event
			.getPropertyRegistrationListener());
		int[] oid = snmpVarBind.getObjectID().toValue();
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93, agentNode.getSubId(),
			snmpVarBind, oid));
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : oid = "
				+ utils_2.intArrayToString(oid));
		// Unlike get and get-next, set does not refresh the table; it works on the rows last
		// loaded, under the handler's lock.
		synchronized (this)
		{
		// Rejects OIDs that carry no row instance, the same length test get uses.
		if (oid.length < (serverLifeCycleRuntimeTableOidRep.length + 2))
		{
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid,
			serverLifeCycleRuntimeTableOidRep.length + 1);
		ServerLifeCycleRuntimeEntry entry = (ServerLifeCycleRuntimeEntry) tModelComplete
			.get(instance);
		SnmpVar var = snmpVarBind.getVariable();
		if (var instanceof SnmpInt)
		{
			// A set carrying the integer -1 (REMOVE_ENTRY) is refused like any other set, before
			// any column check, as every column is read-only.
			if (((Integer) var.getVarObject()).intValue() == REMOVE_ENTRY)
			{
				AgentUtil.throwNoAccess(event.getVersion());
				if (entry != null)
				{
					remove(entry);
				}
				return;
			}
		}
		// Decodes the instance against the single index type code given; a null result means the
		// instance does not fit that index and is answered with BadValue.
		SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[]
		{ 4 });
		if (indexVar == null)
		{
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// The row is created and added to the model before the column is checked, and removed
		// again if the check fails.
		boolean created = false;
		if (entry == null)
		{
			entry = new ServerLifeCycleRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
			created = true;
		}
		// Unlike get, the column here comes from the registered node rather than from the OID.
		int nodeIdentifier = agentNode.getSubId();
		utils_2
			.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : req = "
				+ nodeIdentifier);
		try
		{
		// Each known column answers NoAccess and an unknown one NoSuchInstance; the catch below
		// sees that error.
		switch (nodeIdentifier)
		{
		case SERVERLIFECYCLERUNTIMEINDEX:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		case SERVERLIFECYCLERUNTIMEOBJECTNAME:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		case SERVERLIFECYCLERUNTIMETYPE:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		case SERVERLIFECYCLERUNTIMENAME:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		case SERVERLIFECYCLERUNTIMEPARENT:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		case SERVERLIFECYCLERUNTIMESTATE:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		case SERVERLIFECYCLERUNTIMESTATEVAL:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break;

		default:
			utils_2
				.debugPrintLow("ServerLifeCycleRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
		}
		}
		catch (AgentSnmpException e)
		{
			// Only a row added by this call is removed, so a failed set leaves rows that were
			// already present untouched.
			if (created)
			{
				remove(entry);
			}
			throw e;
		}
		}
	}

	/**
	 * Deletes a row from the model and ignores any failure from deleteRow, so the caller's own
	 * SNMP error is rethrown unchanged.
	 */
	private void remove(ServerLifeCycleRuntimeEntry entry)
	{
		try
		{
			tModelComplete.deleteRow(entry);
		}
		catch (Exception e)
		{
		}
	}
} // ServerLifeCycleRuntimeTableRequestHandler
