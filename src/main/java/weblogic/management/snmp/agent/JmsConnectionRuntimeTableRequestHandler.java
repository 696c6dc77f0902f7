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
 * Serves the SNMP table rooted at jmsConnectionRuntimeTableOidRep. Its rows are the JMSConnectionRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsConnectionRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSCONNECTIONRUNTIMEINDEX = 1;
  static final int JMSCONNECTIONRUNTIMEOBJECTNAME = 5;
  static final int JMSCONNECTIONRUNTIMETYPE = 10;
  static final int JMSCONNECTIONRUNTIMENAME = 15;
  static final int JMSCONNECTIONRUNTIMEPARENT = 20;

  private static final int[] jmsConnectionRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 200, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public JmsConnectionRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsConnectionRuntimeTableOidRep()
  {
    return jmsConnectionRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsConnectionRuntimeTableOidRep;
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
    serverInfo.jmsConnectionRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jmsConnectionRuntimeVector, ServerInfo.jmsConnectionRuntime, "JMSConnectionRuntime", "weblogic.management.snmp.agent.JmsConnectionRuntimeEntry", "jmsConnectionRuntime");
    if (this.preVector != serverInfo.jmsConnectionRuntimeVector) {
      setTableVector(serverInfo.jmsConnectionRuntimeVector);
      this.preVector = serverInfo.jmsConnectionRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsConnectionRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsConnectionRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsConnectionRuntimeTableOidRep.length + 2)
        entry = (JmsConnectionRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsConnectionRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsConnectionRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsConnectionRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsConnectionRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSCONNECTIONRUNTIMEINDEX:
      value = entry.getJmsConnectionRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONRUNTIMEOBJECTNAME:
      value = entry.getJmsConnectionRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONRUNTIMETYPE:
      value = entry.getJmsConnectionRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONRUNTIMENAME:
      value = entry.getJmsConnectionRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONRUNTIMEPARENT:
      value = entry.getJmsConnectionRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsConnectionRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsConnectionRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsConnectionRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsConnectionRuntimeEntry entry = (JmsConnectionRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsConnectionRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsConnectionRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsConnectionRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsConnectionRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsConnectionRuntimeEntry entry = (JmsConnectionRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsConnectionRuntimeTableOidRep.length + 1));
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
    case JMSCONNECTIONRUNTIMEINDEX:
    case JMSCONNECTIONRUNTIMEOBJECTNAME:
    case JMSCONNECTIONRUNTIMETYPE:
    case JMSCONNECTIONRUNTIMENAME:
    case JMSCONNECTIONRUNTIMEPARENT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
