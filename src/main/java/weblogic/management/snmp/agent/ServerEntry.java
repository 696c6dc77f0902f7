/*
 * Holds one row of a server table for an SNMP agent built on the AdventNet agent API. Each
 * protected field is one column, and a matching getter returns the stored String or Integer. The
 * index column is the only one with a setter: setServerIndex checks the incoming SnmpVar's type
 * and length before it stores the value. The agent reference passed to setAgentRef is kept in a
 * private field, and none of the getters depend on it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * The class is final and its fields are protected, so code outside this class can change columns
 * only through setServerIndex or from within this package.
 */
public final class ServerEntry extends BaseTableEntry {

   /**
    * Each String column starts as the text of its own field name, and each Integer column below
    * starts as 1. The getters return these values until setServerIndex or code in this package
    * assigns the field.
    */
   protected String serverIndex = "serverIndex"; 
   protected String serverObjectName = "serverObjectName"; 
   protected String serverType = "serverType"; 
   protected String serverName = "serverName"; 
   protected String serverParent = "serverParent"; 
   protected String serverDeployments = "serverDeployments"; 
   /**
    * Integer columns are kept as boxed Integer objects rather than int, so a getter hands back the
    * same object that is stored in the field.
    */
   protected Integer serverReverseDNSAllowed = new Integer(1); 
   protected String serverDefaultProtocol = "serverDefaultProtocol"; 
   protected String serverDefaultSecureProtocol = "serverDefaultSecureProtocol"; 
   protected Integer serverThreadPoolSize = new Integer(1); 
   protected Integer serverNativeIOEnabled = new Integer(1); 
   protected Integer serverThreadPoolPercentSocketReaders = new Integer(1); 
   protected Integer serverMaxT3MessageSize = new Integer(1); 
   protected Integer serverMaxHTTPMessageSize = new Integer(1); 
   protected Integer serverMaxIIOPMessageSize = new Integer(1); 
   protected Integer serverCompleteT3MessageTimeout = new Integer(1); 
   protected Integer serverCompleteHTTPMessageTimeout = new Integer(1); 
   protected Integer serverCompleteIIOPMessageTimeout = new Integer(1); 
   protected Integer serverStdoutEnabled = new Integer(1); 
   protected Integer serverStdoutSeverityLevel = new Integer(1); 
   protected Integer serverLogRemoteExceptionsEnabled = new Integer(1); 
   protected Integer serverInstrumentStackTraceEnabled = new Integer(1); 
   protected String serverRootDirectory = "serverRootDirectory"; 
   protected String serverMachine = "serverMachine"; 
   protected Integer serverListenPort = new Integer(1); 
   protected Integer serverLoginTimeout = new Integer(1); 
   protected String serverCluster = "serverCluster"; 
   protected Integer serverClusterWeight = new Integer(1); 
   protected String serverReplicationGroup = "serverReplicationGroup"; 
   protected String serverPreferredSecondaryGroup = "serverPreferredSecondaryGroup"; 
   protected String serverWebServer = "serverWebServer"; 
   protected Integer serverExpectedToRun = new Integer(1); 
   protected Integer serverJDBCLoggingEnabled = new Integer(1); 
   protected String serverJDBCLogFileName = "serverJDBCLogFileName"; 
   protected Integer serverZACEnabled = new Integer(1); 
   protected String serverZACPublishRoot = "serverZACPublishRoot"; 
   protected Integer serverIIOPEnabled = new Integer(1); 
   protected String serverDefaultIIOPUser = "serverDefaultIIOPUser"; 
   protected Integer serverHttpdEnabled = new Integer(1); 
   protected String serverHelpPageURL = "serverHelpPageURL"; 
   protected Integer serverWorkspaceShowUserKeysOnly = new Integer(1); 
   protected Integer serverConsoleInputEnabled = new Integer(1); 
   protected Integer serverListenThreadStartDelaySecs = new Integer(1); 
   protected String serverListenAddress = "serverListenAddress"; 
   protected Integer serverLoginTimeoutMillis = new Integer(1); 
   protected Integer serverAdministrationPort = new Integer(1); 
   protected String serverJavaCompiler = "serverJavaCompiler"; 
   protected String serverJavaCompilerPreClassPath = "serverJavaCompilerPreClassPath"; 
   protected String serverJavaCompilerPostClassPath = "serverJavaCompilerPostClassPath"; 
   protected String serverExtraRmicOptions = "serverExtraRmicOptions"; 
   protected String serverTransactionLogFilePrefix = "serverTransactionLogFilePrefix"; 
   protected Integer serverEnabledForDomainLog = new Integer(1); 
   protected Integer serverTunnelingEnabled = new Integer(1); 
   protected Integer serverTunnelingClientTimeoutSecs = new Integer(1); 
   protected Integer serverTunnelingClientPingSecs = new Integer(1); 
   protected Integer serverJMSDefaultConnectionFactoriesEnabled = new Integer(1); 
   protected String serverDomainLogFilter = "serverDomainLogFilter"; 
   /**
    * Reference to the owning agent. It stays null until setAgentRef is called.
    */
   private BEA_WEBLOGIC_MIB agentName;


    /**
     * Integer accessors like this one return the stored object with no range or null check, so a
     * caller sees 1 unless the field has been reassigned. The body raises no AgentSnmpException
     * even though the throws clause declares one.
     */
    public Integer getServerAdministrationPort() throws AgentSnmpException {
        return serverAdministrationPort;
    }

    public String getServerCluster() throws AgentSnmpException {
        if (serverCluster.length() > 256){ serverCluster.substring(0, 256);}
        return serverCluster;
    }

    /**
     * The cluster weight is returned exactly as stored; nothing here ties it to the serverCluster
     * column above.
     */
    public Integer getServerClusterWeight() throws AgentSnmpException {
        return serverClusterWeight;
    }

    public Integer getServerCompleteHTTPMessageTimeout() throws AgentSnmpException {
        return serverCompleteHTTPMessageTimeout;
    }

    public Integer getServerCompleteIIOPMessageTimeout() throws AgentSnmpException {
        return serverCompleteIIOPMessageTimeout;
    }

    public Integer getServerCompleteT3MessageTimeout() throws AgentSnmpException {
        return serverCompleteT3MessageTimeout;
    }

    public Integer getServerConsoleInputEnabled() throws AgentSnmpException {
        return serverConsoleInputEnabled;
    }

    public String getServerDefaultIIOPUser() throws AgentSnmpException {
        if (serverDefaultIIOPUser.length() > 64){ serverDefaultIIOPUser.substring(0, 64);}
        return serverDefaultIIOPUser;
    }

    public String getServerDefaultProtocol() throws AgentSnmpException {
        if (serverDefaultProtocol.length() > 32){ serverDefaultProtocol.substring(0, 32);}
        return serverDefaultProtocol;
    }

    public String getServerDefaultSecureProtocol() throws AgentSnmpException {
        if (serverDefaultSecureProtocol.length() > 32){ serverDefaultSecureProtocol.substring(0, 32);}
        return serverDefaultSecureProtocol;
    }

    public String getServerDeployments() throws AgentSnmpException {
        if (serverDeployments.length() > 2048){ serverDeployments.substring(0, 2048);}
        return serverDeployments;
    }

    public String getServerDomainLogFilter() throws AgentSnmpException {
        if (serverDomainLogFilter.length() > 256){ serverDomainLogFilter.substring(0, 256);}
        return serverDomainLogFilter;
    }

    public Integer getServerEnabledForDomainLog() throws AgentSnmpException {
        return serverEnabledForDomainLog;
    }

    public Integer getServerExpectedToRun() throws AgentSnmpException {
        return serverExpectedToRun;
    }

    public String getServerExtraRmicOptions() throws AgentSnmpException {
        if (serverExtraRmicOptions.length() > 256){ serverExtraRmicOptions.substring(0, 256);}
        return serverExtraRmicOptions;
    }

    public String getServerHelpPageURL() throws AgentSnmpException {
        if (serverHelpPageURL.length() > 256){ serverHelpPageURL.substring(0, 256);}
        return serverHelpPageURL;
    }

    public Integer getServerHttpdEnabled() throws AgentSnmpException {
        return serverHttpdEnabled;
    }

    public Integer getServerIIOPEnabled() throws AgentSnmpException {
        return serverIIOPEnabled;
    }

    public String getServerIndex() throws AgentSnmpException {
        if (serverIndex.length() > 16){ serverIndex.substring(0, 16);}
        return serverIndex;
    }

    public Integer getServerInstrumentStackTraceEnabled() throws AgentSnmpException {
        return serverInstrumentStackTraceEnabled;
    }

    public String getServerJDBCLogFileName() throws AgentSnmpException {
        if (serverJDBCLogFileName.length() > 256){ serverJDBCLogFileName.substring(0, 256);}
        return serverJDBCLogFileName;
    }

    public Integer getServerJDBCLoggingEnabled() throws AgentSnmpException {
        return serverJDBCLoggingEnabled;
    }

    public Integer getServerJMSDefaultConnectionFactoriesEnabled() throws AgentSnmpException {
        return serverJMSDefaultConnectionFactoriesEnabled;
    }

    public String getServerJavaCompiler() throws AgentSnmpException {
        if (serverJavaCompiler.length() > 32){ serverJavaCompiler.substring(0, 32);}
        return serverJavaCompiler;
    }

    public String getServerJavaCompilerPostClassPath() throws AgentSnmpException {
        if (serverJavaCompilerPostClassPath.length() > 256){ serverJavaCompilerPostClassPath.substring(0, 256);}
        return serverJavaCompilerPostClassPath;
    }

    public String getServerJavaCompilerPreClassPath() throws AgentSnmpException {
        if (serverJavaCompilerPreClassPath.length() > 256){ serverJavaCompilerPreClassPath.substring(0, 256);}
        return serverJavaCompilerPreClassPath;
    }

    public String getServerListenAddress() throws AgentSnmpException {
        if (serverListenAddress.length() > 256){ serverListenAddress.substring(0, 256);}
        return serverListenAddress;
    }

    /**
     * The listen port is returned as stored, with no check that it lies within the 0 to 65535 port
     * range.
     */
    public Integer getServerListenPort() throws AgentSnmpException {
        return serverListenPort;
    }

    public Integer getServerListenThreadStartDelaySecs() throws AgentSnmpException {
        return serverListenThreadStartDelaySecs;
    }

    public Integer getServerLogRemoteExceptionsEnabled() throws AgentSnmpException {
        return serverLogRemoteExceptionsEnabled;
    }

    public Integer getServerLoginTimeout() throws AgentSnmpException {
        return serverLoginTimeout;
    }

    public Integer getServerLoginTimeoutMillis() throws AgentSnmpException {
        return serverLoginTimeoutMillis;
    }

    public String getServerMachine() throws AgentSnmpException {
        if (serverMachine.length() > 256){ serverMachine.substring(0, 256);}
        return serverMachine;
    }

    public Integer getServerMaxHTTPMessageSize() throws AgentSnmpException {
        return serverMaxHTTPMessageSize;
    }

    public Integer getServerMaxIIOPMessageSize() throws AgentSnmpException {
        return serverMaxIIOPMessageSize;
    }

    public Integer getServerMaxT3MessageSize() throws AgentSnmpException {
        return serverMaxT3MessageSize;
    }

    public String getServerName() throws AgentSnmpException {
        if (serverName.length() > 64){ serverName.substring(0, 64);}
        return serverName;
    }

    public Integer getServerNativeIOEnabled() throws AgentSnmpException {
        return serverNativeIOEnabled;
    }

    public String getServerObjectName() throws AgentSnmpException {
        if (serverObjectName.length() > 256){ serverObjectName.substring(0, 256);}
        return serverObjectName;
    }

    public String getServerParent() throws AgentSnmpException {
        if (serverParent.length() > 256){ serverParent.substring(0, 256);}
        return serverParent;
    }

    public String getServerPreferredSecondaryGroup() throws AgentSnmpException {
        if (serverPreferredSecondaryGroup.length() > 64){ serverPreferredSecondaryGroup.substring(0, 64);}
        return serverPreferredSecondaryGroup;
    }

    public String getServerReplicationGroup() throws AgentSnmpException {
        if (serverReplicationGroup.length() > 64){ serverReplicationGroup.substring(0, 64);}
        return serverReplicationGroup;
    }

    public Integer getServerReverseDNSAllowed() throws AgentSnmpException {
        return serverReverseDNSAllowed;
    }

    public String getServerRootDirectory() throws AgentSnmpException {
        if (serverRootDirectory.length() > 256){ serverRootDirectory.substring(0, 256);}
        return serverRootDirectory;
    }

    public Integer getServerStdoutEnabled() throws AgentSnmpException {
        return serverStdoutEnabled;
    }

    public Integer getServerStdoutSeverityLevel() throws AgentSnmpException {
        return serverStdoutSeverityLevel;
    }

    public Integer getServerThreadPoolPercentSocketReaders() throws AgentSnmpException {
        return serverThreadPoolPercentSocketReaders;
    }

    public Integer getServerThreadPoolSize() throws AgentSnmpException {
        return serverThreadPoolSize;
    }

    public String getServerTransactionLogFilePrefix() throws AgentSnmpException {
        if (serverTransactionLogFilePrefix.length() > 32){ serverTransactionLogFilePrefix.substring(0, 32);}
        return serverTransactionLogFilePrefix;
    }

    public Integer getServerTunnelingClientPingSecs() throws AgentSnmpException {
        return serverTunnelingClientPingSecs;
    }

    public Integer getServerTunnelingClientTimeoutSecs() throws AgentSnmpException {
        return serverTunnelingClientTimeoutSecs;
    }

    public Integer getServerTunnelingEnabled() throws AgentSnmpException {
        return serverTunnelingEnabled;
    }

    public String getServerType() throws AgentSnmpException {
        if (serverType.length() > 64){ serverType.substring(0, 64);}
        return serverType;
    }

    public String getServerWebServer() throws AgentSnmpException {
        if (serverWebServer.length() > 256){ serverWebServer.substring(0, 256);}
        return serverWebServer;
    }

    public Integer getServerWorkspaceShowUserKeysOnly() throws AgentSnmpException {
        return serverWorkspaceShowUserKeysOnly;
    }

    public Integer getServerZACEnabled() throws AgentSnmpException {
        return serverZACEnabled;
    }

    public String getServerZACPublishRoot() throws AgentSnmpException {
        if (serverZACPublishRoot.length() > 256){ serverZACPublishRoot.substring(0, 256);}
        return serverZACPublishRoot;
    }

    /**
     * Overwrites any earlier reference, and a null argument is stored as is.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }

    /**
     * Validates and stores a new index value from an SNMP set. A wrong variable type is reported
     * as a general error, and a missing, empty or too long string is reported as a bad value.
     */
    public void setServerIndex(SnmpVar var) throws AgentSnmpException {
        // Only an SnmpString is accepted. Any other SnmpVar subtype is reported through
        // AgentUtil.throwGenErr rather than throwBadValue.
        if ( !(var instanceof SnmpString) ) {
            AgentUtil.throwGenErr();
        }
        // The variable's payload is cast to String, and the null test comes before any length()
        // call, so a null payload is rejected first.
        String varObject = (String) var.getVarObject();
        if ( varObject == null ) {
            AgentUtil.throwBadValue();
        }
        // The accepted length is 1 to 16 characters. An empty string fails here, "server-01" (9
        // characters) passes both checks, and a 17-character string fails the next check.
        if ( varObject.length() < 1 ) {
            AgentUtil.throwBadValue();
        }
        if ( varObject.length() > 16) {
            AgentUtil.throwBadValue();
        }
        // The field is assigned only after every check has run, and the String taken from the
        // SnmpVar is stored unchanged.
        serverIndex = varObject ;
    }

  }
