package weblogic.management.configuration;

import java.util.Map;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;

/**
 * Configuration MBean Kernel: its attributes and operations, as its caching stub serves them.
 */
public interface KernelMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of KernelMBean_CachingStub. */
  long CACHING_STUB_SVUID = 2164487772752691900L;

  int getCompleteCOMMessageTimeout();
  int getCompleteHTTPMessageTimeout();
  int getCompleteIIOPMessageTimeout();
  int getCompleteT3MessageTimeout();
  int getDGCIdlePeriodsUntilTimeout();
  int getDefaultGIOPMinorVersion();
  /**
   * The protocol of the plain listen port, by its name in weblogic.rjvm.Protocol.
   * @default "t3"
   */
  String getDefaultProtocol();
  /**
   * The protocol of the SSL listen port, by its name in weblogic.rjvm.Protocol.
   * @default "t3s"
   */
  String getDefaultSecureProtocol();
  /**
   * The execute queues nested in this element of config.xml.
   * @non-configurable
   */
  ExecuteQueueMBean[] getExecuteQueues();
  IIOPMBean getIIOP();
  String getIIOPLocationForwardPolicy();
  String getIIOPTxMechanism();
  int getIdleIIOPConnectionTimeout();
  int getIdlePeriodsUntilTimeout();
  int getJMSThreadPoolSize();
  KernelDebugMBean getKernelDebug();
  boolean getLoadStubUsingContextClassLoader();
  LogMBean getLog();
  int getMaxCOMMessageSize();
  int getMaxHTTPMessageSize();
  int getMaxIIOPMessageSize();
  int getMaxOpenSockCount();
  int getMaxT3MessageSize();
  int getMessagingBridgeThreadPoolSize();
  int getPeriodLength();
  int getResponseTimeout();
  int getRjvmIdleTimeout();
  SSLMBean getSSL();
  int getSocketReaderTimeoutMaxMillis();
  int getSocketReaderTimeoutMinMillis();
  String getStdoutFormat();
  /**
   * The highest severity number written to standard output (weblogic.logging.Logger's numbers):
   * by default the warnings and all that rank above them.
   * @default 32
   */
  int getStdoutSeverityLevel();
  int getStuckThreadMaxTime();
  int getStuckThreadTimerInterval();
  int getThreadPoolPercentSocketReaders();
  int getThreadPoolSize();
  boolean getTracingEnabled();
  boolean getUseIIOPLocateRequest();
  Map getValidProtocols();
  boolean isInstrumentStackTraceEnabled();
  boolean isLogRemoteExceptionsEnabled();
  boolean isNativeIOEnabled();
  boolean isReverseDNSAllowed();
  boolean isStdoutDebugEnabled();
  /**
   * Whether the server's messages go to standard output.
   * @default true
   */
  boolean isStdoutEnabled();
  boolean isStdoutLogStack();
  void setCompleteCOMMessageTimeout(int completeCOMMessageTimeout) throws InvalidAttributeValueException, DistributedManagementException;
  void setCompleteHTTPMessageTimeout(int completeHTTPMessageTimeout) throws InvalidAttributeValueException, DistributedManagementException;
  void setCompleteIIOPMessageTimeout(int completeIIOPMessageTimeout) throws InvalidAttributeValueException, DistributedManagementException;
  void setCompleteT3MessageTimeout(int completeT3MessageTimeout) throws InvalidAttributeValueException, DistributedManagementException;
  void setDGCIdlePeriodsUntilTimeout(int dgcIdlePeriodsUntilTimeout) throws ConfigurationException;
  void setDefaultGIOPMinorVersion(int defaultGIOPMinorVersion) throws InvalidAttributeValueException, DistributedManagementException;
  void setDefaultProtocol(String defaultProtocol) throws InvalidAttributeValueException, DistributedManagementException;
  void setDefaultSecureProtocol(String defaultSecureProtocol) throws InvalidAttributeValueException, DistributedManagementException;
  void setIIOPLocationForwardPolicy(String iiopLocationForwardPolicy) throws InvalidAttributeValueException, DistributedManagementException;
  void setIIOPTxMechanism(String iiopTxMechanism) throws InvalidAttributeValueException, DistributedManagementException;
  void setIdleIIOPConnectionTimeout(int idleIIOPConnectionTimeout) throws InvalidAttributeValueException, DistributedManagementException;
  void setIdlePeriodsUntilTimeout(int idlePeriodsUntilTimeout) throws InvalidAttributeValueException;
  void setInstrumentStackTraceEnabled(boolean instrumentStackTraceEnabled) throws DistributedManagementException;
  void setJMSThreadPoolSize(int jmsThreadPoolSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setLoadStubUsingContextClassLoader(boolean loadStubUsingContextClassLoader);
  void setLogRemoteExceptionsEnabled(boolean logRemoteExceptionsEnabled) throws DistributedManagementException;
  void setMaxCOMMessageSize(int maxCOMMessageSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setMaxHTTPMessageSize(int maxHTTPMessageSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setMaxIIOPMessageSize(int maxIIOPMessageSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setMaxOpenSockCount(int maxOpenSockCount);
  void setMaxT3MessageSize(int maxT3MessageSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setMessagingBridgeThreadPoolSize(int messagingBridgeThreadPoolSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setNativeIOEnabled(boolean nativeIOEnabled);
  void setPeriodLength(int periodLength) throws InvalidAttributeValueException;
  void setResponseTimeout(int responseTimeout) throws InvalidAttributeValueException;
  void setReverseDNSAllowed(boolean reverseDNSAllowed) throws DistributedManagementException;
  void setRjvmIdleTimeout(int rjvmIdleTimeout) throws InvalidAttributeValueException;
  void setSocketReaderTimeoutMaxMillis(int socketReaderTimeoutMaxMillis) throws InvalidAttributeValueException, DistributedManagementException;
  void setSocketReaderTimeoutMinMillis(int socketReaderTimeoutMinMillis) throws InvalidAttributeValueException, DistributedManagementException;
  void setStdoutDebugEnabled(boolean stdoutDebugEnabled) throws DistributedManagementException;
  void setStdoutEnabled(boolean stdoutEnabled) throws DistributedManagementException;
  void setStdoutFormat(String stdoutFormat);
  void setStdoutLogStack(boolean stdoutLogStack);
  void setStdoutSeverityLevel(int stdoutSeverityLevel) throws InvalidAttributeValueException, DistributedManagementException;
  void setStuckThreadMaxTime(int stuckThreadMaxTime) throws InvalidAttributeValueException;
  void setStuckThreadTimerInterval(int stuckThreadTimerInterval) throws InvalidAttributeValueException;
  void setThreadPoolPercentSocketReaders(int threadPoolPercentSocketReaders) throws InvalidAttributeValueException, DistributedManagementException;
  void setThreadPoolSize(int threadPoolSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setTracingEnabled(boolean tracingEnabled);
  void setUseIIOPLocateRequest(boolean useIIOPLocateRequest) throws InvalidAttributeValueException, DistributedManagementException;
}
