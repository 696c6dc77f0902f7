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
 * Serves the SNMP table rooted at networkChannelTableOidRep. Its rows are the NetworkChannel configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class NetworkChannelTableRequestHandler extends BaseTableRequestHandler
{
  static final int NETWORKCHANNELINDEX = 1;
  static final int NETWORKCHANNELOBJECTNAME = 5;
  static final int NETWORKCHANNELTYPE = 10;
  static final int NETWORKCHANNELNAME = 15;
  static final int NETWORKCHANNELPARENT = 20;
  static final int NETWORKCHANNELACCEPTBACKLOG = 25;
  static final int NETWORKCHANNELCHANNELWEIGHT = 30;
  static final int NETWORKCHANNELCLUSTERADDRESS = 35;
  static final int NETWORKCHANNELCOMPLETECOMMESSAGETIMEOUT = 40;
  static final int NETWORKCHANNELCOMPLETEHTTPMESSAGETIMEOUT = 45;
  static final int NETWORKCHANNELCOMPLETET3MESSAGETIMEOUT = 50;
  static final int NETWORKCHANNELDESCRIPTION = 55;
  static final int NETWORKCHANNELLISTENPORT = 60;
  static final int NETWORKCHANNELLOGINTIMEOUTMILLIS = 65;
  static final int NETWORKCHANNELLOGINTIMEOUTMILLISSSL = 70;
  static final int NETWORKCHANNELMAXCOMMESSAGESIZE = 75;
  static final int NETWORKCHANNELMAXT3MESSAGESIZE = 80;
  static final int NETWORKCHANNELMAXHTTPMESSAGESIZE = 85;
  static final int NETWORKCHANNELSSLLISTENPORT = 90;
  static final int NETWORKCHANNELTUNNELINGCLIENTPINGSECS = 95;
  static final int NETWORKCHANNELTUNNELINGCLIENTTIMEOUTSECS = 100;
  static final int NETWORKCHANNELBOUNDOUTGOINGENABLED = 105;
  static final int NETWORKCHANNELCOMENABLED = 110;
  static final int NETWORKCHANNELHTTPENABLED = 115;
  static final int NETWORKCHANNELHTTPSENABLED = 120;
  static final int NETWORKCHANNELLISTENPORTENABLED = 125;
  static final int NETWORKCHANNELOUTGOINGENABLED = 130;
  static final int NETWORKCHANNELSSLLISTENPORTENABLED = 135;
  static final int NETWORKCHANNELT3ENABLED = 140;
  static final int NETWORKCHANNELT3SENABLED = 145;
  static final int NETWORKCHANNELTUNNELINGENABLED = 150;

  private static final int[] networkChannelTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 706, 1 };

  public NetworkChannelTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getNetworkChannelTableOidRep()
  {
    return networkChannelTableOidRep;
  }

  public int[] getOidRep()
  {
    return networkChannelTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 120, 125, 130, 135, 140, 145, 150 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.networkChannel, "NetworkChannel", "weblogic.management.snmp.agent.NetworkChannelEntry", "networkChannel");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("NetworkChannelTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      NetworkChannelEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < networkChannelTableOidRep.length + 2)
        entry = (NetworkChannelEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (NetworkChannelEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, networkChannelTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (NetworkChannelEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, NetworkChannelEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case NETWORKCHANNELINDEX:
      value = entry.getNetworkChannelIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELOBJECTNAME:
      value = entry.getNetworkChannelObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELTYPE:
      value = entry.getNetworkChannelType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELNAME:
      value = entry.getNetworkChannelName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELPARENT:
      value = entry.getNetworkChannelParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELACCEPTBACKLOG:
      value = entry.getNetworkChannelAcceptBacklog();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELCHANNELWEIGHT:
      value = entry.getNetworkChannelChannelWeight();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELCLUSTERADDRESS:
      value = entry.getNetworkChannelClusterAddress();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELCOMPLETECOMMESSAGETIMEOUT:
      value = entry.getNetworkChannelCompleteCOMMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELCOMPLETEHTTPMESSAGETIMEOUT:
      value = entry.getNetworkChannelCompleteHTTPMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELCOMPLETET3MESSAGETIMEOUT:
      value = entry.getNetworkChannelCompleteT3MessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELDESCRIPTION:
      value = entry.getNetworkChannelDescription();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case NETWORKCHANNELLISTENPORT:
      value = entry.getNetworkChannelListenPort();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELLOGINTIMEOUTMILLIS:
      value = entry.getNetworkChannelLoginTimeoutMillis();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELLOGINTIMEOUTMILLISSSL:
      value = entry.getNetworkChannelLoginTimeoutMillisSSL();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELMAXCOMMESSAGESIZE:
      value = entry.getNetworkChannelMaxCOMMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELMAXT3MESSAGESIZE:
      value = entry.getNetworkChannelMaxT3MessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELMAXHTTPMESSAGESIZE:
      value = entry.getNetworkChannelMaxHTTPMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELSSLLISTENPORT:
      value = entry.getNetworkChannelSSLListenPort();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELTUNNELINGCLIENTPINGSECS:
      value = entry.getNetworkChannelTunnelingClientPingSecs();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELTUNNELINGCLIENTTIMEOUTSECS:
      value = entry.getNetworkChannelTunnelingClientTimeoutSecs();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELBOUNDOUTGOINGENABLED:
      value = entry.getNetworkChannelBoundOutgoingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELCOMENABLED:
      value = entry.getNetworkChannelCOMEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELHTTPENABLED:
      value = entry.getNetworkChannelHTTPEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELHTTPSENABLED:
      value = entry.getNetworkChannelHTTPSEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELLISTENPORTENABLED:
      value = entry.getNetworkChannelListenPortEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELOUTGOINGENABLED:
      value = entry.getNetworkChannelOutgoingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELSSLLISTENPORTENABLED:
      value = entry.getNetworkChannelSSLListenPortEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELT3ENABLED:
      value = entry.getNetworkChannelT3Enabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELT3SENABLED:
      value = entry.getNetworkChannelT3SEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case NETWORKCHANNELTUNNELINGENABLED:
      value = entry.getNetworkChannelTunnelingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(networkChannelTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("NetworkChannelTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < networkChannelTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      NetworkChannelEntry entry = (NetworkChannelEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, networkChannelTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[networkChannelTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("NetworkChannelTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < networkChannelTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    NetworkChannelEntry entry = (NetworkChannelEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, networkChannelTableOidRep.length + 1));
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
    case NETWORKCHANNELINDEX:
    case NETWORKCHANNELOBJECTNAME:
    case NETWORKCHANNELTYPE:
    case NETWORKCHANNELNAME:
    case NETWORKCHANNELPARENT:
    case NETWORKCHANNELACCEPTBACKLOG:
    case NETWORKCHANNELCHANNELWEIGHT:
    case NETWORKCHANNELCLUSTERADDRESS:
    case NETWORKCHANNELCOMPLETECOMMESSAGETIMEOUT:
    case NETWORKCHANNELCOMPLETEHTTPMESSAGETIMEOUT:
    case NETWORKCHANNELCOMPLETET3MESSAGETIMEOUT:
    case NETWORKCHANNELDESCRIPTION:
    case NETWORKCHANNELLISTENPORT:
    case NETWORKCHANNELLOGINTIMEOUTMILLIS:
    case NETWORKCHANNELLOGINTIMEOUTMILLISSSL:
    case NETWORKCHANNELMAXCOMMESSAGESIZE:
    case NETWORKCHANNELMAXT3MESSAGESIZE:
    case NETWORKCHANNELMAXHTTPMESSAGESIZE:
    case NETWORKCHANNELSSLLISTENPORT:
    case NETWORKCHANNELTUNNELINGCLIENTPINGSECS:
    case NETWORKCHANNELTUNNELINGCLIENTTIMEOUTSECS:
    case NETWORKCHANNELBOUNDOUTGOINGENABLED:
    case NETWORKCHANNELCOMENABLED:
    case NETWORKCHANNELHTTPENABLED:
    case NETWORKCHANNELHTTPSENABLED:
    case NETWORKCHANNELLISTENPORTENABLED:
    case NETWORKCHANNELOUTGOINGENABLED:
    case NETWORKCHANNELSSLLISTENPORTENABLED:
    case NETWORKCHANNELT3ENABLED:
    case NETWORKCHANNELT3SENABLED:
    case NETWORKCHANNELTUNNELINGENABLED:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
