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
 * Serves the SNMP table rooted at entityCacheCurrentStateRuntimeTableOidRep. Its rows are the EntityCacheCurrentStateRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class EntityCacheCurrentStateRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int ENTITYCACHECURRENTSTATERUNTIMEINDEX = 1;
  static final int ENTITYCACHECURRENTSTATERUNTIMEOBJECTNAME = 5;
  static final int ENTITYCACHECURRENTSTATERUNTIMETYPE = 10;
  static final int ENTITYCACHECURRENTSTATERUNTIMENAME = 15;
  static final int ENTITYCACHECURRENTSTATERUNTIMEPARENT = 20;
  static final int ENTITYCACHECURRENTSTATERUNTIMEDISKUSAGE = 25;
  static final int ENTITYCACHECURRENTSTATERUNTIMEMEMORYUSAGE = 30;

  private static final int[] entityCacheCurrentStateRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 173, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public EntityCacheCurrentStateRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getEntityCacheCurrentStateRuntimeTableOidRep()
  {
    return entityCacheCurrentStateRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return entityCacheCurrentStateRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.entityCacheCurrentStateRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.entityCacheCurrentStateRuntimeVector, ServerInfo.entityCacheCurrentStateRuntime, "EntityCacheCurrentStateRuntime", "weblogic.management.snmp.agent.EntityCacheCurrentStateRuntimeEntry", "entityCacheCurrentStateRuntime");
    if (this.preVector != serverInfo.entityCacheCurrentStateRuntimeVector) {
      setTableVector(serverInfo.entityCacheCurrentStateRuntimeVector);
      this.preVector = serverInfo.entityCacheCurrentStateRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EntityCacheCurrentStateRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      EntityCacheCurrentStateRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < entityCacheCurrentStateRuntimeTableOidRep.length + 2)
        entry = (EntityCacheCurrentStateRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (EntityCacheCurrentStateRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, entityCacheCurrentStateRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (EntityCacheCurrentStateRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, EntityCacheCurrentStateRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case ENTITYCACHECURRENTSTATERUNTIMEINDEX:
      value = entry.getEntityCacheCurrentStateRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case ENTITYCACHECURRENTSTATERUNTIMEOBJECTNAME:
      value = entry.getEntityCacheCurrentStateRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case ENTITYCACHECURRENTSTATERUNTIMETYPE:
      value = entry.getEntityCacheCurrentStateRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case ENTITYCACHECURRENTSTATERUNTIMENAME:
      value = entry.getEntityCacheCurrentStateRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case ENTITYCACHECURRENTSTATERUNTIMEPARENT:
      value = entry.getEntityCacheCurrentStateRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case ENTITYCACHECURRENTSTATERUNTIMEDISKUSAGE:
      value = entry.getEntityCacheCurrentStateRuntimeDiskUsage();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case ENTITYCACHECURRENTSTATERUNTIMEMEMORYUSAGE:
      value = entry.getEntityCacheCurrentStateRuntimeMemoryUsage();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(entityCacheCurrentStateRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EntityCacheCurrentStateRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < entityCacheCurrentStateRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      EntityCacheCurrentStateRuntimeEntry entry = (EntityCacheCurrentStateRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, entityCacheCurrentStateRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[entityCacheCurrentStateRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("EntityCacheCurrentStateRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < entityCacheCurrentStateRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    EntityCacheCurrentStateRuntimeEntry entry = (EntityCacheCurrentStateRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, entityCacheCurrentStateRuntimeTableOidRep.length + 1));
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
    case ENTITYCACHECURRENTSTATERUNTIMEINDEX:
    case ENTITYCACHECURRENTSTATERUNTIMEOBJECTNAME:
    case ENTITYCACHECURRENTSTATERUNTIMETYPE:
    case ENTITYCACHECURRENTSTATERUNTIMENAME:
    case ENTITYCACHECURRENTSTATERUNTIMEPARENT:
    case ENTITYCACHECURRENTSTATERUNTIMEDISKUSAGE:
    case ENTITYCACHECURRENTSTATERUNTIMEMEMORYUSAGE:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
