/*
 * Answers SNMP get, get-next and set requests for a table whose rows are
 * WlecConnectionServiceRuntimeEntry objects kept in an AgentTableModel. Get and get-next both fire
 * a change event and refresh the row vector for the target server from ServerInfo. They hand that
 * vector to the model only when a different Vector object comes back, and both run under the
 * handler's lock. A request OID is read as the table prefix, then a column sub-id, then the row
 * instance. Get looks that instance up, get-next walks forward from it, and set refuses every
 * known column, though it first adds an unknown instance as a new row.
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

public class 
WlecConnectionServiceRuntimeTableRequestHandler extends BaseTableRequestHandler {

  /**
   * Column sub-ids; both processGetRequest variants and processSetRequest switch on these, and
   * getSubidList returns the same six values in ascending order.
   */
  static final int WLECCONNECTIONSERVICERUNTIMEINDEX = 1;
  static final int WLECCONNECTIONSERVICERUNTIMEOBJECTNAME = 5;
  static final int WLECCONNECTIONSERVICERUNTIMETYPE = 10;
  static final int WLECCONNECTIONSERVICERUNTIMENAME = 15;
  static final int WLECCONNECTIONSERVICERUNTIMEPARENT = 20;
  static final int WLECCONNECTIONSERVICERUNTIMECONNECTIONPOOLCOUNT = 25;
   /**
    * Table OID prefix, ten sub-ids long; in a request, position 10 holds the column and everything
    * after it is the row instance.
    */
   private static final int[] wlecConnectionServiceRuntimeTableOidRep = {1,3,6,1,4,1,140,625,451,1};
  /**
   * Sentinel value: writing it as an integer is refused like any other write, and a get on a
   * missing row sets it before failing.
   */
  private static final int REMOVE_ENTRY = -1;
  /**
   * Last row vector given to the model, compared by identity, so setTableVector runs only when
   * ServerInfo returns a different Vector object.
   */
  private Vector preVector = null;
  
  /**
   * Starts with an empty model; rows arrive through setTableVector in get and get-next, or through
   * addRow in processSetRequest.
   */
  public WlecConnectionServiceRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentRef){
      tModelComplete = new AgentTableModel();
      this.agentName = agentRef;
  }

  public int[] getOidRep(){
      return wlecConnectionServiceRuntimeTableOidRep;
  }
  protected int[] getSubidList(){
      return new int[]{1,5,10,15,20,25};
  } 


   public static int[] 
  getWlecConnectionServiceRuntimeTableOidRep() {
      return wlecConnectionServiceRuntimeTableOidRep;
  }

  protected void
  processGetNextRequest(SnmpVarBind pVb, AgentNode pNode, VarBindRequestEvent re) throws AgentSnmpException {
      utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processGetNextRequest ");
      agentName.setPropertyRegistrationListener(re.getPropertyRegistrationListener());
      WlecConnectionServiceRuntimeEntry entry = null;
      int[] oid = pVb.getObjectID().toValue(); 
      // The event is fired before any lookup, so listeners hear of the request even when it later
      // fails.
      fireChangeEvent(createChangeEvent((byte) -95, pNode.getSubId(), pVb, oid));
      utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
      synchronized (this) {
	ServerInfo si = super.setTableVectorForServer(re);      
	// The current vector is passed in and the result is stored back on ServerInfo, so the identity
	// check below can tell whether it changed.
	si.wlecConnectionServiceRuntimeVector = si.getRuntimeMBeansVector(si.wlecConnectionServiceRuntimeVector,ServerInfo.wlecConnectionServiceRuntime,"WlecConnectionServiceRuntime", "weblogic.management.snmp.agent.WlecConnectionServiceRuntimeEntry","wlecConnectionServiceRuntime");
	if (preVector != si.wlecConnectionServiceRuntimeVector) {
	    setTableVector(si.wlecConnectionServiceRuntimeVector);
	    preVector = si.wlecConnectionServiceRuntimeVector;
	}
	if (!si.isServerUp()) {
	    utils_2.debugPrintLow( "WlecConnectionServiceRuntimeTableRequestHandler : processGetNextRequest : " + "Throwing NoSuchInstance -> server is down");
	    AgentUtil.throwNoSuchInstance(re.getVersion());
	}
	int[] instance = null;
	// A length under 12 means no instance follows the column, e.g. the prefix plus 5 alone (11
	// sub-ids), so the walk starts at the model's first row; otherwise it starts at the row after
	// the given instance.
	if (oid.length < wlecConnectionServiceRuntimeTableOidRep.length+2) {
	    entry = (WlecConnectionServiceRuntimeEntry)(tModelComplete.getFirstEntry());
	}
	else {
	    instance = AgentUtil.getInstance(oid, wlecConnectionServiceRuntimeTableOidRep.length+1);
	    entry = (WlecConnectionServiceRuntimeEntry) tModelComplete.getNext(instance);
	}
	// A row whose column read fails, e.g. a null value or a column sub-id outside the six, is
	// skipped by moving to the next row; the first row that answers ends the request.
	for(;entry != null;) {
	    utils_2.debugPrintLow( "WlecConnectionServiceRuntimeTableRequestHandler : " +"processGetNextRequest : entry is not null");
	    try {
		processGetRequest(pVb, pNode.getSubId(), re, entry);
		return;
	    } catch(AgentSnmpException ae){
		entry= (WlecConnectionServiceRuntimeEntry) tModelComplete.getNextEntry(entry);
	    }
	}
	// The loop falls through only once no later row is left, so this always reports NoNextObject.
	if (entry == null) {
	    utils_2.debugPrintLow( "WlecConnectionServiceRuntimeTableRequestHandler : " +"processGetNextRequest : "+"Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
	}
      }
  }

  /**
   * Fills pVb with column req of the given row, then rewrites its OID as prefix, column and that
   * row's own instance; get-next relies on this rewrite to return the OID of the row it landed on.
   */
  protected void
  processGetRequest(SnmpVarBind pVb, int req, VarBindRequestEvent re, WlecConnectionServiceRuntimeEntry entry) throws AgentSnmpException {
     String StringResult = null;
      utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processGetRequest : req = " + req);
      switch(req) {
	case WLECCONNECTIONSERVICERUNTIMEINDEX : {
	    StringResult = entry.getWlecConnectionServiceRuntimeIndex();
        // The if guards only the throw; setVariable runs for every non-null value.
        if(StringResult == null)
	        AgentUtil.throwNoSuchInstance(re.getVersion());
	        pVb.setVariable(new SnmpString(StringResult));
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMEOBJECTNAME : {
	    StringResult = entry.getWlecConnectionServiceRuntimeObjectName();
        if(StringResult == null)
	        AgentUtil.throwNoSuchInstance(re.getVersion());
	        pVb.setVariable(new SnmpString(StringResult));
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMETYPE : {
	    StringResult = entry.getWlecConnectionServiceRuntimeType();
        if(StringResult == null)
	        AgentUtil.throwNoSuchInstance(re.getVersion());
	    pVb.setVariable(new SnmpString(StringResult));
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMENAME : {
	    StringResult = entry.getWlecConnectionServiceRuntimeName();
        if(StringResult == null)
	        AgentUtil.throwNoSuchInstance(re.getVersion());
	        pVb.setVariable(new SnmpString(StringResult));
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMEPARENT : {
	    StringResult = entry.getWlecConnectionServiceRuntimeParent();
        if(StringResult == null)
	        AgentUtil.throwNoSuchInstance(re.getVersion());
	        pVb.setVariable(new SnmpString(StringResult));
	    break;
	}

	// The pool count is the one integer column and is sent as SnmpInt; the other columns go out as
	// SnmpString.
	case WLECCONNECTIONSERVICERUNTIMECONNECTIONPOOLCOUNT : {
	     Integer IntegerResult = entry.getWlecConnectionServiceRuntimeConnectionPoolCount();
        if(IntegerResult == null)
	        AgentUtil.throwNoSuchInstance(re.getVersion());
	        pVb.setVariable(new SnmpInt(IntegerResult));
	    break;
	}

	default : {
	    utils_2.debugPrintLow( "WlecConnectionServiceRuntimeTableRequestHandler : processGetRequest : "+ "Throwing NoSuchInstance -> default ");
	    AgentUtil.throwNoSuchInstance(re.getVersion());
	    break;
	}
      }
      pVb.setObjectID(AgentUtil.getColumnarOid(wlecConnectionServiceRuntimeTableOidRep, req, entry.getInstanceOID()));
  }

  /**
   * Exact-match get: the OID must carry both a column and an instance, and the instance must name
   * an existing row; the answer's OID is then set from the requested instance.
   */
  protected void
  processGetRequest(SnmpVarBind pVb, AgentNode pNode, VarBindRequestEvent re) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(re.getPropertyRegistrationListener());
    WlecConnectionServiceRuntimeEntry entry = null;
    int[] oid = pVb.getObjectID().toValue(); 
    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processGetRequest ");
    fireChangeEvent(createChangeEvent((byte) -96, pNode.getSubId(), pVb, oid));
    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
    synchronized (this) {
     ServerInfo si = super.setTableVectorForServer(re);      
   	 si.wlecConnectionServiceRuntimeVector = si.getRuntimeMBeansVector(si.wlecConnectionServiceRuntimeVector,ServerInfo.wlecConnectionServiceRuntime,"WlecConnectionServiceRuntime", "weblogic.management.snmp.agent.WlecConnectionServiceRuntimeEntry","wlecConnectionServiceRuntime");
	 if (preVector != si.wlecConnectionServiceRuntimeVector) {
	     setTableVector(si.wlecConnectionServiceRuntimeVector);
	     preVector = si.wlecConnectionServiceRuntimeVector;
	 }
	if (!si.isServerUp()) {
	    utils_2.debugPrintLow( "WlecConnectionServiceRuntimeTableRequestHandler : processGetRequest : " + "Throwing NoSuchInstance -> server is down");
	    AgentUtil.throwNoSuchInstance(re.getVersion());
	}
	if (oid.length < wlecConnectionServiceRuntimeTableOidRep.length+2){
	    AgentUtil.throwNoSuchInstance(re.getVersion());
	}
	int[] instance = AgentUtil.getInstance(oid, wlecConnectionServiceRuntimeTableOidRep.length+1);

	entry = (WlecConnectionServiceRuntimeEntry) tModelComplete.get(instance);
	// The column sub-id sits right after the ten-sub-id prefix; e.g. the prefix, then 15, then the
	// instance asks for the name column.
	int req = oid[wlecConnectionServiceRuntimeTableOidRep.length];
	if (entry == null) {
	    pVb.setVariable(new SnmpInt(REMOVE_ENTRY));
	    utils_2.debugPrintLow( "WlecConnectionServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	    AgentUtil.throwNoSuchInstance(re.getVersion());
	}
	processGetRequest(pVb, req, re, entry);
	// Replaces the OID set inside the column handler with the instance exactly as requested.
	pVb.setObjectID(AgentUtil.getColumnarOid(wlecConnectionServiceRuntimeTableOidRep, req, instance));
      }
  }

  /**
   * Every column answers NoAccess; before that check, an instance that resolves as an index and
   * has no row yet is added to the model as a fresh entry.
   */
  protected void
  processSetRequest(SnmpVarBind pVb, AgentNode pNode, VarBindRequestEvent re)
    throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(re.getPropertyRegistrationListener());
    WlecConnectionServiceRuntimeEntry entry = null;
    int[] oid = pVb.getObjectID().toValue();
    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest ");
    fireChangeEvent(createChangeEvent((byte) -93,pNode.getSubId(),pVb,oid));
    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : "+ "processSetRequest : oid = " + utils_2.intArrayToString(oid));
    // Unlike get, set neither refreshes rows from ServerInfo nor takes the lock; it works on
    // whatever rows the model already holds.
    if (oid.length < wlecConnectionServiceRuntimeTableOidRep.length+2){
      AgentUtil.throwNoSuchInstance(re.getVersion());
    }
    int[] instance = AgentUtil.getInstance(oid, wlecConnectionServiceRuntimeTableOidRep.length+1);
    entry = (WlecConnectionServiceRuntimeEntry) tModelComplete.get(instance);
    SnmpVar nsVar = pVb.getVariable();
    // Every column is read-only, so integer -1 is refused like any other set.
    if(nsVar instanceof SnmpInt && ((Integer)nsVar.getVarObject()).intValue() == REMOVE_ENTRY) {
      AgentUtil.throwNoAccess(re.getVersion());
      if(entry != null)
	remove(entry);
      return;
    }
    // The instance must resolve as one index value of the single type code given; a null result is
    // reported as a bad value naming Rowstatus.
    SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte [] {4});
    if (indexVar == null){
      utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }
    if (entry == null) {
      // A new row gets the agent reference and the requested instance as its key before it is
      // added.
      entry = new WlecConnectionServiceRuntimeEntry();
      entry.setAgentRef(agentName);
      entry.setInstanceOID(instance);
      tModelComplete.addRow(entry);
    }
	// Unlike get, which reads the column from the OID, set takes it from the node.
	int req = pNode.getSubId();
      utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : req = " + req);
      switch(req) {
	case WLECCONNECTIONSERVICERUNTIMEINDEX : { 
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(re.getVersion());
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMEOBJECTNAME : { 
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(re.getVersion());
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMETYPE : { 
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(re.getVersion());
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMENAME : { 
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(re.getVersion());
	    break;
	}
	case WLECCONNECTIONSERVICERUNTIMEPARENT : { 
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(re.getVersion());
	    break;
	}

	case WLECCONNECTIONSERVICERUNTIMECONNECTIONPOOLCOUNT : { 
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(re.getVersion());
	    break;
	}

	// Sub-ids outside the six columns are reported as NoSuchInstance rather than NoAccess.
	default : {
	    utils_2.debugPrintLow("WlecConnectionServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	    AgentUtil.throwNoSuchInstance(re.getVersion());
	    break;
	}
	}
  }

  /**
   * Deletion failures are swallowed so removal never throws.
   */
  private void remove(WlecConnectionServiceRuntimeEntry entry){
    try{
      tModelComplete.deleteRow(entry);
    } catch(Exception ee) {}
  }
  
}
