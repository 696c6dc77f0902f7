/*
 * Wraps a JMS connection factory configuration bean and answers attribute reads from a local
 * per-attribute cache, forwarding everything else to the wrapped bean. Each cached getter fetches
 * from the delegate once, stores the value and sets a matching flag, and later reads return the
 * stored value. Setters write through to the delegate first and then store the new value locally.
 * The stub listens to the delegate's notifications, and any attribute-change notification clears
 * every flag, so the next read of each attribute goes back to the delegate. On serialization the
 * delegate itself is written in place of the stub.
 */
package weblogic.management.configuration;

import javax.management.AttributeChangeNotification;

/**
 * Implements the bean interface, so callers can use it wherever the delegate is expected. As a
 * NotificationListener it receives the delegate's change events, and Serializable lets it travel
 * inside object streams.
 */
public final class JMSConnectionFactoryMBean_CachingStub implements weblogic.management.internal.CachingStub, weblogic.management.configuration.JMSConnectionFactoryMBean, javax.management.NotificationListener, java.io.Serializable {

  /**
   * Target of every forwarded call and source of every cached value. It is set once in the
   * constructor and replaced only when readObject restores it.
   */
  private JMSConnectionFactoryMBean delegate;
  /**
   * Each attribute has a flag and a value field, and the flag, not the value, decides whether the
   * value is valid. A cached null or zero therefore counts as a real answer and is not fetched
   * again.
   */
  private boolean acknowledgePolicyIsCached = false;
  private String acknowledgePolicy;
  private boolean allowCloseInOnMessageIsCached = false;
  private boolean allowCloseInOnMessage;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean clientIdIsCached = false;
  private String clientId;
  private boolean defaultDeliveryModeIsCached = false;
  private String defaultDeliveryMode;
  private boolean defaultPriorityIsCached = false;
  private int defaultPriority;
  private boolean defaultRedeliveryDelayIsCached = false;
  private long defaultRedeliveryDelay;
  private boolean defaultTimeToDeliverIsCached = false;
  private long defaultTimeToDeliver;
  private boolean defaultTimeToLiveIsCached = false;
  private long defaultTimeToLive;
  private boolean deploymentOrderIsCached = false;
  private int deploymentOrder;
  private boolean flowControlEnabledIsCached = false;
  private boolean flowControlEnabled;
  private boolean flowIntervalIsCached = false;
  private int flowInterval;
  private boolean flowMaximumIsCached = false;
  private int flowMaximum;
  private boolean flowMinimumIsCached = false;
  private int flowMinimum;
  private boolean flowStepsIsCached = false;
  private int flowSteps;
  private boolean jndiNameIsCached = false;
  private String jndiName;
  private boolean loadBalancingEnabledIsCached = false;
  private boolean loadBalancingEnabled;
  /**
   * Bean metadata is cached like any plain attribute and is cleared by the same attribute-change
   * notifications.
   */
  private boolean mBeanInfoIsCached = false;
  private javax.management.MBeanInfo mBeanInfo;
  private boolean messagesMaximumIsCached = false;
  private int messagesMaximum;
  private boolean nameIsCached = false;
  private String name;
  private boolean notesIsCached = false;
  private String notes;
  private boolean notificationInfoIsCached = false;
  private javax.management.MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  private weblogic.management.WebLogicObjectName objectName;
  private boolean overrunPolicyIsCached = false;
  private String overrunPolicy;
  private boolean parentIsCached = false;
  private weblogic.management.WebLogicMBean parent;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean serverAffinityEnabledIsCached = false;
  private boolean serverAffinityEnabled;
  /**
   * Holds the set reference returned by the delegate. Callers of getSetFields receive this same
   * object, not a fresh set per call.
   */
  private boolean setFieldsIsCached = false;
  private java.util.Set setFields;
  /**
   * Holds whatever array reference the delegate returned or setTargets was given. The stub keeps
   * and hands out that reference as is.
   */
  private boolean targetsIsCached = false;
  private weblogic.management.configuration.TargetMBean[] targets;
  private boolean transactionTimeoutIsCached = false;
  private long transactionTimeout;
  private boolean typeIsCached = false;
  private String type;
  private boolean userTransactionsEnabledIsCached = false;
  private boolean userTransactionsEnabled;
  private boolean xaConnectionFactoryEnabledIsCached = false;
  private boolean xaConnectionFactoryEnabled;
  private boolean xaServerEnabledIsCached = false;
  private boolean xaServerEnabled;
  private static final long serialVersionUID = 4775282000515891342L;

  /**
   * Only the delegate is kept. Registering here means cache invalidation starts as soon as the
   * stub exists, before any value has been cached.
   */
  public JMSConnectionFactoryMBean_CachingStub(JMSConnectionFactoryMBean delegate, weblogic.management.RemoteMBeanServer remote) {
    this.delegate = delegate;
    // Null filter and null handback mean every notification from the delegate reaches
    // handleNotification. The type check there picks out attribute changes.
    delegate.addNotificationListener(this,null,null);
  }

  /**
   * Pass-through with no cache effect. Any attribute whose value this changes stays stale here
   * until a change notification clears the flags.
   */
  public void addLinkMbeanAttribute(java.lang.String attributeName, javax.management.ObjectName linkName) {
    delegate.addLinkMbeanAttribute(attributeName, linkName);
  }

  /**
   * The listener is added to the delegate, not kept by the stub. Events then reach it directly
   * from the delegate, next to this stub's own registration.
   */
  public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object handback) throws java.lang.IllegalArgumentException {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * Changes targets on the delegate but leaves the cached targets array untouched. getTargets
   * reflects the change only after an attribute-change notification resets targetsIsCached.
   */
  public boolean addTarget(weblogic.management.configuration.TargetMBean target) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    return delegate.addTarget(target);
  }

  /**
   * Shows the pattern used by every cached getter. The first call asks the delegate and caches the
   * answer, later calls return the cached value with no delegate call, and a reset flag forces one
   * more fetch.
   */
  public java.lang.String getAcknowledgePolicy() {
    // The flag is checked rather than the value being null, so a policy that really is null still
    // counts as cached after the first fetch.
    if (!acknowledgePolicyIsCached) {
      acknowledgePolicy = delegate.getAcknowledgePolicy();
      // The flag is set only after the delegate returns. If the fetch throws, the flag stays
      // false, nothing half-cached is kept, and the next call tries again.
      acknowledgePolicyIsCached = true;
    }
    return acknowledgePolicy;
  }

  public boolean getAllowCloseInOnMessage() {
    if (!allowCloseInOnMessageIsCached) {
      allowCloseInOnMessage = delegate.getAllowCloseInOnMessage();
      allowCloseInOnMessageIsCached = true;
    }
    return allowCloseInOnMessage;
  }

  /**
   * Generic attribute reads are never cached and always reach the delegate, even for attributes
   * that have a cached getter here.
   */
  public java.lang.Object getAttribute(java.lang.String attributeName) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    return delegate.getAttribute(attributeName);
  }

  public java.lang.String getAttributeStringValue(java.lang.String attributeName) {
    return delegate.getAttributeStringValue(attributeName);
  }

  /**
   * Forwarded as a whole. The array of names goes unchanged to the delegate, and the cache is
   * neither read nor filled.
   */
  public javax.management.AttributeList getAttributes(java.lang.String[] attributeNames) {
    return delegate.getAttributes(attributeNames);
  }

  /**
   * A null client id from the delegate is cached like any other value because the separate flag
   * marks it as fetched.
   */
  public java.lang.String getClientId() {
    if (!clientIdIsCached) {
      clientId = delegate.getClientId();
      clientIdIsCached = true;
    }
    return clientId;
  }

  public java.lang.String getDefaultDeliveryMode() {
    if (!defaultDeliveryModeIsCached) {
      defaultDeliveryMode = delegate.getDefaultDeliveryMode();
      defaultDeliveryModeIsCached = true;
    }
    return defaultDeliveryMode;
  }

  /**
   * For example, if the delegate reports 4, the first call stores 4 and sets the flag. Each later
   * call returns 4 without contacting the delegate until a change notification arrives.
   */
  public int getDefaultPriority() {
    if (!defaultPriorityIsCached) {
      defaultPriority = delegate.getDefaultPriority();
      defaultPriorityIsCached = true;
    }
    return defaultPriority;
  }

  public long getDefaultRedeliveryDelay() {
    if (!defaultRedeliveryDelayIsCached) {
      defaultRedeliveryDelay = delegate.getDefaultRedeliveryDelay();
      defaultRedeliveryDelayIsCached = true;
    }
    return defaultRedeliveryDelay;
  }

  public long getDefaultTimeToDeliver() {
    if (!defaultTimeToDeliverIsCached) {
      defaultTimeToDeliver = delegate.getDefaultTimeToDeliver();
      defaultTimeToDeliverIsCached = true;
    }
    return defaultTimeToDeliver;
  }

  public long getDefaultTimeToLive() {
    if (!defaultTimeToLiveIsCached) {
      defaultTimeToLive = delegate.getDefaultTimeToLive();
      defaultTimeToLiveIsCached = true;
    }
    return defaultTimeToLive;
  }

  /**
   * Returns the wrapped bean itself, which gives callers an uncached path to the live values.
   */
  public weblogic.management.WebLogicMBean getDelegate() {
    return delegate;
  }

  public int getDeploymentOrder() {
    if (!deploymentOrderIsCached) {
      deploymentOrder = delegate.getDeploymentOrder();
      deploymentOrderIsCached = true;
    }
    return deploymentOrder;
  }

  public int getFlowInterval() {
    if (!flowIntervalIsCached) {
      flowInterval = delegate.getFlowInterval();
      flowIntervalIsCached = true;
    }
    return flowInterval;
  }

  /**
   * For example, the first call fetches 500 and caches it. After handleNotification resets
   * flowMaximumIsCached, the next call fetches again and may now see a value set elsewhere, such
   * as 800.
   */
  public int getFlowMaximum() {
    if (!flowMaximumIsCached) {
      flowMaximum = delegate.getFlowMaximum();
      flowMaximumIsCached = true;
    }
    return flowMaximum;
  }

  public int getFlowMinimum() {
    if (!flowMinimumIsCached) {
      flowMinimum = delegate.getFlowMinimum();
      flowMinimumIsCached = true;
    }
    return flowMinimum;
  }

  public int getFlowSteps() {
    if (!flowStepsIsCached) {
      flowSteps = delegate.getFlowSteps();
      flowStepsIsCached = true;
    }
    return flowSteps;
  }

  public java.lang.String getJNDIName() {
    if (!jndiNameIsCached) {
      jndiName = delegate.getJNDIName();
      jndiNameIsCached = true;
    }
    return jndiName;
  }

  /**
   * The first fetched MBeanInfo is reused until any attribute-change notification, which clears
   * this flag too.
   */
  public javax.management.MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  public int getMessagesMaximum() {
    if (!messagesMaximumIsCached) {
      messagesMaximum = delegate.getMessagesMaximum();
      messagesMaximumIsCached = true;
    }
    return messagesMaximum;
  }

  public java.lang.String getName() {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public java.lang.String getNotes() {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  /**
   * The cached array is returned by reference, so every caller shares the same array object until
   * the flag is reset.
   */
  public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  public weblogic.management.WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  public java.lang.String getOverrunPolicy() {
    if (!overrunPolicyIsCached) {
      overrunPolicy = delegate.getOverrunPolicy();
      overrunPolicyIsCached = true;
    }
    return overrunPolicy;
  }

  public weblogic.management.WebLogicMBean getParent() {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  /**
   * Returns the cached set reference directly. Repeated calls give the identical object until a
   * notification forces a refetch.
   */
  public java.util.Set getSetFields() {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  /**
   * Between notifications this returns the array last fetched or last passed to setTargets. Target
   * changes made through addTarget or removeTarget are not seen until a notification resets the
   * flag.
   */
  public weblogic.management.configuration.TargetMBean[] getTargets() {
    if (!targetsIsCached) {
      targets = delegate.getTargets();
      targetsIsCached = true;
    }
    return targets;
  }

  public long getTransactionTimeout() {
    if (!transactionTimeoutIsCached) {
      transactionTimeout = delegate.getTransactionTimeout();
      transactionTimeoutIsCached = true;
    }
    return transactionTimeout;
  }

  public java.lang.String getType() {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
    return delegate.getXml(document);
  }

  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
    return delegate.getXmlConverter(document);
  }

  /**
   * The only place where cached entries become invalid. The flags are cleared in bulk, whichever
   * attribute the notification names.
   */
  public void handleNotification(javax.management.Notification notification, java.lang.Object handback) {
    // Only attribute changes invalidate the cache. Any other notification type leaves every flag
    // as it was.
    if (notification instanceof AttributeChangeNotification) {
      // Clearing a flag is enough because every getter checks its flag first. The old values stay
      // in their fields and are simply overwritten on the next fetch.
      acknowledgePolicyIsCached = false;
      allowCloseInOnMessageIsCached = false;
      cachingDisabledIsCached = false;
      clientIdIsCached = false;
      defaultDeliveryModeIsCached = false;
      defaultPriorityIsCached = false;
      defaultRedeliveryDelayIsCached = false;
      defaultTimeToDeliverIsCached = false;
      defaultTimeToLiveIsCached = false;
      deploymentOrderIsCached = false;
      flowControlEnabledIsCached = false;
      flowIntervalIsCached = false;
      flowMaximumIsCached = false;
      flowMinimumIsCached = false;
      flowStepsIsCached = false;
      jndiNameIsCached = false;
      loadBalancingEnabledIsCached = false;
      mBeanInfoIsCached = false;
      messagesMaximumIsCached = false;
      nameIsCached = false;
      notesIsCached = false;
      notificationInfoIsCached = false;
      objectNameIsCached = false;
      overrunPolicyIsCached = false;
      parentIsCached = false;
      persistenceEnabledIsCached = false;
      registeredIsCached = false;
      serverAffinityEnabledIsCached = false;
      setFieldsIsCached = false;
      targetsIsCached = false;
      transactionTimeoutIsCached = false;
      typeIsCached = false;
      userTransactionsEnabledIsCached = false;
      xaConnectionFactoryEnabledIsCached = false;
      xaServerEnabledIsCached = false;
    }
  }

  /**
   * Operations run on the delegate and do not touch the cache. Their effects show up here only
   * through later change notifications.
   */
  public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
    return delegate.invoke(actionName, params, signature);
  }

  /**
   * This flag is cached and invalidated the same way as every other attribute value.
   */
  public boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public boolean isFlowControlEnabled() {
    if (!flowControlEnabledIsCached) {
      flowControlEnabled = delegate.isFlowControlEnabled();
      flowControlEnabledIsCached = true;
    }
    return flowControlEnabled;
  }

  public boolean isLoadBalancingEnabled() {
    if (!loadBalancingEnabledIsCached) {
      loadBalancingEnabled = delegate.isLoadBalancingEnabled();
      loadBalancingEnabledIsCached = true;
    }
    return loadBalancingEnabled;
  }

  public boolean isPersistenceEnabled() {
    if (!persistenceEnabledIsCached) {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return persistenceEnabled;
  }

  /**
   * Registration state is cached after the first read. It changes here only after an
   * attribute-change notification resets the flag.
   */
  public boolean isRegistered() {
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  public boolean isServerAffinityEnabled() {
    if (!serverAffinityEnabledIsCached) {
      serverAffinityEnabled = delegate.isServerAffinityEnabled();
      serverAffinityEnabledIsCached = true;
    }
    return serverAffinityEnabled;
  }

  public boolean isUserTransactionsEnabled() {
    if (!userTransactionsEnabledIsCached) {
      userTransactionsEnabled = delegate.isUserTransactionsEnabled();
      userTransactionsEnabledIsCached = true;
    }
    return userTransactionsEnabled;
  }

  public boolean isXAConnectionFactoryEnabled() {
    if (!xaConnectionFactoryEnabledIsCached) {
      xaConnectionFactoryEnabled = delegate.isXAConnectionFactoryEnabled();
      xaConnectionFactoryEnabledIsCached = true;
    }
    return xaConnectionFactoryEnabled;
  }

  public boolean isXAServerEnabled() {
    if (!xaServerEnabledIsCached) {
      xaServerEnabled = delegate.isXAServerEnabled();
      xaServerEnabledIsCached = true;
    }
    return xaServerEnabled;
  }

  /**
   * The lifecycle callbacks postDeregister, postRegister, preDeregister and preRegister are all
   * forwarded to the delegate with no cache work.
   */
  public void postDeregister() {
    delegate.postDeregister();
  }

  public void postRegister(java.lang.Boolean registrationDone) {
    delegate.postRegister(registrationDone);
  }

  public void preDeregister() throws java.lang.Exception {
    delegate.preDeregister();
  }

  public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName objectName) throws java.lang.Exception {
    return delegate.preRegister(server, objectName);
  }

  /**
   * Restores only the delegate. Fields not read from the stream keep their defaults, so every flag
   * is false and each getter fetches afresh on first use.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    delegate = (JMSConnectionFactoryMBean) in.readObject();
  }

  /**
   * Removes the listener from the delegate, pairing with addNotificationListener above.
   */
  public void removeNotificationListener(javax.management.NotificationListener listener) throws javax.management.ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Like addTarget, this leaves the cached targets array as it was, so a later getTargets may
   * return the old array until a notification clears the flag.
   */
  public boolean removeTarget(weblogic.management.configuration.TargetMBean target) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    return delegate.removeTarget(target);
  }

  /**
   * Shows the write-through pattern shared by every setter. The delegate is updated first, then
   * the same value is stored locally and marked cached.
   */
  public void setAcknowledgePolicy(java.lang.String acknowledgePolicy) throws javax.management.InvalidAttributeValueException {
    // Calling the delegate first matters: if it rejects the value with
    // InvalidAttributeValueException, the local assignments below never run and the cache keeps
    // its previous state.
    delegate.setAcknowledgePolicy(acknowledgePolicy);
    this.acknowledgePolicy = acknowledgePolicy;
    acknowledgePolicyIsCached = true;
  }

  public void setAllowCloseInOnMessage(boolean allowCloseInOnMessage) throws javax.management.InvalidAttributeValueException {
    delegate.setAllowCloseInOnMessage(allowCloseInOnMessage);
    this.allowCloseInOnMessage = allowCloseInOnMessage;
    allowCloseInOnMessageIsCached = true;
  }

  /**
   * Writes through the generic path without updating any per-attribute cache. The matching getter
   * may return the old value until a change notification resets its flag.
   */
  public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    delegate.setAttribute(attribute);
  }

  /**
   * Same as setAttribute for each attribute in the list. The cache is not touched and the
   * delegate's returned list is passed back unchanged.
   */
  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
    return delegate.setAttributes(attributes);
  }

  public void setClientId(java.lang.String clientId) throws javax.management.InvalidAttributeValueException {
    delegate.setClientId(clientId);
    this.clientId = clientId;
    clientIdIsCached = true;
  }

  public void setDefaultDeliveryMode(java.lang.String defaultDeliveryMode) throws javax.management.InvalidAttributeValueException {
    delegate.setDefaultDeliveryMode(defaultDeliveryMode);
    this.defaultDeliveryMode = defaultDeliveryMode;
    defaultDeliveryModeIsCached = true;
  }

  public void setDefaultPriority(int defaultPriority) throws javax.management.InvalidAttributeValueException {
    delegate.setDefaultPriority(defaultPriority);
    this.defaultPriority = defaultPriority;
    defaultPriorityIsCached = true;
  }

  public void setDefaultRedeliveryDelay(long defaultRedeliveryDelay) throws javax.management.InvalidAttributeValueException {
    delegate.setDefaultRedeliveryDelay(defaultRedeliveryDelay);
    this.defaultRedeliveryDelay = defaultRedeliveryDelay;
    defaultRedeliveryDelayIsCached = true;
  }

  public void setDefaultTimeToDeliver(long defaultTimeToDeliver) throws javax.management.InvalidAttributeValueException {
    delegate.setDefaultTimeToDeliver(defaultTimeToDeliver);
    this.defaultTimeToDeliver = defaultTimeToDeliver;
    defaultTimeToDeliverIsCached = true;
  }

  public void setDefaultTimeToLive(long defaultTimeToLive) throws javax.management.InvalidAttributeValueException {
    delegate.setDefaultTimeToLive(defaultTimeToLive);
    this.defaultTimeToLive = defaultTimeToLive;
    defaultTimeToLiveIsCached = true;
  }

  /**
   * Declares no checked exception, but the order is still delegate first, so an unchecked failure
   * from the delegate leaves the cache unchanged.
   */
  public void setDeploymentOrder(int deploymentOrder) {
    delegate.setDeploymentOrder(deploymentOrder);
    this.deploymentOrder = deploymentOrder;
    deploymentOrderIsCached = true;
  }

  public void setFlowControlEnabled(boolean flowControlEnabled) throws javax.management.InvalidAttributeValueException {
    delegate.setFlowControlEnabled(flowControlEnabled);
    this.flowControlEnabled = flowControlEnabled;
    flowControlEnabledIsCached = true;
  }

  public void setFlowInterval(int flowInterval) throws javax.management.InvalidAttributeValueException {
    delegate.setFlowInterval(flowInterval);
    this.flowInterval = flowInterval;
    flowIntervalIsCached = true;
  }

  /**
   * For example, setFlowMaximum(200) stores 200 on the delegate, then caches 200. A following
   * getFlowMaximum returns 200 without a delegate call.
   */
  public void setFlowMaximum(int flowMaximum) throws javax.management.InvalidAttributeValueException {
    delegate.setFlowMaximum(flowMaximum);
    this.flowMaximum = flowMaximum;
    flowMaximumIsCached = true;
  }

  public void setFlowMinimum(int flowMinimum) throws javax.management.InvalidAttributeValueException {
    delegate.setFlowMinimum(flowMinimum);
    this.flowMinimum = flowMinimum;
    flowMinimumIsCached = true;
  }

  public void setFlowSteps(int flowSteps) throws javax.management.InvalidAttributeValueException {
    delegate.setFlowSteps(flowSteps);
    this.flowSteps = flowSteps;
    flowStepsIsCached = true;
  }

  public void setJNDIName(java.lang.String jndiName) throws javax.management.InvalidAttributeValueException {
    delegate.setJNDIName(jndiName);
    this.jndiName = jndiName;
    jndiNameIsCached = true;
  }

  public void setLoadBalancingEnabled(boolean loadBalancingEnabled) throws javax.management.InvalidAttributeValueException {
    delegate.setLoadBalancingEnabled(loadBalancingEnabled);
    this.loadBalancingEnabled = loadBalancingEnabled;
    loadBalancingEnabledIsCached = true;
  }

  public void setMessagesMaximum(int messagesMaximum) throws javax.management.InvalidAttributeValueException {
    delegate.setMessagesMaximum(messagesMaximum);
    this.messagesMaximum = messagesMaximum;
    messagesMaximumIsCached = true;
  }

  /**
   * The cached name is updated only after the delegate accepts it. A ManagementException from the
   * delegate leaves the old cached name in place.
   */
  public void setName(java.lang.String name) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNotes(java.lang.String notes) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  public void setOverrunPolicy(java.lang.String overrunPolicy) throws javax.management.InvalidAttributeValueException {
    delegate.setOverrunPolicy(overrunPolicy);
    this.overrunPolicy = overrunPolicy;
    overrunPolicyIsCached = true;
  }

  /**
   * On ConfigurationException from the delegate, the cached parent and its flag are left
   * unchanged.
   */
  public void setParent(weblogic.management.WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  public void setPersistenceEnabled(boolean persistenceEnabled) {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  public void setServerAffinityEnabled(boolean serverAffinityEnabled) throws javax.management.InvalidAttributeValueException {
    delegate.setServerAffinityEnabled(serverAffinityEnabled);
    this.serverAffinityEnabled = serverAffinityEnabled;
    serverAffinityEnabledIsCached = true;
  }

  /**
   * The caller's array is handed to the delegate and then kept here by reference, so getTargets
   * returns that same array object to later callers.
   */
  public void setTargets(weblogic.management.configuration.TargetMBean[] targets) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    delegate.setTargets(targets);
    this.targets = targets;
    targetsIsCached = true;
  }

  public void setTransactionTimeout(long transactionTimeout) throws javax.management.InvalidAttributeValueException {
    delegate.setTransactionTimeout(transactionTimeout);
    this.transactionTimeout = transactionTimeout;
    transactionTimeoutIsCached = true;
  }

  public void setUserTransactionsEnabled(boolean userTransactionsEnabled) throws javax.management.InvalidAttributeValueException {
    delegate.setUserTransactionsEnabled(userTransactionsEnabled);
    this.userTransactionsEnabled = userTransactionsEnabled;
    userTransactionsEnabledIsCached = true;
  }

  public void setXAConnectionFactoryEnabled(boolean xaConnectionFactoryEnabled) throws javax.management.InvalidAttributeValueException {
    delegate.setXAConnectionFactoryEnabled(xaConnectionFactoryEnabled);
    this.xaConnectionFactoryEnabled = xaConnectionFactoryEnabled;
    xaConnectionFactoryEnabledIsCached = true;
  }

  public void setXAServerEnabled(boolean xaServerEnabled) throws javax.management.InvalidAttributeValueException {
    delegate.setXAServerEnabled(xaServerEnabled);
    this.xaServerEnabled = xaServerEnabled;
    xaServerEnabledIsCached = true;
  }

  /**
   * The prefix marks the string as coming from the stub. The rest is the delegate's own text, so
   * the two are easy to tell apart in logs.
   */
  public java.lang.String toString() {
    return "[Caching Stub]"+delegate.toString();
  }

  /**
   * Writes the delegate alone, and cached values are never written. This matches readObject, which
   * reads back exactly one object.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException, java.lang.ClassNotFoundException {
    out.writeObject(delegate);
  }

  /**
   * Serialization substitutes the delegate for this stub, so a stream normally holds the delegate
   * rather than a caching wrapper.
   */
  private java.lang.Object writeReplace() throws java.io.ObjectStreamException {
    return delegate;
  }

}
