package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean SNMPLogFilter: its attributes and operations, as its caching stub serves them.
 */
public interface SNMPLogFilterMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of SNMPLogFilterMBean_CachingStub. */
  long CACHING_STUB_SVUID = 7588863591222625178L;

  boolean addEnabledServer(ServerMBean server) throws InvalidAttributeValueException,ConfigurationException;
  boolean addMessageId(String messageId) throws InvalidAttributeValueException,ConfigurationException;
  boolean addSubsystemName(String subsystemName) throws InvalidAttributeValueException,ConfigurationException;
  boolean addUserId(String userId) throws InvalidAttributeValueException,ConfigurationException;
  ServerMBean[] getEnabledServers();
  String[] getMessageIds();
  String getMessageSubstring();
  String getSeverityLevel();
  String[] getSubsystemNames();
  String[] getUserIds();
  boolean removeEnabledServer(ServerMBean server) throws InvalidAttributeValueException,ConfigurationException;
  boolean removeMessageId(String messageId) throws InvalidAttributeValueException,ConfigurationException;
  boolean removeSubsystemName(String subsystemName) throws InvalidAttributeValueException,ConfigurationException;
  boolean removeUserId(String userId) throws InvalidAttributeValueException,ConfigurationException;
  void setEnabledServers(ServerMBean[] enabledServers) throws InvalidAttributeValueException,ConfigurationException;
  void setMessageIds(String[] messageIds);
  void setMessageSubstring(String messageSubstring) throws InvalidAttributeValueException,ConfigurationException;
  void setSeverityLevel(String severityLevel);
  void setSubsystemNames(String[] subsystemNames);
  void setUserIds(String[] userIds);
}
