/*
 * Wraps a JMSDestinationMBean so that attribute reads are served from local fields after the first
 * fetch. Writes, operations and lifecycle calls go straight through to the wrapped delegate. Each
 * cached attribute has a value field and a boolean flag: a getter fills the pair on first use, and
 * a typed setter forwards the new value to the delegate and then stores it locally. At
 * construction the stub registers itself as a notification listener on the delegate, and any
 * attribute-change notification clears every flag so that the next read of each attribute fetches
 * again. Serialization substitutes the delegate for the stub.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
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

/**
 * Implements the MBean interface itself, so callers can hold it in place of the delegate.
 * Implementing NotificationListener is what lets the delegate call back into handleNotification.
 */
public final class JMSDestinationMBean_CachingStub
    implements CachingStub, JMSDestinationMBean, NotificationListener, Serializable
{
    /**
     * Target of every forwarded call, and the only state that writeObject writes and that
     * writeReplace substitutes for the stub.
     */
    private JMSDestinationMBean delegate;
    /**
     * Each attribute uses a pair: a flag that says whether the following field holds a fetched or
     * set value, and the value itself. The flag is kept apart because the value alone cannot mark
     * absence, and a cached zero, false or null must still count as cached.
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
    private boolean destinationKeysIsCached = false;
    private JMSDestinationKeyMBean[] destinationKeys;
    private boolean errorDestinationIsCached = false;
    private JMSDestinationMBean errorDestination;
    private boolean jndiNameIsCached = false;
    private String jndiName;
    private boolean jndiNameReplicatedIsCached = false;
    private boolean jndiNameReplicated;
    private boolean mBeanInfoIsCached = false;
    private MBeanInfo mBeanInfo;
    private boolean messagesMaximumIsCached = false;
    private long messagesMaximum;
    private boolean messagesPagingEnabledIsCached = false;
    private String messagesPagingEnabled;
    private boolean messagesThresholdHighIsCached = false;
    private long messagesThresholdHigh;
    private boolean messagesThresholdLowIsCached = false;
    private long messagesThresholdLow;
    private boolean nameIsCached = false;
    private String name;
    private boolean notesIsCached = false;
    private String notes;
    private boolean notificationInfoIsCached = false;
    private MBeanNotificationInfo[] notificationInfo;
    private boolean objectNameIsCached = false;
    private WebLogicObjectName objectName;
    private boolean parentIsCached = false;
    private WebLogicMBean parent;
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
     * Fixed stream version identifier for this class.
     */
    private static final long serialVersionUID = -1387462857448242179L;

    /**
     * Registering with a null filter and null handback means the delegate sends every notification
     * to this stub, and handleNotification then picks out attribute changes. Only
     * handleNotification ever sets a flag back to false, so without this registration a value,
     * once cached, would stay until a setter replaced it.
     */
    public JMSDestinationMBean_CachingStub(JMSDestinationMBean delegate, RemoteMBeanServer server) { 
        this.delegate = delegate;
        delegate.addNotificationListener((NotificationListener)this, null, null);
    }
    /**
     * Forwards to the delegate and returns its answer unchanged. The cached destinationKeys array
     * is not touched here; it changes only when handleNotification clears its flag or
     * setDestinationKeys replaces it.
     */
    public boolean addDestinationKey(JMSDestinationKeyMBean key) { 
        boolean retVal = false;
        retVal = delegate.addDestinationKey(key);
        return retVal;
    }
    public void addLinkMbeanAttribute(String attrName, ObjectName mbean) { 
        delegate.addLinkMbeanAttribute(attrName, mbean);
    }
    /**
     * Listeners are attached to the delegate rather than to the stub, so they receive the
     * delegate's notifications directly.
     */
    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object object) throws IllegalArgumentException { 
        delegate.addNotificationListener(listener, filter, object);
    }
    /**
     * Generic access by name bypasses the per-attribute cache, so every call reaches the delegate.
     */
    public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException, ReflectionException { 
    	return delegate.getAttribute(name);
    }
    public String getAttributeStringValue(String name) { 
    	return delegate.getAttributeStringValue(name);
    }
    /**
     * Same path as getAttribute for a batch of names; returns whatever list the delegate builds.
     */
    public AttributeList getAttributes(String[] names) { 
        AttributeList retVal = null;
    	retVal = delegate.getAttributes(names);
        return retVal;
    }
    /**
     * Lazy read: the first call asks the delegate and marks the value cached, and later calls
     * return the field with no delegate call. If the delegate reports 500000, that number is
     * returned on every call until an attribute-change notification resets the flag; the next call
     * after that fetches again.
     */
    public long getBytesMaximum() { 
        if(!bytesMaximumIsCached)
        {
            bytesMaximum = delegate.getBytesMaximum();
            bytesMaximumIsCached = true;
        }
        return bytesMaximum;
    }
    /**
     * A null string from the delegate is cached too, because the flag, not the value, decides
     * whether to fetch.
     */
    public String getBytesPagingEnabled() { 
        if(!bytesPagingEnabledIsCached)
        {
            bytesPagingEnabled = delegate.getBytesPagingEnabled();
            bytesPagingEnabledIsCached = true;
        }
        return bytesPagingEnabled;
    }
    public long getBytesThresholdHigh() { 
        if(!bytesThresholdHighIsCached)
        {
            bytesThresholdHigh = delegate.getBytesThresholdHigh();
            bytesThresholdHighIsCached = true;
        }
        return bytesThresholdHigh;
    }
    public long getBytesThresholdLow() { 
        if(!bytesThresholdLowIsCached)
        {
            bytesThresholdLow = delegate.getBytesThresholdLow();
            bytesThresholdLowIsCached = true;
        }
        return bytesThresholdLow;
    }
    /**
     * Exposes the wrapped MBean directly, so calls made through the returned reference skip the
     * cache.
     */
    public WebLogicMBean getDelegate() { 
        return delegate;
    }
    public String getDeliveryModeOverride() { 
        if(!deliveryModeOverrideIsCached)
        {
            deliveryModeOverride = delegate.getDeliveryModeOverride();
            deliveryModeOverrideIsCached = true;
        }
        return deliveryModeOverride;
    }
    /**
     * The cached array reference itself is returned. Every caller between refreshes receives the
     * same array object that was fetched or passed to setDestinationKeys.
     */
    public JMSDestinationKeyMBean[] getDestinationKeys() { 
        if(!destinationKeysIsCached)
        {
            destinationKeys = delegate.getDestinationKeys();
            destinationKeysIsCached = true;
        }
        return destinationKeys;
    }
    public JMSDestinationMBean getErrorDestination() { 
        if(!errorDestinationIsCached)
        {
            errorDestination = delegate.getErrorDestination();
            errorDestinationIsCached = true;
        }
        return errorDestination;
    }
    /**
     * Same lazy pattern; setJNDIName overwrites this cached value as soon as the delegate accepts
     * a new name.
     */
    public String getJNDIName() { 
        if(!jndiNameIsCached)
        {
            jndiName = delegate.getJNDIName();
            jndiNameIsCached = true;
        }
        return jndiName;
    }
    /**
     * MBeanInfo is cached like an attribute and is also cleared by any attribute-change
     * notification, so it is fetched again after each change.
     */
    public MBeanInfo getMBeanInfo() { 
        if(!mBeanInfoIsCached)
        {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }
    public long getMessagesMaximum() { 
        if(!messagesMaximumIsCached)
        {
            messagesMaximum = delegate.getMessagesMaximum();
            messagesMaximumIsCached = true;
        }
        return messagesMaximum;
    }
    public String getMessagesPagingEnabled() { 
        if(!messagesPagingEnabledIsCached)
        {
            messagesPagingEnabled = delegate.getMessagesPagingEnabled();
            messagesPagingEnabledIsCached = true;
        }
        return messagesPagingEnabled;
    }
    public long getMessagesThresholdHigh() { 
        if(!messagesThresholdHighIsCached)
        {
            messagesThresholdHigh = delegate.getMessagesThresholdHigh();
            messagesThresholdHighIsCached = true;
        }
        return messagesThresholdHigh;
    }
    public long getMessagesThresholdLow() { 
        if(!messagesThresholdLowIsCached)
        {
            messagesThresholdLow = delegate.getMessagesThresholdLow();
            messagesThresholdLowIsCached = true;
        }
        return messagesThresholdLow;
    }
    /**
     * setName stores the new name here right after the delegate accepts it, so a read right after
     * a rename needs no delegate call.
     */
    public String getName() { 
        if(!nameIsCached)
        {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }
    public String getNotes() { 
        if(!notesIsCached)
        {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }
    /**
     * The array reference from the delegate is kept and returned as is until the next
     * invalidation.
     */
    public MBeanNotificationInfo[] getNotificationInfo() { 
        if(!notificationInfoIsCached)
        {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }
    public WebLogicObjectName getObjectName() { 
        if(!objectNameIsCached)
        {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }
    public WebLogicMBean getParent() { 
        if(!parentIsCached)
        {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }
    /**
     * Primitive int values cache the same way; a priority of 0 counts as cached once the flag is
     * set.
     */
    public int getPriorityOverride() { 
        if(!priorityOverrideIsCached)
        {
            priorityOverride = delegate.getPriorityOverride();
            priorityOverrideIsCached = true;
        }
        return priorityOverride;
    }
    public long getRedeliveryDelayOverride() { 
        if(!redeliveryDelayOverrideIsCached)
        {
            redeliveryDelayOverride = delegate.getRedeliveryDelayOverride();
            redeliveryDelayOverrideIsCached = true;
        }
        return redeliveryDelayOverride;
    }
    public int getRedeliveryLimit() { 
        if(!redeliveryLimitIsCached)
        {
            redeliveryLimit = delegate.getRedeliveryLimit();
            redeliveryLimitIsCached = true;
        }
        return redeliveryLimit;
    }
    /**
     * The Set reference from the delegate is cached and handed out unchanged between refreshes.
     */
    public Set getSetFields() { 
        if(!setFieldsIsCached)
        {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }
    public String getStoreEnabled() { 
        if(!storeEnabledIsCached)
        {
            storeEnabled = delegate.getStoreEnabled();
            storeEnabledIsCached = true;
        }
        return storeEnabled;
    }
    /**
     * The template reference is cached once. After setTemplate it is the object the caller passed
     * in.
     */
    public JMSTemplateMBean getTemplate() { 
        if(!templateIsCached)
        {
            template = delegate.getTemplate();
            templateIsCached = true;
        }
        return template;
    }
    public String getTimeToDeliverOverride() { 
        if(!timeToDeliverOverrideIsCached)
        {
            timeToDeliverOverride = delegate.getTimeToDeliverOverride();
            timeToDeliverOverrideIsCached = true;
        }
        return timeToDeliverOverride;
    }
    public long getTimeToLiveOverride() { 
        if(!timeToLiveOverrideIsCached)
        {
            timeToLiveOverride = delegate.getTimeToLiveOverride();
            timeToLiveOverrideIsCached = true;
        }
        return timeToLiveOverride;
    }
    /**
     * Type is cleared together with every other attribute, so the next read after any change
     * notification asks the delegate again.
     */
    public String getType() { 
        if(!typeIsCached)
        {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
    }
    /**
     * XML building is not cached; each call yields the delegate's element for the given document.
     */
    public org.w3c.dom.Element getXml(org.w3c.dom.Document doc) { 
        org.w3c.dom.Element retVal = null;
    	retVal = delegate.getXml(doc);
        return retVal;
    }
    public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document doc) { 
        org.w3c.dom.Element retVal = null;
    	retVal = delegate.getXmlConverter(doc);
        return retVal;
    }
    /**
     * Only AttributeChangeNotification matters, and other notification types leave the cache
     * alone. The attribute name inside the notification is not inspected, so a change to one
     * attribute invalidates all of them. For example, if bytesMaximum, name and type are cached,
     * one change notification makes the next read of each go to the delegate. Old values stay in
     * their fields but are ignored once their flag is false.
     */
    public void handleNotification(Notification notif, Object handback) { 
       if(notif instanceof AttributeChangeNotification)
       {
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
     * Operations run on the delegate without touching cached fields. A state change made by an
     * operation shows in the getters only after a change notification clears the flags.
     */
    public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException { 
    	return delegate.invoke(actionName, params, signature);
    }
    /**
     * A cached false is kept and returned, because the separate flag records that a fetch
     * happened.
     */
    public boolean isCachingDisabled() { 
        if(!cachingDisabledIsCached)
        {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }
    public boolean isJNDINameReplicated() { 
        if(!jndiNameReplicatedIsCached)
        {
            jndiNameReplicated = delegate.isJNDINameReplicated();
            jndiNameReplicatedIsCached = true;
        }
        return jndiNameReplicated;
    }
    public boolean isPersistenceEnabled() { 
        if(!persistenceEnabledIsCached)
        {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }
    /**
     * After the first read this returns the stored answer until a change notification clears it.
     */
    public boolean isRegistered() { 
        if(!registeredIsCached)
        {
            registered = delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }
    public void postDeregister() { 
        delegate.postDeregister();
    }
    public void postRegister(Boolean done) { 
        delegate.postRegister(done);
    }
    public void preDeregister() throws Exception { 
        delegate.preDeregister();
    }
    /**
     * Returns the name the delegate chooses, so registration through the stub uses the delegate's
     * result.
     */
    public ObjectName preRegister(MBeanServer mbs, ObjectName objName) throws Exception { 
    	return delegate.preRegister(mbs, objName);
    }
    /**
     * Reads back only the delegate that writeObject wrote. Fields that are not read keep their
     * defaults, so every flag is false and each getter's first call afterwards asks the delegate.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
         delegate = (JMSDestinationMBean)ois.readObject();
    }
    /**
     * Like addDestinationKey, this forwards and returns the delegate's answer without touching the
     * cached key array.
     */
    public boolean removeDestinationKey(JMSDestinationKeyMBean key) { 
        boolean retVal = false;
        retVal = delegate.removeDestinationKey(key);
        return retVal;
    }
    /**
     * Forwarded to the delegate, the same object this stub registered on in its constructor.
     */
    public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException { 
        delegate.removeNotificationListener(listener);
    }
    /**
     * Generic writes skip the typed setters, so no cached field is updated here. The cached copy
     * of the attribute changes only when a notification clears its flag.
     */
    public void setAttribute(Attribute attrib) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException { 
    	 delegate.setAttribute(attrib);
    }
    /**
     * Batch write on the delegate; returns the delegate's list and leaves the cache as is.
     */
    public AttributeList setAttributes(AttributeList attrib) { 
        AttributeList retVal = null;
    	retVal = delegate.setAttributes(attrib);
        return retVal;
    }
    /**
     * Write-through: the delegate call comes first. If it throws InvalidAttributeValueException or
     * DistributedManagementException, the assignments below never run, and the old cached value,
     * or its absence, stays. On success the argument itself is cached, so after
     * setBytesMaximum(2048) the next getBytesMaximum returns 2048 without a delegate call.
     */
    public void setBytesMaximum(long maxMessageSize) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setBytesMaximum(maxMessageSize);
        this.bytesMaximum = maxMessageSize;
        this.bytesMaximumIsCached = true;
    }
    /**
     * The string argument is cached exactly as passed, including null, once the delegate accepts
     * it.
     */
    public void setBytesPagingEnabled(String enable) throws InvalidAttributeValueException { 
    	 delegate.setBytesPagingEnabled(enable);
        this.bytesPagingEnabled = enable;
        this.bytesPagingEnabledIsCached = true;
    }
    public void setBytesThresholdHigh(long highWaterMark) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setBytesThresholdHigh(highWaterMark);
        this.bytesThresholdHigh = highWaterMark;
        this.bytesThresholdHighIsCached = true;
    }
    public void setBytesThresholdLow(long lowWaterMark) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setBytesThresholdLow(lowWaterMark);
        this.bytesThresholdLow = lowWaterMark;
        this.bytesThresholdLowIsCached = true;
    }
    public void setDeliveryModeOverride(String mode) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setDeliveryModeOverride(mode);
        this.deliveryModeOverride = mode;
        this.deliveryModeOverrideIsCached = true;
    }
    /**
     * The caller's array reference is cached, so getDestinationKeys later returns that same array
     * object.
     */
    public void setDestinationKeys(JMSDestinationKeyMBean[] keys) throws InvalidAttributeValueException { 
    	 delegate.setDestinationKeys(keys);
        this.destinationKeys = keys;
        this.destinationKeysIsCached = true;
    }
    public void setErrorDestination(JMSDestinationMBean destination) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setErrorDestination(destination);
        this.errorDestination = destination;
        this.errorDestinationIsCached = true;
    }
    /**
     * The parameter shadows the field, which is why the assignment uses this.jndiName.
     */
    public void setJNDIName(String jndiName) throws InvalidAttributeValueException { 
    	 delegate.setJNDIName(jndiName);
        this.jndiName = jndiName;
        this.jndiNameIsCached = true;
    }
    public void setJNDINameReplicated(boolean replicate) throws InvalidAttributeValueException { 
    	 delegate.setJNDINameReplicated(replicate);
        this.jndiNameReplicated = replicate;
        this.jndiNameReplicatedIsCached = true;
    }
    public void setMessagesMaximum(long maximum) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setMessagesMaximum(maximum);
        this.messagesMaximum = maximum;
        this.messagesMaximumIsCached = true;
    }
    public void setMessagesPagingEnabled(String enable) throws InvalidAttributeValueException { 
    	 delegate.setMessagesPagingEnabled(enable);
        this.messagesPagingEnabled = enable;
        this.messagesPagingEnabledIsCached = true;
    }
    public void setMessagesThresholdHigh(long highWaterMark) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setMessagesThresholdHigh(highWaterMark);
        this.messagesThresholdHigh = highWaterMark;
        this.messagesThresholdHighIsCached = true;
    }
    public void setMessagesThresholdLow(long lowWaterMark) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setMessagesThresholdLow(lowWaterMark);
        this.messagesThresholdLow = lowWaterMark;
        this.messagesThresholdLowIsCached = true;
    }
    /**
     * setName can also throw ManagementException; on any throw the cached name keeps its previous
     * state.
     */
    public void setName(String name) throws InvalidAttributeValueException, ManagementException { 
    	 delegate.setName(name);
        this.name = name;
        this.nameIsCached = true;
    }
    public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setNotes(notes);
        this.notes = notes;
        this.notesIsCached = true;
    }
    /**
     * The parent is stored only after the delegate accepts it; a ConfigurationException leaves the
     * cached parent unchanged.
     */
    public void setParent(WebLogicMBean parent) throws ConfigurationException { 
    	 delegate.setParent(parent);
        this.parent = parent;
        this.parentIsCached = true;
    }
    /**
     * No checked exceptions are declared, but the order is the same: delegate first, cache second.
     * An unchecked exception from the delegate still skips the cache update.
     */
    public void setPersistenceEnabled(boolean enabled) { 
    	 delegate.setPersistenceEnabled(enabled);
        this.persistenceEnabled = enabled;
        this.persistenceEnabledIsCached = true;
    }
    /**
     * An int priority is cached as given once the delegate accepts it.
     */
    public void setPriorityOverride(int priority) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setPriorityOverride(priority);
        this.priorityOverride = priority;
        this.priorityOverrideIsCached = true;
    }
    public void setRedeliveryDelayOverride(long delay) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setRedeliveryDelayOverride(delay);
        this.redeliveryDelayOverride = delay;
        this.redeliveryDelayOverrideIsCached = true;
    }
    public void setRedeliveryLimit(int limit) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setRedeliveryLimit(limit);
        this.redeliveryLimit = limit;
        this.redeliveryLimitIsCached = true;
    }
    public void setStoreEnabled(String enable) throws InvalidAttributeValueException { 
    	 delegate.setStoreEnabled(enable);
        this.storeEnabled = enable;
        this.storeEnabledIsCached = true;
    }
    public void setTemplate(JMSTemplateMBean template) throws InvalidAttributeValueException { 
    	 delegate.setTemplate(template);
        this.template = template;
        this.templateIsCached = true;
    }
    /**
     * The value is passed as a string and cached exactly as passed, so a later
     * getTimeToDeliverOverride returns the same string.
     */
    public void setTimeToDeliverOverride(String millis) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setTimeToDeliverOverride(millis);
        this.timeToDeliverOverride = millis;
        this.timeToDeliverOverrideIsCached = true;
    }
    /**
     * Unlike the time-to-deliver setter, this value is a long, and it is cached the same way after
     * the delegate call succeeds.
     */
    public void setTimeToLiveOverride(long millis) throws InvalidAttributeValueException, DistributedManagementException { 
    	 delegate.setTimeToLiveOverride(millis);
        this.timeToLiveOverride = millis;
        this.timeToLiveOverrideIsCached = true;
    }
    /**
     * Prefixes the delegate's own text with a "[Caching Stub]" marker, so log output shows that
     * the reference is the wrapper.
     */
    public String toString() { 
        return new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString();
    }
    /**
     * The custom form holds only the delegate; cached values and flags are not written.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException, ClassNotFoundException {
        oos.writeObject(delegate);
    }
    /**
     * Java serialization calls this before writing, so the stream carries the delegate object in
     * place of the stub.
     */
    private Object writeReplace() throws ObjectStreamException { 
        return delegate;
    }
}
