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
public final class LogMBean_CachingStub implements Serializable, CachingStub, LogMBean, NotificationListener {

    /**
     * Because writeReplace sends the delegate in place of this stub, a stream written from a stub
     * records the delegate's class rather than this number.
     */
    private static final long serialVersionUID = 5327759088433740310L;

    /**
     * The delegate LogMBean to which all requests are forwarded.
     */
    private LogMBean delegate;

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
     * Whether <code>fileCount</code> holds the value last retrieved from or set
     * on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean fileCountIsCached = false;

    /**
     * The last <code>fileCount</code> value retrieved from or set on the delegate.
     */
    private int fileCount;

    /**
     * Whether <code>fileMinSize</code> holds the value last retrieved from or
     * set on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean fileMinSizeIsCached = false;

    /**
     * The last <code>fileMinSize</code> value retrieved from or set on the delegate.
     */
    private int fileMinSize;

    /**
     * Whether <code>fileName</code> holds the value last retrieved from or set
     * on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean fileNameIsCached = false;

    /**
     * The last <code>fileName</code> value retrieved from or set on the delegate.
     */
    private String fileName;

    /**
     * Whether <code>fileTimeSpan</code> holds the value last retrieved from or
     * set on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean fileTimeSpanIsCached = false;

    /**
     * The last <code>fileTimeSpan</code> value retrieved from or set on the delegate.
     */
    private int fileTimeSpan;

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
     * Whether <code>numberOfFilesLimited</code> holds the value last retrieved
     * from or set on the delegate. When true, the cached value is returned
     * instead of asking the delegate.
     */
    private boolean numberOfFilesLimitedIsCached = false;

    /**
     * The last <code>numberOfFilesLimited</code> value retrieved from or set on the delegate.
     */
    private boolean numberOfFilesLimited;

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
     * Whether <code>rotationTime</code> holds the value last retrieved from or
     * set on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean rotationTimeIsCached = false;

    /**
     * The last <code>rotationTime</code> value retrieved from or set on the delegate.
     */
    private String rotationTime;

    /**
     * Whether <code>rotationType</code> holds the value last retrieved from or
     * set on the delegate. When true, the cached value is returned instead of
     * asking the delegate.
     */
    private boolean rotationTypeIsCached = false;

    /**
     * The last <code>rotationType</code> value retrieved from or set on the delegate.
     */
    private String rotationType;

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
    public LogMBean_CachingStub( LogMBean delegate, RemoteMBeanServer delegateServer ) {

	this.delegate = delegate;
	// The null filter passes every notification from the delegate to handleNotification, which
	// does its own filtering. A null delegate throws NullPointerException here. Registration
	// happens only in this constructor, so an instance made by deserialization never calls this,
	// is never registered, and is never invalidated.
	delegate.addNotificationListener(this, null, null );

    }

    /**
    * Invalidates all locally cached attribute values when an attribute change
    * notification is received from the delegate. Other notifications are ignored.
    *
    * @param notification javax.management.Notification
    * @param handback     java.lang.Object
    */
    public void handleNotification(Notification notification,
                            Object handback) {

	// Only attribute change notifications clear the cache; any other notification type leaves
	// every cached value in place. The whole cache is dropped, not just the attribute the
	// notification names. Every IsCached flag needs a line below; a flag left out would keep
	// serving its first value until the stub is discarded.
	if (!(notification instanceof AttributeChangeNotification)) {
            return;
        }

        // invalidate cache
        cachingDisabledIsCached = false;
        fileCountIsCached = false;
        fileMinSizeIsCached = false;
        fileNameIsCached = false;
        fileTimeSpanIsCached = false;
        mBeanInfoIsCached = false;
        nameIsCached = false;
        notesIsCached = false;
        notificationInfoIsCached = false;
        numberOfFilesLimitedIsCached = false;
        objectNameIsCached = false;
        parentIsCached = false;
        persistenceEnabledIsCached = false;
        registeredIsCached = false;
        rotationTimeIsCached = false;
        rotationTypeIsCached = false;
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
	// Operations go straight to the delegate and never touch the cache, so an operation that
	// changes attributes leaves cached getters stale until an attribute change notification
	// arrives.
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
        // Read directly from the delegate, so the result can differ from the cached getter for the
        // same attribute.
        return delegate.getAttribute(attribute);
    }

    /**
     * Gets the values of the named attributes from the delegate.
     *
     * @return javax.management.AttributeList
     * @param attributes  java.lang.String[]
     */
    public AttributeList getAttributes(String[] attributes) {
	// Bypasses the cache both ways: nothing is read from it and nothing fetched here is stored in
	// it.
	return delegate.getAttributes(attributes);
    }

    /**
     * Sets the value of the attribute on the delegate.
     *
     * @see LogMBean_CachingStub#setAttributes
     * @param attribute javax.management.Attribute
     * @throws AttributeNotFoundException
     * @throws InvalidAttributeValueException
     * @throws MBeanException
     * @throws ReflectionException
     */
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
							 InvalidAttributeValueException, MBeanException, ReflectionException {

	// Unlike the typed setters, this does not update the local cache. The matching getter keeps
	// its cached value until an attribute change notification clears it.
	delegate.setAttribute(attribute);
    }

    /**
     * Sets the values of the attributes in the list on the delegate.
     *
     * @see #setAttribute
     * @param attributes javax.management.AttributeList
     */
    public AttributeList setAttributes(AttributeList attributes) {

	// As with setAttribute, the cache is left untouched, whichever part of the list the delegate
	// reports as set.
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
    public boolean isCachingDisabled() {
        // A separate flag, not a null or default check, marks the value as filled, so false, zero
        // and null results are cached and not fetched again. If the delegate call throws, the flag
        // stays false and the next call retries.
        if (!cachingDisabledIsCached) {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;        }
        return cachingDisabled;
    }

    /**
     * Gets the <code>fileCount</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>fileCount</code>
     */
    public int getFileCount() {
        if (!fileCountIsCached) {
            fileCount = delegate.getFileCount();
            fileCountIsCached = true;        }
        return fileCount;
    }

    /**
     * Sets <code>fileCount</code> on the delegate and caches it locally.
     *
     * @param fileCount the new value
     */
    public void setFileCount(int fileCount) throws InvalidAttributeValueException, DistributedManagementException {
	// The delegate is called first; if it throws, the cache keeps its earlier state. The cache is
	// written afterwards, so an attribute change notification fired during this call clears every
	// flag but cannot wipe out the new value. Other attributes stay cleared.
	delegate.setFileCount(fileCount);

        // The argument is cached as passed, with no read-back from the delegate.
        this.fileCount = fileCount;
        this.fileCountIsCached = true;
    }

    /**
     * Gets the <code>fileMinSize</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>fileMinSize</code>
     */
    public int getFileMinSize() {
        if (!fileMinSizeIsCached) {
            fileMinSize = delegate.getFileMinSize();
            fileMinSizeIsCached = true;        }
        return fileMinSize;
    }

    /**
     * Sets <code>fileMinSize</code> on the delegate and caches it locally.
     *
     * @param fileMinSize the new value
     */
    public void setFileMinSize(int fileMinSize) throws InvalidAttributeValueException, DistributedManagementException {
	delegate.setFileMinSize(fileMinSize);

        this.fileMinSize = fileMinSize;
        this.fileMinSizeIsCached = true;
    }

    /**
     * Gets the <code>fileName</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>fileName</code>
     */
    public String getFileName() {
        if (!fileNameIsCached) {
            fileName = delegate.getFileName();
            fileNameIsCached = true;        }
        return fileName;
    }

    /**
     * Sets <code>fileName</code> on the delegate and caches it locally.
     *
     * @param fileName the new value
     */
    public void setFileName(String fileName) throws InvalidAttributeValueException {
	// A null file name is cached like any other value, and getFileName then returns null without
	// asking the delegate.
	delegate.setFileName(fileName);

        this.fileName = fileName;
        this.fileNameIsCached = true;
    }

    /**
     * Gets the <code>fileTimeSpan</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>fileTimeSpan</code>
     */
    public int getFileTimeSpan() {
        if (!fileTimeSpanIsCached) {
            fileTimeSpan = delegate.getFileTimeSpan();
            fileTimeSpanIsCached = true;        }
        return fileTimeSpan;
    }

    /**
     * Sets <code>fileTimeSpan</code> on the delegate and caches it locally.
     *
     * @param fileTimeSpan the new value
     */
    public void setFileTimeSpan(int fileTimeSpan) throws InvalidAttributeValueException, DistributedManagementException {
	delegate.setFileTimeSpan(fileTimeSpan);

        this.fileTimeSpan = fileTimeSpan;
        this.fileTimeSpanIsCached = true;
    }

    /**
     * Gets the <code>mBeanInfo</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>mBeanInfo</code>
     */
    public MBeanInfo getMBeanInfo() {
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
    public String getName() {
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
     * Gets the <code>notes</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>notes</code>
     */
    public String getNotes() {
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
    public MBeanNotificationInfo[] getNotificationInfo() {
        if (!notificationInfoIsCached) {
            // The stored array is returned as is, so all callers share one instance until the next
            // invalidation. A change one caller makes to it is seen by the others.
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;        }
        return notificationInfo;
    }

    /**
     * Gets the <code>numberOfFilesLimited</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>numberOfFilesLimited</code>
     */
    public boolean isNumberOfFilesLimited() {
        if (!numberOfFilesLimitedIsCached) {
            numberOfFilesLimited = delegate.isNumberOfFilesLimited();
            numberOfFilesLimitedIsCached = true;        }
        return numberOfFilesLimited;
    }

    /**
     * Sets <code>numberOfFilesLimited</code> on the delegate and caches it locally.
     *
     * @param numberOfFilesLimited the new value
     */
    public void setNumberOfFilesLimited(boolean numberOfFilesLimited) throws InvalidAttributeValueException, DistributedManagementException {
	delegate.setNumberOfFilesLimited(numberOfFilesLimited);

        this.numberOfFilesLimited = numberOfFilesLimited;
        this.numberOfFilesLimitedIsCached = true;
    }

    /**
     * Gets the <code>objectName</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>objectName</code>
     */
    public WebLogicObjectName getObjectName() {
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
    public WebLogicMBean getParent() {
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
	// The parent reference is cached as passed, so getParent returns this same object until
	// invalidation.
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
    public boolean isPersistenceEnabled() {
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
	// The same order applies: delegate first, then cache, so a failure on the delegate leaves the
	// cache as it was.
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
    public boolean isRegistered() {
        if (!registeredIsCached) {
            registered = delegate.isRegistered();
            registeredIsCached = true;        }
        return registered;
    }

    /**
     * Gets the <code>rotationTime</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>rotationTime</code>
     */
    public String getRotationTime() {
        if (!rotationTimeIsCached) {
            rotationTime = delegate.getRotationTime();
            rotationTimeIsCached = true;        }
        return rotationTime;
    }

    /**
     * Sets <code>rotationTime</code> on the delegate and caches it locally.
     *
     * @param rotationTime the new value
     */
    public void setRotationTime(String rotationTime) throws InvalidAttributeValueException {
	delegate.setRotationTime(rotationTime);

        this.rotationTime = rotationTime;
        this.rotationTimeIsCached = true;
    }

    /**
     * Gets the <code>rotationType</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>rotationType</code>
     */
    public String getRotationType() {
        if (!rotationTypeIsCached) {
            rotationType = delegate.getRotationType();
            rotationTypeIsCached = true;        }
        return rotationType;
    }

    /**
     * Sets <code>rotationType</code> on the delegate and caches it locally.
     *
     * @param rotationType the new value
     */
    public void setRotationType(String rotationType) throws InvalidAttributeValueException {
	delegate.setRotationType(rotationType);

        this.rotationType = rotationType;
        this.rotationTypeIsCached = true;
    }

    /**
     * Gets the <code>setFields</code> field from the local cache, if the field
     * has not been locally cached then it will be obtained from the delegate.
     *
     * @return <code>setFields</code>
     */
    public Set getSetFields() {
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
    public String getType() {
        if (!typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;        }
        return type;
    }

    public void addLinkMbeanAttribute(java.lang.String str, javax.management.ObjectName objectName) {
	// Forwarded only; no cached attribute is updated or invalidated here.
	delegate.addLinkMbeanAttribute(str, objectName);
    }

    /**
     * Gets the XML mapping for this <code>LogMBean_CachingStub</code> instance.
     * This simply returns the XML element from the <code>getXml</code> of
     * the delegate.
     * @param document org.w3c.dom.Document
     * @return org.w3c.dom.Element
     */
    public Element getXml(Document document) {

	// Not cached; a new element is requested from the delegate on every call.
	return delegate.getXml(document);

    }
      
    /**
     * Returns the XML mapping for this <code>LogMBean_CachingStub</code>.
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
	// If this stub itself is removed from the delegate, invalidation stops, and cached values are
	// never refreshed after that.
	delegate.removeNotificationListener(listener);

    }

    public void preDeregister() throws Exception {

        // Lifecycle calls are forwarded unchanged and do not reset the cache.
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
        // Only the delegate is read. defaultReadObject is not called, so every IsCached flag keeps
        // its default false and the copy starts with an empty cache. The constructor does not run
        // either, so the copy is not registered as a listener on its delegate.
        delegate = (LogMBean) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
	// Writes the delegate alone, matching the single readObject call; cached values are never
	// written.
	out.writeObject( delegate );
    }

    // Serializes the delegate in place of this stub.
    private java.lang.Object writeReplace() throws ObjectStreamException{
        // Reading the stream therefore yields the delegate's own class, not a caching stub, and no
        // cache comes with it.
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
        // For example, a delegate whose toString is "Log1" gives "[Caching Stub]Log1", with no
        // separator. A null delegate throws NullPointerException.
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
        // The listener is registered on the delegate itself, so it gets the delegate's
        // notifications directly and does not pass through this stub.
        delegate.addNotificationListener(listener,filter,handback);
        
    }
	

}
