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
 * Serves the SNMP table rooted at deploymentTaskRuntimeTableOidRep. Its rows are the DeploymentTaskRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class DeploymentTaskRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int DEPLOYMENTTASKRUNTIMEINDEX = 1;
  static final int DEPLOYMENTTASKRUNTIMEOBJECTNAME = 5;
  static final int DEPLOYMENTTASKRUNTIMETYPE = 10;
  static final int DEPLOYMENTTASKRUNTIMENAME = 15;
  static final int DEPLOYMENTTASKRUNTIMEPARENT = 20;
  static final int DEPLOYMENTTASKRUNTIMEID = 25;
  static final int DEPLOYMENTTASKRUNTIMETASK = 30;
  static final int DEPLOYMENTTASKRUNTIMESOURCE = 35;
  static final int DEPLOYMENTTASKRUNTIMEAPPLICATIONNAME = 40;
  static final int DEPLOYMENTTASKRUNTIMESTATE = 45;
  static final int DEPLOYMENTTASKRUNTIMESYSTEMTASK = 50;
  static final int DEPLOYMENTTASKRUNTIMENEWSOURCE = 55;

  private static final int[] deploymentTaskRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 125, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public DeploymentTaskRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getDeploymentTaskRuntimeTableOidRep()
  {
    return deploymentTaskRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return deploymentTaskRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.deploymentTaskRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.deploymentTaskRuntimeVector, ServerInfo.deploymentTaskRuntime, "DeploymentTaskRuntime", "weblogic.management.snmp.agent.DeploymentTaskRuntimeEntry", "deploymentTaskRuntime");
    if (this.preVector != serverInfo.deploymentTaskRuntimeVector) {
      setTableVector(serverInfo.deploymentTaskRuntimeVector);
      this.preVector = serverInfo.deploymentTaskRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("DeploymentTaskRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      DeploymentTaskRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < deploymentTaskRuntimeTableOidRep.length + 2)
        entry = (DeploymentTaskRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (DeploymentTaskRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, deploymentTaskRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (DeploymentTaskRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, DeploymentTaskRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case DEPLOYMENTTASKRUNTIMEINDEX:
      value = entry.getDeploymentTaskRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMEOBJECTNAME:
      value = entry.getDeploymentTaskRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMETYPE:
      value = entry.getDeploymentTaskRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMENAME:
      value = entry.getDeploymentTaskRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMEPARENT:
      value = entry.getDeploymentTaskRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMEID:
      value = entry.getDeploymentTaskRuntimeId();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMETASK:
      value = entry.getDeploymentTaskRuntimeTask();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case DEPLOYMENTTASKRUNTIMESOURCE:
      value = entry.getDeploymentTaskRuntimeSource();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMEAPPLICATIONNAME:
      value = entry.getDeploymentTaskRuntimeApplicationName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case DEPLOYMENTTASKRUNTIMESTATE:
      value = entry.getDeploymentTaskRuntimeState();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case DEPLOYMENTTASKRUNTIMESYSTEMTASK:
      value = entry.getDeploymentTaskRuntimeSystemTask();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case DEPLOYMENTTASKRUNTIMENEWSOURCE:
      value = entry.getDeploymentTaskRuntimeNewSource();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(deploymentTaskRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("DeploymentTaskRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < deploymentTaskRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      DeploymentTaskRuntimeEntry entry = (DeploymentTaskRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, deploymentTaskRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[deploymentTaskRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("DeploymentTaskRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < deploymentTaskRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    DeploymentTaskRuntimeEntry entry = (DeploymentTaskRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, deploymentTaskRuntimeTableOidRep.length + 1));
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
    case DEPLOYMENTTASKRUNTIMEINDEX:
    case DEPLOYMENTTASKRUNTIMEOBJECTNAME:
    case DEPLOYMENTTASKRUNTIMETYPE:
    case DEPLOYMENTTASKRUNTIMENAME:
    case DEPLOYMENTTASKRUNTIMEPARENT:
    case DEPLOYMENTTASKRUNTIMEID:
    case DEPLOYMENTTASKRUNTIMETASK:
    case DEPLOYMENTTASKRUNTIMESOURCE:
    case DEPLOYMENTTASKRUNTIMEAPPLICATIONNAME:
    case DEPLOYMENTTASKRUNTIMESTATE:
    case DEPLOYMENTTASKRUNTIMESYSTEMTASK:
    case DEPLOYMENTTASKRUNTIMENEWSOURCE:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
