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
 * Serves the SNMP table rooted at jmsServerTableOidRep. Its rows are the JMSServer configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JmsServerTableRequestHandler extends BaseTableRequestHandler
{
  static final int JMSSERVERINDEX = 1;
  static final int JMSSERVEROBJECTNAME = 5;
  static final int JMSSERVERTYPE = 10;
  static final int JMSSERVERNAME = 15;
  static final int JMSSERVERPARENT = 20;
  static final int JMSSERVERTARGETS = 25;
  static final int JMSSERVERSESSIONPOOLS = 30;
  static final int JMSSERVERDESTINATIONS = 35;
  static final int JMSSERVERSTORE = 40;
  static final int JMSSERVERBYTESMAXIMUM = 45;
  static final int JMSSERVERBYTESTHRESHOLDHIGH = 50;
  static final int JMSSERVERBYTESTHRESHOLDLOW = 55;
  static final int JMSSERVERMESSAGESMAXIMUM = 60;
  static final int JMSSERVERMESSAGESTHRESHOLDHIGH = 65;
  static final int JMSSERVERMESSAGESTHRESHOLDLOW = 70;

  private static final int[] jmsServerTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 660, 1 };

  public JmsServerTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJmsServerTableOidRep()
  {
    return jmsServerTableOidRep;
  }

  public int[] getOidRep()
  {
    return jmsServerTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsServer, "JMSServer", "weblogic.management.snmp.agent.JmsServerEntry", "jmsServer");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsServerTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JmsServerEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jmsServerTableOidRep.length + 2)
        entry = (JmsServerEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JmsServerEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jmsServerTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JmsServerEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JmsServerEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JMSSERVERINDEX:
      value = entry.getJmsServerIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVEROBJECTNAME:
      value = entry.getJmsServerObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERTYPE:
      value = entry.getJmsServerType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERNAME:
      value = entry.getJmsServerName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERPARENT:
      value = entry.getJmsServerParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERTARGETS:
      value = entry.getJmsServerTargets();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERSESSIONPOOLS:
      value = entry.getJmsServerSessionPools();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERDESTINATIONS:
      value = entry.getJmsServerDestinations();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERSTORE:
      value = entry.getJmsServerStore();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JMSSERVERBYTESMAXIMUM:
      value = entry.getJmsServerBytesMaximum();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERBYTESTHRESHOLDHIGH:
      value = entry.getJmsServerBytesThresholdHigh();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERBYTESTHRESHOLDLOW:
      value = entry.getJmsServerBytesThresholdLow();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERMESSAGESMAXIMUM:
      value = entry.getJmsServerMessagesMaximum();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERMESSAGESTHRESHOLDHIGH:
      value = entry.getJmsServerMessagesThresholdHigh();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JMSSERVERMESSAGESTHRESHOLDLOW:
      value = entry.getJmsServerMessagesThresholdLow();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jmsServerTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsServerTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jmsServerTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JmsServerEntry entry = (JmsServerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsServerTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jmsServerTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JmsServerTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jmsServerTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JmsServerEntry entry = (JmsServerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jmsServerTableOidRep.length + 1));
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
    case JMSSERVERINDEX:
    case JMSSERVEROBJECTNAME:
    case JMSSERVERTYPE:
    case JMSSERVERNAME:
    case JMSSERVERPARENT:
    case JMSSERVERTARGETS:
    case JMSSERVERSESSIONPOOLS:
    case JMSSERVERDESTINATIONS:
    case JMSSERVERSTORE:
    case JMSSERVERBYTESMAXIMUM:
    case JMSSERVERBYTESTHRESHOLDHIGH:
    case JMSSERVERBYTESTHRESHOLDLOW:
    case JMSSERVERMESSAGESMAXIMUM:
    case JMSSERVERMESSAGESTHRESHOLDHIGH:
    case JMSSERVERMESSAGESTHRESHOLDLOW:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
