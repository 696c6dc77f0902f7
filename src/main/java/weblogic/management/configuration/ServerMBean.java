package weblogic.management.configuration;

import java.util.Map;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;
import weblogic.management.runtime.ClusterRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Configuration MBean Server: its attributes and operations, as its caching stub serves them.
 */
public interface ServerMBean extends TargetMBean, KernelMBean
{
  /** Equals the serialVersionUID of ServerMBean_CachingStub. */
  long CACHING_STUB_SVUID = -2907345735000077682L;

  void addExecuteQueue(ExecuteQueueMBean xq);
  boolean addNetworkAccessPoint(NetworkAccessPointMBean nap) throws InvalidAttributeValueException, ConfigurationException;
  void generateNetworkAccessPoints();
  int getAcceptBacklog();
  String getActiveDirectoryName();
  int getAdministrationPort();
  int getAdministrationPortAfterOverride();
  ApplicationMBean[] getApplications();
  boolean getAutoKillIfFailed();
  boolean getAutoRestart();
  COMMBean getCOM();
  ClusterMBean getCluster();
  ClusterRuntimeMBean getClusterRuntime();
  int getClusterWeight();
  String getDefaultIIOPPassword();
  String getDefaultIIOPUser();
  String getDefaultTGIOPPassword();
  String getDefaultTGIOPUser();
  DomainLogFilterMBean getDomainLogFilter();
  boolean getExpectedToRun();
  String getExternalDNSName();
  String getExtraEjbcOptions();
  String getExtraRmicOptions();
  int getHealthCheckIntervalSeconds();
  int getHealthCheckStartDelaySeconds();
  int getHealthCheckTimeoutSeconds();
  String getHelpPageURL();
  boolean getHostsMigratableServices();
  Map getIIOPConnectionPools();
  String getInterfaceAddress();
  String getJDBCLogFileName();
  String[] getJNDITransportableObjectFactoryList();
  JTAMigratableTargetMBean getJTAMigratableTarget();
  JTARecoveryServiceMBean getJTARecoveryService();
  String getJavaCompiler();
  String getJavaCompilerPostClassPath();
  String getJavaCompilerPreClassPath();
  String getListenAddress();
  int getListenDelaySecs();
  /**
   * The plain listen port; the default admin and deployer URLs (t3://localhost:7001,
   * http://localhost:7001) reach a server of the defaults on it.
   * @default 7001
   */
  int getListenPort();
  int getListenThreadStartDelaySecs();
  int getLoginTimeout();
  int getLoginTimeoutMillis();
  java.io.Reader getLogs(java.lang.String filter);
  int getLowMemoryGCThreshold();
  int getLowMemoryGranularityLevel();
  int getLowMemorySampleSize();
  int getLowMemoryTimeInterval();
  MachineMBean getMachine();
  int getMaxBackoffBetweenFailures();
  /**
   * The largest t3 message, in bytes, that the server reads; a larger one closes the connection.
   * @default 10000000
   */
  int getMaxT3MessageSize();
  NetworkAccessPointMBean[] getNetworkAccessPoints();
  String getPreferredSecondaryGroup();
  String getReplicationGroup();
  int getRestartDelaySeconds();
  int getRestartIntervalSeconds();
  int getRestartMax();
  String getRootDirectory();
  ServerDebugMBean getServerDebug();
  /**
   * Seconds that a graceful or forced shutdown may take.
   * @default 120
   */
  int getServerLifeCycleTimeoutVal();
  ServerRuntimeMBean getServerRuntime();
  ServerStartMBean getServerStart();
  /**
   * The release of the server, as the start records it; unknown until the server has run.
   * @default "unknown"
   */
  String getServerVersion();
  String getStagingDirectoryName();
  String getStagingMode();
  /**
   * The state that the server reaches at its start: STANDBY stays there until resumed, RUNNING
   * resumes at once.
   * @default "RUNNING"
   * @legalValues "RUNNING", "STANDBY"
   */
  String getStartupMode();
  String getSystemPassword();
  String getTransactionLogFilePrefix();
  String getTransactionLogFileWritePolicy();
  int getTunnelingClientPingSecs();
  int getTunnelingClientTimeoutSecs();
  String getUploadDirectoryName();
  String getVerboseEJBDeploymentEnabled();
  WebServerMBean getWebServer();
  boolean getWorkspaceShowUserKeysOnly();
  XMLEntityCacheMBean getXMLEntityCache();
  XMLRegistryMBean getXMLRegistry();
  String getZACPublishRoot();
  boolean isAdministrationPortEnabled();
  boolean isAutoMigrationEnabled();
  boolean isCOMEnabled();
  boolean isClasspathServletDisabled();
  boolean isClientCertProxyEnabled();
  boolean isConsoleInputEnabled();
  boolean isDefaultInternalServletsDisabled();
  boolean isEnabledForDomainLog();
  boolean isHttpTraceSupportEnabled();
  /**
   * Whether the server answers HTTP on its ports (the default admin URL, the deployers' uploads
   * and the node manager's health checks use it).
   * @default true
   */
  boolean isHttpdEnabled();
  boolean isIIOPEnabled();
  boolean isJ2EE12OnlyModeEnabled();
  boolean isJ2EE13WarningEnabled();
  boolean isJDBCLoggingEnabled();
  boolean isJMSDefaultConnectionFactoriesEnabled();
  /**
   * Whether the server listens on its plain listen port; with this and the SSL port off the
   * server does not start.
   * @default true
   */
  boolean isListenPortEnabled();
  boolean isMSIFileReplicationEnabled();
  boolean isManagedServerIndependenceEnabled();
  boolean isNetworkClassLoadingEnabled();
  boolean isServletExtensionCaseSensitive();
  boolean isTGIOPEnabled();
  boolean isTunnelingClientTimeoutDebuggingEnabled();
  boolean isTunnelingEnabled();
  boolean isWeblogicPluginEnabled();
  boolean isZACEnabled();
  ServerLifeCycleRuntimeMBean lookupServerLifeCycleRuntime();
  ServerRuntimeMBean lookupServerRuntime();
  void removeExecuteQueue(ExecuteQueueMBean xq);
  boolean removeNetworkAccessPoint(NetworkAccessPointMBean nap) throws InvalidAttributeValueException, ConfigurationException;
  void setAcceptBacklog(int backlog) throws InvalidAttributeValueException;
  void setActiveDirectoryName(String name);
  void setAdministrationPort(int port) throws InvalidAttributeValueException;
  void setAdministrationPortEnabled(boolean newValue);
  void setAutoKillIfFailed(boolean newValue);
  void setAutoMigrationEnabled(boolean enable);
  void setAutoRestart(boolean newValue);
  void setCOMEnabled(boolean enabled);
  void setClasspathServletDisabled(boolean disabled);
  void setClientCertProxyEnabled(boolean enabled);
  void setCluster(ClusterMBean cluster);
  void setClusterWeight(int clusterWeight) throws InvalidAttributeValueException;
  void setConsoleInputEnabled(boolean enable);
  void setDefaultIIOPPassword(String password) throws InvalidAttributeValueException;
  void setDefaultIIOPUser(String user) throws InvalidAttributeValueException;
  void setDefaultInternalServletsDisabled(boolean disabled);
  void setDefaultTGIOPPassword(String password) throws InvalidAttributeValueException;
  void setDefaultTGIOPUser(String user) throws InvalidAttributeValueException;
  void setDomainLogFilter(DomainLogFilterMBean filter) throws InvalidAttributeValueException, DistributedManagementException;
  void setEnabledForDomainLog(boolean isEnabled) throws InvalidAttributeValueException, DistributedManagementException;
  void setExpectedToRun(boolean expectedToRun);
  void setExternalDNSName(String name) throws InvalidAttributeValueException;
  void setExtraEjbcOptions(String options) throws InvalidAttributeValueException;
  void setExtraRmicOptions(String options) throws InvalidAttributeValueException;
  void setHealthCheckIntervalSeconds(int x) throws InvalidAttributeValueException;
  void setHealthCheckStartDelaySeconds(int x) throws InvalidAttributeValueException;
  void setHealthCheckTimeoutSeconds(int x) throws InvalidAttributeValueException;
  void setHelpPageURL(String x) throws InvalidAttributeValueException;
  void setHostsMigratableServices(boolean b);
  void setHttpTraceSupportEnabled(boolean newValue);
  void setHttpdEnabled(boolean newValue);
  void setIIOPConnectionPools(Map pools) throws InvalidAttributeValueException;
  void setIIOPEnabled(boolean enable);
  void setInterfaceAddress(String addr) throws InvalidAttributeValueException;
  void setJ2EE12OnlyModeEnabled(boolean enable);
  void setJ2EE13WarningEnabled(boolean enable);
  void setJDBCLogFileName(String name) throws InvalidAttributeValueException;
  void setJDBCLoggingEnabled(boolean enabled);
  void setJMSDefaultConnectionFactoriesEnabled(boolean enable) throws DistributedManagementException;
  void setJNDITransportableObjectFactoryList(String[] list) throws InvalidAttributeValueException;
  void setJTARecoveryService(JTARecoveryServiceMBean recoveryService);
  void setJavaCompiler(String javaCompiler) throws InvalidAttributeValueException;
  void setJavaCompilerPostClassPath(String postCompilerClasspath) throws InvalidAttributeValueException;
  void setJavaCompilerPreClassPath(String preCompilerClasspath) throws InvalidAttributeValueException;
  void setListenAddress(String addr) throws InvalidAttributeValueException;
  void setListenDelaySecs(int delay);
  void setListenPort(int port) throws InvalidAttributeValueException;
  void setListenPortEnabled(boolean enable) throws InvalidAttributeValueException;
  void setListenThreadStartDelaySecs(int delay) throws InvalidAttributeValueException;
  void setLoginTimeout(int timeout) throws InvalidAttributeValueException, DistributedManagementException;
  void setLoginTimeoutMillis(int timeoutmillis) throws InvalidAttributeValueException;
  void setLowMemoryGCThreshold(int gcThreshold);
  void setLowMemoryGranularityLevel(int gcLevel);
  void setLowMemorySampleSize(int sampleSize);
  void setLowMemoryTimeInterval(int timeInterval) throws InvalidAttributeValueException;
  void setMSIFileReplicationEnabled(boolean isenabled);
  void setMachine(MachineMBean machine) throws InvalidAttributeValueException;
  void setManagedServerIndependenceEnabled(boolean isenabled);
  void setMaxBackoffBetweenFailures(int time) throws InvalidAttributeValueException;
  void setNetworkAccessPoints(NetworkAccessPointMBean[] naps) throws InvalidAttributeValueException, ConfigurationException;
  void setNetworkClassLoadingEnabled(boolean enabled) throws InvalidAttributeValueException;
  void setPreferredSecondaryGroup(String group) throws InvalidAttributeValueException;
  void setReplicationGroup(String replicationGroup) throws InvalidAttributeValueException;
  void setRestartDelaySeconds(int seconds) throws InvalidAttributeValueException;
  void setRestartIntervalSeconds(int seconds) throws InvalidAttributeValueException;
  void setRestartMax(int max) throws InvalidAttributeValueException;
  void setRootDirectory(String directory) throws InvalidAttributeValueException;
  void setServerLifeCycleTimeoutVal(int newVal);
  void setServerRuntime(ServerRuntimeMBean runtime);
  void setServerVersion(String version);
  void setServletExtensionCaseSensitive(boolean flag);
  void setStagingDirectoryName(String name);
  void setStagingMode(String newVal);
  void setStartupMode(String startupMode);
  void setSystemPassword(String password) throws InvalidAttributeValueException;
  void setTGIOPEnabled(boolean enable);
  void setTransactionLogFilePrefix(String prefix) throws InvalidAttributeValueException;
  void setTransactionLogFileWritePolicy(String policy) throws InvalidAttributeValueException, DistributedManagementException;
  void setTunnelingClientPingSecs(int newValue) throws InvalidAttributeValueException;
  void setTunnelingClientTimeoutDebuggingEnabled(boolean enable);
  void setTunnelingClientTimeoutSecs(int newValue) throws InvalidAttributeValueException;
  void setTunnelingEnabled(boolean enabled) throws DistributedManagementException;
  void setUploadDirectoryName(String directory);
  void setVerboseEJBDeploymentEnabled(String verboseEJBDeploymentEnabled);
  void setWeblogicPluginEnabled(boolean enabled);
  void setWorkspaceShowUserKeysOnly(boolean showUserKeysOnly);
  void setXMLEntityCache(XMLEntityCacheMBean entityCache) throws InvalidAttributeValueException;
  void setXMLRegistry(XMLRegistryMBean registry) throws InvalidAttributeValueException;
  void setZACEnabled(boolean enabled);
  void setZACPublishRoot(String root) throws InvalidAttributeValueException;
  java.io.Reader start();
  void stop();
  java.lang.String synchronousKill();
  java.lang.String synchronousStart();
  void updateDeployments() throws DistributedManagementException;
  java.io.Reader kill();
}
