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
 * Serves the SNMP table rooted at jmsQueueTableOidRep. Its rows are the JMSQueue configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsQueueTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSQUEUEINDEX = 1;
  static final int JMSQUEUEOBJECTNAME = 5;
  static final int JMSQUEUETYPE = 10;
  static final int JMSQUEUENAME = 15;
  static final int JMSQUEUEPARENT = 20;
  static final int JMSQUEUEBYTESPAGINGENABLED = 25;
  static final int JMSQUEUEJNDINAME = 30;
  static final int JMSQUEUEMESSAGESPAGINGENABLED = 35;
  static final int JMSQUEUESTOREENABLED = 40;
  static final int JMSQUEUEJNDINAMEREPLICATED = 45;

  private static final int[] jmsQueueTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 650, 1 };

  public JmsQueueTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsQueueTableOidRep()
  {
    return jmsQueueTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsQueueTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsQueue, "JMSQueue", "weblogic.management.snmp.agent.JmsQueueEntry", "jmsQueue");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsQueueTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsQueueEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsQueueTableOidRep.length + 2)
        entry = (JmsQueueEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsQueueEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsQueueTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsQueueEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsQueueEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSQUEUEINDEX:
      value = entry.getJmsQueueIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUEOBJECTNAME:
      value = entry.getJmsQueueObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUETYPE:
      value = entry.getJmsQueueType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUENAME:
      value = entry.getJmsQueueName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUEPARENT:
      value = entry.getJmsQueueParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUEBYTESPAGINGENABLED:
      value = entry.getJmsQueueBytesPagingEnabled();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUEJNDINAME:
      value = entry.getJmsQueueJNDIName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUEMESSAGESPAGINGENABLED:
      value = entry.getJmsQueueMessagesPagingEnabled();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUESTOREENABLED:
      value = entry.getJmsQueueStoreEnabled();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSQUEUEJNDINAMEREPLICATED:
      value = entry.getJmsQueueJNDINameReplicated();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsQueueTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsQueueTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsQueueTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsQueueEntry entry = (JmsQueueEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsQueueTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsQueueTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsQueueTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsQueueTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsQueueEntry entry = (JmsQueueEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsQueueTableOidRep.length + 1));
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
    case JMSQUEUEINDEX:
    case JMSQUEUEOBJECTNAME:
    case JMSQUEUETYPE:
    case JMSQUEUENAME:
    case JMSQUEUEPARENT:
    case JMSQUEUEBYTESPAGINGENABLED:
    case JMSQUEUEJNDINAME:
    case JMSQUEUEMESSAGESPAGINGENABLED:
    case JMSQUEUESTOREENABLED:
    case JMSQUEUEJNDINAMEREPLICATED:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
