package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean MessagingBridge: its attributes and operations, as its caching stub serves them.
 */
public interface MessagingBridgeMBean extends DeploymentMBean
{
  /** Equals the serialVersionUID of MessagingBridgeMBean_CachingStub. */
  long CACHING_STUB_SVUID = 9091034432099919229L;

  boolean isAsyncDisabled();
  boolean isAsyncEnabled();
  long getBatchInterval();
  int getBatchSize();
  String getForwardingPolicy();
  int getIdleTimeMaximum();
  long getMaximumIdleTimeMilliseconds();
  String getQualityOfService();
  int getReconnectDelayIncrease();
  long getReconnectDelayIncrement();
  long getReconnectDelayInitialMilliseconds();
  int getReconnectDelayMaximum();
  long getReconnectDelayMaximumMilliseconds();
  int getReconnectDelayMinimum();
  long getScanUnitMilliseconds();
  String getScheduleTime();
  String getSelector();
  BridgeDestinationCommonMBean getSourceDestination();
  BridgeDestinationCommonMBean getTargetDestination();
  int getTransactionTimeout();
  int getTransactionTimeoutSeconds();
  boolean isDurabilityDisabled();
  boolean isDurabilityEnabled();
  boolean isQOSDegradationAllowed();
  boolean isStarted();
  void setAsyncDisabled(boolean asyncDisabled) throws InvalidAttributeValueException;
  void setAsyncEnabled(boolean asyncEnabled) throws InvalidAttributeValueException;
  void setBatchInterval(long batchInterval) throws InvalidAttributeValueException;
  void setBatchSize(int batchSize) throws InvalidAttributeValueException;
  void setDurabilityDisabled(boolean durabilityDisabled) throws InvalidAttributeValueException;
  void setDurabilityEnabled(boolean durabilityEnabled) throws InvalidAttributeValueException;
  void setForwardingPolicy(String forwardingPolicy) throws InvalidAttributeValueException;
  void setIdleTimeMaximum(int idleTimeMaximum) throws InvalidAttributeValueException;
  void setMaximumIdleTimeMilliseconds(long maximumIdleTimeMilliseconds) throws InvalidAttributeValueException;
  void setQOSDegradationAllowed(boolean qosDegradationAllowed) throws InvalidAttributeValueException;
  void setQualityOfService(String qualityOfService) throws InvalidAttributeValueException;
  void setReconnectDelayIncrease(int reconnectDelayIncrease) throws InvalidAttributeValueException;
  void setReconnectDelayIncrement(long reconnectDelayIncrement) throws InvalidAttributeValueException;
  void setReconnectDelayInitialMilliseconds(long reconnectDelayInitialMilliseconds) throws InvalidAttributeValueException;
  void setReconnectDelayMaximum(int reconnectDelayMaximum) throws InvalidAttributeValueException;
  void setReconnectDelayMaximumMilliseconds(long reconnectDelayMaximumMilliseconds) throws InvalidAttributeValueException;
  void setReconnectDelayMinimum(int reconnectDelayMinimum) throws InvalidAttributeValueException;
  void setScanUnitMilliseconds(long scanUnitMilliseconds) throws InvalidAttributeValueException;
  void setScheduleTime(String scheduleTime) throws InvalidAttributeValueException;
  void setSelector(String selector) throws InvalidAttributeValueException;
  void setSourceDestination(BridgeDestinationCommonMBean sourceDestination) throws InvalidAttributeValueException;
  void setStarted(boolean started) throws InvalidAttributeValueException;
  void setTargetDestination(BridgeDestinationCommonMBean targetDestination) throws InvalidAttributeValueException;
  void setTransactionTimeout(int transactionTimeout) throws InvalidAttributeValueException;
  void setTransactionTimeoutSeconds(int transactionTimeoutSeconds) throws InvalidAttributeValueException;
}
