package weblogic.management.configuration;

/**
 * Configuration MBean JMSConnectionFactory: its attributes and operations, as its caching stub serves them.
 */
public interface JMSConnectionFactoryMBean extends DeploymentMBean
{
  /** Equals the serialVersionUID of JMSConnectionFactoryMBean_CachingStub. */
  long CACHING_STUB_SVUID = 4775282000515891342L;

  java.lang.String getAcknowledgePolicy();
  boolean getAllowCloseInOnMessage();
  java.lang.String getClientId();
  java.lang.String getDefaultDeliveryMode();
  int getDefaultPriority();
  long getDefaultRedeliveryDelay();
  long getDefaultTimeToDeliver();
  long getDefaultTimeToLive();
  int getFlowInterval();
  int getFlowMaximum();
  int getFlowMinimum();
  int getFlowSteps();
  java.lang.String getJNDIName();
  int getMessagesMaximum();
  java.lang.String getOverrunPolicy();
  long getTransactionTimeout();
  boolean isFlowControlEnabled();
  boolean isLoadBalancingEnabled();
  boolean isServerAffinityEnabled();
  boolean isUserTransactionsEnabled();
  boolean isXAConnectionFactoryEnabled();
  boolean isXAServerEnabled();
  void setAcknowledgePolicy(java.lang.String acknowledgePolicy) throws javax.management.InvalidAttributeValueException;
  void setAllowCloseInOnMessage(boolean allowCloseInOnMessage) throws javax.management.InvalidAttributeValueException;
  void setClientId(java.lang.String clientId) throws javax.management.InvalidAttributeValueException;
  void setDefaultDeliveryMode(java.lang.String defaultDeliveryMode) throws javax.management.InvalidAttributeValueException;
  void setDefaultPriority(int defaultPriority) throws javax.management.InvalidAttributeValueException;
  void setDefaultRedeliveryDelay(long defaultRedeliveryDelay) throws javax.management.InvalidAttributeValueException;
  void setDefaultTimeToDeliver(long defaultTimeToDeliver) throws javax.management.InvalidAttributeValueException;
  void setDefaultTimeToLive(long defaultTimeToLive) throws javax.management.InvalidAttributeValueException;
  void setFlowControlEnabled(boolean flowControlEnabled) throws javax.management.InvalidAttributeValueException;
  void setFlowInterval(int flowInterval) throws javax.management.InvalidAttributeValueException;
  void setFlowMaximum(int flowMaximum) throws javax.management.InvalidAttributeValueException;
  void setFlowMinimum(int flowMinimum) throws javax.management.InvalidAttributeValueException;
  void setFlowSteps(int flowSteps) throws javax.management.InvalidAttributeValueException;
  void setJNDIName(java.lang.String jndiName) throws javax.management.InvalidAttributeValueException;
  void setLoadBalancingEnabled(boolean loadBalancingEnabled) throws javax.management.InvalidAttributeValueException;
  void setMessagesMaximum(int messagesMaximum) throws javax.management.InvalidAttributeValueException;
  void setOverrunPolicy(java.lang.String overrunPolicy) throws javax.management.InvalidAttributeValueException;
  void setServerAffinityEnabled(boolean serverAffinityEnabled) throws javax.management.InvalidAttributeValueException;
  void setTransactionTimeout(long transactionTimeout) throws javax.management.InvalidAttributeValueException;
  void setUserTransactionsEnabled(boolean userTransactionsEnabled) throws javax.management.InvalidAttributeValueException;
  void setXAConnectionFactoryEnabled(boolean xaConnectionFactoryEnabled) throws javax.management.InvalidAttributeValueException;
  void setXAServerEnabled(boolean xaServerEnabled) throws javax.management.InvalidAttributeValueException;
}
