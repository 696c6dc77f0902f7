package weblogic.management.configuration;

/**
 * Configuration MBean NetworkChannel: its attributes and operations, as its caching stub serves them.
 */
public interface NetworkChannelMBean extends DeploymentMBean
{
  int getAcceptBacklog();
  int getChannelWeight();
  String getClusterAddress();
  int getCompleteCOMMessageTimeout();
  int getCompleteHTTPMessageTimeout();
  int getCompleteIIOPMessageTimeout();
  int getCompleteT3MessageTimeout();
  String getDefaultIIOPPassword();
  String getDefaultIIOPUser();
  String getDescription();
  int getIdleIIOPConnectionTimeout();
  int getListenPort();
  int getLoginTimeoutMillis();
  int getLoginTimeoutMillisSSL();
  int getMaxCOMMessageSize();
  int getMaxHTTPMessageSize();
  int getMaxIIOPMessageSize();
  int getMaxT3MessageSize();
  int getSSLListenPort();
  int getTunnelingClientPingSecs();
  int getTunnelingClientTimeoutSecs();
  boolean isBoundOutgoingEnabled();
  boolean isCOMEnabled();
  boolean isHTTPEnabled();
  boolean isHTTPSEnabled();
  boolean isIIOPEnabled();
  boolean isIIOPSEnabled();
  boolean isListenPortEnabled();
  boolean isOutgoingEnabled();
  boolean isSSLListenPortEnabled();
  boolean isT3Enabled();
  boolean isT3SEnabled();
  boolean isTunnelingEnabled();
  void setAcceptBacklog(int backlog) throws javax.management.InvalidAttributeValueException;
  void setCOMEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setChannelWeight(int channelWeight) throws javax.management.InvalidAttributeValueException;
  void setClusterAddress(String address) throws javax.management.InvalidAttributeValueException;
  void setCompleteCOMMessageTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setCompleteHTTPMessageTimeout(int seconds) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setCompleteIIOPMessageTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setCompleteT3MessageTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setDefaultIIOPPassword(String password) throws javax.management.InvalidAttributeValueException;
  void setDefaultIIOPUser(String username) throws javax.management.InvalidAttributeValueException;
  void setDescription(String description) throws javax.management.InvalidAttributeValueException;
  void setHTTPEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setHTTPSEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setIIOPEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setIIOPSEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setIdleIIOPConnectionTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setListenPort(int port) throws javax.management.InvalidAttributeValueException;
  void setListenPortEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setLoginTimeoutMillis(int loginTimeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setLoginTimeoutMillisSSL(int loginTimeout);
  void setMaxCOMMessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setMaxHTTPMessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setMaxIIOPMessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setMaxT3MessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  void setOutgoingEnabled(boolean enabled) throws javax.management.InvalidAttributeValueException;
  void setSSLListenPort(int port) throws javax.management.InvalidAttributeValueException;
  void setSSLListenPortEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setT3Enabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setT3SEnabled(boolean value) throws javax.management.InvalidAttributeValueException;
  void setTunnelingClientPingSecs(int secs) throws javax.management.InvalidAttributeValueException;
  void setTunnelingClientTimeoutSecs(int secs) throws javax.management.InvalidAttributeValueException;
  void setTunnelingEnabled(boolean value) throws weblogic.management.DistributedManagementException;
}
