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
 * Wraps an SNMPTrapDestinationMBean and serves attribute getters from per-attribute fields after
 * the first delegate call. Setters write through, and any attribute change notification drops all
 * cached values.
 */
public final class SNMPTrapDestinationMBean_CachingStub
	implements SNMPTrapDestinationMBean,
		CachingStub,
		NotificationListener,
		java.io.Serializable
{
	/**
	 * Matches SNMPTrapDestinationMBean.CACHING_STUB_SVUID; the two values must stay equal.
	 */
	private static final long serialVersionUID = 8682491697754092692L;

	/**
	 *    Our delegate.
	 */
	private SNMPTrapDestinationMBean delegate;
	/**
	 *    Cached values and state validation for the getCommunity method.
	 */
	private String community;
	/**
	 * A separate flag is needed because null, 0 and false are valid delegate answers.
	 */
	private boolean communityIsCached = false;
	/**
	 *    Cached values and state validation for the getHost method.
	 */
	private String host;
	private boolean hostIsCached = false;
	/**
	 *    Cached values and state validation for the getPort method.
	 */
	private int port;
	private boolean portIsCached = false;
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
	public SNMPTrapDestinationMBean_CachingStub(
		SNMPTrapDestinationMBean delegate,
		RemoteMBeanServer remote)
	{
		// Subscribing with no filter sends every delegate notification to handleNotification,
		// which is what invalidates the cache.
		this.delegate = delegate;

		// addNotificationListener for all possible notifications
		delegate.addNotificationListener(this, null, null);
	}


	/**
	 *    Does this MBean allow caching or not.
	 */
	public boolean isCachingDisabled()
	{
		// The first call asks the delegate. The answer is then served until a change notification
		// clears the flag.
		if (!cachingDisabledIsCached) {
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	/**
	 *    Get a value for the "MBeanInfo".
	 */
	public MBeanInfo getMBeanInfo()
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
	public MBeanNotificationInfo [] getNotificationInfo()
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
	public void handleNotification(Notification notification, Object handback)
	{
		// Every flag is cleared on any attribute change, whichever attribute it names; other
		// notification types are ignored.
		if (notification instanceof AttributeChangeNotification) {
			mBeanInfoIsCached = false;
			notificationInfoIsCached = false;
			communityIsCached = false;
			hostIsCached = false;
			portIsCached = false;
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
	 * Generic attribute access bypasses the cache in both directions. Values set this way reach
	 * the cache only through a change notification.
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
		// Returns the wrapped bean itself for uncached access.
		return delegate;
	}

	/**
	 *    Get a value for the "Community".
	 */
	public String getCommunity()
	{
		if (!communityIsCached) {
			community = delegate.getCommunity();
			communityIsCached = true;
		}
		return community;
	}

	/**
	 *    Get a value for the "Host".
	 */
	public String getHost()
	{
		if (!hostIsCached) {
			host = delegate.getHost();
			hostIsCached = true;
		}
		return host;
	}

	/**
	 *    Get a value for the "Name".
	 */
	public String getName()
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
	public String getNotes()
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
	public WebLogicObjectName getObjectName()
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
	public WebLogicMBean getParent()
	{
		if (!parentIsCached) {
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	/**
	 *    Get a value for the "Port".
	 */
	public int getPort()
	{
		// On a miss the delegate is asked; afterwards the cached port is returned until the next
		// change notification.
		if (!portIsCached) {
			port = delegate.getPort();
			portIsCached = true;
		}
		return port;
	}

	/**
	 *    Get a value for the "SetFields".
	 */
	public Set getSetFields()
	{
		if (!setFieldsIsCached) {
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	/**
	 *    Get a value for the "Type".
	 */
	public String getType()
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
		// Not cached, since the result depends on the document argument.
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
	 * Operations always go to the delegate. Cached values remain until a change notification
	 * clears them.
	 */
	public Object invoke(java.lang.String operationName, java.lang.Object [] params, java.lang.String [] signature) throws MBeanException, ReflectionException
	{
		return delegate.invoke(operationName, params, signature);
	}

	/**
	 *    Get a value for the "PersistenceEnabled".
	 */
	public boolean isPersistenceEnabled()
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
	public boolean isRegistered()
	{
		if (!registeredIsCached) {
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
	{
		// Only the delegate is restored, so all flags start false and the first gets reach the
		// delegate.
		this.delegate = (SNMPTrapDestinationMBean) s.readObject();
	}

	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException
	{
		// Pass through to the delegate
		delegate.removeNotificationListener(listener);
	}


	public void setAttribute(Attribute val) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		delegate.setAttribute(val);
	}


	public AttributeList setAttributes(AttributeList list)
	{
		return delegate.setAttributes(list);
	}


	/**
	 *    Set a value for the "Community".
	 */
	public void setCommunity(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		// The delegate is updated first, so a thrown exception leaves the cached value and flag as
		// they were.
		delegate.setCommunity(val);
		community = val;
		communityIsCached = true;
	}

	/**
	 *    Set a value for the "Host".
	 */
	public void setHost(String val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setHost(val);
		host = val;
		hostIsCached = true;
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
	 *    Set a value for the "Port".
	 */
	public void setPort(int val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException
	{
		delegate.setPort(val);
		port = val;
		portIsCached = true;
	}


	/**
	 *    Produces a string representation for this object.
	 */
	public String toString()
	{
		return new StringBuffer()
			.append("[Caching Stub]")
			.append(delegate.toString())
			.toString();
	}

	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException, ClassNotFoundException
	{
		// Only the delegate is written; cached values are never serialized.
		s.writeObject(this.delegate);
	}

	/**
	 * The delegate replaces the stub in the stream, so deserializing yields the bare delegate
	 * without a cache.
	 */
	private Object writeReplace() throws java.io.ObjectStreamException
	{
		return delegate;
	}
}
