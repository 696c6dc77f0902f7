/*
 * Serves SNMP GET, GET NEXT and SET for the node manager table. Its rows are NodeManagerEntry
 * objects kept in the inherited tModelComplete model, each addressed by the table OID, a column
 * sub-identifier and an instance suffix. Every request first passes the request's registration
 * listener to the agent and fires a change event. The get paths then call
 * ServerInfo.setConfigMBeansVector before looking rows up. GET NEXT walks rows in model order and
 * reuses the per-column GET on each row, skipping rows that have no value for the column. SET
 * accepts no column: it may add a row for the instance, then rejects the write and drops that row
 * again.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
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

/**
 * Handles the SNMP GET, GET NEXT and SET requests for the rows of the
 * node manager table. Each column of a row maps to one attribute of a
 * NodeManagerEntry.
 */

public final class NodeManagerTableRequestHandler extends BaseTableRequestHandler {
	/**
	 * Column sub-identifiers, read either from the request OID just after the table OID or from
	 * the node's sub-id. They are spaced five apart, so a value such as 2 matches no switch case
	 * and falls to the default branch.
	 */
	static final int NODEMANAGERINDEX = 1;

	static final int NODEMANAGEROBJECTNAME = 5;

	static final int NODEMANAGERTYPE = 10;

	static final int NODEMANAGERNAME = 15;

	static final int NODEMANAGERPARENT = 20;

	static final int NODEMANAGERCERTIFICATE = 25;

	static final int NODEMANAGERCERTIFICATETYPE = 30;

	static final int NODEMANAGERLISTENADDRESS = 35;

	static final int NODEMANAGERLISTENPORT = 40;

	static final int NODEMANAGERTRUSTEDCERTSFILE = 45;

	/**
	 * Table OID prefix; its length of 10 places a request's column at index 10 and its instance
	 * from index 11 onward.
	 */
	private static final int[] nodeManagerTableOidRep = 
	    {1, 3, 6, 1, 4, 1, 140, 625, 707, 1 };

	/**
	 * Integer that marks row removal: a SET carrying it is refused, and a GET for a missing row
	 * puts it in the varbind before reporting no such instance.
	 */
	private static final int REMOVE_ENTRY = -1;

	/**
	 * Constructs a new NodeManagerTableRequestHandler
	 */
	public NodeManagerTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		// Each handler starts with its own empty row model; processSetRequest adds rows with
		// addRow and remove deletes them.
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Returns the OID Matching to this RequestHandler
	 */
	public static int[] getNodeManagerTableOidRep() {
		// Returns the static array itself, not a copy, so a caller that changes it changes the OID
		// for every handler.
		return nodeManagerTableOidRep;
	}

	/**
	 * Returns the OID Matching to this RequestHandler
	 */
	public int[] getOidRep() {
		return nodeManagerTableOidRep;
	}

	/**
	 * Lists every column this handler answers, in ascending order, matching the cases of the get
	 * and set switches.
	 */
	protected int[] getSubidList() {
		return new int[] { NODEMANAGERINDEX,NODEMANAGEROBJECTNAME,
		    NODEMANAGERTYPE,NODEMANAGERNAME,NODEMANAGERPARENT,
		    NODEMANAGERCERTIFICATE,NODEMANAGERCERTIFICATETYPE,
		    NODEMANAGERLISTENADDRESS,NODEMANAGERLISTENPORT,
		    NODEMANAGERTRUSTEDCERTSFILE};
	}

	protected void processGetNextRequest(SnmpVarBind row_arg, 
	    AgentNode node_arg, VarBindRequestEvent varBindRequestEvent_arg)
	    throws AgentSnmpException
	{
		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(
		    varBindRequestEvent_arg.getPropertyRegistrationListener());
		NodeManagerEntry entry_var = null;
		int [] oidval = row_arg.getObjectID().toValue();
		fireChangeEvent(createChangeEvent(SnmpAPI.GETNEXT_REQ_MSG, 
		    node_arg.getSubId(), row_arg, oidval));
		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oidval));
		ServerInfo.setConfigMBeansVector(this,ServerInfo.nodeManager,
		                                 "NodeManager","weblogic.management.snmp.agent.NodeManagerEntry",
										 "nodeManager");
		// Fewer than 12 sub-identifiers means the OID names no full cell, e.g. the bare table OID
		// (10) or table plus column (11), so the walk starts at the first row; otherwise it
		// continues from the row after the given instance.
		if (oidval.length < nodeManagerTableOidRep.length + 2) {
			entry_var =  (NodeManagerEntry) tModelComplete.getFirstEntry();
		}
		else 
		{
			// The instance is everything after the column sub-identifier; getNext returns the row
			// that follows it, not the row itself.
			int [] i_oid = AgentUtil.getInstance(oidval,
			nodeManagerTableOidRep.length+1);
			entry_var =  (NodeManagerEntry) tModelComplete.getNext(i_oid);
		}
		// Tries the requested column on each row in turn. processGetRequest throws when the row
		// has no value for that column or the column is unknown, and the loop then moves to the
		// next row instead of failing the request.
		while(entry_var!=null) 
		{
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				// processGetRequest also rewrites the varbind OID to this row's columnar OID,
				// which the manager uses as the start of its next GET NEXT.
				processGetRequest(row_arg,node_arg.getSubId(),varBindRequestEvent_arg,entry_var);
				return;           
			}
			catch (AgentSnmpException a) {
				entry_var = (NodeManagerEntry)tModelComplete.getNextEntry(entry_var);
			}
		} 
		// Reached only when the walk runs past the last row, so the manager is told this table has
		// no further object.
		if (entry_var == null) 
		{
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * This method will take the Required Index object as input and will 
	 * process the get request for that Index object.
	 * 
	 */
	protected void processGetRequest(SnmpVarBind row_arg, int req_type_arg, 
	    VarBindRequestEvent varBindRequestEvent_arg, NodeManagerEntry entry_arg)
	    throws AgentSnmpException
	{
		Object obj_value;

		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetRequest : req = "+ req_type_arg);
		// The column selects the getter. A null value raises no such instance before any cast.
		// String columns are wrapped as SnmpString, and the listen port and trusted certs file
		// columns as SnmpInt.
		switch(req_type_arg) {
		case NODEMANAGERINDEX:

			obj_value = entry_arg.getNodeManagerIndex(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGEROBJECTNAME:

			obj_value = entry_arg.getNodeManagerObjectName(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERTYPE:

			obj_value = entry_arg.getNodeManagerType(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERNAME:

			obj_value = entry_arg.getNodeManagerName(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERPARENT:

			obj_value = entry_arg.getNodeManagerParent(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERCERTIFICATE:

			obj_value = entry_arg.getNodeManagerCertificate(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERCERTIFICATETYPE:

			obj_value = entry_arg.getNodeManagerCertificateType(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERLISTENADDRESS:

			obj_value = entry_arg.getNodeManagerListenAddress(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpString((String)obj_value));
			break;
		case NODEMANAGERLISTENPORT:

			obj_value = entry_arg.getNodeManagerListenPort(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpInt((Integer)obj_value));
			break;
		case NODEMANAGERTRUSTEDCERTSFILE:

			obj_value = entry_arg.getNodeManagerTrustedCertsFile(); 
			if (obj_value == null) {
				AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
			}
			row_arg.setVariable(new SnmpInt((Integer)obj_value));
			break;
			default:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
		}
		// Builds the response OID from the table OID, the column and the entry's own instance OID,
		// so the varbind names the cell that was actually read.
		SnmpOID resOid = AgentUtil.getColumnarOid(nodeManagerTableOidRep,req_type_arg,entry_arg.getInstanceOID());
		row_arg.setObjectID(resOid);
	}

	/**
	 * This Method will take the Required Index object as input and will 
	 * process the get request for that Index object.
	 * 
	 */
	protected void processGetRequest(SnmpVarBind row_arg, AgentNode node_arg, 
		VarBindRequestEvent varBindRequestEvent_arg) throws AgentSnmpException
	{
		// Unlike GET NEXT, an exact GET needs both a column and an instance in the OID and looks
		// up that instance itself rather than the one after it.
		agentName.setPropertyRegistrationListener(
		varBindRequestEvent_arg.getPropertyRegistrationListener());
		NodeManagerEntry entry_var = null;
		int [] oidval = row_arg.getObjectID().toValue();

		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent(SnmpAPI.GET_REQ_MSG, 
		    node_arg.getSubId(), row_arg, oidval));
		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oidval));
		ServerInfo.setConfigMBeansVector(this,ServerInfo.nodeManager,
		                                 "NodeManager","weblogic.management.snmp.agent.NodeManagerEntry",
										 "nodeManager");
		// An OID shorter than the table OID plus two cannot name a cell, so it gets no such
		// instance.
		if (oidval.length < nodeManagerTableOidRep.length + 2) 
		AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());

		int [] i_oid = AgentUtil.getInstance(oidval,
		nodeManagerTableOidRep.length+1);
		entry_var =  (NodeManagerEntry) tModelComplete.get(i_oid);
		// The column comes from the OID itself at index 10 (e.g. 40 for the listen port), not from
		// the node's sub-id as in GET NEXT.
		int req_type_arg = oidval[nodeManagerTableOidRep.length];
		if (entry_var == null) 
		{
			// The removal marker is written into the varbind before no such instance is raised.
			row_arg.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
		}
		processGetRequest(row_arg,req_type_arg, varBindRequestEvent_arg, entry_var);
		// Rebuilds the OID with the instance taken from the request, replacing the one set from
		// the entry's instance OID inside the call above.
		SnmpOID resOid = AgentUtil.getColumnarOid(nodeManagerTableOidRep,req_type_arg,i_oid);
		row_arg.setObjectID(resOid);
	} 

	protected void processSetRequest(SnmpVarBind row_arg, 
	    AgentNode node_arg, VarBindRequestEvent varBindRequestEvent_arg)
	    throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(
		varBindRequestEvent_arg.getPropertyRegistrationListener());
		NodeManagerEntry entry_var = null;
		int [] oidval = row_arg.getObjectID().toValue();

		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent(SnmpAPI.SET_REQ_MSG, 
		    node_arg.getSubId(), row_arg, oidval));
		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oidval));
		// Unlike the get paths, there is no ServerInfo call here, so the lookup below sees only
		// rows already in the model.
		if (oidval.length < nodeManagerTableOidRep.length + 2) 
		AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());

		int [] i_oid = AgentUtil.getInstance(oidval,
		nodeManagerTableOidRep.length+1);
		entry_var =  (NodeManagerEntry) tModelComplete.get(i_oid);
		// Only an SnmpInt value is read as a number; any other type leaves temp at 0, which never
		// equals REMOVE_ENTRY.
		SnmpVar statVar =  row_arg.getVariable() ;
		int temp = 0;
		if (statVar instanceof SnmpInt)
		temp = ((Integer)statVar.getVarObject()).intValue();
		// every column is read-only, so an integer value of REMOVE_ENTRY is refused like any other set
		if (temp == REMOVE_ENTRY) 
		{
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			if (entry_var != null)  this.remove(entry_var);
			return;
		}
		SnmpVar[] vars = new SnmpVar[1];
		// Decodes the instance as one string index. A null result means the suffix is not a valid
		// index, and the set fails with a bad value before any row is created.
		vars[0] = resolveIndex(i_oid,new byte[]{SnmpAPI.STRING});

		if (vars[0]==null)
		{
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		NodeManagerEntry addedEntry = null;
		// A row for an unknown instance is added before the column is checked, carrying the agent
		// reference and the instance OID. addedEntry remembers it so a failure below can undo the
		// addition; an existing row is never removed on this path.
		if(entry_var == null)
		{
			NodeManagerEntry newEntry = new NodeManagerEntry();
			newEntry.setAgentRef( agentName );
			newEntry.setInstanceOID(i_oid);
			tModelComplete.addRow(newEntry);
			addedEntry = newEntry;
		}
		// Here the column comes from the node's sub-id, not from the OID.
		int req_type_arg = node_arg.getSubId();

		utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : req = "+ req_type_arg);
		try {
		// Each listed column is read-only and gets no access; an unknown column gets no such
		// instance.
		switch(req_type_arg) {
		case NODEMANAGERINDEX:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGEROBJECTNAME:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERTYPE:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERNAME:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERPARENT:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERCERTIFICATE:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERCERTIFICATETYPE:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERLISTENADDRESS:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERLISTENPORT:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
		case NODEMANAGERTRUSTEDCERTSFILE:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(varBindRequestEvent_arg.getVersion());
			break;
			default:
			utils_2.debugPrintLow("NodeManagerTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(varBindRequestEvent_arg.getVersion());
		}
		}
		catch (AgentSnmpException e) {
			// Drops only the row added by this request, then rethrows so the manager still
			// receives the original error.
			if (addedEntry != null) this.remove(addedEntry);
			throw e;
		}
	}

	/**
	 * Deletes the row from the model and swallows any exception from deleteRow, e.g. for a row no
	 * longer present, so callers carry on either way.
	 */
	private void remove(NodeManagerEntry entry)
	{       
		try {
			tModelComplete.deleteRow(entry);
		}
		catch (Exception e) {
		}
	}
}
