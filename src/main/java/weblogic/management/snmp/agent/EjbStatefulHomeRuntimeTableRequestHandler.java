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

/**
 * Serves the SNMP table rooted at ejbStatefulHomeRuntimeTableOidRep. Its rows are the EJBStatefulHomeRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class EjbStatefulHomeRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int EJBSTATEFULHOMERUNTIMEINDEX = 1;
  static final int EJBSTATEFULHOMERUNTIMEOBJECTNAME = 5;
  static final int EJBSTATEFULHOMERUNTIMETYPE = 10;
  static final int EJBSTATEFULHOMERUNTIMENAME = 15;
  static final int EJBSTATEFULHOMERUNTIMEPARENT = 20;

  private static final int[] ejbStatefulHomeRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 457, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public EjbStatefulHomeRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getEjbStatefulHomeRuntimeTableOidRep()
  {
    return ejbStatefulHomeRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return ejbStatefulHomeRuntimeTableOidRep;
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
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.ejbStatefulHomeRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.ejbStatefulHomeRuntimeVector, ServerInfo.ejbStatefulHomeRuntime, "EJBStatefulHomeRuntime", "weblogic.management.snmp.agent.EjbStatefulHomeRuntimeEntry", "ejbStatefulHomeRuntime");
    if (this.preVector != serverInfo.ejbStatefulHomeRuntimeVector) {
      setTableVector(serverInfo.ejbStatefulHomeRuntimeVector);
      this.preVector = serverInfo.ejbStatefulHomeRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EjbStatefulHomeRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      EjbStatefulHomeRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < ejbStatefulHomeRuntimeTableOidRep.length + 2)
        entry = (EjbStatefulHomeRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (EjbStatefulHomeRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, ejbStatefulHomeRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (EjbStatefulHomeRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, EjbStatefulHomeRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case EJBSTATEFULHOMERUNTIMEINDEX:
      value = entry.getEjbStatefulHomeRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBSTATEFULHOMERUNTIMEOBJECTNAME:
      value = entry.getEjbStatefulHomeRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBSTATEFULHOMERUNTIMETYPE:
      value = entry.getEjbStatefulHomeRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBSTATEFULHOMERUNTIMENAME:
      value = entry.getEjbStatefulHomeRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case EJBSTATEFULHOMERUNTIMEPARENT:
      value = entry.getEjbStatefulHomeRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(ejbStatefulHomeRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EjbStatefulHomeRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < ejbStatefulHomeRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      EjbStatefulHomeRuntimeEntry entry = (EjbStatefulHomeRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, ejbStatefulHomeRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[ejbStatefulHomeRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EjbStatefulHomeRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < ejbStatefulHomeRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    EjbStatefulHomeRuntimeEntry entry = (EjbStatefulHomeRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, ejbStatefulHomeRuntimeTableOidRep.length + 1));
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
    case EJBSTATEFULHOMERUNTIMEINDEX:
    case EJBSTATEFULHOMERUNTIMEOBJECTNAME:
    case EJBSTATEFULHOMERUNTIMETYPE:
    case EJBSTATEFULHOMERUNTIMENAME:
    case EJBSTATEFULHOMERUNTIMEPARENT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
