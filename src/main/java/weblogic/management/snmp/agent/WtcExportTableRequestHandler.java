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
 * Serves the SNMP table rooted at wtcExportTableOidRep. Its rows are the WtcExport configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class WtcExportTableRequestHandler extends BaseTableRequestHandler
{
  static final int WTCEXPORTINDEX = 1;
  static final int WTCEXPORTOBJECTNAME = 5;
  static final int WTCEXPORTTYPE = 10;
  static final int WTCEXPORTNAME = 15;
  static final int WTCEXPORTPARENT = 20;
  static final int WTCEXPORTEJBNAME = 25;
  static final int WTCEXPORTLOCALACCESSPOINT = 30;
  static final int WTCEXPORTREMOTENAME = 35;
  static final int WTCEXPORTRESOURCENAME = 40;

  private static final int[] wtcExportTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 810, 1 };

  public WtcExportTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getWtcExportTableOidRep()
  {
    return wtcExportTableOidRep;
  }

  public int[] getOidRep()
  {
    return wtcExportTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.wtcExport, "WTCExport", "weblogic.management.snmp.agent.WtcExportEntry", "wtcExport");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("WtcExportTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      WtcExportEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < wtcExportTableOidRep.length + 2)
        entry = (WtcExportEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (WtcExportEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, wtcExportTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (WtcExportEntry)this.tModelComplete.getNextEntry(entry)) {
        try {
          processGetRequest(bind, node.getSubId(), event, entry);
          return;
        } catch (AgentSnmpException e) {
        }
      }
      AgentUtil.throwNoNextObject();
    }
  }

  /**
   * Fills bind with one column of entry and names that row and column in its OID.
   */
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, WtcExportEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case WTCEXPORTINDEX:
      value = entry.getWtcExportIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTOBJECTNAME:
      value = entry.getWtcExportObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTTYPE:
      value = entry.getWtcExportType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTNAME:
      value = entry.getWtcExportName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTPARENT:
      value = entry.getWtcExportParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTEJBNAME:
      value = entry.getWtcExportEJBName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTLOCALACCESSPOINT:
      value = entry.getWtcExportLocalAccessPoint();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTREMOTENAME:
      value = entry.getWtcExportRemoteName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case WTCEXPORTRESOURCENAME:
      value = entry.getWtcExportResourceName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(wtcExportTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("WtcExportTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < wtcExportTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      WtcExportEntry entry = (WtcExportEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, wtcExportTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[wtcExportTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("WtcExportTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < wtcExportTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    WtcExportEntry entry = (WtcExportEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, wtcExportTableOidRep.length + 1));
    SnmpVar variable = bind.getVariable();
    // Every column is read-only, so an integer value of -1 is refused like any other set
    if ((variable instanceof SnmpInt) && ((Integer)variable.getVarObject()).intValue() == -1) {
      AgentUtil.throwNoAccess(event.getVersion());
      if (entry != null) {
        try {
          this.tModelComplete.deleteRow(entry);
        } catch (Exception e) {
        }
      }
      return;
    }
    switch (node.getSubId())
    {
    case WTCEXPORTINDEX:
    case WTCEXPORTOBJECTNAME:
    case WTCEXPORTTYPE:
    case WTCEXPORTNAME:
    case WTCEXPORTPARENT:
    case WTCEXPORTEJBNAME:
    case WTCEXPORTLOCALACCESSPOINT:
    case WTCEXPORTREMOTENAME:
    case WTCEXPORTRESOURCENAME:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
