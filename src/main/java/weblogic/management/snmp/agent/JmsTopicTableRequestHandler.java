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
 * Serves the SNMP table rooted at jmsTopicTableOidRep. Its rows are the JMSTopic configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsTopicTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSTOPICINDEX = 1;
  static final int JMSTOPICOBJECTNAME = 5;
  static final int JMSTOPICTYPE = 10;
  static final int JMSTOPICNAME = 15;
  static final int JMSTOPICPARENT = 20;
  static final int JMSTOPICDESTINATIONKEYS = 25;
  static final int JMSTOPICDESTINATIONS = 30;
  static final int JMSTOPICBYTESMAXIMUM = 35;
  static final int JMSTOPICBYTESTHRESHOLDHIGH = 40;
  static final int JMSTOPICBYTESTHRESHOLDLOW = 45;
  static final int JMSTOPICMESSAGESMAXIMUM = 50;
  static final int JMSTOPICMESSAGESTHRESHOLDHIGH = 55;
  static final int JMSTOPICMESSAGESTHRESHOLDLOW = 60;
  static final int JMSTOPICPRIORITYOVERRIDE = 65;
  static final int JMSTOPICTIMETODELIVEROVERRIDE = 70;
  static final int JMSTOPICREDELIVERYDELAYOVERRIDE = 75;
  static final int JMSTOPICREDELIVERYLIMIT = 80;
  static final int JMSTOPICERRORDESTINATION = 85;
  static final int JMSTOPICTIMETOLIVEOVERRIDE = 90;
  static final int JMSTOPICDELIVERYMODEOVERRIDE = 95;
  static final int JMSTOPICJNDINAME = 100;
  static final int JMSTOPICSTOREENABLED = 105;
  static final int JMSTOPICMULTICASTADDRESS = 110;
  static final int JMSTOPICMULTICASTTTL = 115;
  static final int JMSTOPICMULTICASTPORT = 120;

  private static final int[] jmsTopicTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 680, 1 };

  public JmsTopicTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsTopicTableOidRep()
  {
    return jmsTopicTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsTopicTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 120 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsTopic, "JMSTopic", "weblogic.management.snmp.agent.JmsTopicEntry", "jmsTopic");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsTopicTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsTopicEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsTopicTableOidRep.length + 2)
        entry = (JmsTopicEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsTopicEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsTopicTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsTopicEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsTopicEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSTOPICINDEX:
      value = entry.getJmsTopicIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICOBJECTNAME:
      value = entry.getJmsTopicObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICTYPE:
      value = entry.getJmsTopicType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICNAME:
      value = entry.getJmsTopicName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICPARENT:
      value = entry.getJmsTopicParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICDESTINATIONKEYS:
      value = entry.getJmsTopicDestinationKeys();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICDESTINATIONS:
      value = entry.getJmsTopicDestinations();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICBYTESMAXIMUM:
      value = entry.getJmsTopicBytesMaximum();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICBYTESTHRESHOLDHIGH:
      value = entry.getJmsTopicBytesThresholdHigh();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICBYTESTHRESHOLDLOW:
      value = entry.getJmsTopicBytesThresholdLow();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICMESSAGESMAXIMUM:
      value = entry.getJmsTopicMessagesMaximum();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICMESSAGESTHRESHOLDHIGH:
      value = entry.getJmsTopicMessagesThresholdHigh();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICMESSAGESTHRESHOLDLOW:
      value = entry.getJmsTopicMessagesThresholdLow();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICPRIORITYOVERRIDE:
      value = entry.getJmsTopicPriorityOverride();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICTIMETODELIVEROVERRIDE:
      value = entry.getJmsTopicTimeToDeliverOverride();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICREDELIVERYDELAYOVERRIDE:
      value = entry.getJmsTopicRedeliveryDelayOverride();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICREDELIVERYLIMIT:
      value = entry.getJmsTopicRedeliveryLimit();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICERRORDESTINATION:
      value = entry.getJmsTopicErrorDestination();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICTIMETOLIVEOVERRIDE:
      value = entry.getJmsTopicTimeToLiveOverride();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICDELIVERYMODEOVERRIDE:
      value = entry.getJmsTopicDeliveryModeOverride();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICJNDINAME:
      value = entry.getJmsTopicJNDIName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICSTOREENABLED:
      value = entry.getJmsTopicStoreEnabled();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICMULTICASTADDRESS:
      value = entry.getJmsTopicMulticastAddress();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSTOPICMULTICASTTTL:
      value = entry.getJmsTopicMulticastTTL();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSTOPICMULTICASTPORT:
      value = entry.getJmsTopicMulticastPort();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsTopicTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsTopicTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsTopicTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsTopicEntry entry = (JmsTopicEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsTopicTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsTopicTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsTopicTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsTopicTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsTopicEntry entry = (JmsTopicEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsTopicTableOidRep.length + 1));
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
    case JMSTOPICINDEX:
    case JMSTOPICOBJECTNAME:
    case JMSTOPICTYPE:
    case JMSTOPICNAME:
    case JMSTOPICPARENT:
    case JMSTOPICDESTINATIONKEYS:
    case JMSTOPICDESTINATIONS:
    case JMSTOPICBYTESMAXIMUM:
    case JMSTOPICBYTESTHRESHOLDHIGH:
    case JMSTOPICBYTESTHRESHOLDLOW:
    case JMSTOPICMESSAGESMAXIMUM:
    case JMSTOPICMESSAGESTHRESHOLDHIGH:
    case JMSTOPICMESSAGESTHRESHOLDLOW:
    case JMSTOPICPRIORITYOVERRIDE:
    case JMSTOPICTIMETODELIVEROVERRIDE:
    case JMSTOPICREDELIVERYDELAYOVERRIDE:
    case JMSTOPICREDELIVERYLIMIT:
    case JMSTOPICERRORDESTINATION:
    case JMSTOPICTIMETOLIVEOVERRIDE:
    case JMSTOPICDELIVERYMODEOVERRIDE:
    case JMSTOPICJNDINAME:
    case JMSTOPICSTOREENABLED:
    case JMSTOPICMULTICASTADDRESS:
    case JMSTOPICMULTICASTTTL:
    case JMSTOPICMULTICASTPORT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
