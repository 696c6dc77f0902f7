/*
 * Stands in for a ConfigurationMBean. Attribute getters are served from paired flag and value
 * fields, and typed setters pass the value to the delegate before storing it. Every other call
 * goes straight to the delegate: JMX operations, generic attribute access, XML export, listener
 * and registration methods. The constructor subscribes the stub to the delegate's notifications,
 * which is how stored values get dropped, and serialization sends the delegate itself instead of
 * the stub.
 */
package weblogic.management.configuration;

import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.CachingStub;

/**
 * Caching proxy over a ConfigurationMBean. Each cached getter asks the delegate once, then returns
 * the stored value until an AttributeChangeNotification clears the flags. Null and false are
 * cached like any other value. The cached getters and handleNotification lock the stub.
 */
public final class ConfigurationMBean_CachingStub
implements CachingStub,
    ConfigurationMBean,
    NotificationListener,
    java.io.Serializable
{
    /**
     * Equal to ConfigurationMBean.CACHING_STUB_SVUID.
     */
    private static final long serialVersionUID = 8877944218804996071L;

    /**
     * Source of every cached value and target of all forwarded calls; set by the constructor or by
     * readObject.
     */
    private ConfigurationMBean delegate;

    /**
     * Flags and values come in pairs, eleven in all; in both getters and setters a flag is set
     * only after its value field has been written.
     */
    private boolean cachingDisabledIsCached = false;

    private boolean cachingDisabled;

    private boolean mBeanInfoIsCached = false;

    private javax.management.MBeanInfo mBeanInfo;

    private boolean nameIsCached = false;

    private java.lang.String name;

    private boolean notesIsCached = false;

    private java.lang.String notes;

    private boolean notificationInfoIsCached = false;

    private javax.management.MBeanNotificationInfo[] notificationInfo;

    private boolean objectNameIsCached = false;

    private weblogic.management.WebLogicObjectName objectName;

    private boolean parentIsCached = false;

    private weblogic.management.WebLogicMBean parent;

    private boolean persistenceEnabledIsCached = false;

    private boolean persistenceEnabled;

    private boolean registeredIsCached = false;

    private boolean registered;

    private boolean setFieldsIsCached = false;

    private java.util.Set setFields;

    private boolean typeIsCached = false;

    private java.lang.String type;

    /**
     * Subscribes with no filter and no handback, so every notification the delegate emits reaches
     * handleNotification.
     */
    public ConfigurationMBean_CachingStub(ConfigurationMBean DELEGATE, RemoteMBeanServer stub) {
        delegate = DELEGATE;
        delegate.addNotificationListener(this, null, null);
    }

    public void addLinkMbeanAttribute(java.lang.String attrName, javax.management.ObjectName nextHop) {
        delegate.addLinkMbeanAttribute(attrName, nextHop);
    }

    /**
     * Listeners are added to the delegate, not to the stub, so they get the delegate's
     * notifications directly.
     */
    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, java.lang.Object handback) throws java.lang.IllegalArgumentException {
        delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Generic reads always go to the delegate, even for attributes with a cached getter.
     */
    public java.lang.Object getAttribute(java.lang.String attr) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.getAttribute(attr);
    }

    public java.lang.String getAttributeStringValue(java.lang.String attr) {
        return delegate.getAttributeStringValue(attr);
    }

    public javax.management.AttributeList getAttributes(java.lang.String[] attrs) {
        return delegate.getAttributes(attrs);
    }

    public WebLogicMBean getDelegate() {
        return delegate;
    }

    /**
     * The delegate call runs while the stub's lock is held, so other cached getters and
     * handleNotification wait for it to return.
     */
    public synchronized javax.management.MBeanInfo getMBeanInfo() {
        if (!this.mBeanInfoIsCached) {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }

    public synchronized java.lang.String getName() {
        if (!this.nameIsCached) {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }

    public synchronized java.lang.String getNotes() {
        if (!this.notesIsCached) {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }

    public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo() {
        if (!this.notificationInfoIsCached) {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }

    public synchronized weblogic.management.WebLogicObjectName getObjectName() {
        if (!this.objectNameIsCached) {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }

    public synchronized weblogic.management.WebLogicMBean getParent() {
        if (!this.parentIsCached) {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }

    /**
     * Each hit returns the same Set object, so changes a caller makes to it are seen by later
     * callers.
     */
    public synchronized java.util.Set getSetFields() {
        if (!this.setFieldsIsCached) {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }

    public synchronized java.lang.String getType() {
        if (!this.typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
    }

    public org.w3c.dom.Element getXml(org.w3c.dom.Document doc) {
        return delegate.getXml(doc);
    }

    public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document doc) {
        return delegate.getXmlConverter(doc);
    }

    /**
     * Clears all eleven flags for any AttributeChangeNotification, whichever attribute changed;
     * other notification types are ignored. Because it takes the same lock as the getters, a clear
     * that arrives while a getter is fetching runs after that getter stores its value, so the
     * fetched value is dropped on the next read.
     */
    public synchronized void handleNotification(javax.management.Notification notif, java.lang.Object handback) {
        if (notif instanceof javax.management.AttributeChangeNotification) {
            this.cachingDisabledIsCached = false;
            this.mBeanInfoIsCached = false;
            this.nameIsCached = false;
            this.notesIsCached = false;
            this.notificationInfoIsCached = false;
            this.objectNameIsCached = false;
            this.parentIsCached = false;
            this.persistenceEnabledIsCached = false;
            this.registeredIsCached = false;
            this.setFieldsIsCached = false;
            this.typeIsCached = false;
        }
    }

    /**
     * Operations clear no flag; cached values change only through the typed setters or a later
     * notification.
     */
    public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.invoke(actionName, params, signature);
    }

    /**
     * Cached like the other attributes; nothing in this stub reads the value to decide whether to
     * cache.
     */
    public synchronized boolean isCachingDisabled() {
        if (!this.cachingDisabledIsCached) {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }

    public synchronized boolean isPersistenceEnabled() {
        if (!this.persistenceEnabledIsCached) {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }

    public synchronized boolean isRegistered() {
        if (!this.registeredIsCached) {
            registered = delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }

    public void postDeregister() {
        delegate.postDeregister();
    }

    public void postRegister(java.lang.Boolean registrationDone) {
        delegate.postRegister(registrationDone);
    }

    public void preDeregister() throws java.lang.Exception {
        delegate.preDeregister();
    }

    public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName objName) throws java.lang.Exception {
        return delegate.preRegister(server, objName);
    }

    /**
     * Restores only the delegate; all flags stay false, so each attribute is fetched again on
     * first use.
     */
    private void readObject(java.io.ObjectInputStream oi) throws java.io.IOException, java.lang.ClassNotFoundException {
        delegate = (ConfigurationMBean) oi.readObject();
    }

    public void removeNotificationListener(NotificationListener listener) throws javax.management.ListenerNotFoundException {
        delegate.removeNotificationListener(listener);
    }

    /**
     * Generic writes neither update nor clear the cache; the matching getter keeps its stored
     * value until a notification arrives.
     */
    public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
        delegate.setAttribute(attribute);
    }

    public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
        return delegate.setAttributes(attributes);
    }

    /**
     * The delegate call comes first, so if it throws, the stored name and flag stay as they were.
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

    public void setParent(weblogic.management.WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException {
        delegate.setParent(parent);
        this.parent = parent;
        parentIsCached = true;
    }

    /**
     * Example: setPersistenceEnabled(false) stores false with the flag true, so
     * isPersistenceEnabled returns false without asking the delegate until a notification clears
     * the flag.
     */
    public void setPersistenceEnabled(boolean value) {
        delegate.setPersistenceEnabled(value);
        this.persistenceEnabled = value;
        persistenceEnabledIsCached = true;
    }

    /**
     * Not cached: puts the fixed "[Caching Stub]" marker before the delegate's current toString.
     */
    public java.lang.String toString() {
        return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
    }

    private void writeObject(java.io.ObjectOutputStream oo) throws java.io.IOException, java.lang.ClassNotFoundException {
        oo.writeObject(delegate);
    }

    /**
     * Serialization writes the delegate in place of the stub, so the receiver gets the
     * ConfigurationMBean with none of this stub's cached values.
     */
    private java.lang.Object writeReplace() throws java.io.ObjectStreamException {
        return (java.lang.Object) delegate;
    }
}
