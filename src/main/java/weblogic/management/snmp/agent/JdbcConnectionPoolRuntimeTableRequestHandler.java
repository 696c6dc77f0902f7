/*
 * Serves SNMP GET, GETNEXT and SET requests for a table of JDBC connection pool runtime values.
 * Each row is a JdbcConnectionPoolRuntimeEntry held in the inherited tModelComplete table model.
 * GET and GETNEXT first refresh the server's row vector through ServerInfo, and rebind the table
 * only when that vector object has changed, which preVector tracks. GETNEXT walks the rows in
 * instance order and hands each one to the column-level processGetRequest, while the OID-level
 * processGetRequest looks up a single row by its instance. SET refuses every column and deletes
 * any row it added for the refused request; all table access runs inside synchronized(this).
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

/*
 * Handles requests for the JDBCConnectionPoolRuntimeTable group.
 * All columns of this table are read-only.
 */

public final class JdbcConnectionPoolRuntimeTableRequestHandler extends BaseTableRequestHandler {

  /**
   * Column subindex constants for this table.
   */
  static final int JDBCCONNECTIONPOOLRUNTIMEINDEX = 1; 
  /**
   * Column subids are spaced five apart, so values such as 2 or 26 match no column and fall to the
   * default branches. The OID of a cell is the table OID, then the column subid, then the row
   * instance.
   */
  static final int JDBCCONNECTIONPOOLRUNTIMEOBJECTNAME = 5; 
  static final int JDBCCONNECTIONPOOLRUNTIMETYPE = 10; 
  static final int JDBCCONNECTIONPOOLRUNTIMENAME = 15; 
  static final int JDBCCONNECTIONPOOLRUNTIMEPARENT = 20; 
  static final int JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT = 25; 
  static final int JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONCURRENTCOUNT = 30; 
  static final int JDBCCONNECTIONPOOLRUNTIMEVERSIONJDBCDRIVER = 35; 
  static final int JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT = 40; 
  static final int JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONHIGHCOUNT = 45; 
  static final int JDBCCONNECTIONPOOLRUNTIMEWAITSECONDSHIGHCOUNT = 50; 
  static final int JDBCCONNECTIONPOOLRUNTIMECONNECTIONSTOTALCOUNT = 55; 
  static final int JDBCCONNECTIONPOOLRUNTIMEMAXCAPACITY = 60; 
/*
 * The OID of the table handled by this RequestHandler.
 *
 */
  private static final int[] jdbcConnectionPoolRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 190, 1 };
  /**
   * Plays two roles: GET writes it into the varbind when no row matches, and SET treats an integer
   * value of -1 as a request to delete a row.
   */
  private static final int REMOVE_ENTRY=-1;
  /**
   * The last Vector passed to setTableVector. It is compared by reference, so the table is rebuilt
   * only when getRuntimeMBeansVector returns a different Vector object. Because it starts as null,
   * the first request that yields a non-null vector always binds the table.
   */
  private Vector preVector=null;

  /**
   * Constructor: initialize the tModelComplete structure.
   */
  public JdbcConnectionPoolRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
    // The model starts empty. GET and GETNEXT fill it through setTableVector, and SET can add a
    // row with addRow.
    this.tModelComplete = new AgentTableModel();
    // Each request registers its property listener on this agent, and rows created by SET get it
    // as their agent reference.
    this.agentName=agentName;
  }
	

  /**
   * Get the Oid representation of this group.
   */
  public static int[] getJdbcConnectionPoolRuntimeTableOidRep () { return jdbcConnectionPoolRuntimeTableOidRep; }

  /**
   * Returns the same shared array as the static getter, so any change a caller makes to it would
   * change the table OID for every request.
   */
  public int[] getOidRep () { return jdbcConnectionPoolRuntimeTableOidRep; }

  /**
   * Builds a new array on every call, listing all 13 column subids in ascending order, so callers
   * may modify the result.
   */
  protected int[] getSubidList () {
    int[] subids = new int[13];
    subids[0] = JDBCCONNECTIONPOOLRUNTIMEINDEX;
    subids[1] = JDBCCONNECTIONPOOLRUNTIMEOBJECTNAME;
    subids[2] = JDBCCONNECTIONPOOLRUNTIMETYPE;
    subids[3] = JDBCCONNECTIONPOOLRUNTIMENAME;
    subids[4] = JDBCCONNECTIONPOOLRUNTIMEPARENT;
    subids[5] = JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT;
    subids[6] = JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONCURRENTCOUNT;
    subids[7] = JDBCCONNECTIONPOOLRUNTIMEVERSIONJDBCDRIVER;
    subids[8] = JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT;
    subids[9] = JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONHIGHCOUNT;
    subids[10] = JDBCCONNECTIONPOOLRUNTIMEWAITSECONDSHIGHCOUNT;
    subids[11] = JDBCCONNECTIONPOOLRUNTIMECONNECTIONSTOTALCOUNT;
    subids[12] = JDBCCONNECTIONPOOLRUNTIMEMAXCAPACITY;
    return subids;
  }

  /**
   * GETNEXT finds the first row after the requested instance that has a non-null value for the
   * column of this node. It fills the varbind with that value and its full OID, or reports that no
   * next object exists.
   */
  protected void processGetNextRequest (SnmpVarBind varbind, AgentNode node,
      VarBindRequestEvent requestEvent) throws AgentSnmpException {

    utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetNextRequest ");
    // Registers the listener before the lock is taken, on the shared agent rather than on this
    // handler.
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
    JdbcConnectionPoolRuntimeEntry entry = null;

    int[] oid = varbind.getObjectID().toValue();
    // -95 is the GETNEXT request type
    fireChangeEvent(createChangeEvent((byte) -95,node.getSubId(), varbind,oid));
    utils_2.debugPrintLow(new StringBuffer().append("JdbcConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());

    synchronized (this) {
      // The base class picks the ServerInfo for this request, and that ServerInfo's vector is
      // refreshed next.
      ServerInfo serverInfo=super.setTableVectorForServer(requestEvent);
      // The previous vector is passed in and the result is stored back, so the next request starts
      // from whatever this call returned.
      serverInfo.jdbcConnectionPoolRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jdbcConnectionPoolRuntimeVector,
          ServerInfo.jdbcConnectionPoolRuntime, "JDBCConnectionPoolRuntime",
          "weblogic.management.snmp.agent.JdbcConnectionPoolRuntimeEntry", "jdbcConnectionPoolRuntime");
      // Reference comparison: an equal but newly built Vector still triggers setTableVector.
      if (preVector != serverInfo.jdbcConnectionPoolRuntimeVector) {
        setTableVector(serverInfo.jdbcConnectionPoolRuntimeVector);
        preVector= serverInfo.jdbcConnectionPoolRuntimeVector;
      }

      // The table is refreshed even when the server is down, but then no row is read and
      // NoSuchInstance is reported instead.
      if(!serverInfo.isServerUp()) {
          utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
      	  AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
      }

      int[] instanceOID = null;
      entry = null;
      // The table OID has 10 subids, so the limit is 12. An OID such as
      // 1.3.6.1.4.1.140.625.190.1.5, with 11 subids, has a column but no instance, so the walk
      // starts at the first row.
      if (oid.length < jdbcConnectionPoolRuntimeTableOidRep.length + 2) {
        // varbind is of the form, jdbcConnectionPoolRuntimeTableGroup
        entry = (JdbcConnectionPoolRuntimeEntry)tModelComplete.getFirstEntry();
      } else {
        // Takes the subids after the table OID and the column subid as the instance. For a
        // 14-subid OID that is the last 3 subids.
        instanceOID = AgentUtil.getInstance(oid,jdbcConnectionPoolRuntimeTableOidRep.length + 1);
        // getNext returns the row strictly after that instance, even when no row has exactly that
        // instance, and returns null past the last row.
        entry = (JdbcConnectionPoolRuntimeEntry) tModelComplete.getNext(instanceOID);
      }

      // The column comes from node.getSubId(), not from the OID. The column therefore stays fixed
      // while only the row advances, and rows whose value for that column is null are skipped.
      while (entry != null) {
        utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
        try {
            // On success the varbind already holds the value and the OID of this row's cell, which
            // is the answer to the GETNEXT.
            processGetRequest(varbind, node.getSubId(), requestEvent, entry);
            return; // we got it
        }
        catch (AgentSnmpException ex) {
            // no value in this row, try the next one
            entry = (JdbcConnectionPoolRuntimeEntry) tModelComplete.getNextEntry(entry);
        }

      } // end of while
      // After the loop entry is null: no row past the requested instance had a value in this
      // column, so the end of the column is reported with NoNextObject.
      if (entry == null) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
      }
    } // end of synchronized
  }

  /**
   * Column-level read: maps the column subid to the row's getter, then wraps a String as
   * SnmpString and an Integer as SnmpInt. GETNEXT relies on the NoSuchInstance raised for a null
   * value to move on to the next row.
   */
  protected void processGetRequest (SnmpVarBind varbind, int req, VarBindRequestEvent requestEvent,
      JdbcConnectionPoolRuntimeEntry entry) throws AgentSnmpException {


    utils_2.debugPrintLow(new StringBuffer().append("JdbcConnectionPoolRuntimeTableRequestHandler : processGetRequest : req = ").append(req).toString());
    switch (req) {
    case JDBCCONNECTIONPOOLRUNTIMEINDEX: 

      // Processing jdbcConnectionPoolRuntimeIndex
    String jdbcConnectionPoolRuntimeIndex = entry.getJdbcConnectionPoolRuntimeIndex();
    // A null value means the row has no data for this column. Each column below follows the same
    // null check before building the SNMP value.
    if (jdbcConnectionPoolRuntimeIndex == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeIndex is of type DISPLAY_STR.
      varbind.setVariable(new SnmpString(jdbcConnectionPoolRuntimeIndex)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEOBJECTNAME: 

      // Processing jdbcConnectionPoolRuntimeObjectName
    String jdbcConnectionPoolRuntimeObjectName = entry.getJdbcConnectionPoolRuntimeObjectName();
    if (jdbcConnectionPoolRuntimeObjectName == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeObjectName is of type DISPLAY_STR.
      varbind.setVariable(new SnmpString(jdbcConnectionPoolRuntimeObjectName)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMETYPE: 

      // Processing jdbcConnectionPoolRuntimeType
    String jdbcConnectionPoolRuntimeType = entry.getJdbcConnectionPoolRuntimeType();
    if (jdbcConnectionPoolRuntimeType == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeType is of type DISPLAY_STR.
      varbind.setVariable(new SnmpString(jdbcConnectionPoolRuntimeType)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMENAME: 

      // Processing jdbcConnectionPoolRuntimeName
    String jdbcConnectionPoolRuntimeName = entry.getJdbcConnectionPoolRuntimeName();
    if (jdbcConnectionPoolRuntimeName == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeName is of type DISPLAY_STR.
      varbind.setVariable(new SnmpString(jdbcConnectionPoolRuntimeName)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEPARENT: 

      // Processing jdbcConnectionPoolRuntimeParent
    String jdbcConnectionPoolRuntimeParent = entry.getJdbcConnectionPoolRuntimeParent();
    if (jdbcConnectionPoolRuntimeParent == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeParent is of type DISPLAY_STR.
      varbind.setVariable(new SnmpString(jdbcConnectionPoolRuntimeParent)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT: 

      // Processing jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount
    Integer jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount = entry.getJdbcConnectionPoolRuntimeActiveConnectionsCurrentCount();
    if (jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONCURRENTCOUNT: 

      // Processing jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount
    Integer jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount = entry.getJdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount();
    if (jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEVERSIONJDBCDRIVER: 

      // Processing jdbcConnectionPoolRuntimeVersionJDBCDriver
    String jdbcConnectionPoolRuntimeVersionJDBCDriver = entry.getJdbcConnectionPoolRuntimeVersionJDBCDriver();
    if (jdbcConnectionPoolRuntimeVersionJDBCDriver == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeVersionJDBCDriver is of type DISPLAY_STR.
      varbind.setVariable(new SnmpString(jdbcConnectionPoolRuntimeVersionJDBCDriver)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT: 

      // Processing jdbcConnectionPoolRuntimeActiveConnectionsHighCount
    Integer jdbcConnectionPoolRuntimeActiveConnectionsHighCount = entry.getJdbcConnectionPoolRuntimeActiveConnectionsHighCount();
    if (jdbcConnectionPoolRuntimeActiveConnectionsHighCount == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeActiveConnectionsHighCount is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeActiveConnectionsHighCount)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONHIGHCOUNT: 

      // Processing jdbcConnectionPoolRuntimeWaitingForConnectionHighCount
    Integer jdbcConnectionPoolRuntimeWaitingForConnectionHighCount = entry.getJdbcConnectionPoolRuntimeWaitingForConnectionHighCount();
    if (jdbcConnectionPoolRuntimeWaitingForConnectionHighCount == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeWaitingForConnectionHighCount is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeWaitingForConnectionHighCount)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEWAITSECONDSHIGHCOUNT: 

      // Processing jdbcConnectionPoolRuntimeWaitSecondsHighCount
    Integer jdbcConnectionPoolRuntimeWaitSecondsHighCount = entry.getJdbcConnectionPoolRuntimeWaitSecondsHighCount();
    if (jdbcConnectionPoolRuntimeWaitSecondsHighCount == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeWaitSecondsHighCount is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeWaitSecondsHighCount)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMECONNECTIONSTOTALCOUNT: 

      // Processing jdbcConnectionPoolRuntimeConnectionsTotalCount
    Integer jdbcConnectionPoolRuntimeConnectionsTotalCount = entry.getJdbcConnectionPoolRuntimeConnectionsTotalCount();
    if (jdbcConnectionPoolRuntimeConnectionsTotalCount == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeConnectionsTotalCount is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeConnectionsTotalCount)); 
      break;
    case JDBCCONNECTIONPOOLRUNTIMEMAXCAPACITY: 

      // Processing jdbcConnectionPoolRuntimeMaxCapacity
    Integer jdbcConnectionPoolRuntimeMaxCapacity = entry.getJdbcConnectionPoolRuntimeMaxCapacity();
    if (jdbcConnectionPoolRuntimeMaxCapacity == null){
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }

      // jdbcConnectionPoolRuntimeMaxCapacity is of type INTEGER.
      varbind.setVariable(new SnmpInt(jdbcConnectionPoolRuntimeMaxCapacity)); 
      break;
    // Any subid outside the thirteen columns ends here; for example, req 2 lies between the index
    // column (1) and the object name column (5).
    default:
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
        AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
    }
        // Builds the cell OID from the table OID, the column and the row's own instance. For req
        // 25 and instance 7.9 this gives 1.3.6.1.4.1.140.625.190.1.25.7.9.
        varbind.setObjectID(AgentUtil.getColumnarOid(jdbcConnectionPoolRuntimeTableOidRep, req, entry.getInstanceOID()));
  }

  /**
   * GET needs an exact instance. Unlike GETNEXT, it takes the column from the OID subid that
   * follows the table OID.
   */
  protected void processGetRequest (SnmpVarBind varbind, AgentNode node,
      VarBindRequestEvent requestEvent) throws AgentSnmpException {

    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
    int req;
    JdbcConnectionPoolRuntimeEntry entry = null;

    int[] oid = varbind.getObjectID().toValue();

    utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetRequest ");
    // -96 is the GET request type
    fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(), varbind,oid));
    utils_2.debugPrintLow(new StringBuffer().append("JdbcConnectionPoolRuntimeTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());

    synchronized (this) {
      // Same refresh as in GETNEXT, so a GET sees the rows of the current server.
      ServerInfo serverInfo=super.setTableVectorForServer(requestEvent);
      serverInfo.jdbcConnectionPoolRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jdbcConnectionPoolRuntimeVector,
          ServerInfo.jdbcConnectionPoolRuntime, "JDBCConnectionPoolRuntime",
          "weblogic.management.snmp.agent.JdbcConnectionPoolRuntimeEntry", "jdbcConnectionPoolRuntime");
      if (preVector != serverInfo.jdbcConnectionPoolRuntimeVector) {
        setTableVector(serverInfo.jdbcConnectionPoolRuntimeVector);
        preVector= serverInfo.jdbcConnectionPoolRuntimeVector;
      }

      if(!serverInfo.isServerUp()) {
          utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
      	  AgentUtil.throwNoSuchInstance(requestEvent.getVersion()); // SNMPv2 compatibility
      }

      // With fewer than 12 subids there is no instance part, so no single cell can be named.
      if (oid.length < jdbcConnectionPoolRuntimeTableOidRep.length + 2) {
        // varbind is of the form, like jdbcConnectionPoolRuntimeTable
        AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
      }

      int[] instanceOID = AgentUtil.getInstance(oid,jdbcConnectionPoolRuntimeTableOidRep.length + 1);
      // An exact-match lookup; a missing instance leaves entry null.
      entry = (JdbcConnectionPoolRuntimeEntry) tModelComplete.get(instanceOID);

      // we have the instanceOID
      req = oid[jdbcConnectionPoolRuntimeTableOidRep.length];
      // Before NoSuchInstance is reported, the varbind value is set to REMOVE_ENTRY (-1).
      if (entry == null) {
        varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
        utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
        AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
      }

      // The column method sets the value and an OID built from the row's instance. The OID is then
      // set again from the request's instance, which names the same row because the lookup matched
      // on it.
      processGetRequest(varbind, req, requestEvent, entry);
      // set the oid
      varbind.setObjectID(AgentUtil.getColumnarOid(jdbcConnectionPoolRuntimeTableOidRep, req, instanceOID));
    } // end of synchronized

  }

  /**
   * SET: every column of this table is refused. A row created only to serve the request is deleted
   * again before the error is passed on.
   */
  protected void processSetRequest (SnmpVarBind varbind, AgentNode node,
      VarBindRequestEvent requestEvent) throws AgentSnmpException {

    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
    int req;
    JdbcConnectionPoolRuntimeEntry entry = null;

    int[] oid = varbind.getObjectID().toValue();
    utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest ");
    // -93 is the SET request type
    fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(), varbind,oid));
    utils_2.debugPrintLow(new StringBuffer().append("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());

    // The length check runs before the lock, so a malformed OID is refused without touching the
    // table.
    if (oid.length < jdbcConnectionPoolRuntimeTableOidRep.length + 2) {
        // varbind is of the form, like jdbcConnectionPoolRuntimeTable
        AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    }
    synchronized (this) {
    int[] instanceOID = AgentUtil.getInstance(oid,jdbcConnectionPoolRuntimeTableOidRep.length + 1);
    // entry stays null when no row has this instance; a temporary row is added below in that case.
    entry = (JdbcConnectionPoolRuntimeEntry) tModelComplete.get(instanceOID);
    SnmpVar value = varbind.getVariable();

    // Special case for ROWSTATUS delete, refused like any other set: every column is read-only
    if (value instanceof SnmpInt && ((Integer)((SnmpInt)value).getVarObject()).intValue()==REMOVE_ENTRY) {
        AgentUtil.throwNoAccess(requestEvent.getVersion());
        if(entry != null) {
            remove(entry);
        }
        return;
    }
    // end of special case

    // Validation: the instance must resolve to an index of type 4 (octet string)
    SnmpVar[] indexVar = AgentUtil.resolveIndex(instanceOID, new byte[]{4});
    // A null result means the instance does not decode as a single octet-string index. That case
    // is reported as BadValue with the name "Rowstatus".
    if (indexVar == null) {
        utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
       AgentUtil.throwBadValue("Rowstatus");
    }
     
    // Records whether this request created the row, so the catch removes only a row it added and
    // leaves rows that already existed.
    boolean newEntry = (entry == null);
    if (entry == null) {
        // The new row gets the agent reference and the requested instance before it is added, so
        // that it can be found by instance.
        entry = new JdbcConnectionPoolRuntimeEntry();
        entry.setAgentRef(agentName);

        entry.setInstanceOID(instanceOID);
        tModelComplete.addRow(entry);
    }

    // we have the instanceOID
    req = node.getSubId();
    utils_2.debugPrintLow(new StringBuffer().append("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : req = ").append(req).toString());
    try {
    // Every listed column raises NoAccess and any other subid raises NoSuchInstance. Both
    // exceptions land in the catch below.
    switch (req) {
    case JDBCCONNECTIONPOOLRUNTIMEINDEX: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEOBJECTNAME: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMETYPE: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMENAME: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEPARENT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONCURRENTCOUNT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEVERSIONJDBCDRIVER: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEWAITINGFORCONNECTIONHIGHCOUNT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEWAITSECONDSHIGHCOUNT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMECONNECTIONSTOTALCOUNT: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    case JDBCCONNECTIONPOOLRUNTIMEMAXCAPACITY: 

      if (true) {
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(requestEvent.getVersion());
      }
      break;
    default:
            utils_2.debugPrintLow("JdbcConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    }
    } catch (AgentSnmpException e) {
        // Deletes the temporary row, then rethrows the same exception so the requester gets the
        // original SNMP error.
        if (newEntry) {
            remove(entry);
        }
        throw e;
    }
    } // end of synchronized
  }



  /** This method will be invoked when a row added for a refused
    * set has to be deleted.
    */
  private void remove(JdbcConnectionPoolRuntimeEntry entry) {
    // Any failure from deleteRow is swallowed, so the SNMP error being rethrown by the caller is
    // not replaced.
    try {
        tModelComplete.deleteRow(entry);
    } catch (Exception  e) {
        // ignored
    }
  }
  


} // end of class JdbcConnectionPoolRuntimeTableRequestHandler
