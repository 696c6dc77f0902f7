/*
 * Answers SNMP GET, GETNEXT and SET requests for a table of JtaRecoveryRuntimeEntry rows held in
 * tModelComplete. GET and GETNEXT first ask ServerInfo for the server's current row vector and
 * pass it to setTableVector when that vector object changed. They refuse with NoSuchInstance if
 * the server is down, then find a row by instance and let the four-argument processGetRequest read
 * one column into the varbind. GETNEXT walks forward through rows until a column read succeeds.
 * SET resolves the index and may add a row, but answers every column with NoAccess.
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

public final class JtaRecoveryRuntimeTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column subids under the table entry; a request reaches a column by the subid that follows
     * the table prefix, so these values must match those listed in getSubidList and switched on
     * below.
     */
    static final int JTARECOVERYRUNTIMEINDEX = 1;
    static final int JTARECOVERYRUNTIMEOBJECTNAME = 5;
    static final int JTARECOVERYRUNTIMETYPE = 10;
    static final int JTARECOVERYRUNTIMENAME = 15;
    static final int JTARECOVERYRUNTIMEPARENT = 20;
    static final int JTARECOVERYRUNTIMEINITIALRECOVEREDTRANSACTIONTOTALCOUNT = 25;
    static final int JTARECOVERYRUNTIMERECOVEREDTRANSACTIONCOMPLETIONPERCENT = 30;
    static final int JTARECOVERYRUNTIMEACTIVE = 35;

    /**
     * Table entry prefix. Column OIDs are this prefix, then a column subid, then the row instance,
     * so the prefix length of 10 fixes where the column and the instance sit in every request OID.
     */
    private static final int[] jtaRecoveryRuntimeTableOidRep =  { 1,3,6,1,4,1,140,625,311,1 };

    /**
     * Written as the value of a missing row on GET, and refused like any other value on SET.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Last row vector passed to setTableVector. It is compared by reference, so the table is
     * reloaded only when ServerInfo returns a different vector object, and it is only read or
     * written inside synchronized(this).
     */
    private Vector preVector = null;


    public JtaRecoveryRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
	// Starts with an empty table model, which later lookups and addRow work against.
	this.tModelComplete = new AgentTableModel();
	this.agentName = agentName;
    }

    public static int[] getJtaRecoveryRuntimeTableOidRep() {
	// Returns the shared prefix array itself, so callers must not modify it.
	return jtaRecoveryRuntimeTableOidRep;
    }

    public int[] getOidRep() {
	return JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep;
    }

    protected int[] getSubidList() {
        // Builds a fresh array on each call, listing the eight columns in the same order as the
        // constants.
        int[] subids = new int[8];
	subids[0] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEINDEX;
        subids[1] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEOBJECTNAME;
        subids[2] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMETYPE;
        subids[3] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMENAME;
        subids[4] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEPARENT;
        subids[5] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEINITIALRECOVEREDTRANSACTIONTOTALCOUNT;
        subids[6] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMERECOVEREDTRANSACTIONCOMPLETIONPERCENT;
        subids[7] = JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEACTIVE;
        return subids;
    }


   protected void processGetNextRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {

      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetNextRequest ");
      agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

      ServerInfo		serverInfo = null;
      JtaRecoveryRuntimeEntry  go = null;
      int[] oid = varbind.getObjectID().toValue();
      // PDU type of a GETNEXT request
      fireChangeEvent(createChangeEvent((byte) -95,node.getSubId(),varbind,oid));
      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

      // The refresh, reload and lookup run under the handler's lock, so concurrent requests see
      // tModelComplete and preVector change together.
      synchronized(this){

	  serverInfo = setTableVectorForServer(event);

	  // Refreshes this server's row vector, passing the previous one in; the identity check below
	  // decides whether the returned reference needs loading.
	  serverInfo.jtaRecoveryRuntimeVector = serverInfo.getRuntimeMBeansVector(
	      serverInfo.jtaRecoveryRuntimeVector,
	      ServerInfo.jtaRecoveryRuntime,
	      "JtaRecoveryRuntime",
	      "weblogic.management.snmp.agent.JtaRecoveryRuntimeEntry",
	      "jtaRecoveryRuntime");


	  if(preVector != serverInfo.jtaRecoveryRuntimeVector){
	      setTableVector(serverInfo.jtaRecoveryRuntimeVector);
	      preVector = serverInfo.jtaRecoveryRuntimeVector;
	  }

	  // The refresh comes before this check, so preVector and the table model are updated even
	  // when the request is then refused because the server is down.
	  if(!serverInfo.isServerUp()) {
	      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
	      AgentUtil.throwNoSuchInstance(event.getVersion());
	  }


	  int[] instance = null;
	  // An OID with no instance part, meaning under 12 ids (prefix plus column plus at least one),
	  // starts the walk at the first row; otherwise the walk starts at the row after the given
	  // instance, which begins just past the column subid.
	  if (oid.length < (JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length+2)){
	    go = (JtaRecoveryRuntimeEntry)tModelComplete.getFirstEntry();
	  }else {
	    instance = AgentUtil.getInstance(oid,JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length + 1);
	    go = (JtaRecoveryRuntimeEntry)tModelComplete.getNext(instance);
	  }
	  // Tries the requested column on each row in turn. An AgentSnmpException from the read, such
	  // as one caused by a null column value, moves to the next row, and the first success ends
	  // the walk with the varbind already filled.
	  while (go != null) {
	    try {
		utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
	      // The column comes from node.getSubId(), not from the request OID, so the walk stays in
	      // the column the request was routed to.
	      processGetRequest(varbind,node.getSubId(),event,go);
	      break;
	    }catch(AgentSnmpException e){
	      go = (JtaRecoveryRuntimeEntry)tModelComplete.getNextEntry(go);
	    }
	  }

	  // The walk ran past the last row, or the table is empty.
	  if (go == null) {
	    utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
	  }

      }  //synchronized
   }

    protected void processGetRequest(SnmpVarBind varbind, int req, VarBindRequestEvent event,
      JtaRecoveryRuntimeEntry go) throws AgentSnmpException {
	utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetRequest : req = " + req);
	// String columns are sent as SnmpString and Integer columns as SnmpInt; a null value from the
	// entry, or an unknown column subid, ends the read with NoSuchInstance.
	switch(req){
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEINDEX:
	      String jtaRecoveryRuntimeIndexValue = go.getJtaRecoveryRuntimeIndex();
	      if (jtaRecoveryRuntimeIndexValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpString(jtaRecoveryRuntimeIndexValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEOBJECTNAME:
	      String jtaRecoveryRuntimeObjectNameValue = go.getJtaRecoveryRuntimeObjectName();
	      if (jtaRecoveryRuntimeObjectNameValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpString(jtaRecoveryRuntimeObjectNameValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMETYPE:
	      String jtaRecoveryRuntimeTypeValue = go.getJtaRecoveryRuntimeType();
	      if (jtaRecoveryRuntimeTypeValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpString(jtaRecoveryRuntimeTypeValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMENAME:
	      String jtaRecoveryRuntimeNameValue = go.getJtaRecoveryRuntimeName();
	      if (jtaRecoveryRuntimeNameValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpString(jtaRecoveryRuntimeNameValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEPARENT:
	      String jtaRecoveryRuntimeParentValue = go.getJtaRecoveryRuntimeParent();
	      if (jtaRecoveryRuntimeParentValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpString(jtaRecoveryRuntimeParentValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEINITIALRECOVEREDTRANSACTIONTOTALCOUNT:
	      Integer jtaRecoveryRuntimeInitialRecoveredTransactionTotalCountValue = go.getJtaRecoveryRuntimeInitialRecoveredTransactionTotalCount();
	      if (jtaRecoveryRuntimeInitialRecoveredTransactionTotalCountValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpInt(jtaRecoveryRuntimeInitialRecoveredTransactionTotalCountValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMERECOVEREDTRANSACTIONCOMPLETIONPERCENT:
	      Integer jtaRecoveryRuntimeRecoveredTransactionCompletionPercentValue = go.getJtaRecoveryRuntimeRecoveredTransactionCompletionPercent();
	      if (jtaRecoveryRuntimeRecoveredTransactionCompletionPercentValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpInt(jtaRecoveryRuntimeRecoveredTransactionCompletionPercentValue));
	      break;
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEACTIVE:
	      Integer jtaRecoveryRuntimeActiveValue = go.getJtaRecoveryRuntimeActive();
	      if (jtaRecoveryRuntimeActiveValue  == null){
		AgentUtil.throwNoSuchInstance(event.getVersion());
	      }
	      varbind.setVariable(new SnmpInt(jtaRecoveryRuntimeActiveValue));
	      break;
	    default:
		utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	      AgentUtil.throwNoSuchInstance(event.getVersion());
	    }  // end switch
	    varbind.setObjectID(AgentUtil.getColumnarOid(JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep,req,go.getInstanceOID()));
    }

    protected void processGetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
      agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
      JtaRecoveryRuntimeEntry go = null;
      int[] oid = varbind.getObjectID().toValue();
      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetRequest ");
	    // PDU type of a GET request
	    fireChangeEvent(createChangeEvent((byte) -96,
		  node.getSubId(),varbind,oid));
      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
      int[] instance = null;

      ServerInfo		serverInfo = null;

      synchronized(this){

      // Performs the same refresh and reload as GETNEXT, under the same lock, before any lookup.
      serverInfo = setTableVectorForServer(event);

          serverInfo.jtaRecoveryRuntimeVector = serverInfo.getRuntimeMBeansVector(
	      serverInfo.jtaRecoveryRuntimeVector,
	      ServerInfo.jtaRecoveryRuntime,
	      "JtaRecoveryRuntime",
		  "weblogic.management.snmp.agent.JtaRecoveryRuntimeEntry",
		  "jtaRecoveryRuntime");

	  if(preVector != serverInfo.jtaRecoveryRuntimeVector){
	      setTableVector(serverInfo.jtaRecoveryRuntimeVector);
	      preVector = serverInfo.jtaRecoveryRuntimeVector;
	  }

	  if(!serverInfo.isServerUp())  {
	      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
	      AgentUtil.throwNoSuchInstance(event.getVersion());
	  }

      // A request that names only the table or a column, without an instance, has no row to read.
      if (oid.length < (JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length+2)) {
	AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      // The instance begins one id past the prefix and column, so for a 13-id OID the column is
      // oid[10] and the instance is oid[11] and oid[12].
      instance = AgentUtil.getInstance(oid,JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length + 1);
      go = (JtaRecoveryRuntimeEntry)tModelComplete.get(instance);
      int req = oid[JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length];
      if (go == null) {
	varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
		utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	AgentUtil.throwNoSuchInstance(event.getVersion());
      }

      // The column read uses the req parsed from the OID, and the OID is then set again from the
      // request's own instance rather than the entry's.
      processGetRequest(varbind,req,event,go);
      varbind.setObjectID(AgentUtil.getColumnarOid(JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep,req,instance));
      }
    }  // End of Get

  /**
   * SET on this table is always refused, row removal and every column write alike.
   */
  protected void processSetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
      JtaRecoveryRuntimeEntry go = null;
      int[] oid = varbind.getObjectID().toValue();
      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest ");
      // PDU type of a SET request
      fireChangeEvent(createChangeEvent((byte) -93,
                node.getSubId(),varbind,oid));
      utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
      int[] instance = null;
      // Unlike GET, SET works on the table model as last built, without a refresh and outside the
      // handler's lock.
      if (oid.length < (JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length+2)) {
	AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      instance = AgentUtil.getInstance(oid,JtaRecoveryRuntimeTableRequestHandler.jtaRecoveryRuntimeTableOidRep.length + 1);
      go = (JtaRecoveryRuntimeEntry)tModelComplete.get(instance);

      SnmpVar variable = varbind.getVariable();
	// Handle REMOVE case
      if (variable instanceof SnmpInt) {
		  SnmpInt removeValue = (SnmpInt)variable;
		  if (((Integer)removeValue.getVarObject()).intValue() == REMOVE_ENTRY) {
		  AgentUtil.throwNoAccess(event.getVersion());
		  if (go != null) {
		      this.remove(go);
		  }
	  return;
	  }
      }

      // Resolves the instance against a one-entry size table, and a null result is reported as a
      // bad value.
      byte[] sizes = new byte[1];
     sizes[0] = 4;
 	SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, sizes);
 	if (indexVar == null)
 	{
 		utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
 		AgentUtil.throwBadValue("Rowstatus");
 	}

      // A row missing from the model is created with this agent and instance and added to the
      // table model before the column switch runs, so the row stays in the model whatever the
      // switch answers.
      if (go == null) {
		JtaRecoveryRuntimeEntry e = new JtaRecoveryRuntimeEntry();
        e.setAgentRef(agentName);
	  e.setInstanceOID(instance);
	  tModelComplete.addRow(e);
      }

	// The column is taken from the node the request was routed to rather than from the OID.
	int req = node.getSubId();
	utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : req = " + req);

	// Each known column answers NoAccess and any other subid answers NoSuchInstance, so no entry
	// value is written here.
	switch(req){
	    case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEINDEX:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEOBJECTNAME:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMETYPE:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMENAME:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEPARENT:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEINITIALRECOVEREDTRANSACTIONTOTALCOUNT:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMERECOVEREDTRANSACTIONCOMPLETIONPERCENT:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  case JtaRecoveryRuntimeTableRequestHandler.JTARECOVERYRUNTIMEACTIVE:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	     AgentUtil.throwNoAccess(event.getVersion());
	     break;
	  default:
		 utils_2.debugPrintLow("JtaRecoveryRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	     AgentUtil.throwNoSuchInstance(event.getVersion());
	     break;

	}// end switch

    }// end set

  /**
   * Deletes the row from the table model; any exception from deleteRow is swallowed, so a failed
   * removal is silent to the caller.
   */
  private void remove(JtaRecoveryRuntimeEntry entry) {
    try {
      this.tModelComplete.deleteRow(entry);
    }catch(Exception e){
    }
  }
}
