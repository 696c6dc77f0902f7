package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;

/**
 * Configuration MBean JMSDestination: its attributes and operations, as its caching stub serves them.
 */
public interface JMSDestinationMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of JMSDestinationMBean_CachingStub. */
  long CACHING_STUB_SVUID = -1387462857448242179L;

  boolean addDestinationKey(JMSDestinationKeyMBean key);
  long getBytesMaximum();
  String getBytesPagingEnabled();
  long getBytesThresholdHigh();
  long getBytesThresholdLow();
  String getDeliveryModeOverride();
  JMSDestinationKeyMBean[] getDestinationKeys();
  JMSDestinationMBean getErrorDestination();
  String getJNDIName();
  long getMessagesMaximum();
  String getMessagesPagingEnabled();
  long getMessagesThresholdHigh();
  long getMessagesThresholdLow();
  int getPriorityOverride();
  long getRedeliveryDelayOverride();
  int getRedeliveryLimit();
  String getStoreEnabled();
  JMSTemplateMBean getTemplate();
  String getTimeToDeliverOverride();
  long getTimeToLiveOverride();
  boolean isJNDINameReplicated();
  boolean removeDestinationKey(JMSDestinationKeyMBean key);
  void setBytesMaximum(long maxMessageSize) throws InvalidAttributeValueException, DistributedManagementException;
  void setBytesPagingEnabled(String enable) throws InvalidAttributeValueException;
  void setBytesThresholdHigh(long highWaterMark) throws InvalidAttributeValueException, DistributedManagementException;
  void setBytesThresholdLow(long lowWaterMark) throws InvalidAttributeValueException, DistributedManagementException;
  void setDeliveryModeOverride(String mode) throws InvalidAttributeValueException, DistributedManagementException;
  void setDestinationKeys(JMSDestinationKeyMBean[] keys) throws InvalidAttributeValueException;
  void setErrorDestination(JMSDestinationMBean destination) throws InvalidAttributeValueException, DistributedManagementException;
  void setJNDIName(String jndiName) throws InvalidAttributeValueException;
  void setJNDINameReplicated(boolean replicate) throws InvalidAttributeValueException;
  void setMessagesMaximum(long maximum) throws InvalidAttributeValueException, DistributedManagementException;
  void setMessagesPagingEnabled(String enable) throws InvalidAttributeValueException;
  void setMessagesThresholdHigh(long highWaterMark) throws InvalidAttributeValueException, DistributedManagementException;
  void setMessagesThresholdLow(long lowWaterMark) throws InvalidAttributeValueException, DistributedManagementException;
  void setPriorityOverride(int priority) throws InvalidAttributeValueException, DistributedManagementException;
  void setRedeliveryDelayOverride(long delay) throws InvalidAttributeValueException, DistributedManagementException;
  void setRedeliveryLimit(int limit) throws InvalidAttributeValueException, DistributedManagementException;
  void setStoreEnabled(String enable) throws InvalidAttributeValueException;
  void setTemplate(JMSTemplateMBean template) throws InvalidAttributeValueException;
  void setTimeToDeliverOverride(String millis) throws InvalidAttributeValueException, DistributedManagementException;
  void setTimeToLiveOverride(long millis) throws InvalidAttributeValueException, DistributedManagementException;
}
