/*
 * Wraps a ServerMBean and answers its typed getters from per-attribute fields. The wrapped bean is
 * asked only on the first read of an attribute, or on the first read after that attribute was
 * marked stale. Each cached attribute is a value field paired with a boolean flag. A getter fills
 * the value and raises the flag on a miss. A setter forwards the write to the wrapped bean and
 * then records its own argument as the cached value. handleNotification lowers every flag whenever
 * the wrapped bean reports an AttributeChangeNotification, and the constructor registers the stub
 * as that listener. Operations, generic JMX access, collection add and remove calls, lifecycle
 * calls and registration callbacks go straight to the wrapped bean without reading or writing the
 * cache. On serialization the stub puts the wrapped bean in the stream in its own place.
 */
package weblogic.management.configuration;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;
import weblogic.management.runtime.ClusterRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Holds no locks: flags and values are plain fields read and written without synchronization. If
 * two threads make the first read of one attribute at the same time, each can call the delegate,
 * and the value written last is the one kept.
 */
public final class ServerMBean_CachingStub implements CachingStub, ServerMBean, NotificationListener , Serializable {

  /**
   * Fixed stream identifier for this class. Because writeReplace substitutes the delegate, a
   * stream normally carries the delegate rather than this class's own data.
   */
  private static final long serialVersionUID = -2907345735000077682L;

  /**
   * The wrapped bean that every call ends at. It is set in the constructor and again by
   * readObject, and is never null-checked. A null delegate makes the constructor fail on its
   * listener registration, and makes any later forwarded call fail.
   */
  private ServerMBean delegate;

  /**
   * Each attribute pairs a flag with a value field instead of relying on a null check. A null
   * reference, a 0 or a false fetched from the delegate therefore counts as cached and is not
   * fetched again. All flags start false, so nothing is answered from a field before a first fetch
   * or a successful setter has filled it.
   */
  private boolean acceptBacklogIsCached = false;
  private int acceptBacklog;
  private boolean activeDirectoryNameIsCached = false;
  private String activeDirectoryName;
  private boolean activeTwoPhaseDeploymentsIsCached = false;
  private ComponentMBean[] activeTwoPhaseDeployments;
  private boolean administrationPortIsCached = false;
  private int administrationPort;
  private boolean administrationPortAfterOverrideIsCached = false;
  private int administrationPortAfterOverride;
  private boolean administrationPortEnabledIsCached = false;
  private boolean administrationPortEnabled;
  private boolean applicationsIsCached = false;
  private ApplicationMBean[] applications;
  private boolean autoKillIfFailedIsCached = false;
  private boolean autoKillIfFailed;
  private boolean autoMigrationEnabledIsCached = false;
  private boolean autoMigrationEnabled;
  private boolean autoRestartIsCached = false;
  private boolean autoRestart;
  private boolean comIsCached = false;
  private COMMBean com;
  private boolean comEnabledIsCached = false;
  private boolean comEnabled;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean classpathServletDisabledIsCached = false;
  private boolean classpathServletDisabled;
  private boolean clientCertProxyEnabledIsCached = false;
  private boolean clientCertProxyEnabled;
  private boolean clusterIsCached = false;
  private ClusterMBean cluster;
  private boolean clusterRuntimeIsCached = false;
  private ClusterRuntimeMBean clusterRuntime;
  private boolean clusterWeightIsCached = false;
  private int clusterWeight;
  private boolean completeCOMMessageTimeoutIsCached = false;
  private int completeCOMMessageTimeout;
  private boolean completeHTTPMessageTimeoutIsCached = false;
  private int completeHTTPMessageTimeout;
  private boolean completeIIOPMessageTimeoutIsCached = false;
  private int completeIIOPMessageTimeout;
  private boolean completeT3MessageTimeoutIsCached = false;
  private int completeT3MessageTimeout;
  private boolean consoleInputEnabledIsCached = false;
  private boolean consoleInputEnabled;
  private boolean dgcIdlePeriodsUntilTimeoutIsCached = false;
  private int dgcIdlePeriodsUntilTimeout;
  private boolean defaultGIOPMinorVersionIsCached = false;
  private int defaultGIOPMinorVersion;
  private boolean defaultIIOPPasswordIsCached = false;
  private String defaultIIOPPassword;
  private boolean defaultIIOPUserIsCached = false;
  private String defaultIIOPUser;
  private boolean defaultInternalServletsDisabledIsCached = false;
  private boolean defaultInternalServletsDisabled;
  private boolean defaultProtocolIsCached = false;
  private String defaultProtocol;
  private boolean defaultSecureProtocolIsCached = false;
  private String defaultSecureProtocol;
  private boolean defaultTGIOPPasswordIsCached = false;
  private String defaultTGIOPPassword;
  private boolean defaultTGIOPUserIsCached = false;
  private String defaultTGIOPUser;
  private boolean deploymentsIsCached = false;
  private DeploymentMBean[] deployments;
  private boolean domainLogFilterIsCached = false;
  private DomainLogFilterMBean domainLogFilter;
  private boolean enabledForDomainLogIsCached = false;
  private boolean enabledForDomainLog;
  private boolean executeQueuesIsCached = false;
  private ExecuteQueueMBean[] executeQueues;
  private boolean expectedToRunIsCached = false;
  private boolean expectedToRun;
  private boolean externalDNSNameIsCached = false;
  private String externalDNSName;
  private boolean extraEjbcOptionsIsCached = false;
  private String extraEjbcOptions;
  private boolean extraRmicOptionsIsCached = false;
  private String extraRmicOptions;
  private boolean healthCheckIntervalSecondsIsCached = false;
  private int healthCheckIntervalSeconds;
  private boolean healthCheckStartDelaySecondsIsCached = false;
  private int healthCheckStartDelaySeconds;
  private boolean healthCheckTimeoutSecondsIsCached = false;
  private int healthCheckTimeoutSeconds;
  private boolean helpPageURLIsCached = false;
  private String helpPageURL;
  private boolean hostsMigratableServicesIsCached = false;
  private boolean hostsMigratableServices;
  private boolean httpTraceSupportEnabledIsCached = false;
  private boolean httpTraceSupportEnabled;
  private boolean httpdEnabledIsCached = false;
  private boolean httpdEnabled;
  private boolean iiopIsCached = false;
  private IIOPMBean iiop;
  private boolean iiopConnectionPoolsIsCached = false;
  /**
   * Holds whichever Map reference the delegate returned or setIIOPConnectionPools was given.
   * Entries a caller changes in that map object are visible through later getIIOPConnectionPools
   * calls without any delegate read.
   */
  private Map iiopConnectionPools;
  private boolean iiopEnabledIsCached = false;
  private boolean iiopEnabled;
  private boolean iiopLocationForwardPolicyIsCached = false;
  private String iiopLocationForwardPolicy;
  private boolean iiopTxMechanismIsCached = false;
  private String iiopTxMechanism;
  private boolean idleIIOPConnectionTimeoutIsCached = false;
  private int idleIIOPConnectionTimeout;
  private boolean idlePeriodsUntilTimeoutIsCached = false;
  private int idlePeriodsUntilTimeout;
  private boolean instrumentStackTraceEnabledIsCached = false;
  private boolean instrumentStackTraceEnabled;
  private boolean interfaceAddressIsCached = false;
  private String interfaceAddress;
  private boolean j2ee12OnlyModeEnabledIsCached = false;
  private boolean j2ee12OnlyModeEnabled;
  private boolean j2ee13WarningEnabledIsCached = false;
  private boolean j2ee13WarningEnabled;
  private boolean jdbcLogFileNameIsCached = false;
  private String jdbcLogFileName;
  private boolean jdbcLoggingEnabledIsCached = false;
  private boolean jdbcLoggingEnabled;
  private boolean jmsDefaultConnectionFactoriesEnabledIsCached = false;
  private boolean jmsDefaultConnectionFactoriesEnabled;
  private boolean jmsThreadPoolSizeIsCached = false;
  private int jmsThreadPoolSize;
  private boolean jndiTransportableObjectFactoryListIsCached = false;
  private String[] jndiTransportableObjectFactoryList;
  private boolean jtaMigratableTargetIsCached = false;
  private JTAMigratableTargetMBean jtaMigratableTarget;
  private boolean jtaRecoveryServiceIsCached = false;
  private JTARecoveryServiceMBean jtaRecoveryService;
  private boolean javaCompilerIsCached = false;
  private String javaCompiler;
  private boolean javaCompilerPostClassPathIsCached = false;
  private String javaCompilerPostClassPath;
  private boolean javaCompilerPreClassPathIsCached = false;
  private String javaCompilerPreClassPath;
  private boolean kernelDebugIsCached = false;
  private KernelDebugMBean kernelDebug;
  private boolean listenAddressIsCached = false;
  private String listenAddress;
  private boolean listenDelaySecsIsCached = false;
  private int listenDelaySecs;
  private boolean listenPortIsCached = false;
  private int listenPort;
  private boolean listenPortEnabledIsCached = false;
  private boolean listenPortEnabled;
  private boolean listenThreadStartDelaySecsIsCached = false;
  private int listenThreadStartDelaySecs;
  private boolean loadStubUsingContextClassLoaderIsCached = false;
  private boolean loadStubUsingContextClassLoader;
  private boolean logIsCached = false;
  private LogMBean log;
  private boolean logRemoteExceptionsEnabledIsCached = false;
  private boolean logRemoteExceptionsEnabled;
  private boolean loginTimeoutIsCached = false;
  private int loginTimeout;
  private boolean loginTimeoutMillisIsCached = false;
  private int loginTimeoutMillis;
  private boolean lowMemoryGCThresholdIsCached = false;
  private int lowMemoryGCThreshold;
  private boolean lowMemoryGranularityLevelIsCached = false;
  private int lowMemoryGranularityLevel;
  private boolean lowMemorySampleSizeIsCached = false;
  private int lowMemorySampleSize;
  private boolean lowMemoryTimeIntervalIsCached = false;
  private int lowMemoryTimeInterval;
  private boolean mBeanInfoIsCached = false;
  /**
   * Bean metadata is cached under the same flag rule as configuration values. It is therefore
   * dropped by every attribute change notification, not only by changes to the metadata itself.
   */
  private MBeanInfo mBeanInfo;
  private boolean msiFileReplicationEnabledIsCached = false;
  private boolean msiFileReplicationEnabled;
  private boolean machineIsCached = false;
  private MachineMBean machine;
  private boolean managedServerIndependenceEnabledIsCached = false;
  private boolean managedServerIndependenceEnabled;
  private boolean maxBackoffBetweenFailuresIsCached = false;
  private int maxBackoffBetweenFailures;
  private boolean maxCOMMessageSizeIsCached = false;
  private int maxCOMMessageSize;
  private boolean maxHTTPMessageSizeIsCached = false;
  private int maxHTTPMessageSize;
  private boolean maxIIOPMessageSizeIsCached = false;
  private int maxIIOPMessageSize;
  private boolean maxOpenSockCountIsCached = false;
  private int maxOpenSockCount;
  private boolean maxT3MessageSizeIsCached = false;
  private int maxT3MessageSize;
  private boolean messagingBridgeThreadPoolSizeIsCached = false;
  private int messagingBridgeThreadPoolSize;
  private boolean nameIsCached = false;
  private String name;
  private boolean nativeIOEnabledIsCached = false;
  private boolean nativeIOEnabled;
  private boolean networkAccessPointsIsCached = false;
  private NetworkAccessPointMBean[] networkAccessPoints;
  private boolean networkClassLoadingEnabledIsCached = false;
  private boolean networkClassLoadingEnabled;
  private boolean notesIsCached = false;
  private String notes;
  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  /**
   * Even the bean's object name goes through the cache and is fetched again after any attribute
   * change, although no setter here writes it.
   */
  private WebLogicObjectName objectName;
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  private boolean periodLengthIsCached = false;
  private int periodLength;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  private boolean preferredSecondaryGroupIsCached = false;
  private String preferredSecondaryGroup;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean replicationGroupIsCached = false;
  private String replicationGroup;
  private boolean responseTimeoutIsCached = false;
  private int responseTimeout;
  private boolean restartDelaySecondsIsCached = false;
  private int restartDelaySeconds;
  private boolean restartIntervalSecondsIsCached = false;
  private int restartIntervalSeconds;
  private boolean restartMaxIsCached = false;
  private int restartMax;
  private boolean reverseDNSAllowedIsCached = false;
  private boolean reverseDNSAllowed;
  private boolean rjvmIdleTimeoutIsCached = false;
  private int rjvmIdleTimeout;
  private boolean rootDirectoryIsCached = false;
  private String rootDirectory;
  private boolean sslIsCached = false;
  private SSLMBean ssl;
  private boolean serverDebugIsCached = false;
  private ServerDebugMBean serverDebug;
  private boolean serverLifeCycleTimeoutValIsCached = false;
  private int serverLifeCycleTimeoutVal;
  private boolean serverRuntimeIsCached = false;
  private ServerRuntimeMBean serverRuntime;
  private boolean serverStartIsCached = false;
  private ServerStartMBean serverStart;
  private boolean serverVersionIsCached = false;
  private String serverVersion;
  private boolean servletExtensionCaseSensitiveIsCached = false;
  private boolean servletExtensionCaseSensitive;
  private boolean setFieldsIsCached = false;
  /**
   * Raw Set with no element type. It is filled from the delegate on demand and has no setter in
   * this stub, so only a notification makes it be read again.
   */
  private Set setFields;
  private boolean socketReaderTimeoutMaxMillisIsCached = false;
  private int socketReaderTimeoutMaxMillis;
  private boolean socketReaderTimeoutMinMillisIsCached = false;
  private int socketReaderTimeoutMinMillis;
  private boolean stagingDirectoryNameIsCached = false;
  private String stagingDirectoryName;
  private boolean stagingModeIsCached = false;
  private String stagingMode;
  private boolean startupModeIsCached = false;
  private String startupMode;
  private boolean stdoutDebugEnabledIsCached = false;
  private boolean stdoutDebugEnabled;
  private boolean stdoutEnabledIsCached = false;
  private boolean stdoutEnabled;
  private boolean stdoutFormatIsCached = false;
  private String stdoutFormat;
  private boolean stdoutLogStackIsCached = false;
  private boolean stdoutLogStack;
  private boolean stdoutSeverityLevelIsCached = false;
  private int stdoutSeverityLevel;
  private boolean stuckThreadMaxTimeIsCached = false;
  private int stuckThreadMaxTime;
  private boolean stuckThreadTimerIntervalIsCached = false;
  private int stuckThreadTimerInterval;
  private boolean systemPasswordIsCached = false;
  private String systemPassword;
  private boolean tgiopEnabledIsCached = false;
  private boolean tgiopEnabled;
  private boolean threadPoolPercentSocketReadersIsCached = false;
  private int threadPoolPercentSocketReaders;
  private boolean threadPoolSizeIsCached = false;
  private int threadPoolSize;
  private boolean tracingEnabledIsCached = false;
  private boolean tracingEnabled;
  private boolean transactionLogFilePrefixIsCached = false;
  private String transactionLogFilePrefix;
  private boolean transactionLogFileWritePolicyIsCached = false;
  private String transactionLogFileWritePolicy;
  private boolean tunnelingClientPingSecsIsCached = false;
  private int tunnelingClientPingSecs;
  private boolean tunnelingClientTimeoutDebuggingEnabledIsCached = false;
  private boolean tunnelingClientTimeoutDebuggingEnabled;
  private boolean tunnelingClientTimeoutSecsIsCached = false;
  private int tunnelingClientTimeoutSecs;
  private boolean tunnelingEnabledIsCached = false;
  private boolean tunnelingEnabled;
  private boolean typeIsCached = false;
  private String type;
  private boolean uploadDirectoryNameIsCached = false;
  private String uploadDirectoryName;
  private boolean useIIOPLocateRequestIsCached = false;
  private boolean useIIOPLocateRequest;
  private boolean validProtocolsIsCached = false;
  /**
   * Like the other Map field, this caches a reference. Callers that receive it share the same map
   * object, both with each other and with this field.
   */
  private Map validProtocols;
  private boolean verboseEJBDeploymentEnabledIsCached = false;
  private String verboseEJBDeploymentEnabled;
  private boolean webServerIsCached = false;
  private WebServerMBean webServer;
  private boolean weblogicPluginEnabledIsCached = false;
  private boolean weblogicPluginEnabled;
  private boolean workspaceShowUserKeysOnlyIsCached = false;
  private boolean workspaceShowUserKeysOnly;
  private boolean xmlEntityCacheIsCached = false;
  private XMLEntityCacheMBean xmlEntityCache;
  private boolean xmlRegistryIsCached = false;
  private XMLRegistryMBean xmlRegistry;
  private boolean zacEnabledIsCached = false;
  private boolean zacEnabled;
  private boolean zacPublishRootIsCached = false;
  private String zacPublishRoot;

  /**
   * Starts with an empty cache over the given bean; every flag keeps its false initial value until
   * a getter or setter runs.
   */
  public ServerMBean_CachingStub(ServerMBean delegate,
                                 RemoteMBeanServer rmbs) {
    this.delegate = delegate;

    // The null filter and null handback subscribe this stub to every notification the delegate
    // emits, and handleNotification decides which kinds matter. Without this call, changes made
    // directly on the delegate or by other clients would never lower a flag. Getters would then
    // keep serving their first fetched values indefinitely.
    delegate.addNotificationListener(this, null, null);
  }

  /**
   * Forwards the add and returns the delegate's answer unchanged. The cached
   * activeTwoPhaseDeployments array is left as it was, so getActiveTwoPhaseDeployments keeps
   * returning the earlier array until an AttributeChangeNotification lowers its flag.
   */
  public boolean addActiveTwoPhaseDeployment(ComponentMBean ad) {
    return delegate.addActiveTwoPhaseDeployment(ad);
  }

  /**
   * Follows the same pass-through rule as the other add methods. A DistributedManagementException
   * from the delegate propagates unchanged, and the cached deployments array is not touched either
   * way.
   */
  public boolean addDeployment(DeploymentMBean md)
    throws DistributedManagementException {
    return delegate.addDeployment(md);
  }

  /**
   * The stub offers no setter for execute queues. The array behind getExecuteQueues is fetched
   * again only after a notification lowers its flag, not as a result of this call.
   */
  public void addExecuteQueue(ExecuteQueueMBean xq) {
    delegate.addExecuteQueue(xq);
  }

  /**
   * Pure pass-through; this link has no cached counterpart in the stub.
   */
  public void addLinkMbeanAttribute(String weblogicmbeanname,
                                    ObjectName jmxobjectname) {
    delegate.addLinkMbeanAttribute(weblogicmbeanname,jmxobjectname);
  }

  /**
   * Both checked exceptions come straight from the delegate, and when one is thrown nothing in the
   * cache has changed. When the add succeeds, the cached networkAccessPoints array still reflects
   * the state before it.
   */
  public boolean addNetworkAccessPoint(NetworkAccessPointMBean nap)
    throws InvalidAttributeValueException,
           ConfigurationException {
    return delegate.addNetworkAccessPoint(nap);
  }

  /**
   * Registers the caller's listener on the delegate, not on this stub, so that caller hears the
   * delegate's notifications directly. This stub's own subscription from the constructor is
   * unaffected.
   */
  public void addNotificationListener(NotificationListener listener,
                                      NotificationFilter filter,
                                      Object handback)
    throws java.lang.IllegalArgumentException {
    delegate.addNotificationListener(listener,filter,handback);
  }

  /**
   * Runs only on the delegate. A previously cached networkAccessPoints value stays in place until
   * a notification clears its flag.
   */
  public void generateNetworkAccessPoints() {
    delegate.generateNetworkAccessPoints();
  }

  /**
   * Worked miss path: with the flag false, the delegate is asked once, say returning 50, the value
   * is stored and the flag raised. Every later call returns 50 without contacting the delegate,
   * until setAcceptBacklog stores a new value or a notification lowers the flag.
   */
  public int getAcceptBacklog() {
     // The flag is raised only after the delegate call has returned. If that call throws, the flag
     // stays false and the next call tries the delegate again instead of returning the field's
     // default.
     if ( !acceptBacklogIsCached ) {
       acceptBacklog = delegate.getAcceptBacklog();
       acceptBacklogIsCached = true;
    }

    return acceptBacklog;
  }

  /**
   * A null name from the delegate is cached as well, because the flag, not the value, decides
   * whether to fetch.
   */
  public String getActiveDirectoryName() {
     if ( !activeDirectoryNameIsCached ) {
       activeDirectoryName = delegate.getActiveDirectoryName();
       activeDirectoryNameIsCached = true;
    }

    return activeDirectoryName;
  }

  /**
   * Returns the cached array itself, so every caller shares one array object. Writing into its
   * elements changes what later callers of this getter see, without involving the delegate.
   */
  public ComponentMBean[] getActiveTwoPhaseDeployments() {
     if ( !activeTwoPhaseDeploymentsIsCached ) {
       activeTwoPhaseDeployments = delegate.getActiveTwoPhaseDeployments();
       activeTwoPhaseDeploymentsIsCached = true;
    }

    return activeTwoPhaseDeployments;
  }

  /**
   * Example: a first call fetching 9002 caches it. setAdministrationPort(9003) then makes this
   * return 9003 with no read. After any AttributeChangeNotification, the next call asks the
   * delegate again.
   */
  public int getAdministrationPort() {
     if ( !administrationPortIsCached ) {
       administrationPort = delegate.getAdministrationPort();
       administrationPortIsCached = true;
    }

    return administrationPort;
  }

  /**
   * Has no setter here, and setAdministrationPort does not lower this flag. After the port is
   * changed through the stub, this value stays at its earlier cached reading until an attribute
   * change notification lowers every flag.
   */
  public int getAdministrationPortAfterOverride() {
     if ( !administrationPortAfterOverrideIsCached ) {
       administrationPortAfterOverride = delegate.getAdministrationPortAfterOverride();
       administrationPortAfterOverrideIsCached = true;
    }

    return administrationPortAfterOverride;
  }

  /**
   * Read-only in this stub; only handleNotification causes this array to be fetched again.
   */
  public ApplicationMBean[] getApplications() {
     if ( !applicationsIsCached ) {
       applications = delegate.getApplications();
       applicationsIsCached = true;
    }

    return applications;
  }

  /**
   * The generic JMX read bypasses the cache entirely and always reflects the delegate. It can
   * therefore disagree with the typed getter for the same attribute while that getter's flag is
   * raised.
   */
  public Object getAttribute(String attribName)
    throws AttributeNotFoundException, MBeanException, ReflectionException {
    return delegate.getAttribute(attribName);
  }

  /**
   * Also uncached; the string comes from the delegate on each call, with no conversion done here.
   */
  public java.lang.String getAttributeStringValue(java.lang.String attribname) {
    return delegate.getAttributeStringValue(attribname);
  }

  /**
   * Uncached batch read. The delegate's AttributeList is returned as is, including any names it
   * leaves out.
   */
  public AttributeList getAttributes(String[] attNames) {
    return delegate.getAttributes(attNames);
  }

  /**
   * Boolean example: the first call fetches, say, false and raises the flag. A later
   * setAutoKillIfFailed(true) replaces the cached false with true, with no second read.
   */
  public boolean getAutoKillIfFailed() {
     if ( !autoKillIfFailedIsCached ) {
       autoKillIfFailed = delegate.getAutoKillIfFailed();
       autoKillIfFailedIsCached = true;
    }

    return autoKillIfFailed;
  }

  /**
   * Paired with setAutoRestart, which stores its argument here directly. Toggling the value
   * through the stub costs delegate writes but no delegate reads.
   */
  public boolean getAutoRestart() {
     if ( !autoRestartIsCached ) {
       autoRestart = delegate.getAutoRestart();
       autoRestartIsCached = true;
    }

    return autoRestart;
  }

  /**
   * Caches the child bean reference itself. Calls made on that child object do not pass through
   * this stub's cache.
   */
  public COMMBean getCOM() {
     if ( !comIsCached ) {
       com = delegate.getCOM();
       comIsCached = true;
    }

    return com;
  }

  /**
   * May be replaced through setCluster. A cached null stays null until a setter or a notification
   * changes it, because a null value does not trigger a refetch.
   */
  public ClusterMBean getCluster() {
     if ( !clusterIsCached ) {
       cluster = delegate.getCluster();
       clusterIsCached = true;
    }

    return cluster;
  }

  /**
   * A runtime reference cached like a configuration value. There is no setter, so only a
   * notification refreshes it.
   */
  public ClusterRuntimeMBean getClusterRuntime() {
     if ( !clusterRuntimeIsCached ) {
       clusterRuntime = delegate.getClusterRuntime();
       clusterRuntimeIsCached = true;
    }

    return clusterRuntime;
  }

  /**
   * If setClusterWeight(75) succeeds, this returns 75 without a read. If the delegate rejects the
   * value with InvalidAttributeValueException, the earlier cached weight, or the unfetched state,
   * is kept.
   */
  public int getClusterWeight() {
     if ( !clusterWeightIsCached ) {
       clusterWeight = delegate.getClusterWeight();
       clusterWeightIsCached = true;
    }

    return clusterWeight;
  }

  /**
   * The complete-message timeouts for COM, HTTP, IIOP and T3 each have their own flag. Setting one
   * of them raises only its own flag and leaves the other three as they were.
   */
  public int getCompleteCOMMessageTimeout() {
     if ( !completeCOMMessageTimeoutIsCached ) {
       completeCOMMessageTimeout = delegate.getCompleteCOMMessageTimeout();
       completeCOMMessageTimeoutIsCached = true;
    }

    return completeCOMMessageTimeout;
  }

  public int getCompleteHTTPMessageTimeout() {
     if ( !completeHTTPMessageTimeoutIsCached ) {
       completeHTTPMessageTimeout = delegate.getCompleteHTTPMessageTimeout();
       completeHTTPMessageTimeoutIsCached = true;
    }

    return completeHTTPMessageTimeout;
  }

  public int getCompleteIIOPMessageTimeout() {
     if ( !completeIIOPMessageTimeoutIsCached ) {
       completeIIOPMessageTimeout = delegate.getCompleteIIOPMessageTimeout();
       completeIIOPMessageTimeoutIsCached = true;
    }

    return completeIIOPMessageTimeout;
  }

  public int getCompleteT3MessageTimeout() {
     if ( !completeT3MessageTimeoutIsCached ) {
       completeT3MessageTimeout = delegate.getCompleteT3MessageTimeout();
       completeT3MessageTimeoutIsCached = true;
    }

    return completeT3MessageTimeout;
  }

  /**
   * Its setter declares ConfigurationException rather than InvalidAttributeValueException, but the
   * cache rule is the same: only a delegate write that returns normally changes the stored count.
   */
  public int getDGCIdlePeriodsUntilTimeout() {
     if ( !dgcIdlePeriodsUntilTimeoutIsCached ) {
       dgcIdlePeriodsUntilTimeout = delegate.getDGCIdlePeriodsUntilTimeout();
       dgcIdlePeriodsUntilTimeoutIsCached = true;
    }

    return dgcIdlePeriodsUntilTimeout;
  }

  /**
   * Example: setDefaultGIOPMinorVersion(2) succeeding makes this return 2 at once. If the delegate
   * throws, the version cached before the call keeps being returned.
   */
  public int getDefaultGIOPMinorVersion() {
     if ( !defaultGIOPMinorVersionIsCached ) {
       defaultGIOPMinorVersion = delegate.getDefaultGIOPMinorVersion();
       defaultGIOPMinorVersionIsCached = true;
    }

    return defaultGIOPMinorVersion;
  }

  /**
   * Stored and returned exactly as the delegate gives it or as the setter receives it; no
   * transformation is applied here.
   */
  public String getDefaultIIOPPassword() {
     if ( !defaultIIOPPasswordIsCached ) {
       defaultIIOPPassword = delegate.getDefaultIIOPPassword();
       defaultIIOPPasswordIsCached = true;
    }

    return defaultIIOPPassword;
  }

  public String getDefaultIIOPUser() {
     if ( !defaultIIOPUserIsCached ) {
       defaultIIOPUser = delegate.getDefaultIIOPUser();
       defaultIIOPUserIsCached = true;
    }

    return defaultIIOPUser;
  }

  /**
   * The cached string is the argument of the last successful setDefaultProtocol, not a re-read
   * value. If the delegate stores a different form of it, the two differ until a notification
   * forces a fetch.
   */
  public String getDefaultProtocol() {
     if ( !defaultProtocolIsCached ) {
       defaultProtocol = delegate.getDefaultProtocol();
       defaultProtocolIsCached = true;
    }

    return defaultProtocol;
  }

  public String getDefaultSecureProtocol() {
     if ( !defaultSecureProtocolIsCached ) {
       defaultSecureProtocol = delegate.getDefaultSecureProtocol();
       defaultSecureProtocolIsCached = true;
    }

    return defaultSecureProtocol;
  }

  /**
   * The TGIOP user and password are cached apart from the IIOP ones. Each of the four credential
   * attributes has its own flag, and setting one leaves the other three untouched.
   */
  public String getDefaultTGIOPPassword() {
     if ( !defaultTGIOPPasswordIsCached ) {
       defaultTGIOPPassword = delegate.getDefaultTGIOPPassword();
       defaultTGIOPPasswordIsCached = true;
    }

    return defaultTGIOPPassword;
  }

  public String getDefaultTGIOPUser() {
     if ( !defaultTGIOPUserIsCached ) {
       defaultTGIOPUser = delegate.getDefaultTGIOPUser();
       defaultTGIOPUserIsCached = true;
    }

    return defaultTGIOPUser;
  }

  /**
   * Hands out the wrapped bean itself. Calls made on it skip this cache and affect the cached
   * values only through the notifications they cause.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }

  /**
   * Not lowered by addDeployment, removeDeployment or updateDeployments, so any of them can leave
   * this array behind the delegate's state. setDeployments is the only method here that replaces
   * it directly.
   */
  public DeploymentMBean[] getDeployments() {
     if ( !deploymentsIsCached ) {
       deployments = delegate.getDeployments();
       deploymentsIsCached = true;
    }

    return deployments;
  }

  /**
   * Replaced by setDomainLogFilter with the exact filter reference passed in. Otherwise it is
   * fetched once and kept until a notification.
   */
  public DomainLogFilterMBean getDomainLogFilter() {
     if ( !domainLogFilterIsCached ) {
       domainLogFilter = delegate.getDomainLogFilter();
       domainLogFilterIsCached = true;
    }

    return domainLogFilter;
  }

  /**
   * Refreshed only by a notification, because addExecuteQueue and removeExecuteQueue forward
   * without touching this flag.
   */
  public ExecuteQueueMBean[] getExecuteQueues() {
     if ( !executeQueuesIsCached ) {
       executeQueues = delegate.getExecuteQueues();
       executeQueuesIsCached = true;
    }

    return executeQueues;
  }

  /**
   * Cached boolean. setExpectedToRun writes it through this.expectedToRun because the setter's
   * parameter shares the field's name.
   */
  public boolean getExpectedToRun() {
     if ( !expectedToRunIsCached ) {
       expectedToRun = delegate.getExpectedToRun();
       expectedToRunIsCached = true;
    }

    return expectedToRun;
  }

  /**
   * A single string, cached until setExternalDNSName stores a new one or any attribute change is
   * reported.
   */
  public String getExternalDNSName() {
     if ( !externalDNSNameIsCached ) {
       externalDNSName = delegate.getExternalDNSName();
       externalDNSNameIsCached = true;
    }

    return externalDNSName;
  }

  public String getExtraEjbcOptions() {
     if ( !extraEjbcOptionsIsCached ) {
       extraEjbcOptions = delegate.getExtraEjbcOptions();
       extraEjbcOptionsIsCached = true;
    }

    return extraEjbcOptions;
  }

  public String getExtraRmicOptions() {
     if ( !extraRmicOptionsIsCached ) {
       extraRmicOptions = delegate.getExtraRmicOptions();
       extraRmicOptionsIsCached = true;
    }

    return extraRmicOptions;
  }

  /**
   * The three health-check timings (interval, start delay and timeout) are cached independently.
   * The stub checks no relation between them and leaves any validation to the delegate's setters.
   */
  public int getHealthCheckIntervalSeconds() {
     if ( !healthCheckIntervalSecondsIsCached ) {
       healthCheckIntervalSeconds = delegate.getHealthCheckIntervalSeconds();
       healthCheckIntervalSecondsIsCached = true;
    }

    return healthCheckIntervalSeconds;
  }

  public int getHealthCheckStartDelaySeconds() {
     if ( !healthCheckStartDelaySecondsIsCached ) {
       healthCheckStartDelaySeconds = delegate.getHealthCheckStartDelaySeconds();
       healthCheckStartDelaySecondsIsCached = true;
    }

    return healthCheckStartDelaySeconds;
  }

  public int getHealthCheckTimeoutSeconds() {
     if ( !healthCheckTimeoutSecondsIsCached ) {
       healthCheckTimeoutSeconds = delegate.getHealthCheckTimeoutSeconds();
       healthCheckTimeoutSecondsIsCached = true;
    }

    return healthCheckTimeoutSeconds;
  }

  /**
   * Once fetched, the string is kept even if it is null or empty; only the flag controls
   * refetching.
   */
  public String getHelpPageURL() {
     if ( !helpPageURLIsCached ) {
       helpPageURL = delegate.getHelpPageURL();
       helpPageURLIsCached = true;
    }

    return helpPageURL;
  }

  /**
   * Cached boolean with a plain setter that declares no checked exception, so a call to
   * setHostsMigratableServices that returns normally always updates this cache.
   */
  public boolean getHostsMigratableServices() {
     if ( !hostsMigratableServicesIsCached ) {
       hostsMigratableServices = delegate.getHostsMigratableServices();
       hostsMigratableServicesIsCached = true;
    }

    return hostsMigratableServices;
  }

  /**
   * Child bean reference with no setter here; the reference is kept until a notification lowers
   * its flag.
   */
  public IIOPMBean getIIOP() {
     if ( !iiopIsCached ) {
       iiop = delegate.getIIOP();
       iiopIsCached = true;
    }

    return iiop;
  }

  /**
   * Returns the shared Map reference held in the field. Two calls without an intervening
   * notification or setter return the same object.
   */
  public Map getIIOPConnectionPools() {
     if ( !iiopConnectionPoolsIsCached ) {
       iiopConnectionPools = delegate.getIIOPConnectionPools();
       iiopConnectionPoolsIsCached = true;
    }

    return iiopConnectionPools;
  }

  /**
   * Policy string cached as given. setIIOPLocationForwardPolicy can throw either checked
   * exception, and on either one the previously cached policy remains.
   */
  public String getIIOPLocationForwardPolicy() {
     if ( !iiopLocationForwardPolicyIsCached ) {
       iiopLocationForwardPolicy = delegate.getIIOPLocationForwardPolicy();
       iiopLocationForwardPolicyIsCached = true;
    }

    return iiopLocationForwardPolicy;
  }

  public String getIIOPTxMechanism() {
     if ( !iiopTxMechanismIsCached ) {
       iiopTxMechanism = delegate.getIIOPTxMechanism();
       iiopTxMechanismIsCached = true;
    }

    return iiopTxMechanism;
  }

  /**
   * Cached idle timeout. This stub does not convert units, so the number is whatever the delegate
   * reports or the setter receives.
   */
  public int getIdleIIOPConnectionTimeout() {
     if ( !idleIIOPConnectionTimeoutIsCached ) {
       idleIIOPConnectionTimeout = delegate.getIdleIIOPConnectionTimeout();
       idleIIOPConnectionTimeoutIsCached = true;
    }

    return idleIIOPConnectionTimeout;
  }

  /**
   * Shares no state with getDGCIdlePeriodsUntilTimeout; the two period counts are fetched, set and
   * cached separately.
   */
  public int getIdlePeriodsUntilTimeout() {
     if ( !idlePeriodsUntilTimeoutIsCached ) {
       idlePeriodsUntilTimeout = delegate.getIdlePeriodsUntilTimeout();
       idlePeriodsUntilTimeoutIsCached = true;
    }

    return idlePeriodsUntilTimeout;
  }

  public String getInterfaceAddress() {
     if ( !interfaceAddressIsCached ) {
       interfaceAddress = delegate.getInterfaceAddress();
       interfaceAddressIsCached = true;
    }

    return interfaceAddress;
  }

  /**
   * The file name and isJDBCLoggingEnabled are separate cache entries, so enabling logging through
   * the stub does not refresh the cached name.
   */
  public String getJDBCLogFileName() {
     if ( !jdbcLogFileNameIsCached ) {
       jdbcLogFileName = delegate.getJDBCLogFileName();
       jdbcLogFileNameIsCached = true;
    }

    return jdbcLogFileName;
  }

  /**
   * Example: setJMSThreadPoolSize(15) returning normally makes the next call return 15 without a
   * read. Any attribute change reported afterwards sends the following call back to the delegate.
   */
  public int getJMSThreadPoolSize() {
     if ( !jmsThreadPoolSizeIsCached ) {
       jmsThreadPoolSize = delegate.getJMSThreadPoolSize();
       jmsThreadPoolSizeIsCached = true;
    }

    return jmsThreadPoolSize;
  }

  /**
   * Returns the cached array object, which after setJNDITransportableObjectFactoryList is the very
   * array the caller passed in. An empty array is cached like any other value.
   */
  public String[] getJNDITransportableObjectFactoryList() {
     if ( !jndiTransportableObjectFactoryListIsCached ) {
       jndiTransportableObjectFactoryList = delegate.getJNDITransportableObjectFactoryList();
       jndiTransportableObjectFactoryListIsCached = true;
    }

    return jndiTransportableObjectFactoryList;
  }

  /**
   * No setter exists in this stub, so this reference changes only after a notification lowers its
   * flag.
   */
  public JTAMigratableTargetMBean getJTAMigratableTarget() {
     if ( !jtaMigratableTargetIsCached ) {
       jtaMigratableTarget = delegate.getJTAMigratableTarget();
       jtaMigratableTargetIsCached = true;
    }

    return jtaMigratableTarget;
  }

  /**
   * setJTARecoveryService stores its argument here as given, including a null, and raises the
   * flag.
   */
  public JTARecoveryServiceMBean getJTARecoveryService() {
     if ( !jtaRecoveryServiceIsCached ) {
       jtaRecoveryService = delegate.getJTARecoveryService();
       jtaRecoveryServiceIsCached = true;
    }

    return jtaRecoveryService;
  }

  /**
   * The compiler name and the pre and post class paths are three separate entries. Setting one
   * refreshes neither of the others.
   */
  public String getJavaCompiler() {
     if ( !javaCompilerIsCached ) {
       javaCompiler = delegate.getJavaCompiler();
       javaCompilerIsCached = true;
    }

    return javaCompiler;
  }

  public String getJavaCompilerPostClassPath() {
     if ( !javaCompilerPostClassPathIsCached ) {
       javaCompilerPostClassPath = delegate.getJavaCompilerPostClassPath();
       javaCompilerPostClassPathIsCached = true;
    }

    return javaCompilerPostClassPath;
  }

  public String getJavaCompilerPreClassPath() {
     if ( !javaCompilerPreClassPathIsCached ) {
       javaCompilerPreClassPath = delegate.getJavaCompilerPreClassPath();
       javaCompilerPreClassPathIsCached = true;
    }

    return javaCompilerPreClassPath;
  }

  public KernelDebugMBean getKernelDebug() {
     if ( !kernelDebugIsCached ) {
       kernelDebug = delegate.getKernelDebug();
       kernelDebugIsCached = true;
    }

    return kernelDebug;
  }

  /**
   * Returns the last fetched or set address string. A null address is cached too and is not
   * re-asked until the flag drops.
   */
  public String getListenAddress() {
     if ( !listenAddressIsCached ) {
       listenAddress = delegate.getListenAddress();
       listenAddressIsCached = true;
    }

    return listenAddress;
  }

  public int getListenDelaySecs() {
     if ( !listenDelaySecsIsCached ) {
       listenDelaySecs = delegate.getListenDelaySecs();
       listenDelaySecsIsCached = true;
    }

    return listenDelaySecs;
  }

  /**
   * Example: setListenPort(8001) followed by this call returns 8001 from the field, with no
   * delegate call. A rejected port leaves the previous cached port in place.
   */
  public int getListenPort() {
     if ( !listenPortIsCached ) {
       listenPort = delegate.getListenPort();
       listenPortIsCached = true;
    }

    return listenPort;
  }

  /**
   * Cached start delay, refreshed either by setListenThreadStartDelaySecs or by a notification.
   */
  public int getListenThreadStartDelaySecs() {
     if ( !listenThreadStartDelaySecsIsCached ) {
       listenThreadStartDelaySecs = delegate.getListenThreadStartDelaySecs();
       listenThreadStartDelaySecsIsCached = true;
    }

    return listenThreadStartDelaySecs;
  }

  /**
   * Cached boolean whose setter declares no checked exception.
   */
  public boolean getLoadStubUsingContextClassLoader() {
     if ( !loadStubUsingContextClassLoaderIsCached ) {
       loadStubUsingContextClassLoader = delegate.getLoadStubUsingContextClassLoader();
       loadStubUsingContextClassLoaderIsCached = true;
    }

    return loadStubUsingContextClassLoader;
  }

  /**
   * Child log bean reference with no setter here; the same object is returned until a
   * notification.
   */
  public LogMBean getLog() {
     if ( !logIsCached ) {
       log = delegate.getLog();
       logIsCached = true;
    }

    return log;
  }

  /**
   * Cached apart from getLoginTimeoutMillis. Setting one through the stub leaves the other's
   * cached value as it was, even if the delegate derives one from the other.
   */
  public int getLoginTimeout() {
     if ( !loginTimeoutIsCached ) {
       loginTimeout = delegate.getLoginTimeout();
       loginTimeoutIsCached = true;
    }

    return loginTimeout;
  }

  public int getLoginTimeoutMillis() {
     if ( !loginTimeoutMillisIsCached ) {
       loginTimeoutMillis = delegate.getLoginTimeoutMillis();
       loginTimeoutMillisIsCached = true;
    }

    return loginTimeoutMillis;
  }

  /**
   * Each call asks the delegate for a Reader over the given filter; nothing is kept, so the reader
   * reflects the delegate at call time.
   */
  public java.io.Reader getLogs(java.lang.String filter) {
    return delegate.getLogs(filter);
  }

  /**
   * The four low-memory settings (GC threshold, granularity level, sample size and time interval)
   * each have their own flag and setter. Changing one leaves the other three cached.
   */
  public int getLowMemoryGCThreshold() {
     if ( !lowMemoryGCThresholdIsCached ) {
       lowMemoryGCThreshold = delegate.getLowMemoryGCThreshold();
       lowMemoryGCThresholdIsCached = true;
    }

    return lowMemoryGCThreshold;
  }

  public int getLowMemoryGranularityLevel() {
     if ( !lowMemoryGranularityLevelIsCached ) {
       lowMemoryGranularityLevel = delegate.getLowMemoryGranularityLevel();
       lowMemoryGranularityLevelIsCached = true;
    }

    return lowMemoryGranularityLevel;
  }

  public int getLowMemorySampleSize() {
     if ( !lowMemorySampleSizeIsCached ) {
       lowMemorySampleSize = delegate.getLowMemorySampleSize();
       lowMemorySampleSizeIsCached = true;
    }

    return lowMemorySampleSize;
  }

  public int getLowMemoryTimeInterval() {
     if ( !lowMemoryTimeIntervalIsCached ) {
       lowMemoryTimeInterval = delegate.getLowMemoryTimeInterval();
       lowMemoryTimeIntervalIsCached = true;
    }

    return lowMemoryTimeInterval;
  }

  /**
   * Metadata is cached on first use and cleared by every attribute change notification, so it is
   * fetched again after any attribute changes.
   */
  public MBeanInfo getMBeanInfo() {
     if ( !mBeanInfoIsCached ) {
       mBeanInfo = delegate.getMBeanInfo();
       mBeanInfoIsCached = true;
    }

    return mBeanInfo;
  }

  /**
   * Replaced by setMachine only when the delegate accepts the machine; an
   * InvalidAttributeValueException leaves the earlier cached machine.
   */
  public MachineMBean getMachine() {
     if ( !machineIsCached ) {
       machine = delegate.getMachine();
       machineIsCached = true;
    }

    return machine;
  }

  public int getMaxBackoffBetweenFailures() {
     if ( !maxBackoffBetweenFailuresIsCached ) {
       maxBackoffBetweenFailures = delegate.getMaxBackoffBetweenFailures();
       maxBackoffBetweenFailuresIsCached = true;
    }

    return maxBackoffBetweenFailures;
  }

  /**
   * Maximum message sizes for COM, HTTP, IIOP and T3 are cached per protocol. Setting one size
   * raises only that protocol's flag.
   */
  public int getMaxCOMMessageSize() {
     if ( !maxCOMMessageSizeIsCached ) {
       maxCOMMessageSize = delegate.getMaxCOMMessageSize();
       maxCOMMessageSizeIsCached = true;
    }

    return maxCOMMessageSize;
  }

  public int getMaxHTTPMessageSize() {
     if ( !maxHTTPMessageSizeIsCached ) {
       maxHTTPMessageSize = delegate.getMaxHTTPMessageSize();
       maxHTTPMessageSizeIsCached = true;
    }

    return maxHTTPMessageSize;
  }

  public int getMaxIIOPMessageSize() {
     if ( !maxIIOPMessageSizeIsCached ) {
       maxIIOPMessageSize = delegate.getMaxIIOPMessageSize();
       maxIIOPMessageSizeIsCached = true;
    }

    return maxIIOPMessageSize;
  }

  /**
   * Cached count whose setter declares no checked exception, so the stub stores any int the
   * delegate accepts, including 0 or negatives.
   */
  public int getMaxOpenSockCount() {
     if ( !maxOpenSockCountIsCached ) {
       maxOpenSockCount = delegate.getMaxOpenSockCount();
       maxOpenSockCountIsCached = true;
    }

    return maxOpenSockCount;
  }

  public int getMaxT3MessageSize() {
     if ( !maxT3MessageSizeIsCached ) {
       maxT3MessageSize = delegate.getMaxT3MessageSize();
       maxT3MessageSizeIsCached = true;
    }

    return maxT3MessageSize;
  }

  public int getMessagingBridgeThreadPoolSize() {
     if ( !messagingBridgeThreadPoolSizeIsCached ) {
       messagingBridgeThreadPoolSize = delegate.getMessagingBridgeThreadPoolSize();
       messagingBridgeThreadPoolSizeIsCached = true;
    }

    return messagingBridgeThreadPoolSize;
  }

  /**
   * Cached name. setName stores its argument through this.name, and its ManagementException
   * propagates before the cache is touched.
   */
  public String getName() {
     if ( !nameIsCached ) {
       name = delegate.getName();
       nameIsCached = true;
    }

    return name;
  }

  /**
   * Fetched once and kept across addNetworkAccessPoint, removeNetworkAccessPoint and
   * generateNetworkAccessPoints. setNetworkAccessPoints and notifications are the only ways this
   * array is replaced.
   */
  public NetworkAccessPointMBean[] getNetworkAccessPoints() {
     if ( !networkAccessPointsIsCached ) {
       networkAccessPoints = delegate.getNetworkAccessPoints();
       networkAccessPointsIsCached = true;
    }

    return networkAccessPoints;
  }

  public String getNotes() {
     if ( !notesIsCached ) {
       notes = delegate.getNotes();
       notesIsCached = true;
    }

    return notes;
  }

  /**
   * Notification metadata is cached like configuration and cleared by every attribute change
   * notification.
   */
  public MBeanNotificationInfo[] getNotificationInfo() {
     if ( !notificationInfoIsCached ) {
       notificationInfo = delegate.getNotificationInfo();
       notificationInfoIsCached = true;
    }

    return notificationInfo;
  }

  /**
   * Fetched once per flag cycle. Like every other entry, it is dropped after any attribute change
   * and then fetched again on the next call.
   */
  public WebLogicObjectName getObjectName() {
     if ( !objectNameIsCached ) {
       objectName = delegate.getObjectName();
       objectNameIsCached = true;
    }

    return objectName;
  }

  /**
   * setParent stores its argument through this.parent. A ConfigurationException from the delegate
   * keeps the previously cached parent.
   */
  public WebLogicMBean getParent() {
     if ( !parentIsCached ) {
       parent = delegate.getParent();
       parentIsCached = true;
    }

    return parent;
  }

  public int getPeriodLength() {
     if ( !periodLengthIsCached ) {
       periodLength = delegate.getPeriodLength();
       periodLengthIsCached = true;
    }

    return periodLength;
  }

  /**
   * The preferred secondary group and the replication group are separate entries; setting one does
   * not refresh the other.
   */
  public String getPreferredSecondaryGroup() {
     if ( !preferredSecondaryGroupIsCached ) {
       preferredSecondaryGroup = delegate.getPreferredSecondaryGroup();
       preferredSecondaryGroupIsCached = true;
    }

    return preferredSecondaryGroup;
  }

  public String getReplicationGroup() {
     if ( !replicationGroupIsCached ) {
       replicationGroup = delegate.getReplicationGroup();
       replicationGroupIsCached = true;
    }

    return replicationGroup;
  }

  public int getResponseTimeout() {
     if ( !responseTimeoutIsCached ) {
       responseTimeout = delegate.getResponseTimeout();
       responseTimeoutIsCached = true;
    }

    return responseTimeout;
  }

  /**
   * The restart delay, restart interval and restart maximum are cached independently. The stub
   * performs no range check and leaves validation to the delegate's
   * InvalidAttributeValueException.
   */
  public int getRestartDelaySeconds() {
     if ( !restartDelaySecondsIsCached ) {
       restartDelaySeconds = delegate.getRestartDelaySeconds();
       restartDelaySecondsIsCached = true;
    }

    return restartDelaySeconds;
  }

  public int getRestartIntervalSeconds() {
     if ( !restartIntervalSecondsIsCached ) {
       restartIntervalSeconds = delegate.getRestartIntervalSeconds();
       restartIntervalSecondsIsCached = true;
    }

    return restartIntervalSeconds;
  }

  public int getRestartMax() {
     if ( !restartMaxIsCached ) {
       restartMax = delegate.getRestartMax();
       restartMaxIsCached = true;
    }

    return restartMax;
  }

  /**
   * Cached timeout, overwritten by setRjvmIdleTimeout with the exact seconds value passed in.
   */
  public int getRjvmIdleTimeout() {
     if ( !rjvmIdleTimeoutIsCached ) {
       rjvmIdleTimeout = delegate.getRjvmIdleTimeout();
       rjvmIdleTimeoutIsCached = true;
    }

    return rjvmIdleTimeout;
  }

  /**
   * Root directory string, cached once and replaced only by its setter or a notification.
   */
  public String getRootDirectory() {
     if ( !rootDirectoryIsCached ) {
       rootDirectory = delegate.getRootDirectory();
       rootDirectoryIsCached = true;
    }

    return rootDirectory;
  }

  /**
   * SSL child bean reference; read-only in this stub and held until a notification.
   */
  public SSLMBean getSSL() {
     if ( !sslIsCached ) {
       ssl = delegate.getSSL();
       sslIsCached = true;
    }

    return ssl;
  }

  /**
   * Debug child bean reference, with the same read-only caching as the other child beans.
   */
  public ServerDebugMBean getServerDebug() {
     if ( !serverDebugIsCached ) {
       serverDebug = delegate.getServerDebug();
       serverDebugIsCached = true;
    }

    return serverDebug;
  }

  /**
   * Cached int, replaced by setServerLifeCycleTimeoutVal with its argument.
   */
  public int getServerLifeCycleTimeoutVal() {
     if ( !serverLifeCycleTimeoutValIsCached ) {
       serverLifeCycleTimeoutVal = delegate.getServerLifeCycleTimeoutVal();
       serverLifeCycleTimeoutValIsCached = true;
    }

    return serverLifeCycleTimeoutVal;
  }

  /**
   * Cached runtime reference, also replaced by setServerRuntime. lookupServerRuntime below is not
   * cached and asks the delegate on each call.
   */
  public ServerRuntimeMBean getServerRuntime() {
     if ( !serverRuntimeIsCached ) {
       serverRuntime = delegate.getServerRuntime();
       serverRuntimeIsCached = true;
    }

    return serverRuntime;
  }

  public ServerStartMBean getServerStart() {
     if ( !serverStartIsCached ) {
       serverStart = delegate.getServerStart();
       serverStartIsCached = true;
    }

    return serverStart;
  }

  /**
   * Cached version string. setServerVersion stores the caller's string as given.
   */
  public String getServerVersion() {
     if ( !serverVersionIsCached ) {
       serverVersion = delegate.getServerVersion();
       serverVersionIsCached = true;
    }

    return serverVersion;
  }

  /**
   * Raw Set with no setter here; the same Set object is returned to every caller until a
   * notification lowers its flag.
   */
  public Set getSetFields() {
     if ( !setFieldsIsCached ) {
       setFields = delegate.getSetFields();
       setFieldsIsCached = true;
    }

    return setFields;
  }

  /**
   * The socket-reader minimum and maximum are cached and set independently, and this stub never
   * compares them. For example, setting a maximum of 100 after a minimum of 500 is left to the
   * delegate to accept or reject.
   */
  public int getSocketReaderTimeoutMaxMillis() {
     if ( !socketReaderTimeoutMaxMillisIsCached ) {
       socketReaderTimeoutMaxMillis = delegate.getSocketReaderTimeoutMaxMillis();
       socketReaderTimeoutMaxMillisIsCached = true;
    }

    return socketReaderTimeoutMaxMillis;
  }

  public int getSocketReaderTimeoutMinMillis() {
     if ( !socketReaderTimeoutMinMillisIsCached ) {
       socketReaderTimeoutMinMillis = delegate.getSocketReaderTimeoutMinMillis();
       socketReaderTimeoutMinMillisIsCached = true;
    }

    return socketReaderTimeoutMinMillis;
  }

  /**
   * The staging directory, staging mode and upload directory are separate string entries, each
   * with its own setter.
   */
  public String getStagingDirectoryName() {
     if ( !stagingDirectoryNameIsCached ) {
       stagingDirectoryName = delegate.getStagingDirectoryName();
       stagingDirectoryNameIsCached = true;
    }

    return stagingDirectoryName;
  }

  public String getStagingMode() {
     if ( !stagingModeIsCached ) {
       stagingMode = delegate.getStagingMode();
       stagingModeIsCached = true;
    }

    return stagingMode;
  }

  /**
   * Cached mode string; setStartupMode stores it through this.startupMode because the parameter
   * hides the field.
   */
  public String getStartupMode() {
     if ( !startupModeIsCached ) {
       startupMode = delegate.getStartupMode();
       startupModeIsCached = true;
    }

    return startupMode;
  }

  public String getStdoutFormat() {
     if ( !stdoutFormatIsCached ) {
       stdoutFormat = delegate.getStdoutFormat();
       stdoutFormatIsCached = true;
    }

    return stdoutFormat;
  }

  /**
   * Cached level; if setStdoutSeverityLevel throws either checked exception, the previous level
   * remains.
   */
  public int getStdoutSeverityLevel() {
     if ( !stdoutSeverityLevelIsCached ) {
       stdoutSeverityLevel = delegate.getStdoutSeverityLevel();
       stdoutSeverityLevelIsCached = true;
    }

    return stdoutSeverityLevel;
  }

  /**
   * The stuck-thread maximum time and timer interval are independent entries, both in the setter's
   * seconds, with no relation enforced here.
   */
  public int getStuckThreadMaxTime() {
     if ( !stuckThreadMaxTimeIsCached ) {
       stuckThreadMaxTime = delegate.getStuckThreadMaxTime();
       stuckThreadMaxTimeIsCached = true;
    }

    return stuckThreadMaxTime;
  }

  public int getStuckThreadTimerInterval() {
     if ( !stuckThreadTimerIntervalIsCached ) {
       stuckThreadTimerInterval = delegate.getStuckThreadTimerInterval();
       stuckThreadTimerIntervalIsCached = true;
    }

    return stuckThreadTimerInterval;
  }

  public String getSystemPassword() {
     if ( !systemPasswordIsCached ) {
       systemPassword = delegate.getSystemPassword();
       systemPasswordIsCached = true;
    }

    return systemPassword;
  }

  /**
   * A cached int that is never combined with getThreadPoolSize here; any relation between the two
   * is the delegate's concern.
   */
  public int getThreadPoolPercentSocketReaders() {
     if ( !threadPoolPercentSocketReadersIsCached ) {
       threadPoolPercentSocketReaders = delegate.getThreadPoolPercentSocketReaders();
       threadPoolPercentSocketReadersIsCached = true;
    }

    return threadPoolPercentSocketReaders;
  }

  public int getThreadPoolSize() {
     if ( !threadPoolSizeIsCached ) {
       threadPoolSize = delegate.getThreadPoolSize();
       threadPoolSizeIsCached = true;
    }

    return threadPoolSize;
  }

  /**
   * Cached boolean whose setter declares no checked exception.
   */
  public boolean getTracingEnabled() {
     if ( !tracingEnabledIsCached ) {
       tracingEnabled = delegate.getTracingEnabled();
       tracingEnabledIsCached = true;
    }

    return tracingEnabled;
  }

  /**
   * The log file prefix and write policy each have their own flag; only the write policy setter
   * declares DistributedManagementException.
   */
  public String getTransactionLogFilePrefix() {
     if ( !transactionLogFilePrefixIsCached ) {
       transactionLogFilePrefix = delegate.getTransactionLogFilePrefix();
       transactionLogFilePrefixIsCached = true;
    }

    return transactionLogFilePrefix;
  }

  public String getTransactionLogFileWritePolicy() {
     if ( !transactionLogFileWritePolicyIsCached ) {
       transactionLogFileWritePolicy = delegate.getTransactionLogFileWritePolicy();
       transactionLogFileWritePolicyIsCached = true;
    }

    return transactionLogFileWritePolicy;
  }

  /**
   * The tunneling ping and timeout seconds are cached separately from isTunnelingEnabled, so
   * enabling tunneling through the stub leaves both numbers as they were.
   */
  public int getTunnelingClientPingSecs() {
     if ( !tunnelingClientPingSecsIsCached ) {
       tunnelingClientPingSecs = delegate.getTunnelingClientPingSecs();
       tunnelingClientPingSecsIsCached = true;
    }

    return tunnelingClientPingSecs;
  }

  public int getTunnelingClientTimeoutSecs() {
     if ( !tunnelingClientTimeoutSecsIsCached ) {
       tunnelingClientTimeoutSecs = delegate.getTunnelingClientTimeoutSecs();
       tunnelingClientTimeoutSecsIsCached = true;
    }

    return tunnelingClientTimeoutSecs;
  }

  /**
   * Type string with no setter, fetched once and re-fetched only after a notification.
   */
  public String getType() {
     if ( !typeIsCached ) {
       type = delegate.getType();
       typeIsCached = true;
    }

    return type;
  }

  public String getUploadDirectoryName() {
     if ( !uploadDirectoryNameIsCached ) {
       uploadDirectoryName = delegate.getUploadDirectoryName();
       uploadDirectoryNameIsCached = true;
    }

    return uploadDirectoryName;
  }

  /**
   * Cached boolean; setUseIIOPLocateRequest can throw either checked exception, and on either one
   * the cache stays unchanged.
   */
  public boolean getUseIIOPLocateRequest() {
     if ( !useIIOPLocateRequestIsCached ) {
       useIIOPLocateRequest = delegate.getUseIIOPLocateRequest();
       useIIOPLocateRequestIsCached = true;
    }

    return useIIOPLocateRequest;
  }

  /**
   * Returns the cached Map reference. There is no setter, so only a notification makes a new map
   * be fetched.
   */
  public Map getValidProtocols() {
     if ( !validProtocolsIsCached ) {
       validProtocols = delegate.getValidProtocols();
       validProtocolsIsCached = true;
    }

    return validProtocols;
  }

  /**
   * Typed as a String despite its name. The cache holds whatever string the delegate returns or
   * the setter passes, including null.
   */
  public String getVerboseEJBDeploymentEnabled() {
     if ( !verboseEJBDeploymentEnabledIsCached ) {
       verboseEJBDeploymentEnabled = delegate.getVerboseEJBDeploymentEnabled();
       verboseEJBDeploymentEnabledIsCached = true;
    }

    return verboseEJBDeploymentEnabled;
  }

  /**
   * Web server child bean reference, read-only here and held until a notification.
   */
  public WebServerMBean getWebServer() {
     if ( !webServerIsCached ) {
       webServer = delegate.getWebServer();
       webServerIsCached = true;
    }

    return webServer;
  }

  public boolean getWorkspaceShowUserKeysOnly() {
     if ( !workspaceShowUserKeysOnlyIsCached ) {
       workspaceShowUserKeysOnly = delegate.getWorkspaceShowUserKeysOnly();
       workspaceShowUserKeysOnlyIsCached = true;
    }

    return workspaceShowUserKeysOnly;
  }

  /**
   * Replaced by setXMLEntityCache with the reference passed in, once the delegate accepts it.
   */
  public XMLEntityCacheMBean getXMLEntityCache() {
     if ( !xmlEntityCacheIsCached ) {
       xmlEntityCache = delegate.getXMLEntityCache();
       xmlEntityCacheIsCached = true;
    }

    return xmlEntityCache;
  }

  public XMLRegistryMBean getXMLRegistry() {
     if ( !xmlRegistryIsCached ) {
       xmlRegistry = delegate.getXMLRegistry();
       xmlRegistryIsCached = true;
    }

    return xmlRegistry;
  }

  /**
   * Builds nothing itself: on each call the Element comes from the delegate for the given
   * document, and no result is kept.
   */
  public org.w3c.dom.Element getXml(org.w3c.dom.Document arg0) {
    return delegate.getXml(arg0);
  }

  /**
   * Uncached like getXml; every call reaches the delegate.
   */
  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document arg0) {
    return delegate.getXmlConverter(arg0);
  }

  /**
   * Cached root string; a rejected setZACPublishRoot keeps the earlier one.
   */
  public String getZACPublishRoot() {
     if ( !zacPublishRootIsCached ) {
       zacPublishRoot = delegate.getZACPublishRoot();
       zacPublishRootIsCached = true;
    }

    return zacPublishRoot;
  }

  /**
   * Receives the notifications subscribed in the constructor. Any AttributeChangeNotification
   * lowers every flag whatever attribute it names, while other notification types are ignored and
   * the handback is not read. For example, a change to the listen port also makes the next getName
   * call go back to the delegate.
   */
  public void handleNotification(Notification notification, Object handback) {
    // instanceof is false for null, so a null notification falls through and leaves every flag
    // raised.
    if(notification instanceof AttributeChangeNotification) {


      // Only flags are reset; the old values stay in their fields and are overwritten on the next
      // fetch. A newly added cached attribute needs its flag cleared here too, or its getter would
      // keep serving one value across changes.
      acceptBacklogIsCached = false;
      activeDirectoryNameIsCached = false;
      activeTwoPhaseDeploymentsIsCached = false;
      administrationPortIsCached = false;
      administrationPortAfterOverrideIsCached = false;
      administrationPortEnabledIsCached = false;
      applicationsIsCached = false;
      autoKillIfFailedIsCached = false;
      autoMigrationEnabledIsCached = false;
      autoRestartIsCached = false;
      comIsCached = false;
      comEnabledIsCached = false;
      cachingDisabledIsCached = false;
      classpathServletDisabledIsCached = false;
      clientCertProxyEnabledIsCached = false;
      clusterIsCached = false;
      clusterRuntimeIsCached = false;
      clusterWeightIsCached = false;
      completeCOMMessageTimeoutIsCached = false;
      completeHTTPMessageTimeoutIsCached = false;
      completeIIOPMessageTimeoutIsCached = false;
      completeT3MessageTimeoutIsCached = false;
      consoleInputEnabledIsCached = false;
      dgcIdlePeriodsUntilTimeoutIsCached = false;
      defaultGIOPMinorVersionIsCached = false;
      defaultIIOPPasswordIsCached = false;
      defaultIIOPUserIsCached = false;
      defaultInternalServletsDisabledIsCached = false;
      defaultProtocolIsCached = false;
      defaultSecureProtocolIsCached = false;
      defaultTGIOPPasswordIsCached = false;
      defaultTGIOPUserIsCached = false;
      deploymentsIsCached = false;
      domainLogFilterIsCached = false;
      enabledForDomainLogIsCached = false;
      executeQueuesIsCached = false;
      expectedToRunIsCached = false;
      externalDNSNameIsCached = false;
      extraEjbcOptionsIsCached = false;
      extraRmicOptionsIsCached = false;
      healthCheckIntervalSecondsIsCached = false;
      healthCheckStartDelaySecondsIsCached = false;
      healthCheckTimeoutSecondsIsCached = false;
      helpPageURLIsCached = false;
      hostsMigratableServicesIsCached = false;
      httpTraceSupportEnabledIsCached = false;
      httpdEnabledIsCached = false;
      iiopIsCached = false;
      iiopConnectionPoolsIsCached = false;
      iiopEnabledIsCached = false;
      iiopLocationForwardPolicyIsCached = false;
      iiopTxMechanismIsCached = false;
      idleIIOPConnectionTimeoutIsCached = false;
      idlePeriodsUntilTimeoutIsCached = false;
      instrumentStackTraceEnabledIsCached = false;
      interfaceAddressIsCached = false;
      j2ee12OnlyModeEnabledIsCached = false;
      j2ee13WarningEnabledIsCached = false;
      jdbcLogFileNameIsCached = false;
      jdbcLoggingEnabledIsCached = false;
      jmsDefaultConnectionFactoriesEnabledIsCached = false;
      jmsThreadPoolSizeIsCached = false;
      jndiTransportableObjectFactoryListIsCached = false;
      jtaMigratableTargetIsCached = false;
      jtaRecoveryServiceIsCached = false;
      javaCompilerIsCached = false;
      javaCompilerPostClassPathIsCached = false;
      javaCompilerPreClassPathIsCached = false;
      kernelDebugIsCached = false;
      listenAddressIsCached = false;
      listenDelaySecsIsCached = false;
      listenPortIsCached = false;
      listenPortEnabledIsCached = false;
      listenThreadStartDelaySecsIsCached = false;
      loadStubUsingContextClassLoaderIsCached = false;
      logIsCached = false;
      logRemoteExceptionsEnabledIsCached = false;
      loginTimeoutIsCached = false;
      loginTimeoutMillisIsCached = false;
      lowMemoryGCThresholdIsCached = false;
      lowMemoryGranularityLevelIsCached = false;
      lowMemorySampleSizeIsCached = false;
      lowMemoryTimeIntervalIsCached = false;
      // Metadata and identity entries such as mBeanInfo, notificationInfo, objectName, parent and
      // type are cleared along with the configuration values.
      mBeanInfoIsCached = false;
      msiFileReplicationEnabledIsCached = false;
      machineIsCached = false;
      managedServerIndependenceEnabledIsCached = false;
      maxBackoffBetweenFailuresIsCached = false;
      maxCOMMessageSizeIsCached = false;
      maxHTTPMessageSizeIsCached = false;
      maxIIOPMessageSizeIsCached = false;
      maxOpenSockCountIsCached = false;
      maxT3MessageSizeIsCached = false;
      messagingBridgeThreadPoolSizeIsCached = false;
      nameIsCached = false;
      nativeIOEnabledIsCached = false;
      networkAccessPointsIsCached = false;
      networkClassLoadingEnabledIsCached = false;
      notesIsCached = false;
      notificationInfoIsCached = false;
      objectNameIsCached = false;
      parentIsCached = false;
      periodLengthIsCached = false;
      persistenceEnabledIsCached = false;
      preferredSecondaryGroupIsCached = false;
      registeredIsCached = false;
      replicationGroupIsCached = false;
      responseTimeoutIsCached = false;
      restartDelaySecondsIsCached = false;
      restartIntervalSecondsIsCached = false;
      restartMaxIsCached = false;
      reverseDNSAllowedIsCached = false;
      rjvmIdleTimeoutIsCached = false;
      rootDirectoryIsCached = false;
      sslIsCached = false;
      serverDebugIsCached = false;
      serverLifeCycleTimeoutValIsCached = false;
      serverRuntimeIsCached = false;
      serverStartIsCached = false;
      serverVersionIsCached = false;
      servletExtensionCaseSensitiveIsCached = false;
      // Clearing this flag makes getSetFields fetch the Set again, which is the only way that
      // entry is ever refreshed.
      setFieldsIsCached = false;
      socketReaderTimeoutMaxMillisIsCached = false;
      socketReaderTimeoutMinMillisIsCached = false;
      stagingDirectoryNameIsCached = false;
      stagingModeIsCached = false;
      startupModeIsCached = false;
      stdoutDebugEnabledIsCached = false;
      stdoutEnabledIsCached = false;
      stdoutFormatIsCached = false;
      stdoutLogStackIsCached = false;
      stdoutSeverityLevelIsCached = false;
      stuckThreadMaxTimeIsCached = false;
      stuckThreadTimerIntervalIsCached = false;
      systemPasswordIsCached = false;
      tgiopEnabledIsCached = false;
      threadPoolPercentSocketReadersIsCached = false;
      threadPoolSizeIsCached = false;
      tracingEnabledIsCached = false;
      transactionLogFilePrefixIsCached = false;
      transactionLogFileWritePolicyIsCached = false;
      tunnelingClientPingSecsIsCached = false;
      tunnelingClientTimeoutDebuggingEnabledIsCached = false;
      tunnelingClientTimeoutSecsIsCached = false;
      tunnelingEnabledIsCached = false;
      typeIsCached = false;
      uploadDirectoryNameIsCached = false;
      useIIOPLocateRequestIsCached = false;
      validProtocolsIsCached = false;
      verboseEJBDeploymentEnabledIsCached = false;
      webServerIsCached = false;
      weblogicPluginEnabledIsCached = false;
      workspaceShowUserKeysOnlyIsCached = false;
      xmlEntityCacheIsCached = false;
      xmlRegistryIsCached = false;
      zacEnabledIsCached = false;
      zacPublishRootIsCached = false;
    }
  }

  /**
   * Operations run on the delegate without touching the cache. An operation that changes
   * attributes is reflected here only through the notification it causes.
   */
  public Object invoke(String operationName, Object params[], String signature[])
    throws MBeanException, ReflectionException {
    return delegate.invoke(operationName,params,signature);
  }

  /**
   * Cached boolean, replaced by setAdministrationPortEnabled and otherwise kept until a
   * notification.
   */
  public boolean isAdministrationPortEnabled() {
     if ( !administrationPortEnabledIsCached ) {
       administrationPortEnabled = delegate.isAdministrationPortEnabled();
       administrationPortEnabledIsCached = true;
    }

    return administrationPortEnabled;
  }

  /**
   * Cached boolean; setAutoMigrationEnabled stores its argument after the delegate accepts it.
   */
  public boolean isAutoMigrationEnabled() {
     if ( !autoMigrationEnabledIsCached ) {
       autoMigrationEnabled = delegate.isAutoMigrationEnabled();
       autoMigrationEnabledIsCached = true;
    }

    return autoMigrationEnabled;
  }

  public boolean isCOMEnabled() {
     if ( !comEnabledIsCached ) {
       comEnabled = delegate.isCOMEnabled();
       comEnabledIsCached = true;
    }

    return comEnabled;
  }

  /**
   * This stub never consults this value when deciding whether to cache. It is just one more cached
   * attribute, with no setter here.
   */
  public boolean isCachingDisabled() {
     if ( !cachingDisabledIsCached ) {
       cachingDisabled = delegate.isCachingDisabled();
       cachingDisabledIsCached = true;
    }

    return cachingDisabled;
  }

  /**
   * Cached boolean with a setter that declares no checked exception.
   */
  public boolean isClasspathServletDisabled() {
     if ( !classpathServletDisabledIsCached ) {
       classpathServletDisabled = delegate.isClasspathServletDisabled();
       classpathServletDisabledIsCached = true;
    }

    return classpathServletDisabled;
  }

  public boolean isClientCertProxyEnabled() {
     if ( !clientCertProxyEnabledIsCached ) {
       clientCertProxyEnabled = delegate.isClientCertProxyEnabled();
       clientCertProxyEnabledIsCached = true;
    }

    return clientCertProxyEnabled;
  }

  public boolean isConsoleInputEnabled() {
     if ( !consoleInputEnabledIsCached ) {
       consoleInputEnabled = delegate.isConsoleInputEnabled();
       consoleInputEnabledIsCached = true;
    }

    return consoleInputEnabled;
  }

  /**
   * Cached boolean; the setter's argument becomes the cached value as soon as the delegate call
   * returns.
   */
  public boolean isDefaultInternalServletsDisabled() {
     if ( !defaultInternalServletsDisabledIsCached ) {
       defaultInternalServletsDisabled = delegate.isDefaultInternalServletsDisabled();
       defaultInternalServletsDisabledIsCached = true;
    }

    return defaultInternalServletsDisabled;
  }

  /**
   * Cached boolean whose setter can throw InvalidAttributeValueException or
   * DistributedManagementException, each leaving this value unchanged.
   */
  public boolean isEnabledForDomainLog() {
     if ( !enabledForDomainLogIsCached ) {
       enabledForDomainLog = delegate.isEnabledForDomainLog();
       enabledForDomainLogIsCached = true;
    }

    return enabledForDomainLog;
  }

  public boolean isHttpTraceSupportEnabled() {
     if ( !httpTraceSupportEnabledIsCached ) {
       httpTraceSupportEnabled = delegate.isHttpTraceSupportEnabled();
       httpTraceSupportEnabledIsCached = true;
    }

    return httpTraceSupportEnabled;
  }

  public boolean isHttpdEnabled() {
     if ( !httpdEnabledIsCached ) {
       httpdEnabled = delegate.isHttpdEnabled();
       httpdEnabledIsCached = true;
    }

    return httpdEnabled;
  }

  /**
   * Cached separately from the IIOP child bean returned by getIIOP, so enabling IIOP here does not
   * refresh that reference.
   */
  public boolean isIIOPEnabled() {
     if ( !iiopEnabledIsCached ) {
       iiopEnabled = delegate.isIIOPEnabled();
       iiopEnabledIsCached = true;
    }

    return iiopEnabled;
  }

  public boolean isInstrumentStackTraceEnabled() {
     if ( !instrumentStackTraceEnabledIsCached ) {
       instrumentStackTraceEnabled = delegate.isInstrumentStackTraceEnabled();
       instrumentStackTraceEnabledIsCached = true;
    }

    return instrumentStackTraceEnabled;
  }

  /**
   * The J2EE 1.2 mode flag and the 1.3 warning flag are independent entries with separate setters.
   */
  public boolean isJ2EE12OnlyModeEnabled() {
     if ( !j2ee12OnlyModeEnabledIsCached ) {
       j2ee12OnlyModeEnabled = delegate.isJ2EE12OnlyModeEnabled();
       j2ee12OnlyModeEnabledIsCached = true;
    }

    return j2ee12OnlyModeEnabled;
  }

  public boolean isJ2EE13WarningEnabled() {
     if ( !j2ee13WarningEnabledIsCached ) {
       j2ee13WarningEnabled = delegate.isJ2EE13WarningEnabled();
       j2ee13WarningEnabledIsCached = true;
    }

    return j2ee13WarningEnabled;
  }

  public boolean isJDBCLoggingEnabled() {
     if ( !jdbcLoggingEnabledIsCached ) {
       jdbcLoggingEnabled = delegate.isJDBCLoggingEnabled();
       jdbcLoggingEnabledIsCached = true;
    }

    return jdbcLoggingEnabled;
  }

  public boolean isJMSDefaultConnectionFactoriesEnabled() {
     if ( !jmsDefaultConnectionFactoriesEnabledIsCached ) {
       jmsDefaultConnectionFactoriesEnabled = delegate.isJMSDefaultConnectionFactoriesEnabled();
       jmsDefaultConnectionFactoriesEnabledIsCached = true;
    }

    return jmsDefaultConnectionFactoriesEnabled;
  }

  /**
   * Cached apart from getListenPort; setListenPortEnabled can throw InvalidAttributeValueException
   * and then changes nothing here.
   */
  public boolean isListenPortEnabled() {
     if ( !listenPortEnabledIsCached ) {
       listenPortEnabled = delegate.isListenPortEnabled();
       listenPortEnabledIsCached = true;
    }

    return listenPortEnabled;
  }

  public boolean isLogRemoteExceptionsEnabled() {
     if ( !logRemoteExceptionsEnabledIsCached ) {
       logRemoteExceptionsEnabled = delegate.isLogRemoteExceptionsEnabled();
       logRemoteExceptionsEnabledIsCached = true;
    }

    return logRemoteExceptionsEnabled;
  }

  /**
   * Cached boolean, independent of isManagedServerIndependenceEnabled, which has its own flag.
   */
  public boolean isMSIFileReplicationEnabled() {
     if ( !msiFileReplicationEnabledIsCached ) {
       msiFileReplicationEnabled = delegate.isMSIFileReplicationEnabled();
       msiFileReplicationEnabledIsCached = true;
    }

    return msiFileReplicationEnabled;
  }

  public boolean isManagedServerIndependenceEnabled() {
     if ( !managedServerIndependenceEnabledIsCached ) {
       managedServerIndependenceEnabled = delegate.isManagedServerIndependenceEnabled();
       managedServerIndependenceEnabledIsCached = true;
    }

    return managedServerIndependenceEnabled;
  }

  public boolean isNativeIOEnabled() {
     if ( !nativeIOEnabledIsCached ) {
       nativeIOEnabled = delegate.isNativeIOEnabled();
       nativeIOEnabledIsCached = true;
    }

    return nativeIOEnabled;
  }

  public boolean isNetworkClassLoadingEnabled() {
     if ( !networkClassLoadingEnabledIsCached ) {
       networkClassLoadingEnabled = delegate.isNetworkClassLoadingEnabled();
       networkClassLoadingEnabledIsCached = true;
    }

    return networkClassLoadingEnabled;
  }

  /**
   * Cached boolean whose setter declares no checked exception.
   */
  public boolean isPersistenceEnabled() {
     if ( !persistenceEnabledIsCached ) {
       persistenceEnabled = delegate.isPersistenceEnabled();
       persistenceEnabledIsCached = true;
    }

    return persistenceEnabled;
  }

  /**
   * Cached with no setter. The pre- and post-registration callbacks below forward to the delegate
   * but do not lower this flag, so it changes only through a notification.
   */
  public boolean isRegistered() {
     if ( !registeredIsCached ) {
       registered = delegate.isRegistered();
       registeredIsCached = true;
    }

    return registered;
  }

  /**
   * Cached boolean; setReverseDNSAllowed's DistributedManagementException leaves it unchanged.
   */
  public boolean isReverseDNSAllowed() {
     if ( !reverseDNSAllowedIsCached ) {
       reverseDNSAllowed = delegate.isReverseDNSAllowed();
       reverseDNSAllowedIsCached = true;
    }

    return reverseDNSAllowed;
  }

  public boolean isServletExtensionCaseSensitive() {
     if ( !servletExtensionCaseSensitiveIsCached ) {
       servletExtensionCaseSensitive = delegate.isServletExtensionCaseSensitive();
       servletExtensionCaseSensitiveIsCached = true;
    }

    return servletExtensionCaseSensitive;
  }

  /**
   * The stdout enabled, debug and log-stack booleans and the format string each have their own
   * flag and setter.
   */
  public boolean isStdoutDebugEnabled() {
     if ( !stdoutDebugEnabledIsCached ) {
       stdoutDebugEnabled = delegate.isStdoutDebugEnabled();
       stdoutDebugEnabledIsCached = true;
    }

    return stdoutDebugEnabled;
  }

  public boolean isStdoutEnabled() {
     if ( !stdoutEnabledIsCached ) {
       stdoutEnabled = delegate.isStdoutEnabled();
       stdoutEnabledIsCached = true;
    }

    return stdoutEnabled;
  }

  public boolean isStdoutLogStack() {
     if ( !stdoutLogStackIsCached ) {
       stdoutLogStack = delegate.isStdoutLogStack();
       stdoutLogStackIsCached = true;
    }

    return stdoutLogStack;
  }

  /**
   * Cached boolean, separate from the TGIOP credential entries.
   */
  public boolean isTGIOPEnabled() {
     if ( !tgiopEnabledIsCached ) {
       tgiopEnabled = delegate.isTGIOPEnabled();
       tgiopEnabledIsCached = true;
    }

    return tgiopEnabled;
  }

  public boolean isTunnelingClientTimeoutDebuggingEnabled() {
     if ( !tunnelingClientTimeoutDebuggingEnabledIsCached ) {
       tunnelingClientTimeoutDebuggingEnabled = delegate.isTunnelingClientTimeoutDebuggingEnabled();
       tunnelingClientTimeoutDebuggingEnabledIsCached = true;
    }

    return tunnelingClientTimeoutDebuggingEnabled;
  }

  public boolean isTunnelingEnabled() {
     if ( !tunnelingEnabledIsCached ) {
       tunnelingEnabled = delegate.isTunnelingEnabled();
       tunnelingEnabledIsCached = true;
    }

    return tunnelingEnabled;
  }

  /**
   * Cached boolean whose setter declares no checked exception.
   */
  public boolean isWeblogicPluginEnabled() {
     if ( !weblogicPluginEnabledIsCached ) {
       weblogicPluginEnabled = delegate.isWeblogicPluginEnabled();
       weblogicPluginEnabledIsCached = true;
    }

    return weblogicPluginEnabled;
  }

  /**
   * Cached apart from the ZAC publish root; each has its own setter.
   */
  public boolean isZACEnabled() {
     if ( !zacEnabledIsCached ) {
       zacEnabled = delegate.isZACEnabled();
       zacEnabledIsCached = true;
    }

    return zacEnabled;
  }

  /**
   * Uncached lifecycle call; the Reader comes from the delegate on each call.
   */
  public java.io.Reader kill() {
    return delegate.kill();
  }

  /**
   * Not cached: every call performs a fresh lookup on the delegate.
   */
  public ServerLifeCycleRuntimeMBean lookupServerLifeCycleRuntime() {
    return delegate.lookupServerLifeCycleRuntime();
  }

  /**
   * Unlike getServerRuntime, this lookup is not cached and goes to the delegate each time.
   */
  public ServerRuntimeMBean lookupServerRuntime() {
    return delegate.lookupServerRuntime();
  }

  /**
   * Registration callbacks forward to the delegate and leave all flags as they are.
   */
  public void postDeregister() {
    delegate.postDeregister();
  }

  /**
   * Passes the registration outcome straight to the delegate.
   */
  public void postRegister(Boolean registrationDone) {
    delegate.postRegister(registrationDone);
  }

  /**
   * Any exception thrown by the delegate propagates unchanged, and the cache is left as it was.
   */
  public void preDeregister() throws Exception {
    delegate.preDeregister();
  }

  /**
   * Returns whatever ObjectName the delegate chooses. It does not update the cached objectName,
   * which is re-read only after a notification.
   */
  public ObjectName preRegister(MBeanServer mbs, ObjectName name) throws Exception {
    return delegate.preRegister(mbs,name);
  }

  /**
   * Restores only the delegate and does not call defaultReadObject, so every flag stays false and
   * every value keeps its default; the first read of each attribute goes to the delegate. The
   * constructor does not run on deserialization, so its listener registration is not repeated for
   * a stub rebuilt here.
   */
  private void readObject(java.io.ObjectInputStream in)
      throws java.io.IOException, ClassNotFoundException {
    // A stream holding anything other than a ServerMBean fails here with ClassCastException.
    delegate = (ServerMBean)in.readObject();
  }

  /**
   * Forwards the removal only; the cached activeTwoPhaseDeployments array may still list the
   * removed component until a notification.
   */
  public boolean removeActiveTwoPhaseDeployment(ComponentMBean ad) {
    return delegate.removeActiveTwoPhaseDeployment(ad);
  }

  /**
   * Pass-through. A DistributedManagementException from the delegate propagates and the cached
   * deployments stay as they were.
   */
  public boolean removeDeployment(DeploymentMBean md)
    throws DistributedManagementException {
    return delegate.removeDeployment(md);
  }

  /**
   * Forwards only; the cached execute queue array is not changed here.
   */
  public void removeExecuteQueue(ExecuteQueueMBean xq) {
    delegate.removeExecuteQueue(xq);
  }

  /**
   * Both checked exceptions come from the delegate, and the cached network access point array is
   * left untouched.
   */
  public boolean removeNetworkAccessPoint(NetworkAccessPointMBean nap)
    throws InvalidAttributeValueException,
           ConfigurationException {
    return delegate.removeNetworkAccessPoint(nap);
  }

  /**
   * Removes a listener registered on the delegate. Passing this stub itself would end its own
   * subscription from the constructor, after which changes made around it would no longer clear
   * the cache.
   */
  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Write-through, then cache. The delegate is called first, so when it throws
   * InvalidAttributeValueException the two assignments never run and the cache keeps its earlier
   * state. On success the argument becomes the cached value without a read.
   */
  public void setAcceptBacklog(int backlog)
    throws InvalidAttributeValueException {
    // If the delegate tells its listeners synchronously, handleNotification runs inside this call
    // and lowers all flags. The two lines after it then raise only this attribute's flag again.
    delegate.setAcceptBacklog(backlog);
    acceptBacklog = backlog;
    acceptBacklogIsCached = true;
  }

  public void setActiveDirectoryName(String name) {
    delegate.setActiveDirectoryName(name);
    activeDirectoryName = name;
    activeDirectoryNameIsCached = true;
  }

  /**
   * Caches the caller's array reference itself. Later writes the caller makes into that array show
   * up in getActiveTwoPhaseDeployments with no delegate read.
   */
  public void setActiveTwoPhaseDeployments(ComponentMBean[] activedeployments) {
    delegate.setActiveTwoPhaseDeployments(activedeployments);
    activeTwoPhaseDeployments = activedeployments;
    activeTwoPhaseDeploymentsIsCached = true;
  }

  public void setAdministrationPort(int port)
    throws InvalidAttributeValueException {
    delegate.setAdministrationPort(port);
    administrationPort = port;
    administrationPortIsCached = true;
  }

  public void setAdministrationPortEnabled(boolean newValue) {
    delegate.setAdministrationPortEnabled(newValue);
    administrationPortEnabled = newValue;
    administrationPortEnabledIsCached = true;
  }

  /**
   * Unlike the typed setters, this generic write updates no cached field. The typed getter for
   * that attribute keeps its old value until the delegate's change notification arrives.
   */
  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
    delegate.setAttribute(attribute);
  }

  /**
   * Also leaves the cache untouched and returns the delegate's list of applied attributes as is.
   */
  public AttributeList setAttributes(AttributeList list) {
    return delegate.setAttributes(list);
  }

  public void setAutoKillIfFailed(boolean newValue) {
    delegate.setAutoKillIfFailed(newValue);
    autoKillIfFailed = newValue;
    autoKillIfFailedIsCached = true;
  }

  public void setAutoMigrationEnabled(boolean enable) {
    delegate.setAutoMigrationEnabled(enable);
    autoMigrationEnabled = enable;
    autoMigrationEnabledIsCached = true;
  }

  public void setAutoRestart(boolean newValue) {
    delegate.setAutoRestart(newValue);
    autoRestart = newValue;
    autoRestartIsCached = true;
  }

  public void setCOMEnabled(boolean enabled) {
    delegate.setCOMEnabled(enabled);
    comEnabled = enabled;
    comEnabledIsCached = true;
  }

  public void setClasspathServletDisabled(boolean disabled) {
    delegate.setClasspathServletDisabled(disabled);
    classpathServletDisabled = disabled;
    classpathServletDisabledIsCached = true;
  }

  public void setClientCertProxyEnabled(boolean enabled) {
    delegate.setClientCertProxyEnabled(enabled);
    clientCertProxyEnabled = enabled;
    clientCertProxyEnabledIsCached = true;
  }

  /**
   * this.cluster is required because the parameter hides the field. A plain cluster = cluster
   * would assign the parameter to itself and leave the old cached cluster behind a raised flag.
   */
  public void setCluster(ClusterMBean cluster) {
    delegate.setCluster(cluster);
    this.cluster = cluster;
    clusterIsCached = true;
  }

  /**
   * Example: setClusterWeight(40) returning normally makes getClusterWeight return 40 at once. The
   * field is written through this. because the parameter shares its name.
   */
  public void setClusterWeight(int clusterWeight)
    throws InvalidAttributeValueException {
    delegate.setClusterWeight(clusterWeight);
    this.clusterWeight = clusterWeight;
    clusterWeightIsCached = true;
  }

  /**
   * Same order as every typed setter: delegate, then value, then flag. Either declared exception
   * aborts before the cache is touched.
   */
  public void setCompleteCOMMessageTimeout(int timeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setCompleteCOMMessageTimeout(timeout);
    completeCOMMessageTimeout = timeout;
    completeCOMMessageTimeoutIsCached = true;
  }

  public void setCompleteHTTPMessageTimeout(int timeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setCompleteHTTPMessageTimeout(timeout);
    completeHTTPMessageTimeout = timeout;
    completeHTTPMessageTimeoutIsCached = true;
  }

  public void setCompleteIIOPMessageTimeout(int timeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setCompleteIIOPMessageTimeout(timeout);
    completeIIOPMessageTimeout = timeout;
    completeIIOPMessageTimeoutIsCached = true;
  }

  public void setCompleteT3MessageTimeout(int timeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setCompleteT3MessageTimeout(timeout);
    completeT3MessageTimeout = timeout;
    completeT3MessageTimeoutIsCached = true;
  }

  public void setConsoleInputEnabled(boolean enable) {
    delegate.setConsoleInputEnabled(enable);
    consoleInputEnabled = enable;
    consoleInputEnabledIsCached = true;
  }

  /**
   * A ConfigurationException from the delegate aborts the call before the cached count changes.
   */
  public void setDGCIdlePeriodsUntilTimeout(int newTimeout)
    throws ConfigurationException {
    delegate.setDGCIdlePeriodsUntilTimeout(newTimeout);
    dgcIdlePeriodsUntilTimeout = newTimeout;
    dgcIdlePeriodsUntilTimeoutIsCached = true;
  }

  public void setDefaultGIOPMinorVersion(int minor)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setDefaultGIOPMinorVersion(minor);
    defaultGIOPMinorVersion = minor;
    defaultGIOPMinorVersionIsCached = true;
  }

  /**
   * Stores the password string as passed once the delegate accepts it, so getDefaultIIOPPassword
   * then returns that string without a read.
   */
  public void setDefaultIIOPPassword(String password)
    throws InvalidAttributeValueException {
    delegate.setDefaultIIOPPassword(password);
    defaultIIOPPassword = password;
    defaultIIOPPasswordIsCached = true;
  }

  public void setDefaultIIOPUser(String user)
    throws InvalidAttributeValueException {
    delegate.setDefaultIIOPUser(user);
    defaultIIOPUser = user;
    defaultIIOPUserIsCached = true;
  }

  public void setDefaultInternalServletsDisabled(boolean disabled) {
    delegate.setDefaultInternalServletsDisabled(disabled);
    defaultInternalServletsDisabled = disabled;
    defaultInternalServletsDisabledIsCached = true;
  }

  public void setDefaultProtocol(String p)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setDefaultProtocol(p);
    defaultProtocol = p;
    defaultProtocolIsCached = true;
  }

  public void setDefaultSecureProtocol(String p)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setDefaultSecureProtocol(p);
    defaultSecureProtocol = p;
    defaultSecureProtocolIsCached = true;
  }

  public void setDefaultTGIOPPassword(String password)
    throws InvalidAttributeValueException {
    delegate.setDefaultTGIOPPassword(password);
    defaultTGIOPPassword = password;
    defaultTGIOPPasswordIsCached = true;
  }

  public void setDefaultTGIOPUser(String user)
    throws InvalidAttributeValueException {
    delegate.setDefaultTGIOPUser(user);
    defaultTGIOPUser = user;
    defaultTGIOPUserIsCached = true;
  }

  /**
   * Caches the caller's array reference. Later changes the caller makes to that array show up in
   * getDeployments without a delegate read.
   */
  public void setDeployments(DeploymentMBean[] md)
    throws DistributedManagementException {
    delegate.setDeployments(md);
    deployments = md;
    deploymentsIsCached = true;
  }

  /**
   * Caches the filter reference passed in, which may be null, after the delegate accepts it.
   */
  public void setDomainLogFilter(DomainLogFilterMBean filter)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setDomainLogFilter(filter);
    domainLogFilter = filter;
    domainLogFilterIsCached = true;
  }

  public void setEnabledForDomainLog(boolean isEnabled)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setEnabledForDomainLog(isEnabled);
    enabledForDomainLog = isEnabled;
    enabledForDomainLogIsCached = true;
  }

  /**
   * this.expectedToRun distinguishes the field from the parameter of the same name; without it the
   * flag would be raised over a stale value.
   */
  public void setExpectedToRun(boolean expectedToRun) {
    delegate.setExpectedToRun(expectedToRun);
    this.expectedToRun = expectedToRun;
    expectedToRunIsCached = true;
  }

  public void setExternalDNSName(String name)
    throws InvalidAttributeValueException {
    delegate.setExternalDNSName(name);
    externalDNSName = name;
    externalDNSNameIsCached = true;
  }

  public void setExtraEjbcOptions(String options)
    throws InvalidAttributeValueException {
    delegate.setExtraEjbcOptions(options);
    extraEjbcOptions = options;
    extraEjbcOptionsIsCached = true;
  }

  public void setExtraRmicOptions(String options)
    throws InvalidAttributeValueException {
    delegate.setExtraRmicOptions(options);
    extraRmicOptions = options;
    extraRmicOptionsIsCached = true;
  }

  public void setHealthCheckIntervalSeconds(int x)
    throws InvalidAttributeValueException {
    delegate.setHealthCheckIntervalSeconds(x);
    healthCheckIntervalSeconds = x;
    healthCheckIntervalSecondsIsCached = true;
  }

  public void setHealthCheckStartDelaySeconds(int x)
    throws InvalidAttributeValueException {
    delegate.setHealthCheckStartDelaySeconds(x);
    healthCheckStartDelaySeconds = x;
    healthCheckStartDelaySecondsIsCached = true;
  }

  public void setHealthCheckTimeoutSeconds(int x)
    throws InvalidAttributeValueException {
    delegate.setHealthCheckTimeoutSeconds(x);
    healthCheckTimeoutSeconds = x;
    healthCheckTimeoutSecondsIsCached = true;
  }

  public void setHelpPageURL(String x)
    throws InvalidAttributeValueException {
    delegate.setHelpPageURL(x);
    helpPageURL = x;
    helpPageURLIsCached = true;
  }

  public void setHostsMigratableServices(boolean b) {
    delegate.setHostsMigratableServices(b);
    hostsMigratableServices = b;
    hostsMigratableServicesIsCached = true;
  }

  public void setHttpTraceSupportEnabled(boolean newValue) {
    delegate.setHttpTraceSupportEnabled(newValue);
    httpTraceSupportEnabled = newValue;
    httpTraceSupportEnabledIsCached = true;
  }

  public void setHttpdEnabled(boolean newValue) {
    delegate.setHttpdEnabled(newValue);
    httpdEnabled = newValue;
    httpdEnabledIsCached = true;
  }

  /**
   * Caches the caller's map reference, so entries the caller changes afterwards are visible
   * through getIIOPConnectionPools.
   */
  public void setIIOPConnectionPools(Map pools)
    throws InvalidAttributeValueException {
    delegate.setIIOPConnectionPools(pools);
    iiopConnectionPools = pools;
    iiopConnectionPoolsIsCached = true;
  }

  public void setIIOPEnabled(boolean enable) {
    delegate.setIIOPEnabled(enable);
    iiopEnabled = enable;
    iiopEnabledIsCached = true;
  }

  public void setIIOPLocationForwardPolicy(String policy)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setIIOPLocationForwardPolicy(policy);
    iiopLocationForwardPolicy = policy;
    iiopLocationForwardPolicyIsCached = true;
  }

  public void setIIOPTxMechanism(String mech)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setIIOPTxMechanism(mech);
    iiopTxMechanism = mech;
    iiopTxMechanismIsCached = true;
  }

  public void setIdleIIOPConnectionTimeout(int timeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setIdleIIOPConnectionTimeout(timeout);
    idleIIOPConnectionTimeout = timeout;
    idleIIOPConnectionTimeoutIsCached = true;
  }

  public void setIdlePeriodsUntilTimeout(int newTimeout)
    throws InvalidAttributeValueException {
    delegate.setIdlePeriodsUntilTimeout(newTimeout);
    idlePeriodsUntilTimeout = newTimeout;
    idlePeriodsUntilTimeoutIsCached = true;
  }

  public void setInstrumentStackTraceEnabled(boolean isEnabled)
    throws DistributedManagementException {
    delegate.setInstrumentStackTraceEnabled(isEnabled);
    instrumentStackTraceEnabled = isEnabled;
    instrumentStackTraceEnabledIsCached = true;
  }

  public void setInterfaceAddress(String addr)
    throws InvalidAttributeValueException {
    delegate.setInterfaceAddress(addr);
    interfaceAddress = addr;
    interfaceAddressIsCached = true;
  }

  public void setJ2EE12OnlyModeEnabled(boolean enable) {
    delegate.setJ2EE12OnlyModeEnabled(enable);
    j2ee12OnlyModeEnabled = enable;
    j2ee12OnlyModeEnabledIsCached = true;
  }

  public void setJ2EE13WarningEnabled(boolean enable) {
    delegate.setJ2EE13WarningEnabled(enable);
    j2ee13WarningEnabled = enable;
    j2ee13WarningEnabledIsCached = true;
  }

  public void setJDBCLogFileName(String name)
    throws InvalidAttributeValueException {
    delegate.setJDBCLogFileName(name);
    jdbcLogFileName = name;
    jdbcLogFileNameIsCached = true;
  }

  public void setJDBCLoggingEnabled(boolean enabled) {
    delegate.setJDBCLoggingEnabled(enabled);
    jdbcLoggingEnabled = enabled;
    jdbcLoggingEnabledIsCached = true;
  }

  public void setJMSDefaultConnectionFactoriesEnabled(boolean enable)
    throws DistributedManagementException {
    delegate.setJMSDefaultConnectionFactoriesEnabled(enable);
    jmsDefaultConnectionFactoriesEnabled = enable;
    jmsDefaultConnectionFactoriesEnabledIsCached = true;
  }

  public void setJMSThreadPoolSize(int size)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setJMSThreadPoolSize(size);
    jmsThreadPoolSize = size;
    jmsThreadPoolSizeIsCached = true;
  }

  /**
   * Caches the passed array as given; an empty array is stored like any other, and a null is
   * stored as well.
   */
  public void setJNDITransportableObjectFactoryList(String[] list)
    throws InvalidAttributeValueException {
    delegate.setJNDITransportableObjectFactoryList(list);
    jndiTransportableObjectFactoryList = list;
    jndiTransportableObjectFactoryListIsCached = true;
  }

  public void setJTARecoveryService(JTARecoveryServiceMBean recoveryService) {
    delegate.setJTARecoveryService(recoveryService);
    jtaRecoveryService = recoveryService;
    jtaRecoveryServiceIsCached = true;
  }

  /**
   * this.javaCompiler is needed because the parameter shadows the field.
   */
  public void setJavaCompiler(String javaCompiler)
    throws InvalidAttributeValueException {
    delegate.setJavaCompiler(javaCompiler);
    this.javaCompiler = javaCompiler;
    javaCompilerIsCached = true;
  }

  public void setJavaCompilerPostClassPath(String postCompilerClasspath)
    throws InvalidAttributeValueException {
    delegate.setJavaCompilerPostClassPath(postCompilerClasspath);
    javaCompilerPostClassPath = postCompilerClasspath;
    javaCompilerPostClassPathIsCached = true;
  }

  public void setJavaCompilerPreClassPath(String preCompilerClasspath)
    throws InvalidAttributeValueException {
    delegate.setJavaCompilerPreClassPath(preCompilerClasspath);
    javaCompilerPreClassPath = preCompilerClasspath;
    javaCompilerPreClassPathIsCached = true;
  }

  public void setListenAddress(String addr)
    throws InvalidAttributeValueException {
    delegate.setListenAddress(addr);
    listenAddress = addr;
    listenAddressIsCached = true;
  }

  public void setListenDelaySecs(int delay) {
    delegate.setListenDelaySecs(delay);
    listenDelaySecs = delay;
    listenDelaySecsIsCached = true;
  }

  /**
   * A rejected port leaves the previously cached port, or the unfetched state, unchanged; an
   * accepted one is returned by the next getListenPort with no delegate call.
   */
  public void setListenPort(int port)
    throws InvalidAttributeValueException {
    delegate.setListenPort(port);
    listenPort = port;
    listenPortIsCached = true;
  }

  public void setListenPortEnabled(boolean enable)
    throws InvalidAttributeValueException {
    delegate.setListenPortEnabled(enable);
    listenPortEnabled = enable;
    listenPortEnabledIsCached = true;
  }

  public void setListenThreadStartDelaySecs(int delay)
    throws InvalidAttributeValueException {
    delegate.setListenThreadStartDelaySecs(delay);
    listenThreadStartDelaySecs = delay;
    listenThreadStartDelaySecsIsCached = true;
  }

  public void setLoadStubUsingContextClassLoader(boolean newval) {
    delegate.setLoadStubUsingContextClassLoader(newval);
    loadStubUsingContextClassLoader = newval;
    loadStubUsingContextClassLoaderIsCached = true;
  }

  public void setLogRemoteExceptionsEnabled(boolean logremoteexceptions)
    throws DistributedManagementException {
    delegate.setLogRemoteExceptionsEnabled(logremoteexceptions);
    logRemoteExceptionsEnabled = logremoteexceptions;
    logRemoteExceptionsEnabledIsCached = true;
  }

  public void setLoginTimeout(int timeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setLoginTimeout(timeout);
    loginTimeout = timeout;
    loginTimeoutIsCached = true;
  }

  /**
   * Updates only the millisecond entry. getLoginTimeout keeps whatever it cached before this call.
   */
  public void setLoginTimeoutMillis(int timeoutmillis)
    throws InvalidAttributeValueException {
    delegate.setLoginTimeoutMillis(timeoutmillis);
    loginTimeoutMillis = timeoutmillis;
    loginTimeoutMillisIsCached = true;
  }

  public void setLowMemoryGCThreshold(int gcThreshold) {
    delegate.setLowMemoryGCThreshold(gcThreshold);
    lowMemoryGCThreshold = gcThreshold;
    lowMemoryGCThresholdIsCached = true;
  }

  public void setLowMemoryGranularityLevel(int gcLevel) {
    delegate.setLowMemoryGranularityLevel(gcLevel);
    lowMemoryGranularityLevel = gcLevel;
    lowMemoryGranularityLevelIsCached = true;
  }

  public void setLowMemorySampleSize(int sampleSize) {
    delegate.setLowMemorySampleSize(sampleSize);
    lowMemorySampleSize = sampleSize;
    lowMemorySampleSizeIsCached = true;
  }

  public void setLowMemoryTimeInterval(int timeInterval)
    throws InvalidAttributeValueException {
    delegate.setLowMemoryTimeInterval(timeInterval);
    lowMemoryTimeInterval = timeInterval;
    lowMemoryTimeIntervalIsCached = true;
  }

  public void setMSIFileReplicationEnabled(boolean isenabled) {
    delegate.setMSIFileReplicationEnabled(isenabled);
    msiFileReplicationEnabled = isenabled;
    msiFileReplicationEnabledIsCached = true;
  }

  /**
   * this.machine distinguishes the field from the parameter; the machine reference is cached as
   * passed.
   */
  public void setMachine(MachineMBean machine)
    throws InvalidAttributeValueException {
    delegate.setMachine(machine);
    this.machine = machine;
    machineIsCached = true;
  }

  public void setManagedServerIndependenceEnabled(boolean isenabled) {
    delegate.setManagedServerIndependenceEnabled(isenabled);
    managedServerIndependenceEnabled = isenabled;
    managedServerIndependenceEnabledIsCached = true;
  }

  public void setMaxBackoffBetweenFailures(int time)
    throws InvalidAttributeValueException {
    delegate.setMaxBackoffBetweenFailures(time);
    maxBackoffBetweenFailures = time;
    maxBackoffBetweenFailuresIsCached = true;
  }

  public void setMaxCOMMessageSize(int size)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setMaxCOMMessageSize(size);
    maxCOMMessageSize = size;
    maxCOMMessageSizeIsCached = true;
  }

  public void setMaxHTTPMessageSize(int size)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setMaxHTTPMessageSize(size);
    maxHTTPMessageSize = size;
    maxHTTPMessageSizeIsCached = true;
  }

  public void setMaxIIOPMessageSize(int size)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setMaxIIOPMessageSize(size);
    maxIIOPMessageSize = size;
    maxIIOPMessageSizeIsCached = true;
  }

  public void setMaxOpenSockCount(int newVal) {
    delegate.setMaxOpenSockCount(newVal);
    maxOpenSockCount = newVal;
    maxOpenSockCountIsCached = true;
  }

  public void setMaxT3MessageSize(int newsize)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setMaxT3MessageSize(newsize);
    maxT3MessageSize = newsize;
    maxT3MessageSizeIsCached = true;
  }

  public void setMessagingBridgeThreadPoolSize(int size)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setMessagingBridgeThreadPoolSize(size);
    messagingBridgeThreadPoolSize = size;
    messagingBridgeThreadPoolSizeIsCached = true;
  }

  /**
   * The delegate may throw InvalidAttributeValueException or ManagementException. On either one
   * the cached name stays as it was, and on success this.name receives the argument.
   */
  public void setName(String name)
    throws InvalidAttributeValueException,
           ManagementException {
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNativeIOEnabled(boolean enable) {
    delegate.setNativeIOEnabled(enable);
    nativeIOEnabled = enable;
    nativeIOEnabledIsCached = true;
  }

  /**
   * Replaces the cached array with the caller's array reference once the delegate accepts it.
   */
  public void setNetworkAccessPoints(NetworkAccessPointMBean[] naps)
    throws InvalidAttributeValueException,
           ConfigurationException {
    delegate.setNetworkAccessPoints(naps);
    networkAccessPoints = naps;
    networkAccessPointsIsCached = true;
  }

  public void setNetworkClassLoadingEnabled(boolean enabled)
    throws InvalidAttributeValueException {
    delegate.setNetworkClassLoadingEnabled(enabled);
    networkClassLoadingEnabled = enabled;
    networkClassLoadingEnabledIsCached = true;
  }

  /**
   * this.notes is required because the parameter hides the field.
   */
  public void setNotes(String notes)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  /**
   * Caches the new parent reference only after the delegate call returns without a
   * ConfigurationException.
   */
  public void setParent(WebLogicMBean parent)
    throws ConfigurationException {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  public void setPeriodLength(int newLength)
    throws InvalidAttributeValueException {
    delegate.setPeriodLength(newLength);
    periodLength = newLength;
    periodLengthIsCached = true;
  }

  public void setPersistenceEnabled(boolean enabled) {
    delegate.setPersistenceEnabled(enabled);
    persistenceEnabled = enabled;
    persistenceEnabledIsCached = true;
  }

  public void setPreferredSecondaryGroup(String group)
    throws InvalidAttributeValueException {
    delegate.setPreferredSecondaryGroup(group);
    preferredSecondaryGroup = group;
    preferredSecondaryGroupIsCached = true;
  }

  /**
   * this.replicationGroup distinguishes the field from the parameter of the same name.
   */
  public void setReplicationGroup(String replicationGroup)
    throws InvalidAttributeValueException {
    delegate.setReplicationGroup(replicationGroup);
    this.replicationGroup = replicationGroup;
    replicationGroupIsCached = true;
  }

  public void setResponseTimeout(int timeout)
    throws InvalidAttributeValueException {
    delegate.setResponseTimeout(timeout);
    responseTimeout = timeout;
    responseTimeoutIsCached = true;
  }

  public void setRestartDelaySeconds(int seconds)
    throws InvalidAttributeValueException {
    delegate.setRestartDelaySeconds(seconds);
    restartDelaySeconds = seconds;
    restartDelaySecondsIsCached = true;
  }

  public void setRestartIntervalSeconds(int seconds)
    throws InvalidAttributeValueException {
    delegate.setRestartIntervalSeconds(seconds);
    restartIntervalSeconds = seconds;
    restartIntervalSecondsIsCached = true;
  }

  public void setRestartMax(int max)
    throws InvalidAttributeValueException {
    delegate.setRestartMax(max);
    restartMax = max;
    restartMaxIsCached = true;
  }

  public void setReverseDNSAllowed(boolean newVal)
    throws DistributedManagementException {
    delegate.setReverseDNSAllowed(newVal);
    reverseDNSAllowed = newVal;
    reverseDNSAllowedIsCached = true;
  }

  public void setRjvmIdleTimeout(int newTimeoutSeconds)
    throws InvalidAttributeValueException {
    delegate.setRjvmIdleTimeout(newTimeoutSeconds);
    rjvmIdleTimeout = newTimeoutSeconds;
    rjvmIdleTimeoutIsCached = true;
  }

  public void setRootDirectory(String directory)
    throws InvalidAttributeValueException {
    delegate.setRootDirectory(directory);
    rootDirectory = directory;
    rootDirectoryIsCached = true;
  }

  public void setServerLifeCycleTimeoutVal(int newVal) {
    delegate.setServerLifeCycleTimeoutVal(newVal);
    serverLifeCycleTimeoutVal = newVal;
    serverLifeCycleTimeoutValIsCached = true;
  }

  /**
   * Writes the runtime reference to the delegate and caches it. lookupServerRuntime still asks the
   * delegate directly.
   */
  public void setServerRuntime(ServerRuntimeMBean runtime) {
    delegate.setServerRuntime(runtime);
    serverRuntime = runtime;
    serverRuntimeIsCached = true;
  }

  public void setServerVersion(String version) {
    delegate.setServerVersion(version);
    serverVersion = version;
    serverVersionIsCached = true;
  }

  public void setServletExtensionCaseSensitive(boolean flag) {
    delegate.setServletExtensionCaseSensitive(flag);
    servletExtensionCaseSensitive = flag;
    servletExtensionCaseSensitiveIsCached = true;
  }

  /**
   * Stores the maximum without comparing it to the cached minimum; any ordering rule is the
   * delegate's to enforce.
   */
  public void setSocketReaderTimeoutMaxMillis(int newTimeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setSocketReaderTimeoutMaxMillis(newTimeout);
    socketReaderTimeoutMaxMillis = newTimeout;
    socketReaderTimeoutMaxMillisIsCached = true;
  }

  public void setSocketReaderTimeoutMinMillis(int newTimeout)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setSocketReaderTimeoutMinMillis(newTimeout);
    socketReaderTimeoutMinMillis = newTimeout;
    socketReaderTimeoutMinMillisIsCached = true;
  }

  public void setStagingDirectoryName(String name) {
    delegate.setStagingDirectoryName(name);
    stagingDirectoryName = name;
    stagingDirectoryNameIsCached = true;
  }

  public void setStagingMode(String newVal) {
    delegate.setStagingMode(newVal);
    stagingMode = newVal;
    stagingModeIsCached = true;
  }

  /**
   * this.startupMode avoids a self-assignment of the parameter, which would leave the old mode
   * cached behind a raised flag.
   */
  public void setStartupMode(String startupMode) {
    delegate.setStartupMode(startupMode);
    this.startupMode = startupMode;
    startupModeIsCached = true;
  }

  public void setStdoutDebugEnabled(boolean enable)
    throws DistributedManagementException {
    delegate.setStdoutDebugEnabled(enable);
    stdoutDebugEnabled = enable;
    stdoutDebugEnabledIsCached = true;
  }

  public void setStdoutEnabled(boolean enable)
    throws DistributedManagementException {
    delegate.setStdoutEnabled(enable);
    stdoutEnabled = enable;
    stdoutEnabledIsCached = true;
  }

  public void setStdoutFormat(String format) {
    delegate.setStdoutFormat(format);
    stdoutFormat = format;
    stdoutFormatIsCached = true;
  }

  public void setStdoutLogStack(boolean enable) {
    delegate.setStdoutLogStack(enable);
    stdoutLogStack = enable;
    stdoutLogStackIsCached = true;
  }

  public void setStdoutSeverityLevel(int severity)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setStdoutSeverityLevel(severity);
    stdoutSeverityLevel = severity;
    stdoutSeverityLevelIsCached = true;
  }

  public void setStuckThreadMaxTime(int seconds)
    throws InvalidAttributeValueException {
    delegate.setStuckThreadMaxTime(seconds);
    stuckThreadMaxTime = seconds;
    stuckThreadMaxTimeIsCached = true;
  }

  public void setStuckThreadTimerInterval(int seconds)
    throws InvalidAttributeValueException {
    delegate.setStuckThreadTimerInterval(seconds);
    stuckThreadTimerInterval = seconds;
    stuckThreadTimerIntervalIsCached = true;
  }

  public void setSystemPassword(String password)
    throws InvalidAttributeValueException {
    delegate.setSystemPassword(password);
    systemPassword = password;
    systemPasswordIsCached = true;
  }

  public void setTGIOPEnabled(boolean enable) {
    delegate.setTGIOPEnabled(enable);
    tgiopEnabled = enable;
    tgiopEnabledIsCached = true;
  }

  public void setThreadPoolPercentSocketReaders(int newnumber)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setThreadPoolPercentSocketReaders(newnumber);
    threadPoolPercentSocketReaders = newnumber;
    threadPoolPercentSocketReadersIsCached = true;
  }

  /**
   * Example: setThreadPoolSize(25) returning normally makes getThreadPoolSize return 25.
   * getThreadPoolPercentSocketReaders keeps its own cached value.
   */
  public void setThreadPoolSize(int newSize)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setThreadPoolSize(newSize);
    threadPoolSize = newSize;
    threadPoolSizeIsCached = true;
  }

  public void setTracingEnabled(boolean enable) {
    delegate.setTracingEnabled(enable);
    tracingEnabled = enable;
    tracingEnabledIsCached = true;
  }

  public void setTransactionLogFilePrefix(String prefix)
    throws InvalidAttributeValueException {
    delegate.setTransactionLogFilePrefix(prefix);
    transactionLogFilePrefix = prefix;
    transactionLogFilePrefixIsCached = true;
  }

  public void setTransactionLogFileWritePolicy(String policy)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setTransactionLogFileWritePolicy(policy);
    transactionLogFileWritePolicy = policy;
    transactionLogFileWritePolicyIsCached = true;
  }

  public void setTunnelingClientPingSecs(int newValue)
    throws InvalidAttributeValueException {
    delegate.setTunnelingClientPingSecs(newValue);
    tunnelingClientPingSecs = newValue;
    tunnelingClientPingSecsIsCached = true;
  }

  public void setTunnelingClientTimeoutDebuggingEnabled(boolean enable) {
    delegate.setTunnelingClientTimeoutDebuggingEnabled(enable);
    tunnelingClientTimeoutDebuggingEnabled = enable;
    tunnelingClientTimeoutDebuggingEnabledIsCached = true;
  }

  public void setTunnelingClientTimeoutSecs(int newValue)
    throws InvalidAttributeValueException {
    delegate.setTunnelingClientTimeoutSecs(newValue);
    tunnelingClientTimeoutSecs = newValue;
    tunnelingClientTimeoutSecsIsCached = true;
  }

  public void setTunnelingEnabled(boolean enabled)
    throws DistributedManagementException {
    delegate.setTunnelingEnabled(enabled);
    tunnelingEnabled = enabled;
    tunnelingEnabledIsCached = true;
  }

  public void setUploadDirectoryName(String directory) {
    delegate.setUploadDirectoryName(directory);
    uploadDirectoryName = directory;
    uploadDirectoryNameIsCached = true;
  }

  public void setUseIIOPLocateRequest(boolean useLocate)
    throws InvalidAttributeValueException,
           DistributedManagementException {
    delegate.setUseIIOPLocateRequest(useLocate);
    useIIOPLocateRequest = useLocate;
    useIIOPLocateRequestIsCached = true;
  }

  /**
   * this. is needed because the parameter shares the field's name; the string is cached as given.
   */
  public void setVerboseEJBDeploymentEnabled(String verboseEJBDeploymentEnabled) {
    delegate.setVerboseEJBDeploymentEnabled(verboseEJBDeploymentEnabled);
    this.verboseEJBDeploymentEnabled = verboseEJBDeploymentEnabled;
    verboseEJBDeploymentEnabledIsCached = true;
  }

  public void setWeblogicPluginEnabled(boolean enabled) {
    delegate.setWeblogicPluginEnabled(enabled);
    weblogicPluginEnabled = enabled;
    weblogicPluginEnabledIsCached = true;
  }

  public void setWorkspaceShowUserKeysOnly(boolean showUserKeysOnly) {
    delegate.setWorkspaceShowUserKeysOnly(showUserKeysOnly);
    workspaceShowUserKeysOnly = showUserKeysOnly;
    workspaceShowUserKeysOnlyIsCached = true;
  }

  /**
   * Caches the entity cache reference passed in after the delegate accepts it.
   */
  public void setXMLEntityCache(XMLEntityCacheMBean entityCache)
    throws InvalidAttributeValueException {
    delegate.setXMLEntityCache(entityCache);
    xmlEntityCache = entityCache;
    xmlEntityCacheIsCached = true;
  }

  public void setXMLRegistry(XMLRegistryMBean registry)
    throws InvalidAttributeValueException {
    delegate.setXMLRegistry(registry);
    xmlRegistry = registry;
    xmlRegistryIsCached = true;
  }

  public void setZACEnabled(boolean enabled) {
    delegate.setZACEnabled(enabled);
    zacEnabled = enabled;
    zacEnabledIsCached = true;
  }

  public void setZACPublishRoot(String root)
    throws InvalidAttributeValueException {
    delegate.setZACPublishRoot(root);
    zacPublishRoot = root;
    zacPublishRootIsCached = true;
  }

  /**
   * Lifecycle calls are forwarded without touching the cache; a state change they cause reaches
   * the cache only through a notification.
   */
  public java.io.Reader start() {
    return delegate.start();
  }

  /**
   * Forwards only; no flag is lowered here.
   */
  public void stop() {
    delegate.stop();
  }

  /**
   * Returns the delegate's string result unchanged.
   */
  public java.lang.String synchronousKill() {
    return delegate.synchronousKill();
  }

  /**
   * Uncached; each call starts the server through the delegate.
   */
  public java.lang.String synchronousStart() {
    return delegate.synchronousStart();
  }

  /**
   * Prefixes the delegate's own string with the literal [Caching Stub], with no separator; for
   * example a delegate printing as X yields [Caching Stub]X.
   */
  public String toString() {
    return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
  }

  /**
   * Forwards only. The cached deployments array is not lowered and can trail the delegate until a
   * notification.
   */
  public void updateDeployments()
    throws DistributedManagementException {
    delegate.updateDeployments();
  }

  /**
   * Writes only the delegate, matching readObject. Because writeReplace below substitutes the
   * delegate before this class's data is written, the stream normally holds the delegate alone.
   */
  private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException, ClassNotFoundException {
    out.writeObject(delegate);
   }

  /**
   * Serialization writes the delegate in place of this stub. A deserialized copy is the bare
   * ServerMBean, with no cache fields and no listener from this class.
   */
  private Object writeReplace() throws java.io.ObjectStreamException {
         return delegate;
  }

}
