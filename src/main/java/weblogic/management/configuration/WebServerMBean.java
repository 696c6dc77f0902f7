package weblogic.management.configuration;

import weblogic.management.DistributedManagementException;

/**
 * Configuration MBean WebServer: its attributes and operations, as its caching stub serves them.
 */
public interface WebServerMBean extends DeploymentMBean
{
  /** Equals the serialVersionUID of WebServerMBean_CachingStub. */
  long CACHING_STUB_SVUID = 7539574616700467051L;

  boolean addWebDeployment(WebDeploymentMBean deployment) throws DistributedManagementException;
  java.util.Map getCharsets();
  java.lang.String getDefaultServerName();
  WebAppComponentMBean getDefaultWebApp();
  int getFrontendHTTPPort();
  int getFrontendHTTPSPort();
  java.lang.String getFrontendHost();
  int getHttpsKeepAliveSecs();
  int getKeepAliveSecs();
  int getLogFileBufferKBytes();
  int getLogFileFlushSecs();
  java.lang.String getLogFileFormat();
  java.lang.String getLogFileName();
  int getLogRotationPeriodMins();
  java.lang.String getLogRotationTimeBegin();
  java.lang.String getLogRotationType();
  boolean getLogTimeInGMT();
  int getMaxLogFileSizeKBytes();
  int getMaxPostSize();
  int getMaxPostTimeSecs();
  int getPostTimeoutSecs();
  java.util.Map getURLResource();
  WebDeploymentMBean[] getWebDeployments();
  int getWriteChunkBytes();
  boolean isAcceptContextPathInGetRealPath();
  boolean isAuthCookieEnabled();
  boolean isChunkedTransferDisabled();
  boolean isClusteringEnabled();
  boolean isDebugEnabled();
  boolean isEventsEnabled();
  boolean isKeepAliveEnabled();
  boolean isLoggingEnabled();
  boolean isSendServerHeaderEnabled();
  boolean isSingleSignonDisabled();
  boolean isUseHeaderEncoding();
  boolean isUseHighestCompatibleHTTPVersion();
  boolean isWAPEnabled();
  boolean removeWebDeployment(WebDeploymentMBean deployment) throws DistributedManagementException;
  void setAcceptContextPathInGetRealPath(boolean value);
  void setAuthCookieEnabled(boolean value);
  void setCharsets(java.util.Map value) throws javax.management.InvalidAttributeValueException;
  void setChunkedTransferDisabled(boolean value);
  void setClusteringEnabled(boolean value);
  void setDebugEnabled(boolean value);
  void setDefaultServerName(java.lang.String value) throws javax.management.InvalidAttributeValueException;
  void setDefaultWebApp(WebAppComponentMBean value);
  void setEventsEnabled(boolean value);
  void setFrontendHTTPPort(int value) throws javax.management.InvalidAttributeValueException;
  void setFrontendHTTPSPort(int value) throws javax.management.InvalidAttributeValueException;
  void setFrontendHost(java.lang.String value) throws javax.management.InvalidAttributeValueException;
  void setHttpsKeepAliveSecs(int value) throws javax.management.InvalidAttributeValueException;
  void setKeepAliveEnabled(boolean value);
  void setKeepAliveSecs(int value) throws javax.management.InvalidAttributeValueException;
  void setLogFileBufferKBytes(int value) throws javax.management.InvalidAttributeValueException;
  void setLogFileFlushSecs(int value) throws javax.management.InvalidAttributeValueException;
  void setLogFileFormat(java.lang.String value) throws javax.management.InvalidAttributeValueException, DistributedManagementException;
  void setLogFileName(java.lang.String value) throws javax.management.InvalidAttributeValueException;
  void setLogRotationPeriodMins(int value) throws javax.management.InvalidAttributeValueException;
  void setLogRotationTimeBegin(java.lang.String value) throws javax.management.InvalidAttributeValueException;
  void setLogRotationType(java.lang.String value) throws javax.management.InvalidAttributeValueException;
  void setLogTimeInGMT(boolean value);
  void setLoggingEnabled(boolean value);
  void setMaxLogFileSizeKBytes(int value) throws javax.management.InvalidAttributeValueException;
  void setMaxPostSize(int value) throws javax.management.InvalidAttributeValueException;
  void setMaxPostTimeSecs(int value) throws javax.management.InvalidAttributeValueException;
  void setPostTimeoutSecs(int value) throws javax.management.InvalidAttributeValueException;
  void setSendServerHeaderEnabled(boolean value);
  void setSingleSignonDisabled(boolean value);
  void setURLResource(java.util.Map value) throws javax.management.InvalidAttributeValueException;
  void setUseHeaderEncoding(boolean value);
  void setUseHighestCompatibleHTTPVersion(boolean value);
  void setWAPEnabled(boolean value);
  void setWebDeployments(WebDeploymentMBean[] value) throws DistributedManagementException;
  void setWriteChunkBytes(int value) throws javax.management.InvalidAttributeValueException;
  void updateDeployments() throws DistributedManagementException;
}
