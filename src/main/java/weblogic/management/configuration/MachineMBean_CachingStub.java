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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;
import weblogic.management.runtime.NodeManagerRuntimeMBean;

/**
 * This class caches attribute values of a managed bean. Values are not
 * fetched until they are requested by clients.
 * <p>
 * When 'get' operations are requested through this interface, the cached
 * value is returned if there is one. Otherwise the value is obtained from the
 * delegate managed bean and cached.
 * <p>
 * When 'set' operations are requested, this class first invokes the 'set'
 * operation on the delegate managed bean, and having done so it updates its own
 * locally cached version with the new value. This avoids the case when setting
 * a value followed by getting the value would return the old value, rather than
 * the new value.
 * <p>
 * All cached values are invalidated whenever an attribute change notification
 * is received.
 */
public final class MachineMBean_CachingStub implements Serializable, CachingStub, MachineMBean, NotificationListener {

    /**
     * Equals MachineMBean.CACHING_STUB_SVUID. Because writeReplace sends the delegate instead of
     * this stub, a stream written from a stub records the delegate's class rather than this
     * number.
     */
    private static final long serialVersionUID = -8290818028212358324L;

    /**
     * The delegate MachineMBean to which all requests are forwarded.
     */
    private MachineMBean delegate;

    /**
     * Whether <code>addresses</code> holds the value last retrieved from or set
     * on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean addressesIsCached = false;

    /**
     * The last <code>addresses</code> value retrieved from or set on the delegate.
     */
    private String[] addresses;

    /**
     * Whether <code>cachingDisabled</code> holds the value last retrieved from
     * the delegate. When true, the cached value is returned instead of asking
     * the delegate.
     */
    private boolean cachingDisabledIsCached = false;

    /**
     * The last <code>cachingDisabled</code> value retrieved from the delegate.
     */
    private boolean cachingDisabled;

    /**
     * Whether <code>mBeanInfo</code> holds the value last retrieved from the
     * delegate. When true, the cached value is returned instead of asking the
     * delegate.
     */
    private boolean mBeanInfoIsCached = false;

    /**
     * The last <code>mBeanInfo</code> value retrieved from the delegate.
     */
    private MBeanInfo mBeanInfo;

    /**
     * Whether <code>name</code> holds the value last retrieved from or set on
     * the delegate. When true, the cached value is returned instead of asking
     * the delegate.
     */
    private boolean nameIsCached = false;

    /**
     * The last <code>name</code> value retrieved from or set on the delegate.
     */
    private String name;

    /**
     * Whether <code>nodeManager</code> holds the value last retrieved from the
     * delegate. When true, the cached value is returned instead of asking the
     * delegate.
     */
    private boolean nodeManagerIsCached = false;

    /**
     * The last <code>nodeManager</code> value retrieved from the delegate.
     */
    private NodeManagerMBean nodeManager;

    /**
     * Whether <code>notes</code> holds the value last retrieved from or set on
     * the delegate. When true, the cached value is returned instead of asking
     * the delegate.
     */
    private boolean notesIsCached = false;

    /**
     * The last <code>notes</code> value retrieved from or set on the delegate.
     */
    private String notes;

    /**
     * Whether <code>notificationInfo</code> holds the value last retrieved from
     * the delegate. When true, the cached value is returned instead of asking
     * the delegate.
     */
    private boolean notificationInfoIsCached = false;

    /**
     * The last <code>notificationInfo</code> value retrieved from the delegate.
     */
    private MBeanNotificationInfo[] notificationInfo;

    /**
     * Whether <code>objectName</code> holds the value last retrieved from the
     * delegate. When true, the cached value is returned instead of asking the
     * delegate.
     */
    private boolean objectNameIsCached = false;

    /**
     * The last <code>objectName</code> value retrieved from the delegate.
     */
    private WebLogicObjectName objectName;

    /**
     * Whether <code>parent</code> holds the value last retrieved from or set on
     * the delegate. When true, the cached value is returned instead of asking
     * the delegate.
     */
    private boolean parentIsCached = false;

    /**
     * The last <code>parent</code> value retrieved from or set on the delegate.
     */
    private WebLogicMBean parent;

    /**
     * Whether <code>persistenceEnabled</code> holds the value last retrieved
     * from or set on the delegate. When true, the cached value is returned
     * instead of asking the delegate.
     */
    private boolean persistenceEnabledIsCached = false;

    /**
     * The last <code>persistenceEnabled</code> value retrieved from or set on the delegate.
     */
    private boolean persistenceEnabled;

    /**
     * Whether <code>registered</code> holds the value last retrieved from the
     * delegate. When true, the cached value is returned instead of asking the
     * delegate.
     */
    private boolean registeredIsCached = false;

    /**
     * The last <code>registered</code> value retrieved from the delegate.
     */
    private boolean registered;

    /**
     * Whether <code>setFields</code> holds the value last retrieved from the
     * delegate. When true, the cached value is returned instead of asking the
     * delegate.
     */
    private boolean setFieldsIsCached = false;

    /**
     * The last <code>setFields</code> value retrieved from the delegate.
     */
    private Set setFields;

    /**
     * Whether <code>type</code> holds the value last retrieved from the
     * delegate. When true, the cached value is returned instead of asking the
     * delegate.
     */
    private boolean typeIsCached = false;

    /**
     * The last <code>type</code> value retrieved from the delegate.
     */
    private String type;

    /**
     * Constructor, sets the <code>delegate</code> field and registers this stub
     * as a notification listener on the delegate.
     */
    public MachineMBean_CachingStub( MachineMBean delegate, RemoteMBeanServer delegateServer ) {

	this.delegate = delegate;
	// Every notification reaches handleNotification because the filter is null. A null delegate
	// throws NullPointerException here. Only this constructor registers the stub, so a
	// deserialized instance receives no invalidations.
	delegate.addNotificationListener(this, null, null );

    }

    /**
    * Invalidates all locally cached attribute values when an attribute change
    * notification is received from the delegate. Other notifications are ignored.
    *
    * @param notification javax.management.Notification
    * @param handback     java.lang.Object
    */
    public synchronized void handleNotification(Notification notification,
                            Object handback) {

	// Non-attribute notifications leave the cache alone. An attribute change of any kind clears
	// every entry, and each new IsCached flag must be added to the list below or it is never
	// cleared.
	if (!(notification instanceof AttributeChangeNotification)) {
            return;
        }

        // invalidate cache
        addressesIsCached = false;
        cachingDisabledIsCached = false;
        mBeanInfoIsCached = false;
        nameIsCached = false;
        nodeManagerIsCached = false;
        notesIsCached = false;
        notificationInfoIsCached = false;
        objectNameIsCached = false;
        parentIsCached = false;
        persistenceEnabledIsCached = false;
        registeredIsCached = false;
        setFieldsIsCached = false;
        typeIsCached = false;

    }

  /**
    * Invokes the named operation on the delegate.
    *
    * @param actionName java.lang.String
    * @param params     java.lang.Object[]
    * @param signature  java.lang.String[]
    * @return java.lang.Object
    * @throws MBeanException
    * @throws ReflectionException
    */
    public Object invoke(String actionName,
                          Object[] params,
                          java.lang.String[] signature)
                          throws MBeanException,
                          ReflectionException {
        Object result;
	// Bypasses the cache; attribute changes made by an operation show in the getters only after an
	// attribute change notification.
	result = delegate.invoke(actionName, params, signature);
 	return result;
    }

    /**
     * Gets the value of an attribute from the delegate.
     *
     * @param attribute java.lang.String
     * @return java.lang.Object
     */
    public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
        // Read from the delegate, not from the cache, so it may disagree with the cached getter.
        return delegate.getAttribute(attribute);
    }

    /**
     * Gets the values of the named attributes from the delegate.
     *
     * @return javax.management.AttributeList
     * @param attributes  java.lang.String[]
     */
    public AttributeList getAttributes(String[] attributes) {
	return delegate.getAttributes(attributes);
    }

    /**
     * Sets the value of the attribute on the delegate.
     *
     * @see MachineMBean_CachingStub#setAttributes
     * @param attribute javax.management.Attribute
     * @throws AttributeNotFoundException
     * @throws InvalidAttributeValueException
     * @throws MBeanException
     * @throws ReflectionException
     */
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
							 InvalidAttributeValueException, MBeanException, ReflectionException {

	// The cache is not updated here. The typed getter keeps its old value until an attribute
	// change notification clears it.
	delegate.setAttribute(attribute);
    }

    /**
     * Sets the values of the attributes in the list on the delegate.
     *
     * @see #setAttribute
     * @param attributes javax.management.AttributeList
     */
    public AttributeList setAttributes(AttributeList attributes) {

	// Leaves the cache untouched, as setAttribute does.
	return delegate.setAttributes(attributes);
    }

    /**
     * Returns the string form of the named attribute value, as given by the delegate.
     * @param attribute the attribute name
     * @return the attribute value as a String
     */
    public String getAttributeStringValue(String attribute) {
	// Not cached; every call asks the delegate.
	return delegate.getAttributeStringValue(attribute);
    }

    /**
     * Gets the <code>cachingDisabled</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>cachingDisabled</code>
     */
    public synchronized boolean isCachingDisabled() {
        if (!cachingDisabledIsCached) {
            // The flag, not a null or default check, marks the value as filled, so false and null
            // results are cached too. A throwing delegate leaves the flag false, and the next call
            // retries.
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;        }
        return cachingDisabled;
    }

    /**
     * Gets the <code>addresses</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>addresses</code>
     */
    public synchronized java.lang.String[] getAddresses() {
        if (!addressesIsCached) {
            addresses = delegate.getAddresses();
            addressesIsCached = true;        }
        // The stored array is returned without copying, so callers share one instance until
        // invalidation.
        return addresses;
    }

    /**
     * Sets <code>addresses</code> on the delegate and caches it locally.
     *
     * @param addresses the new value
     */
    public void setAddresses(java.lang.String[] addresses) throws InvalidAttributeValueException {
	// The delegate is called before the cache is written, so a failure keeps the earlier state. A
	// notification fired during this call cannot erase the new value, though other attributes stay
	// cleared.
	delegate.setAddresses(addresses);

        // The caller's own array is cached, so later changes the caller makes to it appear in
        // getAddresses.
        this.addresses = addresses;
        this.addressesIsCached = true;
    }

    /**
     * Gets the <code>mBeanInfo</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>mBeanInfo</code>
     */
    public synchronized MBeanInfo getMBeanInfo() {
        if (!mBeanInfoIsCached) {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;        }
        return mBeanInfo;
    }

    /**
     * Gets the <code>name</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>name</code>
     */
    public synchronized String getName() {
        if (!nameIsCached) {
            name = delegate.getName();
            nameIsCached = true;        }
        return name;
    }

    /**
     * Sets <code>name</code> on the delegate and caches it locally.
     *
     * @param name the new value
     */
    public void setName(String name) throws InvalidAttributeValueException, ManagementException {
	delegate.setName(name);

        this.name = name;
        this.nameIsCached = true;
    }

    /**
     * Gets the <code>nodeManager</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>nodeManager</code>
     */
    public synchronized NodeManagerMBean getNodeManager() {
        if (!nodeManagerIsCached) {
            // The returned reference is held until an attribute change notification arrives, even
            // if the delegate would return a different one.
            nodeManager = delegate.getNodeManager();
            nodeManagerIsCached = true;        }
        return nodeManager;
    }

    /**
     * Gets the <code>notes</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>notes</code>
     */
    public synchronized String getNotes() {
        if (!notesIsCached) {
            notes = delegate.getNotes();
            notesIsCached = true;        }
        return notes;
    }

    /**
     * Sets <code>notes</code> on the delegate and caches it locally.
     *
     * @param notes the new value
     */
    public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException {
	delegate.setNotes(notes);

        this.notes = notes;
        this.notesIsCached = true;
    }

    /**
     * Gets the <code>notificationInfo</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>notificationInfo</code>
     */
    public synchronized MBeanNotificationInfo[] getNotificationInfo() {
        if (!notificationInfoIsCached) {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;        }
        return notificationInfo;
    }

    /**
     * Gets the <code>objectName</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>objectName</code>
     */
    public synchronized WebLogicObjectName getObjectName() {
        if (!objectNameIsCached) {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;        }
        return objectName;
    }

    /**
     * Gets the <code>parent</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>parent</code>
     */
    public synchronized WebLogicMBean getParent() {
        if (!parentIsCached) {
            parent = delegate.getParent();
            parentIsCached = true;        }
        return parent;
    }

    /**
     * Sets <code>parent</code> on the delegate and caches it locally.
     *
     * @param parent the new value
     */
    public void setParent(WebLogicMBean parent) throws ConfigurationException {
	delegate.setParent(parent);

        this.parent = parent;
        this.parentIsCached = true;
    }

    /**
     * Gets the <code>persistenceEnabled</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>persistenceEnabled</code>
     */
    public synchronized boolean isPersistenceEnabled() {
        if (!persistenceEnabledIsCached) {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;        }
        return persistenceEnabled;
    }

    /**
     * Sets <code>persistenceEnabled</code> on the delegate and caches it locally.
     *
     * @param persistenceEnabled the new value
     */
    public void setPersistenceEnabled(boolean persistenceEnabled) {
	delegate.setPersistenceEnabled(persistenceEnabled);

        this.persistenceEnabled = persistenceEnabled;
        this.persistenceEnabledIsCached = true;
    }

    /**
     * Gets the <code>registered</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>registered</code>
     */
    public synchronized boolean isRegistered() {
        if (!registeredIsCached) {
            registered = delegate.isRegistered();
            registeredIsCached = true;        }
        return registered;
    }

    /**
     * Gets the <code>setFields</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>setFields</code>
     */
    public synchronized Set getSetFields() {
        if (!setFieldsIsCached) {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;        }
        return setFields;
    }

    /**
     * Gets the <code>type</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>type</code>
     */
    public synchronized String getType() {
        if (!typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;        }
        return type;
    }

    public void addLinkMbeanAttribute(java.lang.String str, javax.management.ObjectName objectName) {
	delegate.addLinkMbeanAttribute(str, objectName);
    }

    /**
     * Gets the XML mapping for this <code>MachineMBean_CachingStub</code> instance.
     * This simply returns the XML element from the <code>getXml</code> of
     * the delegate.
     * @param document org.w3c.dom.Document
     * @return org.w3c.dom.Element
     */
    public Element getXml(Document document) {

	return delegate.getXml(document);

    }
      
    /**
     * Returns the XML mapping for this <code>MachineMBean_CachingStub</code>.
     * This simply invokes <code>getXmlConverter</code> on the delegate.
     *
     * @param document  org.w3c.dom.Document
     * @return org.w3c.dom.Element
     */
    public Element getXmlConverter(Document document) {
	return delegate.getXmlConverter(document);

    }
 

    /**
     * Removes the listener from the delegate.
     *
     * @param listener javax.management.NotificationListener The listener to remove
     * @throws ListenerNotFoundException
     */
    public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
	// Removing this stub itself from the delegate stops all invalidation, and cached values then
	// stay as they are.
	delegate.removeNotificationListener(listener);

    }

    public void preDeregister() throws Exception {

        // Lifecycle calls are forwarded unchanged and leave the cache as it is.
        delegate.preDeregister();
    }

    public ObjectName preRegister(MBeanServer mbeanServer, ObjectName objectName) throws Exception {
        return delegate.preRegister(mbeanServer, objectName) ;
    }

    public void postDeregister() {
        delegate.postDeregister();
    }

    public void postRegister(Boolean param) {
        delegate.postRegister(param);
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Only the delegate is read. Flags keep their default false, so the cache starts empty,
        // and with no constructor run the copy is not registered on its delegate.
        delegate = (MachineMBean) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
	// Writes only the delegate, matching readObject; no cached value is written.
	out.writeObject( delegate );
    }

    // Serializes the delegate in place of this stub.
    private java.lang.Object writeReplace() throws ObjectStreamException{
        // Deserializing the result gives the delegate's class, not a caching stub.
        return delegate;
    }

    /**
     * Returns the delegate's <code>toString</code> prefixed
     * with [Caching Stub].
     *
     * @return java.lang.String
     */
    public String toString(){
        String toString="[Caching Stub]";
        // For example, a delegate whose toString is "M1" yields "[Caching Stub]M1". A null
        // delegate throws NullPointerException.
        return toString+=delegate.toString();
    }

    /**
     * Adds a notification listener on the delegate.
     *
     * @param      listener The listener to add.
     * @param      filter A filter for the notifications, may be <code>null</code>.
     * @param      handback The object passed back to the listener
     * along with a notification, may be <code>null</code>.
     *
     * @see #removeNotificationListener
     */
    public void addNotificationListener(NotificationListener listener,
                                        NotificationFilter filter,
                                        Object handback)
            throws IllegalArgumentException {
        // The listener is attached to the delegate, so its notifications do not pass through this
        // stub.
        delegate.addNotificationListener(listener,filter,handback);
        
    }
	

  /**
    * 
    * @return the NodeManagerRuntime looked up by the delegate
    */ 
    public NodeManagerRuntimeMBean lookupNodeManagerRuntime() {
	// Not cached; the lookup runs on the delegate on every call.
	return delegate.lookupNodeManagerRuntime();
    }

}
