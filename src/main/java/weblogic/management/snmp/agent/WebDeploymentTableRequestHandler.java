/*
 * Serves SNMP Get, GetNext and Set requests for a seven-column table of web deployments, whose
 * rows are WebDeploymentEntry objects kept in the inherited tModelComplete model. Each request
 * first records the event's registration listener on the agent and fires a change event. The two
 * read paths then let ServerInfo.setConfigMBeansVector act on this handler before any row is
 * looked up. GetNext walks rows in model order and reuses the column-level processGetRequest,
 * moving on whenever that call throws, while Get looks up a single row by its instance OID. Every
 * column refuses writes, and a Set that created a row removes it again when it fails.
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

public final class WebDeploymentTableRequestHandler extends BaseTableRequestHandler {
  // The Index Fields
  static final int WEBDEPLOYMENTINDEX = 1;
  /**
   * Column sub-ids, placed right after the table OID in a variable's OID; processGetRequest
   * switches on them, and getSubidList must report the same seven values.
   */
  static final int WEBDEPLOYMENTOBJECTNAME = 5;
  static final int WEBDEPLOYMENTTYPE = 10;
  static final int WEBDEPLOYMENTNAME = 15;
  static final int WEBDEPLOYMENTPARENT = 20;
  static final int WEBDEPLOYMENTTARGETS = 25;
  static final int WEBDEPLOYMENTWEBSERVERS = 30;
  
  // End of Index Fields
  private static final int[] webDeploymentTableOidRep = { 
    1, 3, 6, 1, 4, 1, 140, 625, 792, 1
   };
  
  // Used for remove logic
  private static final int REMOVE_ENTRY = -1;
  
  /**
   * Constructor
   */
  public WebDeploymentTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
    // Initialize the Table Model
    tModelComplete = new AgentTableModel();
    // tModelComplete and agentName are inherited fields; the model starts empty, and the agent
    // reference is later handed to rows created by a Set.
    this.agentName = agentName;
  }
  
  /**
   * Method to get the Table OID
   */
  public int[] getOidRep() {
    // Returns the shared static array itself, so a caller that writes into it changes the table
    // OID for every later request.
    return webDeploymentTableOidRep;
  }
  
  /**
   * Method to return the list of SubIds for the Table
   */
  protected int[] getSubidList() {
    // A fresh array is built on each call, so callers may alter it without affecting later calls.
    int[] subidList = { 
      WEBDEPLOYMENTINDEX, WEBDEPLOYMENTOBJECTNAME, WEBDEPLOYMENTTYPE, WEBDEPLOYMENTNAME, WEBDEPLOYMENTPARENT, 
      WEBDEPLOYMENTTARGETS, WEBDEPLOYMENTWEBSERVERS
     };
    return subidList;
  }
  
  /**
   * Get the Table identifier
   */
  public static int[] getWebDeploymentTableOidRep() {
    return webDeploymentTableOidRep;
  }
  
  protected void processGetNextRequest(SnmpVarBind requestVb, AgentNode currNode, 
    VarBindRequestEvent requestEvent) throws AgentSnmpException {
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetNextRequest ");
    // Set before any lookup so that the agent sees the listener of the request now being served.
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
    WebDeploymentEntry entry = null;
    int[] varOid = requestVb.getObjectID().toValue();
    // Fire the ChangeEvent (0xA1: GetNext PDU)
    fireChangeEvent(createChangeEvent((byte) -95, 
    currNode.getSubId(), requestVb, varOid));
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetNextRequest : oid = " +
    utils_2.intArrayToString(varOid));
    
    //Get the ConfigXMLEntry
    ServerInfo.setConfigMBeansVector(this, ServerInfo.webDeployment, 
    "WebDeployment", "weblogic.management.snmp.agent.WebDeployment", "webDeployment");
    
    Integer zero = null;
    Integer one = null;
    // Fetch the entry based on the OID
    if(varOid.length<(webDeploymentTableOidRep.length+2)) {
      entry = (WebDeploymentEntry)tModelComplete.getFirstEntry();
    } else {
      // The instance is taken from offset 11, past the column sub-id, and the model is asked for
      // the row that follows it.
      int[] instanceOid = AgentUtil.getInstance(varOid, (webDeploymentTableOidRep.length+1));
      entry = (WebDeploymentEntry)tModelComplete.getNext(instanceOid);
    }
    // Loop around the entries and process the GetRequest
    while(entry != null) {
      utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetNextRequest : entry is not null");
      try {
        // Call to process get request
        processGetRequest(requestVb, currNode.getSubId(), requestEvent, entry);
        return;
      } catch(AgentSnmpException e) {
        entry = (WebDeploymentEntry)tModelComplete.getNextEntry(entry);
      }
    }
    // No further entry could be returned
    if(null == entry) {
      utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }
  }
  
  /**
   * Fills requestVb with one column of one row, each column as a string. A null value is reported
   * as noSuchInstance, as is an unknown sub-id, and GetNext relies on that exception to skip the
   * row. The varbind OID is then rebuilt as table OID, column and the entry's own instance OID, so
   * a GetNext reply names the row actually returned.
   */
  protected void processGetRequest(SnmpVarBind requestVb, int req, VarBindRequestEvent requestEvent, 
    WebDeploymentEntry entry) throws AgentSnmpException {
    SnmpVar varRet = null;
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetRequest : req = " +
    req);
    switch(req) {
      case WEBDEPLOYMENTINDEX:
        String webDeploymentIndex = entry.getWebDeploymentIndex();
        if(null == webDeploymentIndex) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentIndex));
        break;
      case WEBDEPLOYMENTOBJECTNAME:
        String webDeploymentObjectName = entry.getWebDeploymentObjectName();
        if(null == webDeploymentObjectName) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentObjectName));
        break;
      case WEBDEPLOYMENTTYPE:
        String webDeploymentType = entry.getWebDeploymentType();
        if(null == webDeploymentType) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentType));
        break;
      case WEBDEPLOYMENTNAME:
        String webDeploymentName = entry.getWebDeploymentName();
        if(null == webDeploymentName) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentName));
        break;
      case WEBDEPLOYMENTPARENT:
        String webDeploymentParent = entry.getWebDeploymentParent();
        if(null == webDeploymentParent) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentParent));
        break;
      case WEBDEPLOYMENTTARGETS:
        String webDeploymentTargets = entry.getWebDeploymentTargets();
        if(null == webDeploymentTargets) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentTargets));
        break;
      case WEBDEPLOYMENTWEBSERVERS:
        String webDeploymentWebServers = entry.getWebDeploymentWebServers();
        if(null == webDeploymentWebServers) {
          AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
        requestVb.setVariable(new SnmpString(webDeploymentWebServers));
        break;
      default:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
        AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
      // default: no such subId in table
    }
    
    // Set the OID of the SnmpVarBind properly
    requestVb.setObjectID(AgentUtil.getColumnarOid(webDeploymentTableOidRep, req, entry.getInstanceOID()));
  }
  
  protected void processGetRequest(SnmpVarBind requestVb, AgentNode currNode, VarBindRequestEvent requestEvent) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
    WebDeploymentEntry entry = null;
    int[] varOid = requestVb.getObjectID().toValue();
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetRequest ");
    // Fire the ChangeEvent (0xA0: Get PDU)
    fireChangeEvent(createChangeEvent((byte) -96, 
    currNode.getSubId(), requestVb, varOid));
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetRequest : oid = " +
    utils_2.intArrayToString(varOid));
    
    //Get the ConfigXMLEntry
    ServerInfo.setConfigMBeansVector(this, ServerInfo.webDeployment, 
    "WebDeployment", "weblogic.management.snmp.agent.WebDeployment", "webDeployment");
    
    // An OID with no instance part names no row, so the request fails before the lookup.
    if(varOid.length<(webDeploymentTableOidRep.length+2)) {
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    }
    // Get the instance oid
    int[] instanceOid = AgentUtil.getInstance(varOid, (webDeploymentTableOidRep.length+1));
    entry = (WebDeploymentEntry)tModelComplete.get(instanceOid);
    // Column sub-id of the requested variable
    int req = varOid[webDeploymentTableOidRep.length];
    // A missing row leaves REMOVE_ENTRY in the varbind before noSuchInstance is raised.
    if(null == entry) {
      requestVb.setVariable(new SnmpInt(REMOVE_ENTRY));
      utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    }
    // Here if entry is not null
    processGetRequest(requestVb, req, requestEvent, entry);
    // Construct the Oid for the SnmpVarBind
    requestVb.setObjectID(AgentUtil.getColumnarOid(webDeploymentTableOidRep, req, instanceOid));
  }
  
  /**
   * Handles a Set on one column and, unlike the read paths, does not call ServerInfo first. The
   * row is looked up by instance OID and, if it is absent and the index resolves, it is created
   * and added before the column is checked. Every known column answers noAccess and an unknown
   * sub-id answers noSuchInstance, so no value is ever stored.
   */
  protected void processSetRequest(SnmpVarBind requestVb, AgentNode currNode, VarBindRequestEvent requestEvent) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
    WebDeploymentEntry entry = null;
    int[] varOid = requestVb.getObjectID().toValue();
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest ");
    // Fire the ChangeEvent (0xA3: Set PDU)
    fireChangeEvent(createChangeEvent((byte) -93, 
    currNode.getSubId(), requestVb, varOid));
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : oid = " +
    utils_2.intArrayToString(varOid));
    if(varOid.length<(webDeploymentTableOidRep.length+2)) {
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    }
    // Get the Instance oid
    int[] instanceOid = AgentUtil.getInstance(varOid, (webDeploymentTableOidRep.length+1));
    // Look up the existing entry
    entry = (WebDeploymentEntry)tModelComplete.get(instanceOid);
    // Get the SnmpVar associated with the VarBind
    SnmpVar dataVar = requestVb.getVariable();
    // Every column is read-only, so a value of REMOVE_ENTRY is refused like any other set
    if((dataVar instanceof SnmpInt) && (REMOVE_ENTRY == ((Integer)dataVar.getVarObject()).intValue())) {
      AgentUtil.throwNoAccess(requestEvent.getVersion());
      if(null != entry) {
        remove(entry);
      }
      return;
    }
    // The instance OID must resolve against a one-entry index type list; if it does not, the set
    // fails with badValue before any row is created.
    if(null == AgentUtil.resolveIndex(instanceOid, new byte [] { 4 })) {
      utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }
    // Records whether this call added the row, so that the catch below removes only a row this
    // call created and leaves existing rows alone.
    boolean created = (null == entry);
    if(null == entry) {
      // Entry not found
      // Create a new entry and add into the table model
      entry = new WebDeploymentEntry();
      entry.setAgentRef(agentName);
      entry.setInstanceOID(instanceOid);
      tModelComplete.addRow(entry);
    }
    // Process the Request
    int req = currNode.getSubId();
    utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : req = " +
    req);
    try {
    switch(req) {
      case WEBDEPLOYMENTINDEX:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      case WEBDEPLOYMENTOBJECTNAME:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      case WEBDEPLOYMENTTYPE:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      case WEBDEPLOYMENTNAME:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      case WEBDEPLOYMENTPARENT:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      case WEBDEPLOYMENTTARGETS:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      case WEBDEPLOYMENTWEBSERVERS:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        break;
      default:
        utils_2.debugPrintLow("WebDeploymentTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
        AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
      // default: no such subId in table
    }
    } catch(AgentSnmpException e) {
      // Drops the row added above before rethrowing, so a refused Set leaves the table as it was.
      if(created) {
        remove(entry);
      }
      throw e;
    }
  }
  
  /**
   * Deletes a row from the model and discards any exception deleteRow throws, so that callers on
   * an error path still report their own failure.
   */
  private void remove(WebDeploymentEntry entry) {
    try{
      tModelComplete.deleteRow(entry);
    } catch(Exception e) {
    }
  }
}
