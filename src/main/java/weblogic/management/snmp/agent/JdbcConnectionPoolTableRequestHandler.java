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
 * Serves the SNMP table rooted at jdbcConnectionPoolTableOidRep. Its rows are the JDBCConnectionPool configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class JdbcConnectionPoolTableRequestHandler extends BaseTableRequestHandler
{
  static final int JDBCCONNECTIONPOOLINDEX = 1;
  static final int JDBCCONNECTIONPOOLOBJECTNAME = 5;
  static final int JDBCCONNECTIONPOOLTYPE = 10;
  static final int JDBCCONNECTIONPOOLNAME = 15;
  static final int JDBCCONNECTIONPOOLPARENT = 20;
  static final int JDBCCONNECTIONPOOLACLNAME = 25;
  static final int JDBCCONNECTIONPOOLURL = 30;
  static final int JDBCCONNECTIONPOOLDRIVERNAME = 35;
  static final int JDBCCONNECTIONPOOLPROPERTIES = 40;
  static final int JDBCCONNECTIONPOOLLOGINDELAYSECONDS = 45;
  static final int JDBCCONNECTIONPOOLINITIALCAPACITY = 50;
  static final int JDBCCONNECTIONPOOLMAXCAPACITY = 55;
  static final int JDBCCONNECTIONPOOLCAPACITYINCREMENT = 60;
  static final int JDBCCONNECTIONPOOLSHRINKINGENABLED = 65;
  static final int JDBCCONNECTIONPOOLSHRINKPERIODMINUTES = 70;
  static final int JDBCCONNECTIONPOOLTESTTABLENAME = 75;
  static final int JDBCCONNECTIONPOOLTESTCONNECTIONSONRESERVE = 80;
  static final int JDBCCONNECTIONPOOLTESTCONNECTIONSONRELEASE = 85;
  static final int JDBCCONNECTIONPOOLSUPPORTSLOCALTRANSACTION = 90;
  static final int JDBCCONNECTIONPOOLREFRESHMINUTES = 95;
  static final int JDBCCONNECTIONPOOLTARGETS = 100;

  private static final int[] jdbcConnectionPoolTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 560, 1 };

  public JdbcConnectionPoolTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getJdbcConnectionPoolTableOidRep()
  {
    return jdbcConnectionPoolTableOidRep;
  }

  public int[] getOidRep()
  {
    return jdbcConnectionPoolTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jdbcConnectionPool, "JDBCConnectionPool", "weblogic.management.snmp.agent.JdbcConnectionPoolEntry", "jdbcConnectionPool");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JdbcConnectionPoolTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      JdbcConnectionPoolEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < jdbcConnectionPoolTableOidRep.length + 2)
        entry = (JdbcConnectionPoolEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (JdbcConnectionPoolEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, jdbcConnectionPoolTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (JdbcConnectionPoolEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, JdbcConnectionPoolEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case JDBCCONNECTIONPOOLINDEX:
      value = entry.getJdbcConnectionPoolIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLOBJECTNAME:
      value = entry.getJdbcConnectionPoolObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLTYPE:
      value = entry.getJdbcConnectionPoolType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLNAME:
      value = entry.getJdbcConnectionPoolName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLPARENT:
      value = entry.getJdbcConnectionPoolParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLACLNAME:
      value = entry.getJdbcConnectionPoolACLName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLURL:
      value = entry.getJdbcConnectionPoolURL();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLDRIVERNAME:
      value = entry.getJdbcConnectionPoolDriverName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLPROPERTIES:
      value = entry.getJdbcConnectionPoolProperties();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLLOGINDELAYSECONDS:
      value = entry.getJdbcConnectionPoolLoginDelaySeconds();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLINITIALCAPACITY:
      value = entry.getJdbcConnectionPoolInitialCapacity();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLMAXCAPACITY:
      value = entry.getJdbcConnectionPoolMaxCapacity();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLCAPACITYINCREMENT:
      value = entry.getJdbcConnectionPoolCapacityIncrement();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLSHRINKINGENABLED:
      value = entry.getJdbcConnectionPoolShrinkingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLSHRINKPERIODMINUTES:
      value = entry.getJdbcConnectionPoolShrinkPeriodMinutes();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLTESTTABLENAME:
      value = entry.getJdbcConnectionPoolTestTableName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case JDBCCONNECTIONPOOLTESTCONNECTIONSONRESERVE:
      value = entry.getJdbcConnectionPoolTestConnectionsOnReserve();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLTESTCONNECTIONSONRELEASE:
      value = entry.getJdbcConnectionPoolTestConnectionsOnRelease();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLSUPPORTSLOCALTRANSACTION:
      value = entry.getJdbcConnectionPoolSupportsLocalTransaction();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLREFRESHMINUTES:
      value = entry.getJdbcConnectionPoolRefreshMinutes();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case JDBCCONNECTIONPOOLTARGETS:
      value = entry.getJdbcConnectionPoolTargets();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(jdbcConnectionPoolTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JdbcConnectionPoolTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < jdbcConnectionPoolTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      JdbcConnectionPoolEntry entry = (JdbcConnectionPoolEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jdbcConnectionPoolTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[jdbcConnectionPoolTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("JdbcConnectionPoolTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < jdbcConnectionPoolTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    JdbcConnectionPoolEntry entry = (JdbcConnectionPoolEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, jdbcConnectionPoolTableOidRep.length + 1));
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
    case JDBCCONNECTIONPOOLINDEX:
    case JDBCCONNECTIONPOOLOBJECTNAME:
    case JDBCCONNECTIONPOOLTYPE:
    case JDBCCONNECTIONPOOLNAME:
    case JDBCCONNECTIONPOOLPARENT:
    case JDBCCONNECTIONPOOLACLNAME:
    case JDBCCONNECTIONPOOLURL:
    case JDBCCONNECTIONPOOLDRIVERNAME:
    case JDBCCONNECTIONPOOLPROPERTIES:
    case JDBCCONNECTIONPOOLLOGINDELAYSECONDS:
    case JDBCCONNECTIONPOOLINITIALCAPACITY:
    case JDBCCONNECTIONPOOLMAXCAPACITY:
    case JDBCCONNECTIONPOOLCAPACITYINCREMENT:
    case JDBCCONNECTIONPOOLSHRINKINGENABLED:
    case JDBCCONNECTIONPOOLSHRINKPERIODMINUTES:
    case JDBCCONNECTIONPOOLTESTTABLENAME:
    case JDBCCONNECTIONPOOLTESTCONNECTIONSONRESERVE:
    case JDBCCONNECTIONPOOLTESTCONNECTIONSONRELEASE:
    case JDBCCONNECTIONPOOLSUPPORTSLOCALTRANSACTION:
    case JDBCCONNECTIONPOOLREFRESHMINUTES:
    case JDBCCONNECTIONPOOLTARGETS:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
