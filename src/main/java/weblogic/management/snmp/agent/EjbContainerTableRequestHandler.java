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
 * Serves the SNMP table rooted at ejbContainerTableOidRep. Its rows are the EJBContainer configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class EjbContainerTableRequestHandler extends BaseTableRequestHandler
{
  static final int EJBCONTAINERINDEX = 1;
  static final int EJBCONTAINEROBJECTNAME = 5;
  static final int EJBCONTAINERTYPE = 10;
  static final int EJBCONTAINERNAME = 15;
  static final int EJBCONTAINERPARENT = 20;

  private static final int[] ejbContainerTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 545, 1 };

  public EjbContainerTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getEjbContainerTableOidRep()
  {
    return ejbContainerTableOidRep;
  }

  public int[] getOidRep()
  {
    return ejbContainerTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.ejbContainer, "EJBContainer", "weblogic.management.snmp.agent.EjbContainerEntry", "ejbContainer");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EjbContainerTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      EjbContainerEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < ejbContainerTableOidRep.length + 2)
        entry = (EjbContainerEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (EjbContainerEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, ejbContainerTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (EjbContainerEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, EjbContainerEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case EJBCONTAINERINDEX:
      value = entry.getEjbContainerIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBCONTAINEROBJECTNAME:
      value = entry.getEjbContainerObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBCONTAINERTYPE:
      value = entry.getEjbContainerType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBCONTAINERNAME:
      value = entry.getEjbContainerName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBCONTAINERPARENT:
      value = entry.getEjbContainerParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(ejbContainerTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EjbContainerTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < ejbContainerTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      EjbContainerEntry entry = (EjbContainerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, ejbContainerTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[ejbContainerTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EjbContainerTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < ejbContainerTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    EjbContainerEntry entry = (EjbContainerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, ejbContainerTableOidRep.length + 1));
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
    case EJBCONTAINERINDEX:
    case EJBCONTAINEROBJECTNAME:
    case EJBCONTAINERTYPE:
    case EJBCONTAINERNAME:
    case EJBCONTAINERPARENT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
