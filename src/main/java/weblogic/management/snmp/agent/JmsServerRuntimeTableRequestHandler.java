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
 * Serves the SNMP table rooted at jmsServerRuntimeTableOidRep. Its rows are the JMSServerRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsServerRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSSERVERRUNTIMEINDEX = 1;
  static final int JMSSERVERRUNTIMEOBJECTNAME = 5;
  static final int JMSSERVERRUNTIMETYPE = 10;
  static final int JMSSERVERRUNTIMENAME = 15;
  static final int JMSSERVERRUNTIMEPARENT = 20;
  static final int JMSSERVERRUNTIMESESSIONPOOLRUNTIMES = 25;
  static final int JMSSERVERRUNTIMESESSIONPOOLSCURRENTCOUNT = 30;
  static final int JMSSERVERRUNTIMESESSIONPOOLSHIGHCOUNT = 35;
  static final int JMSSERVERRUNTIMESESSIONPOOLSTOTALCOUNT = 40;
  static final int JMSSERVERRUNTIMEDESTINATIONS = 45;
  static final int JMSSERVERRUNTIMEDESTINATIONSCURRENTCOUNT = 50;
  static final int JMSSERVERRUNTIMEDESTINATIONSHIGHCOUNT = 55;
  static final int JMSSERVERRUNTIMEDESTINATIONSTOTALCOUNT = 60;
  static final int JMSSERVERRUNTIMEMESSAGESCURRENTCOUNT = 65;
  static final int JMSSERVERRUNTIMEMESSAGESPENDINGCOUNT = 70;
  static final int JMSSERVERRUNTIMEMESSAGESHIGHCOUNT = 75;
  static final int JMSSERVERRUNTIMEMESSAGESRECEIVEDCOUNT = 80;
  static final int JMSSERVERRUNTIMEMESSAGESTHRESHOLDTIME = 85;
  static final int JMSSERVERRUNTIMEBYTESCURRENTCOUNT = 90;
  static final int JMSSERVERRUNTIMEBYTESPENDINGCOUNT = 95;
  static final int JMSSERVERRUNTIMEBYTESHIGHCOUNT = 100;
  static final int JMSSERVERRUNTIMEBYTESRECEIVEDCOUNT = 105;
  static final int JMSSERVERRUNTIMEBYTESTHRESHOLDTIME = 110;

  private static final int[] jmsServerRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 250, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public JmsServerRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsServerRuntimeTableOidRep()
  {
    return jmsServerRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsServerRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.jmsServerRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jmsServerRuntimeVector, ServerInfo.jmsServerRuntime, "JMSServerRuntime", "weblogic.management.snmp.agent.JmsServerRuntimeEntry", "jmsServerRuntime");
    if (this.preVector != serverInfo.jmsServerRuntimeVector) {
      setTableVector(serverInfo.jmsServerRuntimeVector);
      this.preVector = serverInfo.jmsServerRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsServerRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsServerRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsServerRuntimeTableOidRep.length + 2)
        entry = (JmsServerRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsServerRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsServerRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsServerRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsServerRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSSERVERRUNTIMEINDEX:
      value = entry.getJmsServerRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMEOBJECTNAME:
      value = entry.getJmsServerRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMETYPE:
      value = entry.getJmsServerRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMENAME:
      value = entry.getJmsServerRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMEPARENT:
      value = entry.getJmsServerRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMESESSIONPOOLRUNTIMES:
      value = entry.getJmsServerRuntimeSessionPoolRuntimes();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMESESSIONPOOLSCURRENTCOUNT:
      value = entry.getJmsServerRuntimeSessionPoolsCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMESESSIONPOOLSHIGHCOUNT:
      value = entry.getJmsServerRuntimeSessionPoolsHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMESESSIONPOOLSTOTALCOUNT:
      value = entry.getJmsServerRuntimeSessionPoolsTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEDESTINATIONS:
      value = entry.getJmsServerRuntimeDestinations();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERRUNTIMEDESTINATIONSCURRENTCOUNT:
      value = entry.getJmsServerRuntimeDestinationsCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEDESTINATIONSHIGHCOUNT:
      value = entry.getJmsServerRuntimeDestinationsHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEDESTINATIONSTOTALCOUNT:
      value = entry.getJmsServerRuntimeDestinationsTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEMESSAGESCURRENTCOUNT:
      value = entry.getJmsServerRuntimeMessagesCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEMESSAGESPENDINGCOUNT:
      value = entry.getJmsServerRuntimeMessagesPendingCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEMESSAGESHIGHCOUNT:
      value = entry.getJmsServerRuntimeMessagesHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEMESSAGESRECEIVEDCOUNT:
      value = entry.getJmsServerRuntimeMessagesReceivedCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEMESSAGESTHRESHOLDTIME:
      value = entry.getJmsServerRuntimeMessagesThresholdTime();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEBYTESCURRENTCOUNT:
      value = entry.getJmsServerRuntimeBytesCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEBYTESPENDINGCOUNT:
      value = entry.getJmsServerRuntimeBytesPendingCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEBYTESHIGHCOUNT:
      value = entry.getJmsServerRuntimeBytesHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEBYTESRECEIVEDCOUNT:
      value = entry.getJmsServerRuntimeBytesReceivedCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERRUNTIMEBYTESTHRESHOLDTIME:
      value = entry.getJmsServerRuntimeBytesThresholdTime();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsServerRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsServerRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsServerRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsServerRuntimeEntry entry = (JmsServerRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsServerRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsServerRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsServerRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsServerRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsServerRuntimeEntry entry = (JmsServerRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsServerRuntimeTableOidRep.length + 1));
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
    case JMSSERVERRUNTIMEINDEX:
    case JMSSERVERRUNTIMEOBJECTNAME:
    case JMSSERVERRUNTIMETYPE:
    case JMSSERVERRUNTIMENAME:
    case JMSSERVERRUNTIMEPARENT:
    case JMSSERVERRUNTIMESESSIONPOOLRUNTIMES:
    case JMSSERVERRUNTIMESESSIONPOOLSCURRENTCOUNT:
    case JMSSERVERRUNTIMESESSIONPOOLSHIGHCOUNT:
    case JMSSERVERRUNTIMESESSIONPOOLSTOTALCOUNT:
    case JMSSERVERRUNTIMEDESTINATIONS:
    case JMSSERVERRUNTIMEDESTINATIONSCURRENTCOUNT:
    case JMSSERVERRUNTIMEDESTINATIONSHIGHCOUNT:
    case JMSSERVERRUNTIMEDESTINATIONSTOTALCOUNT:
    case JMSSERVERRUNTIMEMESSAGESCURRENTCOUNT:
    case JMSSERVERRUNTIMEMESSAGESPENDINGCOUNT:
    case JMSSERVERRUNTIMEMESSAGESHIGHCOUNT:
    case JMSSERVERRUNTIMEMESSAGESRECEIVEDCOUNT:
    case JMSSERVERRUNTIMEMESSAGESTHRESHOLDTIME:
    case JMSSERVERRUNTIMEBYTESCURRENTCOUNT:
    case JMSSERVERRUNTIMEBYTESPENDINGCOUNT:
    case JMSSERVERRUNTIMEBYTESHIGHCOUNT:
    case JMSSERVERRUNTIMEBYTESRECEIVEDCOUNT:
    case JMSSERVERRUNTIMEBYTESTHRESHOLDTIME:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
