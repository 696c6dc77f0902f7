package weblogic.management.configuration;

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

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Wraps an SNMPStringMonitorMBean and answers attribute getters from per-attribute fields after
 * the first delegate call. Setters write through to the delegate and then keep the value. Any
 * attribute change notification from the delegate drops every cached value at once. Operations,
 * generic attribute access and XML calls are never cached.
 */
public final class SNMPStringMonitorMBean_CachingStub
	implements SNMPStringMonitorMBean,
		CachingStub,
		NotificationListener,
		java.io.Serializable
{
	/**
	 * Declared explicitly, so the stream identity does not depend on the default id the runtime
	 * would compute from the class layout.
	 */
	private static final long serialVersionUID = 672348386641074274L;

	/**
	 *    Our delegate.
	 */
	private SNMPStringMonitorMBean delegate;
	/**
	 *    Cached values and state validation for the getEnabledServers method.
	 */
	private ServerMBean[] enabledServers;
	/**
	 * Each value has its own flag because null, false and 0 are valid delegate answers and cannot
	 * stand for "not yet fetched".
	 */
	private boolean enabledServersIsCached = false;
	/**
	 *    Cached values and state validation for the getMonitoredAttributeName method.
	 */
	private String monitoredAttributeName;
	private boolean monitoredAttributeNameIsCached = false;
	/**
	 *    Cached values and state validation for the getMonitoredMBeanName method.
	 */
	private String monitoredMBeanName;
	private boolean monitoredMBeanNameIsCached = false;
	/**
	 *    Cached values and state validation for the getMonitoredMBeanType method.
	 */
	private String monitoredMBeanType;
	private boolean monitoredMBeanTypeIsCached = false;
	/**
	 *    Cached values and state validation for the getPollingInterval method.
	 */
	private int pollingInterval;
	private boolean pollingIntervalIsCached = false;
	/**
	 *    Cached values and state validation for the getStringToCompare method.
	 */
	private String stringToCompare;
	private boolean stringToCompareIsCached = false;
	/**
	 *    Cached values and state validation for the isNotifyDiffer method.
	 */
	private boolean notifyDiffer;
	private boolean notifyDifferIsCached = false;
	/**
	 *    Cached values and state validation for the isNotifyMatch method.
	 */
	private boolean notifyMatch;
	private boolean notifyMatchIsCached = false;
	/**
	 *    Cached values and state validation for the getType method.
	 */
	private String type;
	private boolean typeIsCached = false;
	/**
	 *    Cached values and state validation for the getName method.
	 */
	private String name;
	private boolean nameIsCached = false;
	/**
	 *    Cached values and state validation for the getNotes method.
	 */
	private String notes;
	private boolean notesIsCached = false;
	/**
	 *    Cached values and state validation for the getSetFields method.
	 */
	private Set setFields;
	private boolean setFieldsIsCached = false;
	/**
	 *    Cached values and state validation for the isRegistered method.
	 */
	private boolean registered;
	private boolean registeredIsCached = false;
	/**
	 *    Cached values and state validation for the getParent method.
	 */
	private WebLogicMBean parent;
	private boolean parentIsCached = false;
	/**
	 *    Cached values and state validation for the isCachingDisabled method.
	 */
	private boolean cachingDisabled;
	private boolean cachingDisabledIsCached = false;
	/**
	 *    Cached values and state validation for the isPersistenceEnabled method.
	 */
	private boolean persistenceEnabled;
	private boolean persistenceEnabledIsCached = false;
	/**
	 *    Cached values and state validation for the getMBeanInfo method.
	 */
	private MBeanInfo mBeanInfo;
	private boolean mBeanInfoIsCached = false;
	/**
	 *    Cached values and state validation for the getNotificationInfo method.
	 */
	private MBeanNotificationInfo [] notificationInfo;
	private boolean notificationInfoIsCached = false;
	/**
	 *    Cached values and state validation for the getObjectName method.
	 */
	private WebLogicObjectName objectName;
	private boolean objectNameIsCached = false;


	/**
	 *    Creates a caching stub around the delegate and listens for its notifications.
	 */
	public SNMPStringMonitorMBean_CachingStub(
		SNMPStringMonitorMBean delegate,
		RemoteMBeanServer remote)
	{
		// The listener is registered with no filter, so every notification the delegate emits
		// reaches handleNotification. This subscription is the only thing that invalidates the
		// caches after a change made elsewhere.
		this.delegate = delegate;

		// addNotificationListener for all possible notifications
		delegate.addNotificationListener(this, null, null);
	}


	/**
	 *    Does this MBean allow caching or not.
	 */
	public synchronized boolean isCachingDisabled()
	{
		// On a miss the delegate is asked once. The answer, even null or false, is then served
		// until a change notification clears the flag.
		if (!cachingDisabledIsCached) {
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	/**
	 *    Get a value for the "MBeanInfo".
	 */
	public synchronized MBeanInfo getMBeanInfo()
	{
		if (!mBeanInfoIsCached) {
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

	/**
	 *    Get a value for the "NotificationInfo".
	 */
	public synchronized MBeanNotificationInfo [] getNotificationInfo()
	{
		if (!notificationInfoIsCached) {
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}

	/**
	 *    Invalidates all cached values when an attribute changes.
	 */
	public synchronized void handleNotification(Notification notification, Object handback)
	{
		// Any attribute change clears every flag, not just the changed attribute's, and includes
		// MBeanInfo and NotificationInfo. Stored values stay in place and are refetched on the
		// next get. Other notification types leave the cache as it is.
		if (notification instanceof AttributeChangeNotification) {
			mBeanInfoIsCached = false;
			notificationInfoIsCached = false;
			enabledServersIsCached = false;
			monitoredAttributeNameIsCached = false;
			monitoredMBeanNameIsCached = false;
			monitoredMBeanTypeIsCached = false;
			pollingIntervalIsCached = false;
			stringToCompareIsCached = false;
			notifyDifferIsCached = false;
			notifyMatchIsCached = false;
			typeIsCached = false;
			nameIsCached = false;
			notesIsCached = false;
			setFieldsIsCached = false;
			registeredIsCached = false;
			parentIsCached = false;
			cachingDisabledIsCached = false;
			persistenceEnabledIsCached = false;
			objectNameIsCached = false;
		}
	}

	/**
	 * Registration callbacks go straight to the delegate and leave the cache untouched.
	 */
	public void postRegister(Boolean registrationDone)
	{
		delegate.postRegister(registrationDone);
	}

	public void postDeregister()
	{
		delegate.postDeregister();
	}

	public void preDeregister() throws java.lang.Exception
	{
		delegate.preDeregister();
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name) throws java.lang.Exception
	{
		return delegate.preRegister(server, name);
	}

	/**
	 * The cached EnabledServers array is not updated here. A stale value is replaced only after a
	 * change notification clears its flag.
	 */
	public boolean addEnabledServer(ServerMBean server) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		// Pass through to the delegate
		return delegate.addEnabledServer(server);
	}

	public void addLinkMbeanAttribute(java.lang.String attName, javax.management.ObjectName mbeanName)
	{
		// Pass through to the delegate
		delegate.addLinkMbeanAttribute(attName, mbeanName);
	}


	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException
	{
		// Pass through to the delegate
		delegate.addNotificationListener(listener, filter, handback);
	}


	/**
	 * Generic attribute reads bypass the cache and always reach the delegate.
	 */
	public Object getAttribute(String arg0) throws AttributeNotFoundException, MBeanException, ReflectionException
	{
		return delegate.getAttribute(arg0);
	}


	public String getAttributeStringValue(String arg0)
	{
		return delegate.getAttributeStringValue(arg0);
	}


	public AttributeList getAttributes(String [] arg0)
	{
		return delegate.getAttributes(arg0);
	}


	/**
	 *    Returns the stub&#39;s delegate.
	 */
	public WebLogicMBean getDelegate()
	{
		// Returns the wrapped bean itself, giving uncached access to the same state.
		return delegate;
	}

	/**
	 *    Get a value for the "EnabledServers".
	 */
	public synchronized ServerMBean[] getEnabledServers()
	{
		// On a hit the same array object is returned each time, so a caller that modifies it
		// changes what later callers see.
		if (!enabledServersIsCached) {
			enabledServers = delegate.getEnabledServers();
			enabledServersIsCached = true;
		}
		return enabledServers;
	}

	/**
	 *    Get a value for the "MonitoredAttributeName".
	 */
	public synchronized String getMonitoredAttributeName()
	{
		if (!monitoredAttributeNameIsCached) {
			monitoredAttributeName = delegate.getMonitoredAttributeName();
			monitoredAttributeNameIsCached = true;
		}
		return monitoredAttributeName;
	}

	/**
	 *    Get a value for the "MonitoredMBeanName".
	 */
	public synchronized String getMonitoredMBeanName()
	{
		if (!monitoredMBeanNameIsCached) {
			monitoredMBeanName = delegate.getMonitoredMBeanName();
			monitoredMBeanNameIsCached = true;
		}
		return monitoredMBeanName;
	}

	/**
	 *    Get a value for the "MonitoredMBeanType".
	 */
	public synchronized String getMonitoredMBeanType()
	{
		if (!monitoredMBeanTypeIsCached) {
			monitoredMBeanType = delegate.getMonitoredMBeanType();
			monitoredMBeanTypeIsCached = true;
		}
		return monitoredMBeanType;
	}

	/**
	 *    Get a value for the "Name".
	 */
	public synchronized String getName()
	{
		if (!nameIsCached) {
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}

	/**
	 *    Get a value for the "Notes".
	 */
	public synchronized String getNotes()
	{
		if (!notesIsCached) {
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}

	/**
	 *    Get a value for the "ObjectName".
	 */
	public synchronized WebLogicObjectName getObjectName()
	{
		if (!objectNameIsCached) {
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}

	/**
	 *    Get a value for the "Parent".
	 */
	public synchronized WebLogicMBean getParent()
	{
		if (!parentIsCached) {
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	/**
	 *    Get a value for the "PollingInterval".
	 */
	public synchronized int getPollingInterval()
	{
		if (!pollingIntervalIsCached) {
			pollingInterval = delegate.getPollingInterval();
			pollingIntervalIsCached = true;
		}
		return pollingInterval;
	}

	/**
	 *    Get a value for the "SetFields".
	 */
	public synchronized Set getSetFields()
	{
		if (!setFieldsIsCached) {
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	/**
	 *    Get a value for the "StringToCompare".
	 */
	public synchronized String getStringToCompare()
	{
		if (!stringToCompareIsCached) {
			stringToCompare = delegate.getStringToCompare();
			stringToCompareIsCached = true;
		}
		return stringToCompare;
	}

	/**
	 *    Get a value for the "Type".
	 */
	public synchronized String getType()
	{
		if (!typeIsCached) {
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	/**
	 *    Get a value for the "Xml".
	 */
	public Element getXml(Document doc)
	{
		// Not cached, since the result depends on the document passed in.
		return delegate.getXml(doc);
	}

	/**
	 *    Get a value for the "XmlConverter".
	 */
	public Element getXmlConverter(Document doc)
	{
		return delegate.getXmlConverter(doc);
	}

	/**
	 * Operations always reach the delegate. Cached attributes they affect stay until a change
	 * notification arrives.
	 */
	public Object invoke(java.lang.String operationName, java.lang.Object [] params, java.lang.String [] signature) throws MBeanException, ReflectionException
	{
		return delegate.invoke(operationName, params, signature);
	}

	/**
	 *    Get a value for the "NotifyDiffer".
	 */
	public synchronized boolean isNotifyDiffer()
	{
		if (!notifyDifferIsCached) {
			notifyDiffer = delegate.isNotifyDiffer();
			notifyDifferIsCached = true;
		}
		return notifyDiffer;
	}

	/**
	 *    Get a value for the "NotifyMatch".
	 */
	public synchronized boolean isNotifyMatch()
	{
		if (!notifyMatchIsCached) {
			notifyMatch = delegate.isNotifyMatch();
			notifyMatchIsCached = true;
		}
		return notifyMatch;
	}

	/**
	 *    Get a value for the "PersistenceEnabled".
	 */
	public synchronized boolean isPersistenceEnabled()
	{
		if (!persistenceEnabledIsCached) {
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	/**
	 *    Get a value for the "Registered".
	 */
	public synchronized boolean isRegistered()
	{
		if (!registeredIsCached) {
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	/**
	 * Only the delegate is restored, so every IsCached flag is false and the first gets go to the
	 * delegate.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
	{
		this.delegate = (SNMPStringMonitorMBean) s.readObject();
	}

	/**
	 * Like addEnabledServer, this leaves the cached EnabledServers array as it is.
	 */
	public boolean removeEnabledServer(ServerMBean server) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		// Pass through to the delegate
		return delegate.removeEnabledServer(server);
	}

	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException
	{
		// Pass through to the delegate
		delegate.removeNotificationListener(listener);
	}


	/**
	 * Values written this way reach the cache only through the delegate's change notification.
	 */
	public void setAttribute(Attribute val) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		delegate.setAttribute(val);
	}


	public AttributeList setAttributes(AttributeList list)
	{
		return delegate.setAttributes(list);
	}


	/**
	 *    Set a value for the "EnabledServers".
	 */
	public void setEnabledServers(ServerMBean[] val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		// The delegate is called first, so if it throws, the cached value and flag keep their
		// previous state. The caller's array is stored by reference, not copied.
		delegate.setEnabledServers(val);
		enabledServers = val;
		enabledServersIsCached = true;
	}

	/**
	 *    Set a value for the "MonitoredAttributeName".
	 */
	public void setMonitoredAttributeName(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setMonitoredAttributeName(val);
		monitoredAttributeName = val;
		monitoredAttributeNameIsCached = true;
	}

	/**
	 *    Set a value for the "MonitoredMBeanName".
	 */
	public void setMonitoredMBeanName(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setMonitoredMBeanName(val);
		monitoredMBeanName = val;
		monitoredMBeanNameIsCached = true;
	}

	/**
	 *    Set a value for the "MonitoredMBeanType".
	 */
	public void setMonitoredMBeanType(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setMonitoredMBeanType(val);
		monitoredMBeanType = val;
		monitoredMBeanTypeIsCached = true;
	}

	/**
	 *    Set a value for the "Name".
	 */
	public void setName(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException
	{
		delegate.setName(val);
		name = val;
		nameIsCached = true;
	}

	/**
	 *    Set a value for the "Notes".
	 */
	public void setNotes(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setNotes(val);
		notes = val;
		notesIsCached = true;
	}

	/**
	 *    Set a value for the "NotifyDiffer".
	 */
	public void setNotifyDiffer(boolean val)
	{
		delegate.setNotifyDiffer(val);
		notifyDiffer = val;
		notifyDifferIsCached = true;
	}

	/**
	 *    Set a value for the "NotifyMatch".
	 */
	public void setNotifyMatch(boolean val)
	{
		delegate.setNotifyMatch(val);
		notifyMatch = val;
		notifyMatchIsCached = true;
	}

	/**
	 *    Set a value for the "Parent".
	 */
	public void setParent(WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException
	{
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}

	/**
	 *    Set a value for the "PersistenceEnabled".
	 */
	public void setPersistenceEnabled(boolean enabled)
	{
		delegate.setPersistenceEnabled(enabled);
		persistenceEnabled = enabled;
		persistenceEnabledIsCached = true;
	}

	/**
	 *    Set a value for the "PollingInterval".
	 */
	public void setPollingInterval(int val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setPollingInterval(val);
		pollingInterval = val;
		pollingIntervalIsCached = true;
	}

	/**
	 *    Set a value for the "StringToCompare".
	 */
	public void setStringToCompare(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setStringToCompare(val);
		stringToCompare = val;
		stringToCompareIsCached = true;
	}


	/**
	 *    Produces a string representation for this object.
	 */
	public String toString()
	{
		// The prefix marks the wrapper in logs, followed by the delegate's own text.
		return new StringBuffer()
			.append("[Caching Stub]")
			.append(delegate.toString())
			.toString();
	}

	/**
	 * Only the delegate is written; cached values never enter the stream.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException, ClassNotFoundException
	{
		s.writeObject(this.delegate);
	}

	/**
	 * Serialization substitutes the delegate for the stub, so a reader receives the bare delegate
	 * with no cache in front of it.
	 */
	private Object writeReplace() throws java.io.ObjectStreamException
	{
		return delegate;
	}
}
