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
 * Serves the SNMP table rooted at serverTableOidRep. Its rows are the Server configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class ServerTableRequestHandler extends BaseTableRequestHandler
{
  static final int SERVERINDEX = 1;
  static final int SERVEROBJECTNAME = 5;
  static final int SERVERTYPE = 10;
  static final int SERVERNAME = 15;
  static final int SERVERPARENT = 20;
  static final int SERVERDEPLOYMENTS = 25;
  static final int SERVERREVERSEDNSALLOWED = 30;
  static final int SERVERDEFAULTPROTOCOL = 35;
  static final int SERVERDEFAULTSECUREPROTOCOL = 40;
  static final int SERVERTHREADPOOLSIZE = 45;
  static final int SERVERNATIVEIOENABLED = 50;
  static final int SERVERTHREADPOOLPERCENTSOCKETREADERS = 55;
  static final int SERVERMAXT3MESSAGESIZE = 60;
  static final int SERVERMAXHTTPMESSAGESIZE = 65;
  static final int SERVERMAXIIOPMESSAGESIZE = 70;
  static final int SERVERCOMPLETET3MESSAGETIMEOUT = 75;
  static final int SERVERCOMPLETEHTTPMESSAGETIMEOUT = 80;
  static final int SERVERCOMPLETEIIOPMESSAGETIMEOUT = 85;
  static final int SERVERSTDOUTENABLED = 90;
  static final int SERVERSTDOUTSEVERITYLEVEL = 95;
  static final int SERVERLOGREMOTEEXCEPTIONSENABLED = 100;
  static final int SERVERINSTRUMENTSTACKTRACEENABLED = 105;
  static final int SERVERROOTDIRECTORY = 110;
  static final int SERVERMACHINE = 115;
  static final int SERVERLISTENPORT = 120;
  static final int SERVERLOGINTIMEOUT = 125;
  static final int SERVERCLUSTER = 130;
  static final int SERVERCLUSTERWEIGHT = 135;
  static final int SERVERREPLICATIONGROUP = 140;
  static final int SERVERPREFERREDSECONDARYGROUP = 145;
  static final int SERVERWEBSERVER = 150;
  static final int SERVEREXPECTEDTORUN = 155;
  static final int SERVERJDBCLOGGINGENABLED = 160;
  static final int SERVERJDBCLOGFILENAME = 165;
  static final int SERVERZACENABLED = 170;
  static final int SERVERZACPUBLISHROOT = 175;
  static final int SERVERIIOPENABLED = 180;
  static final int SERVERDEFAULTIIOPUSER = 185;
  static final int SERVERHTTPDENABLED = 190;
  static final int SERVERHELPPAGEURL = 195;
  static final int SERVERWORKSPACESHOWUSERKEYSONLY = 200;
  static final int SERVERCONSOLEINPUTENABLED = 205;
  static final int SERVERLISTENTHREADSTARTDELAYSECS = 210;
  static final int SERVERLISTENADDRESS = 215;
  static final int SERVERLOGINTIMEOUTMILLIS = 220;
  static final int SERVERADMINISTRATIONPORT = 225;
  static final int SERVERJAVACOMPILER = 230;
  static final int SERVERJAVACOMPILERPRECLASSPATH = 235;
  static final int SERVERJAVACOMPILERPOSTCLASSPATH = 240;
  static final int SERVEREXTRARMICOPTIONS = 245;
  static final int SERVERTRANSACTIONLOGFILEPREFIX = 250;
  static final int SERVERENABLEDFORDOMAINLOG = 255;
  static final int SERVERTUNNELINGENABLED = 260;
  static final int SERVERTUNNELINGCLIENTTIMEOUTSECS = 265;
  static final int SERVERTUNNELINGCLIENTPINGSECS = 270;
  static final int SERVERJMSDEFAULTCONNECTIONFACTORIESENABLED = 275;
  static final int SERVERDOMAINLOGFILTER = 280;

  private static final int[] serverTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 730, 1 };

  public ServerTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getServerTableOidRep()
  {
    return serverTableOidRep;
  }

  public int[] getOidRep()
  {
    return serverTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 120, 125, 130, 135, 140, 145, 150, 155, 160, 165, 170, 175, 180, 185, 190, 195, 200, 205, 210, 215, 220, 225, 230, 235, 240, 245, 250, 255, 260, 265, 270, 275, 280 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.server, "Server", "weblogic.management.snmp.agent.ServerEntry", "server");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ServerTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      ServerEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < serverTableOidRep.length + 2)
        entry = (ServerEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (ServerEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, serverTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (ServerEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, ServerEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case SERVERINDEX:
      value = entry.getServerIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVEROBJECTNAME:
      value = entry.getServerObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERTYPE:
      value = entry.getServerType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERNAME:
      value = entry.getServerName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERPARENT:
      value = entry.getServerParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERDEPLOYMENTS:
      value = entry.getServerDeployments();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERREVERSEDNSALLOWED:
      value = entry.getServerReverseDNSAllowed();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERDEFAULTPROTOCOL:
      value = entry.getServerDefaultProtocol();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERDEFAULTSECUREPROTOCOL:
      value = entry.getServerDefaultSecureProtocol();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERTHREADPOOLSIZE:
      value = entry.getServerThreadPoolSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERNATIVEIOENABLED:
      value = entry.getServerNativeIOEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERTHREADPOOLPERCENTSOCKETREADERS:
      value = entry.getServerThreadPoolPercentSocketReaders();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERMAXT3MESSAGESIZE:
      value = entry.getServerMaxT3MessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERMAXHTTPMESSAGESIZE:
      value = entry.getServerMaxHTTPMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERMAXIIOPMESSAGESIZE:
      value = entry.getServerMaxIIOPMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERCOMPLETET3MESSAGETIMEOUT:
      value = entry.getServerCompleteT3MessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERCOMPLETEHTTPMESSAGETIMEOUT:
      value = entry.getServerCompleteHTTPMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERCOMPLETEIIOPMESSAGETIMEOUT:
      value = entry.getServerCompleteIIOPMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERSTDOUTENABLED:
      value = entry.getServerStdoutEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERSTDOUTSEVERITYLEVEL:
      value = entry.getServerStdoutSeverityLevel();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERLOGREMOTEEXCEPTIONSENABLED:
      value = entry.getServerLogRemoteExceptionsEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERINSTRUMENTSTACKTRACEENABLED:
      value = entry.getServerInstrumentStackTraceEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERROOTDIRECTORY:
      value = entry.getServerRootDirectory();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERMACHINE:
      value = entry.getServerMachine();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERLISTENPORT:
      value = entry.getServerListenPort();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERLOGINTIMEOUT:
      value = entry.getServerLoginTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERCLUSTER:
      value = entry.getServerCluster();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERCLUSTERWEIGHT:
      value = entry.getServerClusterWeight();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERREPLICATIONGROUP:
      value = entry.getServerReplicationGroup();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERPREFERREDSECONDARYGROUP:
      value = entry.getServerPreferredSecondaryGroup();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERWEBSERVER:
      value = entry.getServerWebServer();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVEREXPECTEDTORUN:
      value = entry.getServerExpectedToRun();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERJDBCLOGGINGENABLED:
      value = entry.getServerJDBCLoggingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERJDBCLOGFILENAME:
      value = entry.getServerJDBCLogFileName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERZACENABLED:
      value = entry.getServerZACEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERZACPUBLISHROOT:
      value = entry.getServerZACPublishRoot();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERIIOPENABLED:
      value = entry.getServerIIOPEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERDEFAULTIIOPUSER:
      value = entry.getServerDefaultIIOPUser();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERHTTPDENABLED:
      value = entry.getServerHttpdEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERHELPPAGEURL:
      value = entry.getServerHelpPageURL();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERWORKSPACESHOWUSERKEYSONLY:
      value = entry.getServerWorkspaceShowUserKeysOnly();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERCONSOLEINPUTENABLED:
      value = entry.getServerConsoleInputEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERLISTENTHREADSTARTDELAYSECS:
      value = entry.getServerListenThreadStartDelaySecs();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERLISTENADDRESS:
      value = entry.getServerListenAddress();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERLOGINTIMEOUTMILLIS:
      value = entry.getServerLoginTimeoutMillis();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERADMINISTRATIONPORT:
      value = entry.getServerAdministrationPort();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERJAVACOMPILER:
      value = entry.getServerJavaCompiler();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERJAVACOMPILERPRECLASSPATH:
      value = entry.getServerJavaCompilerPreClassPath();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERJAVACOMPILERPOSTCLASSPATH:
      value = entry.getServerJavaCompilerPostClassPath();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVEREXTRARMICOPTIONS:
      value = entry.getServerExtraRmicOptions();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERTRANSACTIONLOGFILEPREFIX:
      value = entry.getServerTransactionLogFilePrefix();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case SERVERENABLEDFORDOMAINLOG:
      value = entry.getServerEnabledForDomainLog();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERTUNNELINGENABLED:
      value = entry.getServerTunnelingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERTUNNELINGCLIENTTIMEOUTSECS:
      value = entry.getServerTunnelingClientTimeoutSecs();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERTUNNELINGCLIENTPINGSECS:
      value = entry.getServerTunnelingClientPingSecs();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERJMSDEFAULTCONNECTIONFACTORIESENABLED:
      value = entry.getServerJMSDefaultConnectionFactoriesEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case SERVERDOMAINLOGFILTER:
      value = entry.getServerDomainLogFilter();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(serverTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ServerTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < serverTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      ServerEntry entry = (ServerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, serverTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[serverTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < serverTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    ServerEntry entry = (ServerEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, serverTableOidRep.length + 1));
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
    case SERVERINDEX:
    case SERVEROBJECTNAME:
    case SERVERTYPE:
    case SERVERNAME:
    case SERVERPARENT:
    case SERVERDEPLOYMENTS:
    case SERVERREVERSEDNSALLOWED:
    case SERVERDEFAULTPROTOCOL:
    case SERVERDEFAULTSECUREPROTOCOL:
    case SERVERTHREADPOOLSIZE:
    case SERVERNATIVEIOENABLED:
    case SERVERTHREADPOOLPERCENTSOCKETREADERS:
    case SERVERMAXT3MESSAGESIZE:
    case SERVERMAXHTTPMESSAGESIZE:
    case SERVERMAXIIOPMESSAGESIZE:
    case SERVERCOMPLETET3MESSAGETIMEOUT:
    case SERVERCOMPLETEHTTPMESSAGETIMEOUT:
    case SERVERCOMPLETEIIOPMESSAGETIMEOUT:
    case SERVERSTDOUTENABLED:
    case SERVERSTDOUTSEVERITYLEVEL:
    case SERVERLOGREMOTEEXCEPTIONSENABLED:
    case SERVERINSTRUMENTSTACKTRACEENABLED:
    case SERVERROOTDIRECTORY:
    case SERVERMACHINE:
    case SERVERLISTENPORT:
    case SERVERLOGINTIMEOUT:
    case SERVERCLUSTER:
    case SERVERCLUSTERWEIGHT:
    case SERVERREPLICATIONGROUP:
    case SERVERPREFERREDSECONDARYGROUP:
    case SERVERWEBSERVER:
    case SERVEREXPECTEDTORUN:
    case SERVERJDBCLOGGINGENABLED:
    case SERVERJDBCLOGFILENAME:
    case SERVERZACENABLED:
    case SERVERZACPUBLISHROOT:
    case SERVERIIOPENABLED:
    case SERVERDEFAULTIIOPUSER:
    case SERVERHTTPDENABLED:
    case SERVERHELPPAGEURL:
    case SERVERWORKSPACESHOWUSERKEYSONLY:
    case SERVERCONSOLEINPUTENABLED:
    case SERVERLISTENTHREADSTARTDELAYSECS:
    case SERVERLISTENADDRESS:
    case SERVERLOGINTIMEOUTMILLIS:
    case SERVERADMINISTRATIONPORT:
    case SERVERJAVACOMPILER:
    case SERVERJAVACOMPILERPRECLASSPATH:
    case SERVERJAVACOMPILERPOSTCLASSPATH:
    case SERVEREXTRARMICOPTIONS:
    case SERVERTRANSACTIONLOGFILEPREFIX:
    case SERVERENABLEDFORDOMAINLOG:
    case SERVERTUNNELINGENABLED:
    case SERVERTUNNELINGCLIENTTIMEOUTSECS:
    case SERVERTUNNELINGCLIENTPINGSECS:
    case SERVERJMSDEFAULTCONNECTIONFACTORIESENABLED:
    case SERVERDOMAINLOGFILTER:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
