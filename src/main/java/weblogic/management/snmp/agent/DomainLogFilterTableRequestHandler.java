/*
 * Answers SNMP get, get-next and set requests for a log-filter table under a fixed OID prefix.
 * Rows are DomainLogFilterEntry objects kept in the inherited AgentTableModel tModelComplete. Each
 * request first passes the event's registration listener to the agent and fires a change event.
 * Get and get-next then call ServerInfo.setConfigMBeansVector before any row lookup. Both fill the
 * varbind through the column-switch overload of processGetRequest, which also rewrites the
 * varbind's OID. Set may add a row for a new instance, but every column then answers noAccess.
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

public final class DomainLogFilterTableRequestHandler extends BaseTableRequestHandler {
  /**
   * Column sub-identifiers placed after the table prefix in a cell OID. They match getSubidList
   * and the case labels of both switches.
   */
  static final int DOMAINLOGFILTERINDEX = 1;
  
  static final int DOMAINLOGFILTEROBJECTNAME = 5;
  
  static final int DOMAINLOGFILTERTYPE = 10;
  
  static final int DOMAINLOGFILTERNAME = 15;
  
  static final int DOMAINLOGFILTERPARENT = 20;
  
  static final int DOMAINLOGFILTERSEVERITYLEVEL = 25;
  
  static final int DOMAINLOGFILTERSUBSYSTEMNAMES = 30;
  
  static final int DOMAINLOGFILTERUSERIDS = 35;
  
  /**
   * A cell OID is this 10-element prefix, then the column, then the instance sub-ids. So the
   * column sits at oid[10], the instance starts at oid[11], and an OID needs at least 12 elements
   * to address a cell.
   */
  private static final int[] domainLogFilterTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 520, 1 };
  
  private static final int REMOVE_ENTRY = -1;
  
  /**
   * The table model starts empty; processSetRequest is the method here that adds rows to it.
   */
  public DomainLogFilterTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }
  
  /**
   * Returns the shared static array itself, not a copy, so callers must not write into it: every
   * handler uses this array to parse and build OIDs.
   */
  public static int[] getDomainLogFilterTableOidRep() { return domainLogFilterTableOidRep; }
  
  public int[] getOidRep() { return domainLogFilterTableOidRep; }
  
  /**
   * Returns a new array on each call, listing the eight columns in ascending order with the same
   * values as the constants above.
   */
  protected int[] getSubidList() {
    int[] subids = { 1, 5, 10, 15, 20, 25, 30, 35 };
    return subids;
  }
  
  /**
   * The start point depends on OID length. An OID with fewer than 12 elements, such as the bare
   * prefix or prefix plus column, starts from the first row. Otherwise the instance from oid[11]
   * onward is used to find the row after it. The column always comes from node.getSubId(), not
   * from the OID.
   */
  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
    utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = null;
    oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    utils_2.debugPrintLow(new StringBuffer("DomainLogFilterTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
    // Called before the row lookup so that whatever it places in this handler's table is visible
    // to getFirstEntry and getNext.
    ServerInfo.setConfigMBeansVector(this, ServerInfo.domainLogFilter, "DomainLogFilter", "weblogic.management.snmp.agent.DomainLogFilterEntry", "domainLogFilter");
    DomainLogFilterEntry entry = null;
    if (oid.length < domainLogFilterTableOidRep.length + 2) {
      entry = (DomainLogFilterEntry)this.tModelComplete.getFirstEntry();
    } else {
      int[] instance = AgentUtil.getInstance(oid, domainLogFilterTableOidRep.length + 1);
      entry = (DomainLogFilterEntry)this.tModelComplete.getNext(instance);
    } 
    // skip rows whose column cannot be read
    while (entry != null) {
      utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processGetNextRequest : entry is not null");
      try {
        // On success the varbind already holds the value and the returned row's OID, so returning
        // ends the walk. If this row's column is null, the AgentSnmpException moves the walk on to
        // the next row.
        processGetRequest(bind, node.getSubId(), event, entry);
        return;
      } catch (AgentSnmpException agentSnmpException) {
        entry = (DomainLogFilterEntry)this.tModelComplete.getNextEntry(entry);
      } 
    } 
    // Reached only when no row remained or every remaining row failed. It reports end-of-table
    // with noNextObject.
    if (entry == null) {
      utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    } 
  }
  
  /**
   * Maps the column number to the matching entry getter. Strings are wrapped in SnmpString and
   * severity in SnmpInt. A null value, or an unknown column such as 2, raises noSuchInstance for
   * the request's SNMP version.
   */
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, DomainLogFilterEntry entry) throws AgentSnmpException {
    utils_2.debugPrintLow(new StringBuffer("DomainLogFilterTableRequestHandler : processGetRequest : req = ").append(column).toString());
    switch (column) {
      case 1:
        String index = entry.getDomainLogFilterIndex();
        if (index == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(index));
        break;
      case 5:
        String objectName = entry.getDomainLogFilterObjectName();
        if (objectName == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(objectName));
        break;
      case 10:
        String type = entry.getDomainLogFilterType();
        if (type == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(type));
        break;
      case 15:
        String name = entry.getDomainLogFilterName();
        if (name == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(name));
        break;
      case 20:
        String parent = entry.getDomainLogFilterParent();
        if (parent == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(parent));
        break;
      case 25:
        Integer severityLevel = entry.getDomainLogFilterSeverityLevel();
        if (severityLevel == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpInt(severityLevel));
        break;
      case 30:
        String subsystemNames = entry.getDomainLogFilterSubsystemNames();
        if (subsystemNames == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(subsystemNames));
        break;
      case 35:
        String userIds = entry.getDomainLogFilterUserIds();
        if (userIds == null)
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        bind.setVariable(new SnmpString(userIds));
        break;
      default:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
        AgentUtil.throwNoSuchInstance(event.getVersion());
        break;
    } 
    // Builds the OID from the entry's own instance OID. Get-next needs this, because the row
    // returned differs from the instance that was requested.
    bind.setObjectID(AgentUtil.getColumnarOid(domainLogFilterTableOidRep, column, entry.getInstanceOID()));
  }
  
  /**
   * Exact get, which needs at least 12 OID elements. The column is read from oid[10] and the
   * instance from oid[11] onward. For example, prefix, 15, then an existing row's instance returns
   * that row's name string. A missing row raises noSuchInstance.
   */
  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = null;
    oid = bind.getObjectID().toValue();
    utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processGetRequest ");
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    utils_2.debugPrintLow(new StringBuffer("DomainLogFilterTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
    ServerInfo.setConfigMBeansVector(this, ServerInfo.domainLogFilter, "DomainLogFilter", "weblogic.management.snmp.agent.DomainLogFilterEntry", "domainLogFilter");
    if (oid.length < domainLogFilterTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion()); 
    int[] instance = AgentUtil.getInstance(oid, domainLogFilterTableOidRep.length + 1);
    DomainLogFilterEntry entry = (DomainLogFilterEntry)this.tModelComplete.get(instance);
    int column = oid[domainLogFilterTableOidRep.length];
    if (entry == null) {
      bind.setVariable(new SnmpInt(-1));
      utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    } 
    processGetRequest(bind, column, event, entry);
    bind.setObjectID(AgentUtil.getColumnarOid(domainLogFilterTableOidRep, column, instance));
  }
  
  /**
   * Checks the OID length, looks up the row, then handles a -1 value, decodes the index and
   * creates a row before reaching the column switch. Unlike get, it does not call ServerInfo
   * first. A row made for a new instance stays in the table, whatever the switch then decides.
   */
  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = null;
    oid = bind.getObjectID().toValue();
    utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest ");
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    utils_2.debugPrintLow(new StringBuffer("DomainLogFilterTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
    if (oid.length < domainLogFilterTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion()); 
    int[] instance = AgentUtil.getInstance(oid, domainLogFilterTableOidRep.length + 1);
    DomainLogFilterEntry entry = (DomainLogFilterEntry)this.tModelComplete.get(instance);
    SnmpVar variable = bind.getVariable();
    // every column is read-only, so an integer value of -1 is refused like any other set
    if (variable instanceof SnmpInt && ((Integer)variable.getVarObject()).intValue() == -1) {
      AgentUtil.throwNoAccess(event.getVersion());
      if (entry != null)
        remove(entry); 
      return;
    } 
    // Decodes the instance as a single index of the listed type. A null result means the instance
    // sub-ids do not form a valid index, so badValue is raised before any row is created.
    byte[] indexTypes = { 4 };
    if (AgentUtil.resolveIndex(instance, indexTypes) == null) {
      utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    } 
    // A new row gets the agent reference and the requested instance as its key; its column fields
    // keep the DomainLogFilterEntry defaults.
    if (entry == null) {
      DomainLogFilterEntry newEntry = new DomainLogFilterEntry();
      newEntry.setAgentRef(this.agentName);
      newEntry.setInstanceOID(instance);
      this.tModelComplete.addRow(newEntry);
    } 
    int subId = node.getSubId();
    utils_2.debugPrintLow(new StringBuffer("DomainLogFilterTableRequestHandler : processSetRequest : req = ").append(subId).toString());
    // Every known column answers noAccess and any other sub-id answers noSuchInstance, so a set
    // never changes a column value.
    switch (subId) {
      case 1:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 5:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 10:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 15:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 20:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 25:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 30:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      case 35:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(event.getVersion());
        break;
      default:
        utils_2.debugPrintLow("DomainLogFilterTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
        AgentUtil.throwNoSuchInstance(event.getVersion());
        break;
    } 
  }
  
  /**
   * Deletes the row and discards any exception, so a failed delete is silently ignored.
   */
  private void remove(DomainLogFilterEntry entry) {
    try {
      this.tModelComplete.deleteRow(entry);
    } catch (Exception exception) {}
  }
}
