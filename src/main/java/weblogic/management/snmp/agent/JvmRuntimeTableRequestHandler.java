/*
 * Serves SNMP get, get-next and set requests for a table of JVM runtime rows, each row a
 * JvmRuntimeEntry kept in the inherited table model. Get and get-next first resolve the server's
 * row vector from the request event through ServerInfo, and reload the model only when that vector
 * object has changed, which preVector tracks. Both then answer no-such-instance while the server
 * is down. Get-next walks the model from the requested instance and reuses the column-level get,
 * which fills the varbind's value and OID. Set accepts no column, and a row created just for a set
 * is taken out again; model work runs inside synchronized(this).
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
 * Handler for one table: the constants below are its column sub-ids, and an incoming OID is split
 * against jvmRuntimeTableOidRep into table prefix, column and instance.
 */
public final class JvmRuntimeTableRequestHandler extends BaseTableRequestHandler {

	// The constants specifying the columns of jvmRuntimeTable
	static final int JVMRUNTIMEINDEX = 1;
	/**
	 * Columns are numbered 1 and then 5 to 50 in steps of five. With the 10-int table prefix, the
	 * column sits at position 10 of a full OID, so a prefix followed by 15 and then the instance
	 * ints selects the name column.
	 */
	static final int JVMRUNTIMEOBJECTNAME = 5;
	static final int JVMRUNTIMETYPE = 10;
	static final int JVMRUNTIMENAME = 15;
	static final int JVMRUNTIMEPARENT = 20;
	static final int JVMRUNTIMEHEAPFREECURRENT = 25;
	static final int JVMRUNTIMEHEAPSIZECURRENT = 30;
	static final int JVMRUNTIMEJAVAVERSION = 35;
	static final int JVMRUNTIMEJAVAVENDOR = 40;
	static final int JVMRUNTIMEOSNAME = 45;
	static final int JVMRUNTIMEOSVERSION = 50;

	// The oid representation for jvmRuntimeTable
	private static final int[] jvmRuntimeTableOidRep = {
		1, 3, 6, 1, 4, 1, 140, 625, 340, 1
	};
        
	/**
	 * Reference to the last row vector handed to setTableVector, compared by identity. A new
	 * vector object from ServerInfo triggers a reload, while a change made inside the same vector
	 * object does not.
	 */
	private Vector preVector;
        
	/**
	 * A SnmpInt holding this value, set on a row, is refused like any other. A get on a missing
	 * row also puts this value in the varbind before it throws.
	 */
	private static final int REMOVE_ENTRY = -1;
	

	/**
	 * Constructor. Initializes the model.
	 */
	public JvmRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		// Starting at null means the first request that meets a non-null vector calls
		// setTableVector; while ServerInfo returns null, no load happens.
		preVector = null;
		this.tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Returns the shared array itself, not a copy; every OID split in this class relies on its
	 * length of 10 and its contents, so callers must not modify it.
	 */
	public static int[] getJvmRuntimeTableOidRep() {
		return jvmRuntimeTableOidRep;
	}
	
	public int[] getOidRep() {
		return jvmRuntimeTableOidRep;
	}
	
	/**     
	 * Gets the valid subid's in the current table. 
	 */
	protected int[] getSubidList() {
		// A fresh array on each call, listing all eleven columns in ascending order.
		return new int[] {
			JVMRUNTIMEINDEX,
			JVMRUNTIMEOBJECTNAME,
			JVMRUNTIMETYPE,
			JVMRUNTIMENAME,
			JVMRUNTIMEPARENT,
			JVMRUNTIMEHEAPFREECURRENT,
			JVMRUNTIMEHEAPSIZECURRENT,
			JVMRUNTIMEJAVAVERSION,
			JVMRUNTIMEJAVAVENDOR,
			JVMRUNTIMEOSNAME,
			JVMRUNTIMEOSVERSION
		};
	}

	/**     
	 * Processes a get Next request.     
	 * For each <code>varbind</code> in this table, this method is 
	 * called when get Next request is received by the SNMP agent.     
	 * @param varbind SnmpVarBind object to find next oid with respect to.     
	 * @param node The <code>AgentNode</code> associated with this 
         * request handler.     
	 * @param evt    VarBindRequestEvent object.     
	 */
	protected void processGetNextRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent evt) throws AgentSnmpException {

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetNextRequest ");

		// The agent object is shared by all requests, so the listener carried by this event is set
		// on it before any row is read.
		agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());

                JvmRuntimeEntry entry = null;

		SnmpOID oid = varbind.getObjectID();
		int[] fullOid = oid.toValue();

		// Listeners are told of the request before the model is refreshed, with a code for the
		// request kind, the node's column sub-id, the varbind and the requested OID.
		fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varbind, fullOid));

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(fullOid));

		synchronized(this) {
                
                    // The server is chosen from the event first; getRuntimeMBeansVector then gets
                    // the cached vector plus the type and entry class names and returns the vector
                    // to use, which is stored back on ServerInfo.
                    ServerInfo info = super.setTableVectorForServer(evt);
                    
                    info.jvmRuntimeVector = info.getRuntimeMBeansVector(info.jvmRuntimeVector, 
                                                                        ServerInfo.jvmRuntime, 
                                                                        "JVMRuntime", 
                                                                        "weblogic.management.snmp.agent.JvmRuntimeEntry", 
                                                                        "jvmRuntime");
                                                                        
		    // Identity check, so the model is rebuilt only when ServerInfo handed back a different
		    // vector object.
		    if(preVector != info.jvmRuntimeVector) {
        	        setTableVector(info.jvmRuntimeVector);
			preVector = info.jvmRuntimeVector;
		    }
		    
		    // Checked after the refresh, so the cached vector and preVector are updated even when
		    // the request is then refused.
		    if (!info.isServerUp()) {
			utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(evt.getVersion());
		    }

		    int[] currentOid = null;

		    // A full OID needs at least 12 ints: 10 for the table, 1 for the column and 1 or more
		    // for the instance. With only 11, for example the table prefix plus 15, there is no
		    // instance to step from, so the walk starts at the first row; otherwise getNext
		    // returns the row after the given instance.
		    if (fullOid.length < jvmRuntimeTableOidRep.length + 2) {
			entry = (JvmRuntimeEntry) tModelComplete.getFirstEntry();
		    }
		    else {
			currentOid = AgentUtil.getInstance(fullOid, jvmRuntimeTableOidRep.length + 1);
			entry = (JvmRuntimeEntry) tModelComplete.getNext(currentOid);
		    }

	    	    // Rows are tried in model order for the node's column only. The column-level get
	    	    // reports a null value or an unknown column as an exception, which moves the walk
	    	    // to the next row. The first row that yields a value returns, and running out of
	    	    // rows leads to no-next-object.
	    	    while (true) {
			if (entry != null) {
			    utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
			    try {
				// do a regular getrequest on entry
				processGetRequest(varbind, node.getSubId(), evt, entry);
                    	    	return;
                    	    	
                    	    } catch (AgentSnmpException e) {
                    		entry = (JvmRuntimeEntry) tModelComplete.getNextEntry(entry);
                            }
                    	}
                    	else break;
		    }

		    // The loop leaves only through the null branch, so reaching here means no row after
		    // the start point had a value for this column.
		    if (entry == null) {
			utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		    }
	    }
	}


	/**     
	 * Processes a get request for the specified column of the given entry.     
	 * @param varbind SnmpVarBind object to fill in.     
	 * @param req     The column sub id.     
	 * @param evt     VarBindRequestEvent object.     
	 * @param entry    JvmRuntimeEntry object to read the value from.     
	 */
	protected void processGetRequest(SnmpVarBind varbind, int req, VarBindRequestEvent evt, JvmRuntimeEntry entry) throws AgentSnmpException {

		Object value = null;

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetRequest : req = " + req);

		// Each case reads one getter of the entry and reports a null value as no-such-instance.
		// This is what lets get-next skip rows that lack the column.
		switch (req) {

			case JVMRUNTIMEINDEX : {

				String JvmRuntimeIndex = entry.getJvmRuntimeIndex();
				if (JvmRuntimeIndex == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeIndex));
				break;
			}
			case JVMRUNTIMEOBJECTNAME : {

				String JvmRuntimeObjectName = entry.getJvmRuntimeObjectName();
				if (JvmRuntimeObjectName == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeObjectName));
				break;
			}
			case JVMRUNTIMETYPE : {

				String JvmRuntimeType = entry.getJvmRuntimeType();
				if (JvmRuntimeType == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeType));
				break;
			}
			case JVMRUNTIMENAME : {

				String JvmRuntimeName = entry.getJvmRuntimeName();
				if (JvmRuntimeName == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeName));
				break;
			}
			case JVMRUNTIMEPARENT : {

				String JvmRuntimeParent = entry.getJvmRuntimeParent();
				if (JvmRuntimeParent == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeParent));
				break;
			}
			case JVMRUNTIMEHEAPFREECURRENT : {

				Integer JvmRuntimeHeapFreeCurrent = entry.getJvmRuntimeHeapFreeCurrent();
				if (JvmRuntimeHeapFreeCurrent == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpInt(JvmRuntimeHeapFreeCurrent));
				break;
			}
			case JVMRUNTIMEHEAPSIZECURRENT : {

				Integer JvmRuntimeHeapSizeCurrent = entry.getJvmRuntimeHeapSizeCurrent();
				if (JvmRuntimeHeapSizeCurrent == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpInt(JvmRuntimeHeapSizeCurrent));
				break;
			}
			case JVMRUNTIMEJAVAVERSION : {

				String JvmRuntimeJavaVersion = entry.getJvmRuntimeJavaVersion();
				if (JvmRuntimeJavaVersion == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeJavaVersion));
				break;
			}
			case JVMRUNTIMEJAVAVENDOR : {

				String JvmRuntimeJavaVendor = entry.getJvmRuntimeJavaVendor();
				if (JvmRuntimeJavaVendor == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeJavaVendor));
				break;
			}
			case JVMRUNTIMEOSNAME : {

				String JvmRuntimeOSName = entry.getJvmRuntimeOSName();
				if (JvmRuntimeOSName == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeOSName));
				break;
			}
			case JVMRUNTIMEOSVERSION : {

				String JvmRuntimeOSVersion = entry.getJvmRuntimeOSVersion();
				if (JvmRuntimeOSVersion == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varbind.setVariable(new SnmpString(JvmRuntimeOSVersion));
				break;
			}
			// Any sub-id outside the eleven columns is also reported as no-such-instance, which
			// get-next treats like a missing value.
			default : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(evt.getVersion());
			}
		}

		// Setting the instance information in the varbind
		varbind.setObjectID(AgentUtil.getColumnarOid(jvmRuntimeTableOidRep, req, entry.getInstanceOID()));
	}

	/**     
	 * Processes a get request.     
	 * @param varbind SnmpVarBind object whose oid is looked up in the table.     
	 * @param node The <code>AgentNode</code> associated with this 
         * request handler.     
         * @param evt    VarBindRequestEvent object.     
	 */
	protected void processGetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent evt) throws AgentSnmpException {

		// As in get-next, the shared agent takes this event's listener before the lookup.
		agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());

		Object value = null;

		SnmpOID oid = varbind.getObjectID();
		int[] fullOid = oid.toValue();

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetRequest ");

		// Same notification as get-next, with the code for a plain get.
		fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), varbind, fullOid));

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(fullOid));

		synchronized(this) {

                    // Same refresh as get-next: the vector is resolved for the event's server and
                    // reloaded into the model only when its identity changed.
                    ServerInfo info = super.setTableVectorForServer(evt);

		    info.jvmRuntimeVector = info.getRuntimeMBeansVector(info.jvmRuntimeVector, 
                                                                        ServerInfo.jvmRuntime, 
                                                                        "JVMRuntime", 
                                                                        "weblogic.management.snmp.agent.JvmRuntimeEntry", 
                                                                        "jvmRuntime");
                                                                        
		    if(preVector != info.jvmRuntimeVector) {
        	        setTableVector(info.jvmRuntimeVector);
			preVector = info.jvmRuntimeVector;
		    }
		    
		    if (!info.isServerUp()) {
			utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(evt.getVersion());
		    }

		    // Without at least one instance int after the column there is no row to name, so a
		    // bare table or column OID is refused.
		    if (fullOid.length < jvmRuntimeTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(evt.getVersion());
		    }

		    // The instance after the column is the model key. The column is read from the OID
		    // itself, whereas get-next uses the node's sub-id.
		    int[] currentOid = AgentUtil.getInstance(fullOid, jvmRuntimeTableOidRep.length + 1);
		    JvmRuntimeEntry entry = (JvmRuntimeEntry) tModelComplete.get(currentOid);
		    int req = fullOid[jvmRuntimeTableOidRep.length];

		    if (entry == null) {
			varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(evt.getVersion());
		    }

		    // The column-level get fills the value and sets the OID from the entry's stored
		    // instance OID; the line below then rewrites it from the instance that was requested.
		    processGetRequest(varbind, req, evt, entry);

		    // Setting the instance information in the varbind
		    varbind.setObjectID(AgentUtil.getColumnarOid(jvmRuntimeTableOidRep, req, currentOid));
		}

	}

	/**     
	 * Processes the set request.     
	 * For each <code>varbind</code> in this table, this method is 
	 * called when set request is received by the SNMP agent.     
	 * @param varbind SnmpVarBind object in the entry to compare with.     
	 * @param node The <code>AgentNode</code> associated with this 
         * request handler.     
	 * @param evt    VarBindRequestEvent object.     
	 */
	protected void processSetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent evt) throws AgentSnmpException {

		agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());

		Object value = null;

		SnmpOID oid = varbind.getObjectID();
		int[] fullOid = oid.toValue();

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest ");

		// Listeners hear about the set before any length check, so a malformed OID is still
		// announced.
		fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), varbind, fullOid));

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(fullOid));

		// The length check runs outside the lock, as it depends only on the request's OID.
		if (fullOid.length < jvmRuntimeTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(evt.getVersion());
		}

		synchronized(this) {
		// The instance is taken after the column at position 10, the same split that get uses.
		int[] currentOid = AgentUtil.getInstance(fullOid, jvmRuntimeTableOidRep.length + 1);
		JvmRuntimeEntry entry = (JvmRuntimeEntry) tModelComplete.get(currentOid);
		SnmpVar indexVarSet = varbind.getVariable();

		// The delete check comes before index validation, and a delete request is refused like any
		// other set, as every column is read-only.
		if (indexVarSet instanceof SnmpInt && ((Integer) indexVarSet.getVarObject()).intValue() == REMOVE_ENTRY) {
			AgentUtil.throwNoAccess(evt.getVersion());
			if (entry != null) {
				remove(entry);
			}
			return;
		}

		// The instance must resolve under the index syntax given in the byte array; if it does
		// not, the request fails with a bad value naming Rowstatus.
		if (AgentUtil.resolveIndex(currentOid, new byte[] { 4 }) == null) {
			utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A new row is added to the model before the column check and is removed again when the
		// set is refused.
		boolean newRow = (entry == null);
		// The new entry gets the agent reference and the requested instance OID, so later model
		// lookups by that instance find it.
		if (entry == null) {
			entry = new JvmRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(currentOid);
			tModelComplete.addRow(entry);
		}

		// Like get-next, and unlike get, set takes the column from the node's sub-id, not from the
		// OID.
		int req = node.getSubId();

		utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : req = " + req);

		// Each known column reports no-access and the default reports no-such-instance. The catch
		// removes a row created for this request and rethrows the same exception, so the caller
		// sees the original error and a row that existed before stays in place.
		try {
		switch (req) {
			case JVMRUNTIMEINDEX : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEOBJECTNAME : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMETYPE : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMENAME : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEPARENT : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEHEAPFREECURRENT : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEHEAPSIZECURRENT : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEJAVAVERSION : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEJAVAVENDOR : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEOSNAME : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			case JVMRUNTIMEOSVERSION : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(evt.getVersion());
				break;
			}
			default : {
				utils_2.debugPrintLow("JvmRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(evt.getVersion());
			}
		}
		} catch (AgentSnmpException e) {
			if (newRow) {
				remove(entry);
			}
			throw e;
		}
		}
	}

	/**
	 * A failed delete is swallowed and treated as done, so remove never throws while the row
	 * remains.
	 */
	private void remove(JvmRuntimeEntry entry) {
		try {
			this.tModelComplete.deleteRow((Object) entry);
		}
		catch (Exception ie) {
			return;
		}
	}

}
