/*
 * Serves SNMP GET, GET-NEXT and SET requests for a six-column table of machine rows held in an
 * AgentTableModel. Each request first passes the event's registration listener to the agent and
 * fires a change event. GET and GET-NEXT then call ServerInfo with this handler and the machine
 * data before looking up a row. A requested OID below the table prefix splits into a column sub-id
 * and a row instance. The column picks an entry getter, and the bind receives the string value and
 * the full columnar OID. SET never writes a column value: every column answers with a no-access
 * error.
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

public final class MachineTableRequestHandler extends BaseTableRequestHandler
{
  /**
   * Column sub-ids, also returned by getSubidList, that select the cases in the get and set
   * switches.
   */
  static final int MACHINEINDEX = 1;
  static final int MACHINEOBJECTNAME = 5;
  static final int MACHINETYPE = 10;
  static final int MACHINENAME = 15;
  static final int MACHINEPARENT = 20;
  static final int MACHINEADDRESSES = 25;
  /**
   * Prefix that every handled OID starts with. Its length of 10 puts the column at index 10 and
   * the row instance at index 11 onward.
   */
  private static final int[] machineTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 
    625, 702, 1 };
  /**
   * Marker value: a SET carrying integer -1 is refused like any other.
   */
  private static final int REMOVE_ENTRY = -1;

  public MachineTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  /**
   * Static, so it can be called with no handler instance. It returns the shared array itself, so a
   * caller that writes to it changes the prefix for every request.
   */
  public static int[] getMachineTableOidRep()
  {
    return machineTableOidRep;
  }
  public int[] getOidRep() {
    return machineTableOidRep;
  }

  /**
   * Returns a fresh array on each call, listing the column sub-ids in ascending order.
   */
  protected int[] getSubidList() {
    return new int[] { 1, 5, 10, 15, 20, 25 };
  }

  /**
   * Finds the next readable cell after the requested OID, in the column named by the node's
   * sub-id. An OID shorter than 12 sub-ids (prefix, column and at least one instance sub-id)
   * starts from the first row; a longer one starts from the row after the given instance. Rows
   * whose getter yields null are skipped until one answers or the table runs out, which ends in a
   * no-next-object error.
   */
  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("MachineTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    MachineEntry entry = null;
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    utils_2.debugPrintLow(new StringBuffer().append("MachineTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
    // Called before any table lookup, passing this handler and ServerInfo's machine data, so the
    // lookups below see the rows it sets up.
    ServerInfo.setConfigMBeansVector(this, ServerInfo.machine, "Machine", "weblogic.management.snmp.agent.MachineEntry", "machine");
    int[] instance = null;
    // Example: an OID holding only the prefix and a column has 11 sub-ids, fewer than 12, so the
    // walk starts at the first row.
    if (oid.length < machineTableOidRep.length + 2)
      entry = (MachineEntry)this.tModelComplete.getFirstEntry();
    else
    {
      instance = AgentUtil.getInstance(oid, machineTableOidRep.length + 1);
      entry = (MachineEntry)this.tModelComplete.getNext(instance);
    }

    // Skip rows whose column has no value
    while (entry != null)
    {
      utils_2.debugPrintLow("MachineTableRequestHandler : processGetNextRequest : entry is not null");
      try
      {
        // A successful read fills the bind with the value and that row's OID, and ends the walk.
        processGetRequest(bind, node.getSubId(), event, entry);
        return;
      }
      catch (AgentSnmpException e)
      {
        // A null cell throws, so the walk moves on to the following row in the same column.
        entry = (MachineEntry)this.tModelComplete.getNextEntry(entry);
      }
    }
    // Always true once the loop exits, because a found value returns early.
    if (entry == null)
    {
      utils_2.debugPrintLow("MachineTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }
  }

  /**
   * Reads one column of a given entry into the bind, then sets the bind's OID to the prefix, the
   * column and the entry's own instance OID. A null value or an unknown column ends in a
   * no-such-instance error for the request's SNMP version. GET-NEXT catches that error to skip the
   * row.
   */
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, MachineEntry entry)
    throws AgentSnmpException
  {
    String value = null;
    utils_2.debugPrintLow(new StringBuffer().append("MachineTableRequestHandler : processGetRequest : req = ").append(column).toString());

    switch (column)
    {
    case 1:
      value = entry.getMachineIndex();
      if (value == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      bind.setVariable(new SnmpString(value));
      break;
    case 5:
      value = entry.getMachineObjectName();
      if (value == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      bind.setVariable(new SnmpString(value));
      break;
    case 10:
      value = entry.getMachineType();
      if (value == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      bind.setVariable(new SnmpString(value));
      break;
    case 15:
      value = entry.getMachineName();
      if (value == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      bind.setVariable(new SnmpString(value));
      break;
    case 20:
      value = entry.getMachineParent();
      if (value == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      bind.setVariable(new SnmpString(value));
      break;
    case 25:
      value = entry.getMachineAddresses();
      if (value == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      bind.setVariable(new SnmpString(value));
      break;
    default:
      utils_2.debugPrintLow("MachineTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }

    // Uses the entry's stored instance, which gives GET-NEXT the OID of the row it landed on
    // rather than the one it was asked about.
    bind.setObjectID(AgentUtil.getColumnarOid(machineTableOidRep, column, entry.getInstanceOID()));
  }

  /**
   * Exact GET: needs the prefix, a column and an instance, looks up that instance in the table and
   * reads the column.
   */
  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    MachineEntry entry = null;
    int[] oid = bind.getObjectID().toValue();
    utils_2.debugPrintLow("MachineTableRequestHandler : processGetRequest ");
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    utils_2.debugPrintLow(new StringBuffer().append("MachineTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
    ServerInfo.setConfigMBeansVector(this, ServerInfo.machine, "Machine", "weblogic.management.snmp.agent.MachineEntry", "machine");
    if (oid.length < machineTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    int[] instance = AgentUtil.getInstance(oid, machineTableOidRep.length + 1);

    entry = (MachineEntry)this.tModelComplete.get(instance);
    // Example: the prefix followed by 15 and then 3.7 gives column 15 and instance 3.7.
    int column = oid[machineTableOidRep.length];
    if (entry == null)
    {
      // When no row matches the instance, the bind is left holding integer -1.
      bind.setVariable(new SnmpInt(-1));
      utils_2.debugPrintLow("MachineTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    processGetRequest(bind, column, event, entry);

    // Resets the OID from the requested instance rather than from the entry's stored one.
    bind.setObjectID(AgentUtil.getColumnarOid(machineTableOidRep, column, instance));
  }

  /**
   * Handles SET for any column. After the length check it looks up the row and refuses an integer
   * -1 value. It then needs AgentUtil to resolve the instance against the single index type given,
   * or it raises a bad-value error. Finally it answers no-access for each known column, or
   * no-such-instance for any other sub-id.
   */
  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    MachineEntry entry = null;
    int[] oid = bind.getObjectID().toValue();
    utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest ");
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    utils_2.debugPrintLow(new StringBuffer().append("MachineTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
    if (oid.length < machineTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    int[] instance = AgentUtil.getInstance(oid, machineTableOidRep.length + 1);

    entry = (MachineEntry)this.tModelComplete.get(instance);

    // Every column is read-only, so an integer value of -1 is refused like any other set
    SnmpVar variable = bind.getVariable();
    if (((variable instanceof SnmpInt)) && (((Integer)variable.getVarObject()).intValue() == -1))
    {
      AgentUtil.throwNoAccess(event.getVersion());
      // Not reached: the request was refused above.
      if (entry != null)
        remove(entry);
      return;
    }
    SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] { 4 });
    if (indexVar == null)
    {
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }
    // An unknown instance gets a new entry tied to this agent and its instance OID, and the entry
    // is added to the table before the column is checked.
    if (entry == null) {
      entry = new MachineEntry();
      entry.setAgentRef(this.agentName);
      entry.setInstanceOID(instance);
      this.tModelComplete.addRow(entry);
    }
    int subId = node.getSubId();
    utils_2.debugPrintLow(new StringBuffer().append("MachineTableRequestHandler : processSetRequest : req = ").append(subId).toString());

    // The node's sub-id names the column, and all six columns are read-only.
    switch (subId)
    {
    case 1:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    case 5:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    case 10:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    case 15:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    case 20:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    case 25:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      utils_2.debugPrintLow("MachineTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }

  /**
   * Errors from deleteRow are ignored, so remove never throws.
   */
  private void remove(MachineEntry entry) {
    try {
      this.tModelComplete.deleteRow(entry);
    } catch (Exception e) {
    }
  }
}
