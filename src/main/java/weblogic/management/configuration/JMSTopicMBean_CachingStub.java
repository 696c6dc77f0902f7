/*
 * Wraps a JMSTopicMBean delegate and keeps a local copy of each attribute the getters return, so
 * repeated reads skip the delegate. Each cached attribute has a value field and a boolean flag. A
 * getter calls the delegate only while its flag is false, then stores the result and sets the
 * flag. A typed setter forwards to the delegate first and caches the new value only after that
 * call returns. The constructor subscribes the stub to the delegate's notifications, and
 * handleNotification clears every flag when an attribute-change notification arrives. The
 * remaining operations, including generic attribute access, invoke, registration callbacks and XML
 * export, go straight to the delegate.
 */
package weblogic.management.configuration;

import java.util.Set;

public final class JMSTopicMBean_CachingStub implements weblogic.management.internal.CachingStub, JMSTopicMBean, javax.management.NotificationListener, java.io.Serializable {

    /**
     * Fixed stream identifier, so serialized forms stay compatible as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = -5462086853900724471L;
    /**
     * Target of every forwarded call and source of every cached value; readObject reassigns it.
     */
    private JMSTopicMBean delegate;
    /**
     * Flag/value pairs start here: the flag, not the value, decides whether a value is cached, so
     * a cached 0, false or null still counts as a hit.
     */
    private boolean bytesMaximumIsCached = false;
    private long bytesMaximum;
    private boolean bytesPagingEnabledIsCached = false;
    private String bytesPagingEnabled;
    private boolean bytesThresholdHighIsCached = false;
    private long bytesThresholdHigh;
    private boolean bytesThresholdLowIsCached = false;
    private long bytesThresholdLow;
    private boolean cachingDisabledIsCached = false;
    private boolean cachingDisabled;
    private boolean deliveryModeOverrideIsCached = false;
    private String deliveryModeOverride;
    /**
     * Holds the array reference exactly as the delegate or setDestinationKeys supplied it.
     */
    private boolean destinationKeysIsCached = false;
    private JMSDestinationKeyMBean[] destinationKeys;
    private boolean errorDestinationIsCached = false;
    private JMSDestinationMBean errorDestination;
    private boolean jndiNameIsCached = false;
    private String jndiName;
    private boolean jndiNameReplicatedIsCached = false;
    private boolean jndiNameReplicated;
    /**
     * Metadata is cached under the same rules as configuration attributes, so an attribute change
     * also forces a fresh MBeanInfo fetch.
     */
    private boolean mBeanInfoIsCached = false;
    private javax.management.MBeanInfo mBeanInfo;
    private boolean messagesMaximumIsCached = false;
    private long messagesMaximum;
    private boolean messagesPagingEnabledIsCached = false;
    private String messagesPagingEnabled;
    private boolean messagesThresholdHighIsCached = false;
    private long messagesThresholdHigh;
    private boolean messagesThresholdLowIsCached = false;
    private long messagesThresholdLow;
    private boolean multicastAddressIsCached = false;
    private String multicastAddress;
    private boolean multicastPortIsCached = false;
    private int multicastPort;
    private boolean multicastTTLIsCached = false;
    private int multicastTTL;
    private boolean nameIsCached = false;
    private String name;
    private boolean notesIsCached = false;
    private String notes;
    /**
     * Notification metadata is likewise cleared on any attribute change even though it describes
     * notifications rather than attribute values.
     */
    private boolean notificationInfoIsCached = false;
    private javax.management.MBeanNotificationInfo[] notificationInfo;
    private boolean objectNameIsCached = false;
    private weblogic.management.WebLogicObjectName objectName;
    private boolean parentIsCached = false;
    private weblogic.management.WebLogicMBean parent;
    private boolean persistenceEnabledIsCached = false;
    private boolean persistenceEnabled;
    private boolean priorityOverrideIsCached = false;
    private int priorityOverride;
    private boolean redeliveryDelayOverrideIsCached = false;
    private long redeliveryDelayOverride;
    private boolean redeliveryLimitIsCached = false;
    private int redeliveryLimit;
    private boolean registeredIsCached = false;
    private boolean registered;
    /**
     * Holds the Set instance from the delegate; the same instance is handed to every caller until
     * the flag is cleared.
     */
    private boolean setFieldsIsCached = false;
    private Set setFields;
    private boolean storeEnabledIsCached = false;
    private String storeEnabled;
    private boolean templateIsCached = false;
    private JMSTemplateMBean template;
    private boolean timeToDeliverOverrideIsCached = false;
    private String timeToDeliverOverride;
    private boolean timeToLiveOverrideIsCached = false;
    private long timeToLiveOverride;
    private boolean typeIsCached = false;
    private String type;

    /**
     * The delegate must be non-null, or the listener registration throws NullPointerException
     * before the stub can be used.
     */
    public JMSTopicMBean_CachingStub(JMSTopicMBean delegate, weblogic.management.RemoteMBeanServer server) {
        this.delegate = delegate;
        // Registers with no filter and no handback, so every notification from the delegate
        // reaches handleNotification, which does its own type check.
        delegate.addNotificationListener(this, null, null);
    }
    /**
     * Does not touch the cached destinationKeys array; a later getDestinationKeys reflects the
     * addition only after an attribute-change notification clears the flag.
     */
    public boolean addDestinationKey(JMSDestinationKeyMBean bean) {
        return delegate.addDestinationKey(bean);
    }
    public void addLinkMbeanAttribute(String attributeName, javax.management.ObjectName name) {
        delegate.addLinkMbeanAttribute(attributeName, name);
    }
    /**
     * Caller listeners are attached to the delegate itself, so they receive the delegate's
     * notifications directly rather than through the stub.
     */
    public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback) throws IllegalArgumentException {
        delegate.addNotificationListener(listener, filter, handback);
    }
    /**
     * Generic reads bypass the cache and always reach the delegate, even for attributes that have
     * a cached typed getter.
     */
    public Object getAttribute(String attribute) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.getAttribute(attribute);
    }
    /**
     * Not cached; each call asks the delegate for its string form.
     */
    public String getAttributeStringValue(String attribute) {
        return delegate.getAttributeStringValue(attribute);
    }
    /**
     * Bulk reads also bypass the cache, so they can return newer values than the typed getters
     * before a notification arrives.
     */
    public javax.management.AttributeList getAttributes(String[] attributes) {
        return delegate.getAttributes(attributes);
    }
    /**
     * Lazy-load pattern shared by every typed getter: with the flag false, the first call fetches
     * from the delegate, say 1000, stores it and sets the flag. A second call returns 1000 with no
     * delegate call. The flag is reset only by handleNotification and set again by the matching
     * setter.
     */
    public long getBytesMaximum() {
        if (!bytesMaximumIsCached) {
            bytesMaximum = delegate.getBytesMaximum();
            bytesMaximumIsCached = true;
        }
        return bytesMaximum;
    }
    /**
     * If the delegate returns null, null is cached and the flag set, so later calls return null
     * without asking the delegate again.
     */
    public String getBytesPagingEnabled() {
        if (!bytesPagingEnabledIsCached) {
            bytesPagingEnabled = delegate.getBytesPagingEnabled();
            bytesPagingEnabledIsCached = true;
        }
        return bytesPagingEnabled;
    }
    public long getBytesThresholdHigh() {
        if (!bytesThresholdHighIsCached) {
            bytesThresholdHigh = delegate.getBytesThresholdHigh();
            bytesThresholdHighIsCached = true;
        }
        return bytesThresholdHigh;
    }
    public long getBytesThresholdLow() {
        if (!bytesThresholdLowIsCached) {
            bytesThresholdLow = delegate.getBytesThresholdLow();
            bytesThresholdLowIsCached = true;
        }
        return bytesThresholdLow;
    }
    /**
     * Returns the wrapped bean uncached; callers needing a value that bypasses the cache can read
     * it here.
     */
    public weblogic.management.WebLogicMBean getDelegate() {
        return delegate;
    }
    public String getDeliveryModeOverride() {
        if (!deliveryModeOverrideIsCached) {
            deliveryModeOverride = delegate.getDeliveryModeOverride();
            deliveryModeOverrideIsCached = true;
        }
        return deliveryModeOverride;
    }
    /**
     * Every cache hit returns the same array object, so a caller that writes into it changes what
     * later callers receive.
     */
    public JMSDestinationKeyMBean[] getDestinationKeys() {
        if (!destinationKeysIsCached) {
            destinationKeys = delegate.getDestinationKeys();
            destinationKeysIsCached = true;
        }
        return destinationKeys;
    }
    public JMSDestinationMBean getErrorDestination() {
        if (!errorDestinationIsCached) {
            errorDestination = delegate.getErrorDestination();
            errorDestinationIsCached = true;
        }
        return errorDestination;
    }
    public String getJNDIName() {
        if (!jndiNameIsCached) {
            jndiName = delegate.getJNDIName();
            jndiNameIsCached = true;
        }
        return jndiName;
    }
    /**
     * After the first call, later calls return the same MBeanInfo object until an attribute change
     * clears the flag.
     */
    public javax.management.MBeanInfo getMBeanInfo() {
        if (!mBeanInfoIsCached) {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }
    public long getMessagesMaximum() {
        if (!messagesMaximumIsCached) {
            messagesMaximum = delegate.getMessagesMaximum();
            messagesMaximumIsCached = true;
        }
        return messagesMaximum;
    }
    public String getMessagesPagingEnabled() {
        if (!messagesPagingEnabledIsCached) {
            messagesPagingEnabled = delegate.getMessagesPagingEnabled();
            messagesPagingEnabledIsCached = true;
        }
        return messagesPagingEnabled;
    }
    public long getMessagesThresholdHigh() {
        if (!messagesThresholdHighIsCached) {
            messagesThresholdHigh = delegate.getMessagesThresholdHigh();
            messagesThresholdHighIsCached = true;
        }
        return messagesThresholdHigh;
    }
    public long getMessagesThresholdLow() {
        if (!messagesThresholdLowIsCached) {
            messagesThresholdLow = delegate.getMessagesThresholdLow();
            messagesThresholdLowIsCached = true;
        }
        return messagesThresholdLow;
    }
    public String getMulticastAddress() {
        if (!multicastAddressIsCached) {
            multicastAddress = delegate.getMulticastAddress();
            multicastAddressIsCached = true;
        }
        return multicastAddress;
    }
    public int getMulticastPort() {
        if (!multicastPortIsCached) {
            multicastPort = delegate.getMulticastPort();
            multicastPortIsCached = true;
        }
        return multicastPort;
    }
    public int getMulticastTTL() {
        if (!multicastTTLIsCached) {
            multicastTTL = delegate.getMulticastTTL();
            multicastTTLIsCached = true;
        }
        return multicastTTL;
    }
    /**
     * The name is cached like any other attribute and is also cleared on any attribute change, not
     * only on a rename.
     */
    public String getName() {
        if (!nameIsCached) {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }
    public String getNotes() {
        if (!notesIsCached) {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }
    /**
     * Cached descriptor array; as with getDestinationKeys, the same array object goes to every
     * caller until invalidation.
     */
    public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
        if (!notificationInfoIsCached) {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }
    /**
     * The object name is fetched once and then served locally until an attribute change clears the
     * flag.
     */
    public weblogic.management.WebLogicObjectName getObjectName() {
        if (!objectNameIsCached) {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }
    /**
     * Caches the parent reference; setParent replaces it directly with the caller's argument.
     */
    public weblogic.management.WebLogicMBean getParent() {
        if (!parentIsCached) {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }
    public int getPriorityOverride() {
        if (!priorityOverrideIsCached) {
            priorityOverride = delegate.getPriorityOverride();
            priorityOverrideIsCached = true;
        }
        return priorityOverride;
    }
    public long getRedeliveryDelayOverride() {
        if (!redeliveryDelayOverrideIsCached) {
            redeliveryDelayOverride = delegate.getRedeliveryDelayOverride();
            redeliveryDelayOverrideIsCached = true;
        }
        return redeliveryDelayOverride;
    }
    public int getRedeliveryLimit() {
        if (!redeliveryLimitIsCached) {
            redeliveryLimit = delegate.getRedeliveryLimit();
            redeliveryLimitIsCached = true;
        }
        return redeliveryLimit;
    }
    /**
     * Cached Set instance is shared between callers, so changes to the Set through one caller are
     * visible to the others.
     */
    public Set getSetFields() {
        if (!setFieldsIsCached) {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }
    public String getStoreEnabled() {
        if (!storeEnabledIsCached) {
            storeEnabled = delegate.getStoreEnabled();
            storeEnabledIsCached = true;
        }
        return storeEnabled;
    }
    /**
     * The template reference stays cached until setTemplate or an attribute-change notification
     * replaces or clears it.
     */
    public JMSTemplateMBean getTemplate() {
        if (!templateIsCached) {
            template = delegate.getTemplate();
            templateIsCached = true;
        }
        return template;
    }
    public String getTimeToDeliverOverride() {
        if (!timeToDeliverOverrideIsCached) {
            timeToDeliverOverride = delegate.getTimeToDeliverOverride();
            timeToDeliverOverrideIsCached = true;
        }
        return timeToDeliverOverride;
    }
    public long getTimeToLiveOverride() {
        if (!timeToLiveOverrideIsCached) {
            timeToLiveOverride = delegate.getTimeToLiveOverride();
            timeToLiveOverrideIsCached = true;
        }
        return timeToLiveOverride;
    }
    public String getType() {
        if (!typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
    }
    /**
     * XML export is never cached; each call builds a fresh element from the delegate for the
     * supplied document.
     */
    public org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
        return delegate.getXml(document);
    }
    /**
     * Also uncached and forwarded on each call.
     */
    public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
        return delegate.getXmlConverter(document);
    }
    // Any attribute change on the delegate invalidates every cached value.
    public void handleNotification(javax.management.Notification notification, Object handback) {
        // Notifications of any other type leave the cache intact. For an attribute-change
        // notification, whichever attribute changed, all 34 flags are cleared. For example, a
        // change to Notes also forces the next getBytesMaximum to call the delegate. The handback
        // argument is ignored.
        if (notification instanceof javax.management.AttributeChangeNotification) {
            bytesMaximumIsCached = false;
            bytesPagingEnabledIsCached = false;
            bytesThresholdHighIsCached = false;
            bytesThresholdLowIsCached = false;
            cachingDisabledIsCached = false;
            deliveryModeOverrideIsCached = false;
            destinationKeysIsCached = false;
            errorDestinationIsCached = false;
            jndiNameIsCached = false;
            jndiNameReplicatedIsCached = false;
            mBeanInfoIsCached = false;
            messagesMaximumIsCached = false;
            messagesPagingEnabledIsCached = false;
            messagesThresholdHighIsCached = false;
            messagesThresholdLowIsCached = false;
            multicastAddressIsCached = false;
            multicastPortIsCached = false;
            multicastTTLIsCached = false;
            nameIsCached = false;
            notesIsCached = false;
            notificationInfoIsCached = false;
            objectNameIsCached = false;
            parentIsCached = false;
            persistenceEnabledIsCached = false;
            priorityOverrideIsCached = false;
            redeliveryDelayOverrideIsCached = false;
            redeliveryLimitIsCached = false;
            registeredIsCached = false;
            setFieldsIsCached = false;
            storeEnabledIsCached = false;
            templateIsCached = false;
            timeToDeliverOverrideIsCached = false;
            timeToLiveOverrideIsCached = false;
            typeIsCached = false;
        }
    }
    /**
     * Operations run on the delegate; any attribute they alter reaches the cache only through a
     * resulting notification.
     */
    public Object invoke(String actionName, Object[] params, String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.invoke(actionName, params, signature);
    }
    /**
     * Cached with the same lazy rule as the other getters.
     */
    public boolean isCachingDisabled() {
        if (!cachingDisabledIsCached) {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }
    public boolean isJNDINameReplicated() {
        if (!jndiNameReplicatedIsCached) {
            jndiNameReplicated = delegate.isJNDINameReplicated();
            jndiNameReplicatedIsCached = true;
        }
        return jndiNameReplicated;
    }
    public boolean isPersistenceEnabled() {
        if (!persistenceEnabledIsCached) {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }
    /**
     * The registration state is cached too, so a change after the first read is seen only after an
     * attribute-change notification or a fresh stub.
     */
    public boolean isRegistered() {
        if (!registeredIsCached) {
            registered = delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }
    /**
     * The MBeanRegistration callbacks are all forwarded unchanged, in the order the MBean server
     * makes them.
     */
    public void postDeregister() {
        delegate.postDeregister();
    }
    public void postRegister(Boolean registrationDone) {
        delegate.postRegister(registrationDone);
    }
    public void preDeregister() throws java.lang.Exception {
        delegate.preDeregister();
    }
    /**
     * Returns whatever object name the delegate chooses; the stub does not store it in its cached
     * objectName.
     */
    public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName name) throws java.lang.Exception {
        return delegate.preRegister(server, name);
    }
    /**
     * The delegate is the only state read back. Because deserialization runs no constructor, every
     * flag keeps its default false, so the first getter after reading calls the delegate.
     */
    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException
    {
        delegate = (JMSTopicMBean)ois.readObject();
    }
    /**
     * Like addDestinationKey, this leaves the cached array unchanged until a notification clears
     * the flag.
     */
    public boolean removeDestinationKey(JMSDestinationKeyMBean bean) {
        return delegate.removeDestinationKey(bean);
    }
    /**
     * Removes from the delegate, which is also where addNotificationListener registered the
     * listener.
     */
    public void removeNotificationListener(javax.management.NotificationListener listener) throws javax.management.ListenerNotFoundException {
        delegate.removeNotificationListener(listener);
    }
    /**
     * Generic writes skip the typed cache update, so the typed getter keeps its old value until an
     * attribute-change notification clears its flag.
     */
    public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
        delegate.setAttribute(attribute);
    }
    /**
     * Bulk writes forward the list and return the delegate's result; cached fields are left as
     * they are.
     */
    public javax.management.AttributeList setAttributes(javax.management.AttributeList list) {
        return delegate.setAttributes(list);
    }
    /**
     * Typed setter pattern: the delegate call comes first, so if it throws, the lines below never
     * run and the previous cached state survives. On success with 5000, the field becomes 5000,
     * the flag becomes true, and the next getBytesMaximum returns 5000 without calling the
     * delegate.
     */
    public void setBytesMaximum(long bytesMaximum) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setBytesMaximum(bytesMaximum);
        this.bytesMaximum = bytesMaximum;
        bytesMaximumIsCached = true;
    }
    public void setBytesPagingEnabled(String bytesPagingEnabled) throws javax.management.InvalidAttributeValueException {
        delegate.setBytesPagingEnabled(bytesPagingEnabled);
        this.bytesPagingEnabled = bytesPagingEnabled;
        bytesPagingEnabledIsCached = true;
    }
    public void setBytesThresholdHigh(long bytesThresholdHigh) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setBytesThresholdHigh(bytesThresholdHigh);
        this.bytesThresholdHigh = bytesThresholdHigh;
        bytesThresholdHighIsCached = true;
    }
    public void setBytesThresholdLow(long bytesThresholdLow) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setBytesThresholdLow(bytesThresholdLow);
        this.bytesThresholdLow = bytesThresholdLow;
        bytesThresholdLowIsCached = true;
    }
    public void setDeliveryModeOverride(String deliveryModeOverride) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setDeliveryModeOverride(deliveryModeOverride);
        this.deliveryModeOverride = deliveryModeOverride;
        deliveryModeOverrideIsCached = true;
    }
    /**
     * Caches the caller's array reference, so later writes to that array by the caller show
     * through getDestinationKeys.
     */
    public void setDestinationKeys(JMSDestinationKeyMBean[] destinationKeys) throws javax.management.InvalidAttributeValueException {
        delegate.setDestinationKeys(destinationKeys);
        this.destinationKeys = destinationKeys;
        destinationKeysIsCached = true;
    }
    public void setErrorDestination(JMSDestinationMBean errorDestination) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setErrorDestination(errorDestination);
        this.errorDestination = errorDestination;
        errorDestinationIsCached = true;
    }
    /**
     * After success, getJNDIName returns this exact argument until a notification clears the flag.
     */
    public void setJNDIName(String jndiName) throws javax.management.InvalidAttributeValueException {
        delegate.setJNDIName(jndiName);
        this.jndiName = jndiName;
        jndiNameIsCached = true;
    }
    public void setJNDINameReplicated(boolean jndiNameReplicated) throws javax.management.InvalidAttributeValueException {
        delegate.setJNDINameReplicated(jndiNameReplicated);
        this.jndiNameReplicated = jndiNameReplicated;
        jndiNameReplicatedIsCached = true;
    }
    public void setMessagesMaximum(long messagesMaximum) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setMessagesMaximum(messagesMaximum);
        this.messagesMaximum = messagesMaximum;
        messagesMaximumIsCached = true;
    }
    public void setMessagesPagingEnabled(String messagesPagingEnabled) throws javax.management.InvalidAttributeValueException {
        delegate.setMessagesPagingEnabled(messagesPagingEnabled);
        this.messagesPagingEnabled = messagesPagingEnabled;
        messagesPagingEnabledIsCached = true;
    }
    public void setMessagesThresholdHigh(long messagesThresholdHigh) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setMessagesThresholdHigh(messagesThresholdHigh);
        this.messagesThresholdHigh = messagesThresholdHigh;
        messagesThresholdHighIsCached = true;
    }
    public void setMessagesThresholdLow(long messagesThresholdLow) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setMessagesThresholdLow(messagesThresholdLow);
        this.messagesThresholdLow = messagesThresholdLow;
        messagesThresholdLowIsCached = true;
    }
    public void setMulticastAddress(String multicastAddress) throws javax.management.InvalidAttributeValueException {
        delegate.setMulticastAddress(multicastAddress);
        this.multicastAddress = multicastAddress;
        multicastAddressIsCached = true;
    }
    public void setMulticastPort(int multicastPort) throws javax.management.InvalidAttributeValueException {
        delegate.setMulticastPort(multicastPort);
        this.multicastPort = multicastPort;
        multicastPortIsCached = true;
    }
    public void setMulticastTTL(int multicastTTL) throws javax.management.InvalidAttributeValueException {
        delegate.setMulticastTTL(multicastTTL);
        this.multicastTTL = multicastTTL;
        multicastTTLIsCached = true;
    }
    /**
     * Besides InvalidAttributeValueException, this setter can raise ManagementException from the
     * delegate; either one leaves the cached name unchanged.
     */
    public void setName(String name) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
        delegate.setName(name);
        this.name = name;
        nameIsCached = true;
    }
    public void setNotes(String notes) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setNotes(notes);
        this.notes = notes;
        notesIsCached = true;
    }
    /**
     * A ConfigurationException from the delegate skips the cache update below.
     */
    public void setParent(weblogic.management.WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException {
        delegate.setParent(parent);
        this.parent = parent;
        parentIsCached = true;
    }
    /**
     * Declares no checked exceptions, but an unchecked exception from the delegate still skips the
     * cache update.
     */
    public void setPersistenceEnabled(boolean persistenceEnabled) {
        delegate.setPersistenceEnabled(persistenceEnabled);
        this.persistenceEnabled = persistenceEnabled;
        persistenceEnabledIsCached = true;
    }
    public void setPriorityOverride(int priorityOverride) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setPriorityOverride(priorityOverride);
        this.priorityOverride = priorityOverride;
        priorityOverrideIsCached = true;
    }
    public void setRedeliveryDelayOverride(long redeliveryDelayOverride) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setRedeliveryDelayOverride(redeliveryDelayOverride);
        this.redeliveryDelayOverride = redeliveryDelayOverride;
        redeliveryDelayOverrideIsCached = true;
    }
    public void setRedeliveryLimit(int redeliveryLimit) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setRedeliveryLimit(redeliveryLimit);
        this.redeliveryLimit = redeliveryLimit;
        redeliveryLimitIsCached = true;
    }
    public void setStoreEnabled(String storeEnabled) throws javax.management.InvalidAttributeValueException {
        delegate.setStoreEnabled(storeEnabled);
        this.storeEnabled = storeEnabled;
        storeEnabledIsCached = true;
    }
    /**
     * The given template reference is cached as passed, without a read-back from the delegate.
     */
    public void setTemplate(JMSTemplateMBean template) throws javax.management.InvalidAttributeValueException {
        delegate.setTemplate(template);
        this.template = template;
        templateIsCached = true;
    }
    public void setTimeToDeliverOverride(String timeToDeliverOverride) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setTimeToDeliverOverride(timeToDeliverOverride);
        this.timeToDeliverOverride = timeToDeliverOverride;
        timeToDeliverOverrideIsCached = true;
    }
    /**
     * Same order as the other setters: delegate first, then field, then flag.
     */
    public void setTimeToLiveOverride(long timeToLiveOverride) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setTimeToLiveOverride(timeToLiveOverride);
        this.timeToLiveOverride = timeToLiveOverride;
        timeToLiveOverrideIsCached = true;
    }
    public String toString() {
        // Asks the delegate for its string on every call; nothing about the cache appears in the
        // result beyond the prefix.
        return "[Caching Stub]" + delegate.toString();
    }
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException, ClassNotFoundException
    {
        // Writes only the delegate; no cached values or flags go into the stream.
        oos.writeObject(delegate);
    }
    // The stub is serialized as its delegate.
    private Object writeReplace() throws java.io.ObjectStreamException
    {
        // The receiving side gets the delegate object itself, so it receives no cached values and
        // no stub.
        return delegate;
    }
}
