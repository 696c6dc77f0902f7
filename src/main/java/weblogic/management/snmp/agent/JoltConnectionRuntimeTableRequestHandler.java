/*
 * Answers SNMP get, get-next and set requests for one table whose rows live in the inherited table
 * model tModelComplete. Both get paths first take the handler's lock and ask ServerInfo for the
 * current runtime vector. They reload the model only when a different Vector object comes back,
 * then answer NoSuchInstance while the server is down. Column values come from the four-argument
 * processGetRequest, which the get-next path also calls row by row until one succeeds. Sets take
 * neither the lock nor the refresh, may add an empty row, and then answer every listed column with
 * NoAccess.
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
 * Serves one SNMP table whose rows are kept in tModelComplete; every column is read-only, so a
 * set can only add a row.
 */
public final class JoltConnectionRuntimeTableRequestHandler extends BaseTableRequestHandler {

	/**
	 * Column sub-identifiers are the arc that follows the table OID in each columnar OID. The
	 * index column is 1, and the rest are spaced by five from 5 up to 55.
	 */
	final static int JOLTCONNECTIONRUNTIMEINDEX = 1;
	final static int JOLTCONNECTIONRUNTIMEOBJECTNAME = 5;
	final static int JOLTCONNECTIONRUNTIMETYPE = 10;
	final static int JOLTCONNECTIONRUNTIMENAME = 15;
	final static int JOLTCONNECTIONRUNTIMEPARENT = 20;
	final static int JOLTCONNECTIONRUNTIMEADDRESS = 25;
	final static int JOLTCONNECTIONRUNTIMELASTACCESSTIME = 30;
	final static int JOLTCONNECTIONRUNTIMEALIVE = 35;
	final static int JOLTCONNECTIONRUNTIMEREQUESTCOUNT = 40;
	final static int JOLTCONNECTIONRUNTIMEPENDINGREQUESTCOUNT = 45;
	final static int JOLTCONNECTIONRUNTIMEERRORCOUNT = 50;
	final static int JOLTCONNECTIONRUNTIMEINTRANSACTION = 55;
    /**
     * The table entry OID is ten arcs long, so in a full request OID the column sits at index 10
     * and the row instance starts at index 11. The length checks below therefore require at least
     * 12 arcs.
     */
    private static final int[] joltConnectionRuntimeTableOidRep = { 1,3,6,1,4,1,140,625,290,1 };
    /**
     * A set of this integer value on any column is refused like any other; get also places it in
     * the varbind when the row is missing.
     */
    private static final int REMOVE_ENTRY=-1;

	/**
	 * Holds the Vector last passed to setTableVector. It is compared by reference, so the model is
	 * reloaded only when ServerInfo hands back a different Vector object.
	 */
	private Vector preVector = null;

	/**
	 * Starts with an empty model. agentName and tModelComplete are fields of the base class, and
	 * agentName must be non-null because every request path calls it first.
	 */
	public JoltConnectionRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Hands out the shared static array itself, so a caller that writes into it changes the OID
	 * used by every handler instance.
	 */
	public static int[] getJoltConnectionRuntimeTableOidRep() {
		return joltConnectionRuntimeTableOidRep;
	}

    public int[] getOidRep() {
		return joltConnectionRuntimeTableOidRep;
    }

    /**
     * Builds a new array on each call, listing the columns in ascending order of sub-identifier.
     */
    protected int[] getSubidList() {
		return new int[] {
			                        JOLTCONNECTIONRUNTIMEINDEX,
									JOLTCONNECTIONRUNTIMEOBJECTNAME,
									JOLTCONNECTIONRUNTIMETYPE,
									JOLTCONNECTIONRUNTIMENAME,
									JOLTCONNECTIONRUNTIMEPARENT,
									JOLTCONNECTIONRUNTIMEADDRESS,
									JOLTCONNECTIONRUNTIMELASTACCESSTIME,
									JOLTCONNECTIONRUNTIMEALIVE,
									JOLTCONNECTIONRUNTIMEREQUESTCOUNT,
									JOLTCONNECTIONRUNTIMEPENDINGREQUESTCOUNT,
									JOLTCONNECTIONRUNTIMEERRORCOUNT,
									JOLTCONNECTIONRUNTIMEINTRANSACTION
			               };
	}

	protected void processGetNextRequest(SnmpVarBind var, AgentNode aRef, VarBindRequestEvent vre) throws AgentSnmpException {
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetNextRequest ");
		this.agentName.setPropertyRegistrationListener(vre.getPropertyRegistrationListener());
		JoltConnectionRuntimeEntry entry = null;
		int[] oid = var.getObjectID().toValue();
		// The change event fires before the lock and before any check, so listeners see requests
		// that later fail too.
		fireChangeEvent(createChangeEvent((byte) -95, aRef.getSubId(), var, oid));
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
		// The lock covers the refresh and the row walk, so a concurrent get on this handler cannot
		// swap the model's vector in the middle. processSetRequest does not take it.
		synchronized (this) {
			ServerInfo serverInfo = super.setTableVectorForServer(vre);
			serverInfo.joltConnectionRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.joltConnectionRuntimeVector, ServerInfo.joltConnectionRuntime, "JoltConnectionRuntime", "weblogic.management.snmp.agent.JoltConnectionRuntimeEntry", "joltConnectionRuntime");
			// A same-object vector skips setTableVector, which keeps repeated requests from
			// reloading the model each time.
			if (preVector != serverInfo.joltConnectionRuntimeVector) {
				setTableVector(serverInfo.joltConnectionRuntimeVector);
				preVector = serverInfo.joltConnectionRuntimeVector;
			}
			// This check comes after the refresh, so the model may already hold the new vector
			// when the server is found down.
			if (!serverInfo.isServerUp()) {
				utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			// Fewer than 12 arcs means the request named no column and instance, for example an
			// 11-arc OID that stops at column 15, so the scan begins at the first row.
			if (oid.length < joltConnectionRuntimeTableOidRep.length + 2) { 			entry = (JoltConnectionRuntimeEntry) tModelComplete.getFirstEntry();
			} else {
				// The instance is the arcs from index 11 onward. For a 12-arc OID ending in column
				// 15 and then 3, the instance is {3} and getNext returns the row after it.
				int[] instance = AgentUtil.getInstance(oid, joltConnectionRuntimeTableOidRep.length+1);
				entry = (JoltConnectionRuntimeEntry) (tModelComplete.getNext(instance));
			}
			// The column stays aRef.getSubId() for every row. A row whose value for that column is
			// null, or whose read throws, is skipped for the next entry, so the reply is the first
			// later row that has a value.
			while (entry != null) {
				utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try {
					// On success, the delegate also rewrites var's OID to this row's columnar OID,
					// which is how the reply names the cell the walk landed on.
					processGetRequest(var,			                          aRef.getSubId(),
											      vre,
											      entry);
					return;
				}
				catch (AgentSnmpException pex){
					entry = (JoltConnectionRuntimeEntry) (tModelComplete.getNextEntry(entry));
				}
			}
			// The loop ends without returning only when entry is null, so this test always holds
			// once the rows run out. An empty model reaches it straight away.
			if (entry == null) {
				utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	}

	/**
	 * Fills var for one column of one given row. Each case reads the entry's getter and answers
	 * NoSuchInstance when the value is null. Otherwise it wraps strings in SnmpString and integers
	 * in SnmpInt. There is no locking or refresh here; both callers do that before calling in.
	 */
	protected void processGetRequest(SnmpVarBind var,
																	 int req,
															   VarBindRequestEvent vre,
				                     JoltConnectionRuntimeEntry ent) throws AgentSnmpException {
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetRequest : req = " + req);
		switch (req) {
		case JOLTCONNECTIONRUNTIMEINDEX:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeIndex = ent.getJoltConnectionRuntimeIndex();
			if (JoltConnectionRuntimeIndex == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeIndex));
			break;//end joltConnectionRuntimeIndex
    
		case JOLTCONNECTIONRUNTIMEOBJECTNAME:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeObjectName = ent.getJoltConnectionRuntimeObjectName();
			if (JoltConnectionRuntimeObjectName == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeObjectName));
			break;//end joltConnectionRuntimeObjectName
    
		case JOLTCONNECTIONRUNTIMETYPE:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeType = ent.getJoltConnectionRuntimeType();
			if (JoltConnectionRuntimeType == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeType));
			break;//end joltConnectionRuntimeType
    
		case JOLTCONNECTIONRUNTIMENAME:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeName = ent.getJoltConnectionRuntimeName();
			if (JoltConnectionRuntimeName == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeName));
			break;//end joltConnectionRuntimeName
    
		case JOLTCONNECTIONRUNTIMEPARENT:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeParent = ent.getJoltConnectionRuntimeParent();
			if (JoltConnectionRuntimeParent == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeParent));
			break;//end joltConnectionRuntimeParent
    
		case JOLTCONNECTIONRUNTIMEADDRESS:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeAddress = ent.getJoltConnectionRuntimeAddress();
			if (JoltConnectionRuntimeAddress == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeAddress));
			break;//end joltConnectionRuntimeAddress
    
		case JOLTCONNECTIONRUNTIMELASTACCESSTIME:
			//Read-Only column. No set to be done
			String JoltConnectionRuntimeLastAccessTime = ent.getJoltConnectionRuntimeLastAccessTime();
			if (JoltConnectionRuntimeLastAccessTime == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpString(JoltConnectionRuntimeLastAccessTime));
			break;//end joltConnectionRuntimeLastAccessTime
    
		case JOLTCONNECTIONRUNTIMEALIVE:
			//Read-Only column. No set to be done
			Integer JoltConnectionRuntimeAlive = ent.getJoltConnectionRuntimeAlive();
			if (JoltConnectionRuntimeAlive == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpInt(JoltConnectionRuntimeAlive));
			break;//end joltConnectionRuntimeAlive
    
		case JOLTCONNECTIONRUNTIMEREQUESTCOUNT:
			//Read-Only column. No set to be done
			Integer JoltConnectionRuntimeRequestCount = ent.getJoltConnectionRuntimeRequestCount();
			if (JoltConnectionRuntimeRequestCount == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpInt(JoltConnectionRuntimeRequestCount));
			break;//end joltConnectionRuntimeRequestCount
    
		case JOLTCONNECTIONRUNTIMEPENDINGREQUESTCOUNT:
			//Read-Only column. No set to be done
			Integer JoltConnectionRuntimePendingRequestCount = ent.getJoltConnectionRuntimePendingRequestCount();
			if (JoltConnectionRuntimePendingRequestCount == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpInt(JoltConnectionRuntimePendingRequestCount));
			break;//end joltConnectionRuntimePendingRequestCount
    
		case JOLTCONNECTIONRUNTIMEERRORCOUNT:
			//Read-Only column. No set to be done
			Integer JoltConnectionRuntimeErrorCount = ent.getJoltConnectionRuntimeErrorCount();
			if (JoltConnectionRuntimeErrorCount == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpInt(JoltConnectionRuntimeErrorCount));
			break;//end joltConnectionRuntimeErrorCount
    
		case JOLTCONNECTIONRUNTIMEINTRANSACTION:
			//Read-Only column. No set to be done
			Integer JoltConnectionRuntimeInTransaction = ent.getJoltConnectionRuntimeInTransaction();
			if (JoltConnectionRuntimeInTransaction == null) {
					AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			var.setVariable(new SnmpInt(JoltConnectionRuntimeInTransaction));
			break;//end joltConnectionRuntimeInTransaction
    
		// Any req not in getSubidList ends here, for example a column arc of 2 taken from a
		// request OID.
		default:
			utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(vre.getVersion());
			break;
		}
		// The OID is built from the table OID, column req and the entry's own instance. For
		// example, column 40 of the row with instance {3} gives the table OID followed by 40 and
		// 3.
		var.setObjectID(AgentUtil.getColumnarOid(joltConnectionRuntimeTableOidRep,
				req,				ent.getInstanceOID()));
	}

	/**
	 * Answers a plain get, which needs an exact row. Unlike get-next, it takes the column from the
	 * request OID rather than from aRef.
	 */
	protected void processGetRequest(SnmpVarBind var,
																	 AgentNode aRef,
															     VarBindRequestEvent vre) throws AgentSnmpException {
		this.agentName.setPropertyRegistrationListener(vre.getPropertyRegistrationListener());
		JoltConnectionRuntimeEntry entry = null;
		int[] oid = var.getObjectID().toValue();
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96, aRef.getSubId(), var, oid));
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
		synchronized (this) {
			ServerInfo serverInfo = super.setTableVectorForServer(vre);
			serverInfo.joltConnectionRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.joltConnectionRuntimeVector, ServerInfo.joltConnectionRuntime, "JoltConnectionRuntime", "weblogic.management.snmp.agent.JoltConnectionRuntimeEntry", "joltConnectionRuntime");
			if (preVector != serverInfo.joltConnectionRuntimeVector) {
				setTableVector(serverInfo.joltConnectionRuntimeVector);
				preVector = serverInfo.joltConnectionRuntimeVector;
			}
			if (!serverInfo.isServerUp()) {
				utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			// Without both a column arc and an instance arc there is no cell to read, so a short
			// OID is refused here instead of being mapped to the first row as get-next does.
			if (oid.length < joltConnectionRuntimeTableOidRep.length + 2) {
				AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			int[] instance = AgentUtil.getInstance(oid, joltConnectionRuntimeTableOidRep.length+1);
			entry = (JoltConnectionRuntimeEntry) tModelComplete.get(instance);
			// The column is arc 10, the one right after the table OID. For a request ending in 55
			// and then 3, req is 55, the JOLTCONNECTIONRUNTIMEINTRANSACTION column, and the
			// instance is {3}.
			int req = oid[joltConnectionRuntimeTableOidRep.length];
			if (entry == null) {
				// The varbind is given the REMOVE_ENTRY value before NoSuchInstance is raised for
				// a missing row.
				var.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(vre.getVersion());
			}
			processGetRequest(var,req,vre,entry);
			// The final OID uses the instance from the request, not the entry's own instance as
			// the delegate did.
			var.setObjectID(AgentUtil.getColumnarOid(joltConnectionRuntimeTableOidRep,
							req,				instance));
		}
	}

	/**
	 * No column is writable; every set, the remove marker included, is refused.
	 */
	protected void processSetRequest(SnmpVarBind var, AgentNode aRef, VarBindRequestEvent vre) throws AgentSnmpException {
		// The whole set path runs without the lock, the vector refresh or the server-up check, so
		// it works on whatever the model held after the last get.
		this.agentName.setPropertyRegistrationListener(vre.getPropertyRegistrationListener());
		JoltConnectionRuntimeEntry entry = null;
		int[] oid = var.getObjectID().toValue();
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93, aRef.getSubId(), var, oid));
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
		// The same 12-arc minimum as get applies, since both the column and the row must be named.
		if (oid.length < joltConnectionRuntimeTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(vre.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid, joltConnectionRuntimeTableOidRep.length+1);
		entry = (JoltConnectionRuntimeEntry) tModelComplete.get(instance);
		SnmpVar remobj = var.getVariable();
		if (remobj instanceof SnmpInt) {
			// The SnmpInt's var object is cast to Integer and compared with -1. The NoAccess call
			// comes ahead of remove, and the method returns after this branch either way.
			if((((Integer)remobj.getVarObject()).intValue()) == REMOVE_ENTRY) {
				AgentUtil.throwNoAccess(vre.getVersion());
				if (entry != null) {
					remove(entry);
				}
				return;
			}
		}
		SnmpVar[] indexVar = new SnmpVar[1];
		// The instance is decoded as a single index with type code 4. A null result is answered as
		// a bad value named Rowstatus.
		indexVar[0] = resolveIndex(instance,new byte[] {4});
		if( indexVar[0] == null) {
			utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// A missing row is created and added here, ahead of the column switch, so it stays in the
		// model whatever the switch then answers.
		if (entry == null) {
			entry = new JoltConnectionRuntimeEntry();
			entry.setAgentRef(this.agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}
		// As in get-next, the column comes from aRef rather than from the request OID.
		int req = aRef.getSubId();
		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : req = " + req);
		switch (req) {
		case JOLTCONNECTIONRUNTIMEINDEX:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeIndex
    
		case JOLTCONNECTIONRUNTIMEOBJECTNAME:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeObjectName
    
		case JOLTCONNECTIONRUNTIMETYPE:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeType
    
		case JOLTCONNECTIONRUNTIMENAME:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeName
    
		case JOLTCONNECTIONRUNTIMEPARENT:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeParent
    
		case JOLTCONNECTIONRUNTIMEADDRESS:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeAddress
    
		case JOLTCONNECTIONRUNTIMELASTACCESSTIME:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeLastAccessTime
    
		case JOLTCONNECTIONRUNTIMEALIVE:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeAlive
    
		case JOLTCONNECTIONRUNTIMEREQUESTCOUNT:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeRequestCount
    
		case JOLTCONNECTIONRUNTIMEPENDINGREQUESTCOUNT:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimePendingRequestCount
    
		case JOLTCONNECTIONRUNTIMEERRORCOUNT:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeErrorCount
    
		case JOLTCONNECTIONRUNTIMEINTRANSACTION:
			//Read-Only column. No set to be done
    		utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		    AgentUtil.throwNoAccess(vre.getVersion());
			break;//end joltConnectionRuntimeInTransaction
    
		// A column sub-id outside the table is answered with NoSuchInstance rather than NoAccess.
		default:
			utils_2.debugPrintLow("JoltConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(vre.getVersion());
			break;
		}
	}

	/**
	 * Any exception from deleteRow is dropped, so the caller carries on whether or not the row was
	 * still in the model.
	 */
	private void remove(JoltConnectionRuntimeEntry entry) {
		try {
			tModelComplete.deleteRow(entry);
		}catch (Exception e) {
		}
	}

}
