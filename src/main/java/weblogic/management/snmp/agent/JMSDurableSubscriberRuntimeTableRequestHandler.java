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
 * Serves the SNMP table rooted at jMSDurableSubscriberRuntimeTableOidRep. Its rows are the JMSDurableSubscriberRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JMSDurableSubscriberRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSDURABLESUBSCRIBERRUNTIMEINDEX = 1;
  static final int JMSDURABLESUBSCRIBERRUNTIMEOBJECTNAME = 5;
  static final int JMSDURABLESUBSCRIBERRUNTIMETYPE = 10;
  static final int JMSDURABLESUBSCRIBERRUNTIMENAME = 15;
  static final int JMSDURABLESUBSCRIBERRUNTIMEPARENT = 20;
  static final int JMSDURABLESUBSCRIBERRUNTIMECLIENTID = 25;
  static final int JMSDURABLESUBSCRIBERRUNTIMESUBSCRIPTIONNAME = 30;
  static final int JMSDURABLESUBSCRIBERRUNTIMESELECTOR = 35;
  static final int JMSDURABLESUBSCRIBERRUNTIMENOLOCAL = 40;
  static final int JMSDURABLESUBSCRIBERRUNTIMEACTIVE = 45;
  static final int JMSDURABLESUBSCRIBERRUNTIMEMESSAGESPENDINGCOUNT = 50;
  static final int JMSDURABLESUBSCRIBERRUNTIMEMESSAGESCURRENTCOUNT = 55;
  static final int JMSDURABLESUBSCRIBERRUNTIMEBYTESPENDINGCOUNT = 60;
  static final int JMSDURABLESUBSCRIBERRUNTIMEBYTESCURRENTCOUNT = 65;

  private static final int[] jMSDurableSubscriberRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 458, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public JMSDurableSubscriberRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJMSDurableSubscriberRuntimeTableOidRep()
  {
    return jMSDurableSubscriberRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return jMSDurableSubscriberRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.jMSDurableSubscriberRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jMSDurableSubscriberRuntimeVector, ServerInfo.jMSDurableSubscriberRuntime, "JMSDurableSubscriberRuntime", "weblogic.management.snmp.agent.JMSDurableSubscriberRuntimeEntry", "jMSDurableSubscriberRuntime");
    if (this.preVector != serverInfo.jMSDurableSubscriberRuntimeVector) {
      setTableVector(serverInfo.jMSDurableSubscriberRuntimeVector);
      this.preVector = serverInfo.jMSDurableSubscriberRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JMSDurableSubscriberRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JMSDurableSubscriberRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jMSDurableSubscriberRuntimeTableOidRep.length + 2)
        entry = (JMSDurableSubscriberRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JMSDurableSubscriberRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jMSDurableSubscriberRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JMSDurableSubscriberRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JMSDurableSubscriberRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSDURABLESUBSCRIBERRUNTIMEINDEX:
      value = entry.getJMSDurableSubscriberRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEOBJECTNAME:
      value = entry.getJMSDurableSubscriberRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMETYPE:
      value = entry.getJMSDurableSubscriberRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMENAME:
      value = entry.getJMSDurableSubscriberRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEPARENT:
      value = entry.getJMSDurableSubscriberRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMECLIENTID:
      value = entry.getJMSDurableSubscriberRuntimeClientID();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMESUBSCRIPTIONNAME:
      value = entry.getJMSDurableSubscriberRuntimeSubscriptionName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMESELECTOR:
      value = entry.getJMSDurableSubscriberRuntimeSelector();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMENOLOCAL:
      value = entry.getJMSDurableSubscriberRuntimeNoLocal();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEACTIVE:
      value = entry.getJMSDurableSubscriberRuntimeActive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEMESSAGESPENDINGCOUNT:
      value = entry.getJMSDurableSubscriberRuntimeMessagesPendingCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEMESSAGESCURRENTCOUNT:
      value = entry.getJMSDurableSubscriberRuntimeMessagesCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEBYTESPENDINGCOUNT:
      value = entry.getJMSDurableSubscriberRuntimeBytesPendingCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSDURABLESUBSCRIBERRUNTIMEBYTESCURRENTCOUNT:
      value = entry.getJMSDurableSubscriberRuntimeBytesCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jMSDurableSubscriberRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JMSDurableSubscriberRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jMSDurableSubscriberRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JMSDurableSubscriberRuntimeEntry entry = (JMSDurableSubscriberRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jMSDurableSubscriberRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jMSDurableSubscriberRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JMSDurableSubscriberRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jMSDurableSubscriberRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JMSDurableSubscriberRuntimeEntry entry = (JMSDurableSubscriberRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jMSDurableSubscriberRuntimeTableOidRep.length + 1));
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
    case JMSDURABLESUBSCRIBERRUNTIMEINDEX:
    case JMSDURABLESUBSCRIBERRUNTIMEOBJECTNAME:
    case JMSDURABLESUBSCRIBERRUNTIMETYPE:
    case JMSDURABLESUBSCRIBERRUNTIMENAME:
    case JMSDURABLESUBSCRIBERRUNTIMEPARENT:
    case JMSDURABLESUBSCRIBERRUNTIMECLIENTID:
    case JMSDURABLESUBSCRIBERRUNTIMESUBSCRIPTIONNAME:
    case JMSDURABLESUBSCRIBERRUNTIMESELECTOR:
    case JMSDURABLESUBSCRIBERRUNTIMENOLOCAL:
    case JMSDURABLESUBSCRIBERRUNTIMEACTIVE:
    case JMSDURABLESUBSCRIBERRUNTIMEMESSAGESPENDINGCOUNT:
    case JMSDURABLESUBSCRIBERRUNTIMEMESSAGESCURRENTCOUNT:
    case JMSDURABLESUBSCRIBERRUNTIMEBYTESPENDINGCOUNT:
    case JMSDURABLESUBSCRIBERRUNTIMEBYTESCURRENTCOUNT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
