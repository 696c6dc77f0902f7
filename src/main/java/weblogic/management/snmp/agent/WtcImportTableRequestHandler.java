/*
 * Answers SNMP get, get-next and set requests for one MIB table whose rows are WtcImportEntry
 * objects held in an AgentTableModel, with nine string columns named by the subid constants. Every
 * request path first hands the event's property registration listener to the agent and fires a
 * change event tagged with its own byte code. The two get paths call
 * ServerInfo.setConfigMBeansVector with this handler before looking up rows, split the request OID
 * into column subid and row instance, and delegate to the four-argument processGetRequest, which
 * reads one column of one entry. Sets are refused for every column, and any row created for the
 * attempt is removed again.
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
 * Class WtcImportTableRequestHandler - hook to table to handle
 * SNMP get and set requests.
 */
public final class WtcImportTableRequestHandler extends BaseTableRequestHandler {
  /**
   * Column subids of the table; both processGetRequest overloads and processSetRequest switch on
   * them, and getSubidList returns the same nine values.
   */
  static final int WTCIMPORTINDEX = 1;
  static final int WTCIMPORTOBJECTNAME = 5;
  static final int WTCIMPORTTYPE = 10;
  static final int WTCIMPORTNAME = 15;
  static final int WTCIMPORTPARENT = 20;
  static final int WTCIMPORTREMOTEACCESSPOINTLIST = 25;
  static final int WTCIMPORTLOCALACCESSPOINT = 30;
  static final int WTCIMPORTREMOTENAME = 35;
  static final int WTCIMPORTRESOURCENAME = 40;
  /**
   * Table OID prefix: in a request OID, the subid right after it picks the column and the subids
   * after that form the row instance. getOidRep and getWtcImportTableOidRep both return this same
   * array.
   */
  private static final int[] wtcImportTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 815, 1};
    /**
     * Set as the varbind value when a get names a row that is not stored, and compared against the
     * integer value of a set.
     */
    private static final int REMOVE_ENTRY = -1;

    public WtcImportTableRequestHandler(BEA_WEBLOGIC_MIB agent) {

	// The table starts with no rows.
	tModelComplete = new AgentTableModel();
	agentName = agent;
    }


    public int[] getOidRep() {
	return wtcImportTableOidRep;
    }

    protected int[] getSubidList() {

	// The same values as the column constants, in ascending order, in a new array on each call.
	return(new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40 });
    }

    public static int[] getWtcImportTableOidRep() {

	return wtcImportTableOidRep;
    }


//------------------------------------------------------------------
// Methods to get values from weblogic
//------------------------------------------------------------------

    protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {

	// Walks the rows in table order from the requested position and answers with the first row
	// whose requested column has a value; a row whose getter returns null is skipped because
	// processGetRequest throws for it.
	utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetNextRequest ");
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener()); 
      WtcImportEntry entry = null;
	int[] objectID = varBind.getObjectID().toValue();
	fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varBind, objectID));
	utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(objectID));

	ServerInfo.setConfigMBeansVector(this, ServerInfo.wtcImport, "WTCImport", "weblogic.management.snmp.agent.WtcImportEntry", "wtcImport");

	WtcImportEntry wtcEntry = null;

	// An OID shorter than prefix length + 2 has no instance part, so the walk starts at the first
	// row. For example, the prefix (10 subids) plus column 15 alone is 11 long and starts at the
	// first row, while prefix + [15, 7, 8] yields instance [7, 8] and starts at the row after it.
	if (objectID.length < (wtcImportTableOidRep.length + 2)) {
	    entry = (WtcImportEntry)tModelComplete.getFirstEntry();
	}
	else {
		int[] inst = AgentUtil.getInstance(objectID,wtcImportTableOidRep.length+1);
		entry = (WtcImportEntry)tModelComplete.getNext(inst);
	}
	while (entry != null) {

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetNextRequest : entry is not null");

	    try {

		// The column comes from the node rather than from the OID; on success the delegate has
		// already rewritten the varbind OID to name the row it read.
		processGetRequest(varBind, node.getSubId(), event, entry);
		return;
	    }
	    catch (AgentSnmpException e) {}

		// Any AgentSnmpException from this row, including NoSuchInstance for a null value, moves
		// on to the next row.
		entry = (WtcImportEntry)tModelComplete.getNextEntry(entry);
	}

	// Reached only when the rows run out, since a successful row returns from inside the loop;
	// NoNextObject reports that this column has no further row to give.
	if(entry == null) {

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
	 }

    }

    /**
     * Fills varBind with one column of entry as an SnmpString and points its OID at that row. Each
     * case throws NoSuchInstance when the getter returns null, so setVariable is never called with
     * null, and an unknown req throws NoSuchInstance as well.
     */
    protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent event, WtcImportEntry entry) throws AgentSnmpException {

      String s = null; 

	utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetRequest : req = " + req);

	switch (req) {

	case WTCIMPORTINDEX:   //wtcImportIndex

	    s = entry.getWtcImportIndex() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTOBJECTNAME:   //wtcImportObjectName

	    s = entry.getWtcImportObjectName() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTTYPE:   //wtcImportType

	    s = entry.getWtcImportType() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTNAME:   //wtcImportName

	    s = entry.getWtcImportName() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTPARENT:   //wtcImportParent

	    s = entry.getWtcImportParent() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTREMOTEACCESSPOINTLIST:   //wtcImportRemoteAccessPointList

	    s = entry.getWtcImportRemoteAccessPointList() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTLOCALACCESSPOINT:   //wtcImportLocalAccessPoint

	    s = entry.getWtcImportLocalAccessPoint() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTREMOTENAME:   //wtcImportRemoteName

	    s = entry.getWtcImportRemoteName() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	case WTCIMPORTRESOURCENAME:   //wtcImportResourceName

	    s = entry.getWtcImportResourceName() ; 

	    if (s == null) { AgentUtil.throwNoSuchInstance(event.getVersion()); }

	    varBind.setVariable(new SnmpString(s));
	    break;

	default:
	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	    break;

	}

	// Built from the entry's own instance OID, so in a get-next the response names the row that
	// was actually read rather than the one requested.
	varBind.setObjectID(AgentUtil.getColumnarOid(wtcImportTableOidRep, req, entry.getInstanceOID()));
    }

    /**
     * Exact get: the OID must carry both a column and an instance that matches a stored row.
     */
    protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {

	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener()); 
      String s = null;
	WtcImportEntry entry = null;
	int[] objectID = varBind.getObjectID().toValue();

	utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetRequest ");
	fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), varBind, objectID));
	utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(objectID));

	ServerInfo.setConfigMBeansVector(this, ServerInfo.wtcImport, "WTCImport", "weblogic.management.snmp.agent.WtcImportEntry", "wtcImport");

	// Without an instance part there is no row to read, and the throw ends the method.
	if (objectID.length < (wtcImportTableOidRep.length + 2)) {
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	int[] inst  = null;
	inst = AgentUtil.getInstance(objectID,wtcImportTableOidRep.length+1);
	entry = (WtcImportEntry)tModelComplete.get(inst);

	// The subid right after the prefix; e.g. prefix + [25, 7, 8] gives req 25, the remote access
	// point list column, with inst [7, 8].
	int req = objectID[wtcImportTableOidRep.length];

	if (entry == null) {

	    // The varbind carries REMOVE_ENTRY as its value when NoSuchInstance is thrown for a
	    // missing row.
	    varBind.setVariable(new SnmpInt(REMOVE_ENTRY)); 

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	 }

	processGetRequest(varBind, req, event, entry);
	// Rebuilds the OID from the instance the request asked for, after the delegate set it from the
	// entry found under that instance.
	varBind.setObjectID(AgentUtil.getColumnarOid(wtcImportTableOidRep, req, inst));

    }

//-------------------------------------------------------------------
// Methods to set values in weblogic
//-------------------------------------------------------------------

    protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {

      // Every column is read-only, so each call that gets past the index check ends in an
      // exception, and the table is changed only for the duration of the call.
      int intval = 0;

	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener()); 
      WtcImportEntry entry = null;
	int[] objectID = varBind.getObjectID().toValue();

	utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest ");
	// Unlike the get paths, no ServerInfo.setConfigMBeansVector call comes before the row lookup
	// here.
	fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), varBind, objectID));
	utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(objectID));
	// The same instance-length check as the exact get path.
	if (objectID.length < (wtcImportTableOidRep.length + 2)) {

	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	int[] inst  = null;
	inst = AgentUtil.getInstance(objectID,wtcImportTableOidRep.length+1);
	entry = (WtcImportEntry)tModelComplete.get(inst);

	SnmpVar var = varBind.getVariable();
	// Every column is read-only, so an integer value equal to REMOVE_ENTRY is refused like
	// any other set.
	if (var instanceof SnmpInt  &&  (((Integer)var.getVarObject()).intValue()) == REMOVE_ENTRY) {
		AgentUtil.throwNoAccess(event.getVersion());
		if (entry != null) {
			remove(entry);
		}
		return;
	}

	SnmpVar indexVar[]; 
	// Decodes the instance as a single index of ASN.1 tag 4 (OCTET STRING); a null result means
	// the instance does not form such an index and is reported as a bad value.
	indexVar = AgentUtil.resolveIndex(inst, new byte[] {4});

	if (indexVar == null) {

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	    AgentUtil.throwBadValue("Rowstatus");
	}

	// An unknown instance makes a new row in the table before the column is checked; the row is
	// dropped again if the set is refused.
	boolean added = false;
	if (entry == null) {

	    entry = new WtcImportEntry();
	    entry.setAgentRef(agentName);
	    entry.setInstanceOID(inst);
	    tModelComplete.addRow(entry);
	    added = true;
	}


	// The column comes from the node's subid. Every branch below calls a throw helper: NoAccess
	// for each known column and NoSuchInstance for any other.
	intval = node.getSubId();
	utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : req = " + intval);
	  try {
	  switch(intval) {

	case WTCIMPORTINDEX:  //wtcImportIndex

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTOBJECTNAME:  //wtcImportObjectName

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTTYPE:  //wtcImportType

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTNAME:  //wtcImportName

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTPARENT:  //wtcImportParent

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTREMOTEACCESSPOINTLIST:  //wtcImportRemoteAccessPointList

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTLOCALACCESSPOINT:  //wtcImportLocalAccessPoint

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTREMOTENAME:  //wtcImportRemoteName

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	case WTCIMPORTRESOURCENAME:  //wtcImportResourceName

	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
	    break;

	default:
	    utils_2.debugPrintLow("WtcImportTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	    AgentUtil.throwNoSuchInstance(event.getVersion());

	}
	  }
	  catch (AgentSnmpException e) {
	    // Only a row created by this call is removed, so a refused set leaves a stored row in
	    // place and leaves no new one behind; the exception is rethrown unchanged.
	    if (added) {
		remove(entry);
	    }
	    throw e;
	  }
    }

    /**
     * Errors from deleting a row are discarded, so remove never throws.
     */
    private void remove(WtcImportEntry entry) {

	try {
	    tModelComplete.deleteRow(entry);
	}
	catch (Exception e) {
	}
    }
}
