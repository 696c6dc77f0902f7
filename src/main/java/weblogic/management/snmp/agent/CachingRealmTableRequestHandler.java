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
 * Serves the SNMP table rooted at cachingRealmTableOidRep. Its rows are the CachingRealm configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class CachingRealmTableRequestHandler extends BaseTableRequestHandler
{
  static final int CACHINGREALMINDEX = 1;
  static final int CACHINGREALMOBJECTNAME = 5;
  static final int CACHINGREALMTYPE = 10;
  static final int CACHINGREALMNAME = 15;
  static final int CACHINGREALMPARENT = 20;
  static final int CACHINGREALMBASICREALM = 25;
  static final int CACHINGREALMCACHECASESENSITIVE = 30;
  static final int CACHINGREALMACLCACHEENABLE = 35;
  static final int CACHINGREALMAUTHENTICATIONCACHEENABLE = 40;
  static final int CACHINGREALMGROUPCACHEENABLE = 45;
  static final int CACHINGREALMPERMISSIONCACHEENABLE = 50;
  static final int CACHINGREALMUSERCACHEENABLE = 55;
  static final int CACHINGREALMACLCACHESIZE = 60;
  static final int CACHINGREALMAUTHENTICATIONCACHESIZE = 65;
  static final int CACHINGREALMPERMISSIONGROUPSIZE = 70;
  static final int CACHINGREALMPERMISSIONCACHESIZE = 75;
  static final int CACHINGREALMUSERCACHESIZE = 80;
  static final int CACHINGREALMACLCACHETTLPOSITIVE = 85;
  static final int CACHINGREALMGROUPCACHETTLPOSITIVE = 90;
  static final int CACHINGREALMPERMISSIONCACHETTLPOSITIVE = 95;
  static final int CACHINGREALMAUTHENTICATIONCACHETTLPOSITIVE = 100;
  static final int CACHINGREALMUSERCACHETTLPOSITIVE = 105;
  static final int CACHINGREALMACLCACHETTLNEGATIVE = 110;
  static final int CACHINGREALMGROUPCACHETTLNEGATIVE = 115;
  static final int CACHINGREALMAUTHENTICATIONCACHETTLNEGATIVE = 120;
  static final int CACHINGREALMPERMISSIONCACHETTLNEGATIVE = 125;
  static final int CACHINGREALMUSERCACHETTLNEGATIVE = 130;
  static final int CACHINGREALMGROUPMEMBERSHIPCACHETTL = 135;

  private static final int[] cachingRealmTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 784, 1 };

  public CachingRealmTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getCachingRealmTableOidRep()
  {
    return cachingRealmTableOidRep;
  }

  public int[] getOidRep()
  {
    return cachingRealmTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 120, 125, 130, 135 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.cachingRealm, "CachingRealm", "weblogic.management.snmp.agent.CachingRealmEntry", "cachingRealm");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("CachingRealmTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      CachingRealmEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < cachingRealmTableOidRep.length + 2)
        entry = (CachingRealmEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (CachingRealmEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, cachingRealmTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (CachingRealmEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, CachingRealmEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case CACHINGREALMINDEX:
      value = entry.getCachingRealmIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CACHINGREALMOBJECTNAME:
      value = entry.getCachingRealmObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CACHINGREALMTYPE:
      value = entry.getCachingRealmType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CACHINGREALMNAME:
      value = entry.getCachingRealmName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CACHINGREALMPARENT:
      value = entry.getCachingRealmParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CACHINGREALMBASICREALM:
      value = entry.getCachingRealmBasicRealm();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CACHINGREALMCACHECASESENSITIVE:
      value = entry.getCachingRealmCacheCaseSensitive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMACLCACHEENABLE:
      value = entry.getCachingRealmACLCacheEnable();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMAUTHENTICATIONCACHEENABLE:
      value = entry.getCachingRealmAuthenticationCacheEnable();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMGROUPCACHEENABLE:
      value = entry.getCachingRealmGroupCacheEnable();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMPERMISSIONCACHEENABLE:
      value = entry.getCachingRealmPermissionCacheEnable();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMUSERCACHEENABLE:
      value = entry.getCachingRealmUserCacheEnable();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMACLCACHESIZE:
      value = entry.getCachingRealmACLCacheSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMAUTHENTICATIONCACHESIZE:
      value = entry.getCachingRealmAuthenticationCacheSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMPERMISSIONGROUPSIZE:
      value = entry.getCachingRealmPermissionGroupSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMPERMISSIONCACHESIZE:
      value = entry.getCachingRealmPermissionCacheSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMUSERCACHESIZE:
      value = entry.getCachingRealmUserCacheSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMACLCACHETTLPOSITIVE:
      value = entry.getCachingRealmACLCacheTTLPositive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMGROUPCACHETTLPOSITIVE:
      value = entry.getCachingRealmGroupCacheTTLPositive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMPERMISSIONCACHETTLPOSITIVE:
      value = entry.getCachingRealmPermissionCacheTTLPositive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMAUTHENTICATIONCACHETTLPOSITIVE:
      value = entry.getCachingRealmAuthenticationCacheTTLPositive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMUSERCACHETTLPOSITIVE:
      value = entry.getCachingRealmUserCacheTTLPositive();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMACLCACHETTLNEGATIVE:
      value = entry.getCachingRealmACLCacheTTLNegative();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMGROUPCACHETTLNEGATIVE:
      value = entry.getCachingRealmGroupCacheTTLNegative();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMAUTHENTICATIONCACHETTLNEGATIVE:
      value = entry.getCachingRealmAuthenticationCacheTTLNegative();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMPERMISSIONCACHETTLNEGATIVE:
      value = entry.getCachingRealmPermissionCacheTTLNegative();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMUSERCACHETTLNEGATIVE:
      value = entry.getCachingRealmUserCacheTTLNegative();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CACHINGREALMGROUPMEMBERSHIPCACHETTL:
      value = entry.getCachingRealmGroupMembershipCacheTTL();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(cachingRealmTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("CachingRealmTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < cachingRealmTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      CachingRealmEntry entry = (CachingRealmEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, cachingRealmTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[cachingRealmTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("CachingRealmTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < cachingRealmTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    CachingRealmEntry entry = (CachingRealmEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, cachingRealmTableOidRep.length + 1));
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
    case CACHINGREALMINDEX:
    case CACHINGREALMOBJECTNAME:
    case CACHINGREALMTYPE:
    case CACHINGREALMNAME:
    case CACHINGREALMPARENT:
    case CACHINGREALMBASICREALM:
    case CACHINGREALMCACHECASESENSITIVE:
    case CACHINGREALMACLCACHEENABLE:
    case CACHINGREALMAUTHENTICATIONCACHEENABLE:
    case CACHINGREALMGROUPCACHEENABLE:
    case CACHINGREALMPERMISSIONCACHEENABLE:
    case CACHINGREALMUSERCACHEENABLE:
    case CACHINGREALMACLCACHESIZE:
    case CACHINGREALMAUTHENTICATIONCACHESIZE:
    case CACHINGREALMPERMISSIONGROUPSIZE:
    case CACHINGREALMPERMISSIONCACHESIZE:
    case CACHINGREALMUSERCACHESIZE:
    case CACHINGREALMACLCACHETTLPOSITIVE:
    case CACHINGREALMGROUPCACHETTLPOSITIVE:
    case CACHINGREALMPERMISSIONCACHETTLPOSITIVE:
    case CACHINGREALMAUTHENTICATIONCACHETTLPOSITIVE:
    case CACHINGREALMUSERCACHETTLPOSITIVE:
    case CACHINGREALMACLCACHETTLNEGATIVE:
    case CACHINGREALMGROUPCACHETTLNEGATIVE:
    case CACHINGREALMAUTHENTICATIONCACHETTLNEGATIVE:
    case CACHINGREALMPERMISSIONCACHETTLNEGATIVE:
    case CACHINGREALMUSERCACHETTLNEGATIVE:
    case CACHINGREALMGROUPMEMBERSHIPCACHETTL:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
