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
 * Serves the SNMP table rooted at jmsRuntimeTableOidRep. Its rows are the JMSRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSRUNTIMEINDEX = 1;
  static final int JMSRUNTIMEOBJECTNAME = 5;
  static final int JMSRUNTIMETYPE = 10;
  static final int JMSRUNTIMENAME = 15;
  static final int JMSRUNTIMEPARENT = 20;
  static final int JMSRUNTIMECONNECTIONS = 25;
  static final int JMSRUNTIMECONNECTIONSCURRENTCOUNT = 30;
  static final int JMSRUNTIMECONNECTIONSHIGHCOUNT = 35;
  static final int JMSRUNTIMECONNECTIONSTOTALCOUNT = 40;
  static final int JMSRUNTIMEJMSSERVERS = 45;
  static final int JMSRUNTIMEJMSSERVERSCURRENTCOUNT = 50;
  static final int JMSRUNTIMEJMSSERVERSHIGHCOUNT = 55;
  static final int JMSRUNTIMEJMSSERVERSTOTALCOUNT = 60;

  private static final int[] jmsRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 240, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public JmsRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsRuntimeTableOidRep()
  {
    return jmsRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.jmsRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jmsRuntimeVector, ServerInfo.jmsRuntime, "JMSRuntime", "weblogic.management.snmp.agent.JmsRuntimeEntry", "jmsRuntime");
    if (this.preVector != serverInfo.jmsRuntimeVector) {
      setTableVector(serverInfo.jmsRuntimeVector);
      this.preVector = serverInfo.jmsRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsRuntimeTableOidRep.length + 2)
        entry = (JmsRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSRUNTIMEINDEX:
      value = entry.getJmsRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMEOBJECTNAME:
      value = entry.getJmsRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMETYPE:
      value = entry.getJmsRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMENAME:
      value = entry.getJmsRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMEPARENT:
      value = entry.getJmsRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMECONNECTIONS:
      value = entry.getJmsRuntimeConnections();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMECONNECTIONSCURRENTCOUNT:
      value = entry.getJmsRuntimeConnectionsCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSRUNTIMECONNECTIONSHIGHCOUNT:
      value = entry.getJmsRuntimeConnectionsHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSRUNTIMECONNECTIONSTOTALCOUNT:
      value = entry.getJmsRuntimeConnectionsTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSRUNTIMEJMSSERVERS:
      value = entry.getJmsRuntimeJMSServers();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSRUNTIMEJMSSERVERSCURRENTCOUNT:
      value = entry.getJmsRuntimeJMSServersCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSRUNTIMEJMSSERVERSHIGHCOUNT:
      value = entry.getJmsRuntimeJMSServersHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSRUNTIMEJMSSERVERSTOTALCOUNT:
      value = entry.getJmsRuntimeJMSServersTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsRuntimeEntry entry = (JmsRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsRuntimeEntry entry = (JmsRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsRuntimeTableOidRep.length + 1));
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
    case JMSRUNTIMEINDEX:
    case JMSRUNTIMEOBJECTNAME:
    case JMSRUNTIMETYPE:
    case JMSRUNTIMENAME:
    case JMSRUNTIMEPARENT:
    case JMSRUNTIMECONNECTIONS:
    case JMSRUNTIMECONNECTIONSCURRENTCOUNT:
    case JMSRUNTIMECONNECTIONSHIGHCOUNT:
    case JMSRUNTIMECONNECTIONSTOTALCOUNT:
    case JMSRUNTIMEJMSSERVERS:
    case JMSRUNTIMEJMSSERVERSCURRENTCOUNT:
    case JMSRUNTIMEJMSSERVERSHIGHCOUNT:
    case JMSRUNTIMEJMSSERVERSTOTALCOUNT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
