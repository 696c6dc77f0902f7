/*
 * Wraps a ComponentMBean so that reads of its attributes go to the delegate once and then come
 * from fields in the stub. Each cached attribute has a value field and an IsCached flag. A getter
 * fills both on first use, and a typed setter passes the value to the delegate and then stores it.
 * An AttributeChangeNotification from the delegate, which the constructor subscribes to, clears
 * every flag at once. JMX operations, generic attribute access, target add and remove, XML export
 * and registration callbacks go straight to the delegate without touching the cache, and
 * serialization writes the delegate itself in place of the stub.
 */
package weblogic.management.configuration;

import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.CachingStub;

public final class ComponentMBean_CachingStub
implements CachingStub,
    ComponentMBean,
    NotificationListener,
    java.io.Serializable
{
    private static final long serialVersionUID = 409287089298309313L;

    /**
     * Target of every forwarded call and source of every cached value; set by the constructor or
     * by readObject.
     */
    private ComponentMBean delegate;

    /**
     * Each attribute below is a pair: a flag saying whether the value field holds the delegate's
     * answer, and the value. A true flag with a null or false value still counts as a hit, so a
     * null name is fetched from the delegate only once.
     */
    private boolean activatedTargetsIsCached = false;

    private TargetMBean[] activatedTargets;

    private boolean applicationIsCached = false;

    private ApplicationMBean application;

    private boolean cachingDisabledIsCached = false;

    private boolean cachingDisabled;

    private boolean deploymentOrderIsCached = false;

    private int deploymentOrder;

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

    private boolean targetsIsCached = false;

    private TargetMBean[] targets;

    private boolean typeIsCached = false;

    private java.lang.String type;

    private boolean uriIsCached = false;

    private java.lang.String uri;

    /**
     * Subscribes with no filter and no handback, so every notification the delegate emits reaches
     * handleNotification. All flags start false, so the first read of each attribute goes to the
     * delegate.
     */
    public ComponentMBean_CachingStub(ComponentMBean DELEGATE, RemoteMBeanServer stub) {
        delegate = DELEGATE;
        delegate.addNotificationListener(this, null, null);
    }

    /**
     * Answered by the delegate on each call; the cached activatedTargets array is not consulted.
     */
    public boolean activated(TargetMBean target) {
        return delegate.activated(target);
    }

    /**
     * Changes the delegate's activated targets without clearing activatedTargetsIsCached, so a
     * cached getActivatedTargets result stays until an AttributeChangeNotification clears the
     * flag.
     */
    public void addActivatedTarget(TargetMBean target) {
        delegate.addActivatedTarget(target);
    }

    public void addLinkMbeanAttribute(java.lang.String attrName, javax.management.ObjectName nextHop) {
        delegate.addLinkMbeanAttribute(attrName, nextHop);
    }

    /**
     * Listeners register on the delegate rather than on the stub, so they get the delegate's
     * notifications directly.
     */
    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, java.lang.Object handback) throws java.lang.IllegalArgumentException {
        delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Like removeTarget, this leaves targetsIsCached as it is; a cached getTargets result stays
     * until a notification clears it.
     */
    public boolean addTarget(TargetMBean target) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        return delegate.addTarget(target);
    }

    /**
     * Each hit returns the same array object, so a caller that changes its elements changes what
     * later callers see.
     */
    public TargetMBean[] getActivatedTargets() {
        if (!this.activatedTargetsIsCached) {
            activatedTargets = delegate.getActivatedTargets();
            activatedTargetsIsCached = true;
        }
        return activatedTargets;
    }

    public ApplicationMBean getApplication() {
        if (!this.applicationIsCached) {
            application = delegate.getApplication();
            applicationIsCached = true;
        }
        return application;
    }

    /**
     * Generic JMX reads always reach the delegate, even for attributes that also have a cached
     * getter here.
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

    /**
     * Returns the wrapped MBean, whose getters are not cached by this stub.
     */
    public WebLogicMBean getDelegate() {
        return delegate;
    }

    /**
     * Example: if the delegate answers 5, the value 5 is stored and later calls return it without
     * asking the delegate, until setDeploymentOrder replaces it or a notification clears the flag.
     */
    public int getDeploymentOrder() {
        if (!this.deploymentOrderIsCached) {
            deploymentOrder = delegate.getDeploymentOrder();
            deploymentOrderIsCached = true;
        }
        return deploymentOrder;
    }

    public javax.management.MBeanInfo getMBeanInfo() {
        if (!this.mBeanInfoIsCached) {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }

    public java.lang.String getName() {
        if (!this.nameIsCached) {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }

    public java.lang.String getNotes() {
        if (!this.notesIsCached) {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }

    public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
        if (!this.notificationInfoIsCached) {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }

    public weblogic.management.WebLogicObjectName getObjectName() {
        if (!this.objectNameIsCached) {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }

    public weblogic.management.WebLogicMBean getParent() {
        if (!this.parentIsCached) {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }

    public java.util.Set getSetFields() {
        if (!this.setFieldsIsCached) {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }

    public TargetMBean[] getTargets() {
        if (!this.targetsIsCached) {
            targets = delegate.getTargets();
            targetsIsCached = true;
        }
        return targets;
    }

    public java.lang.String getType() {
        if (!this.typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
    }

    public java.lang.String getURI() {
        if (!this.uriIsCached) {
            uri = delegate.getURI();
            uriIsCached = true;
        }
        return uri;
    }

    public org.w3c.dom.Element getXml(org.w3c.dom.Document doc) {
        return delegate.getXml(doc);
    }

    public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document doc) {
        return delegate.getXmlConverter(doc);
    }

    /**
     * Clears all sixteen flags on any AttributeChangeNotification, whichever attribute changed.
     * The old values stay in their fields but are ignored, because each getter checks its flag
     * first. Other notification types leave the cache as it is.
     */
    public void handleNotification(javax.management.Notification notif, java.lang.Object handback) {
        if (notif instanceof javax.management.AttributeChangeNotification) {
            this.activatedTargetsIsCached = false;
            this.applicationIsCached = false;
            this.cachingDisabledIsCached = false;
            this.deploymentOrderIsCached = false;
            this.mBeanInfoIsCached = false;
            this.nameIsCached = false;
            this.notesIsCached = false;
            this.notificationInfoIsCached = false;
            this.objectNameIsCached = false;
            this.parentIsCached = false;
            this.persistenceEnabledIsCached = false;
            this.registeredIsCached = false;
            this.setFieldsIsCached = false;
            this.targetsIsCached = false;
            this.typeIsCached = false;
            this.uriIsCached = false;
        }
    }

    /**
     * Operations run on the delegate and clear no flag; values they change are refreshed here only
     * after the delegate sends an AttributeChangeNotification.
     */
    public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.invoke(actionName, params, signature);
    }

    /**
     * Cached like the other attributes; nothing in this stub reads this value to decide whether to
     * cache.
     */
    public boolean isCachingDisabled() {
        if (!this.cachingDisabledIsCached) {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }

    public boolean isPersistenceEnabled() {
        if (!this.persistenceEnabledIsCached) {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }

    public boolean isRegistered() {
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
     * Restores only the delegate. Every IsCached flag is left at false, so each attribute is
     * fetched again on first use.
     */
    private void readObject(java.io.ObjectInputStream oi) throws java.io.IOException, java.lang.ClassNotFoundException {
        delegate = (ComponentMBean) oi.readObject();
    }

    public void removeActivatedTarget(TargetMBean target) {
        delegate.removeActivatedTarget(target);
    }

    public void removeNotificationListener(NotificationListener listener) throws javax.management.ListenerNotFoundException {
        delegate.removeNotificationListener(listener);
    }

    public boolean removeTarget(TargetMBean target) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        return delegate.removeTarget(target);
    }

    /**
     * Writes through to the delegate first, so if that call throws, the cache keeps its old state.
     * On success the caller's array itself is cached, and later changes to it show in
     * getActivatedTargets.
     */
    public void setActivatedTargets(TargetMBean[] activatedTargets) {
        delegate.setActivatedTargets(activatedTargets);
        this.activatedTargets = activatedTargets;
        activatedTargetsIsCached = true;
    }

    public void setApplication(ApplicationMBean app) throws javax.management.InvalidAttributeValueException {
        delegate.setApplication(app);
        this.application = app;
        applicationIsCached = true;
    }

    /**
     * Unlike the typed setters, generic writes neither update nor clear the cache; a cached getter
     * returns the old value until the delegate sends an AttributeChangeNotification.
     */
    public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
        delegate.setAttribute(attribute);
    }

    public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
        return delegate.setAttributes(attributes);
    }

    public void setDeploymentOrder(int value) {
        delegate.setDeploymentOrder(value);
        this.deploymentOrder = value;
        deploymentOrderIsCached = true;
    }

    /**
     * Example: after setName("a"), getName() returns "a" from the field without a delegate call; a
     * notification after that makes the next getName ask the delegate again.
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

    public void setPersistenceEnabled(boolean value) {
        delegate.setPersistenceEnabled(value);
        this.persistenceEnabled = value;
        persistenceEnabledIsCached = true;
    }

    /**
     * Same write-through order as the other setters; addTarget and removeTarget do not go through
     * here and leave the cached array alone.
     */
    public void setTargets(TargetMBean[] targets) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setTargets(targets);
        this.targets = targets;
        targetsIsCached = true;
    }

    public void setURI(java.lang.String uri) {
        delegate.setURI(uri);
        this.uri = uri;
        uriIsCached = true;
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
     * Serialization writes the delegate in place of the stub, so the receiving side gets the
     * ComponentMBean with none of this stub's cached values.
     */
    private java.lang.Object writeReplace() throws java.io.ObjectStreamException {
        return (java.lang.Object) delegate;
    }
}
