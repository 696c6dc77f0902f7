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
 * Serves the SNMP table rooted at jmsConnectionConsumerTableOidRep. Its rows are the JMSConnectionConsumer configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsConnectionConsumerTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSCONNECTIONCONSUMERINDEX = 1;
  static final int JMSCONNECTIONCONSUMEROBJECTNAME = 5;
  static final int JMSCONNECTIONCONSUMERTYPE = 10;
  static final int JMSCONNECTIONCONSUMERNAME = 15;
  static final int JMSCONNECTIONCONSUMERPARENT = 20;
  static final int JMSCONNECTIONCONSUMERDESTINATION = 25;
  static final int JMSCONNECTIONCONSUMERMESSAGESMAXIMUM = 30;
  static final int JMSCONNECTIONCONSUMERSELECTOR = 35;

  private static final int[] jmsConnectionConsumerTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 600, 1 };

  public JmsConnectionConsumerTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsConnectionConsumerTableOidRep()
  {
    return jmsConnectionConsumerTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsConnectionConsumerTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsConnectionConsumer, "JMSConnectionConsumer", "weblogic.management.snmp.agent.JmsConnectionConsumerEntry", "jmsConnectionConsumer");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsConnectionConsumerTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsConnectionConsumerEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsConnectionConsumerTableOidRep.length + 2)
        entry = (JmsConnectionConsumerEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsConnectionConsumerEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsConnectionConsumerTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsConnectionConsumerEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsConnectionConsumerEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSCONNECTIONCONSUMERINDEX:
      value = entry.getJmsConnectionConsumerIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONCONSUMEROBJECTNAME:
      value = entry.getJmsConnectionConsumerObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONCONSUMERTYPE:
      value = entry.getJmsConnectionConsumerType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONCONSUMERNAME:
      value = entry.getJmsConnectionConsumerName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONCONSUMERPARENT:
      value = entry.getJmsConnectionConsumerParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONCONSUMERDESTINATION:
      value = entry.getJmsConnectionConsumerDestination();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSCONNECTIONCONSUMERMESSAGESMAXIMUM:
      value = entry.getJmsConnectionConsumerMessagesMaximum();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSCONNECTIONCONSUMERSELECTOR:
      value = entry.getJmsConnectionConsumerSelector();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsConnectionConsumerTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsConnectionConsumerTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsConnectionConsumerTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsConnectionConsumerEntry entry = (JmsConnectionConsumerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsConnectionConsumerTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsConnectionConsumerTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsConnectionConsumerTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsConnectionConsumerTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsConnectionConsumerEntry entry = (JmsConnectionConsumerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsConnectionConsumerTableOidRep.length + 1));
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
    case JMSCONNECTIONCONSUMERINDEX:
    case JMSCONNECTIONCONSUMEROBJECTNAME:
    case JMSCONNECTIONCONSUMERTYPE:
    case JMSCONNECTIONCONSUMERNAME:
    case JMSCONNECTIONCONSUMERPARENT:
    case JMSCONNECTIONCONSUMERDESTINATION:
    case JMSCONNECTIONCONSUMERMESSAGESMAXIMUM:
    case JMSCONNECTIONCONSUMERSELECTOR:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
