/*
 * Wraps a BridgeDestinationCommonMBean delegate and serves its simple attribute reads from fields
 * held in the stub. Each attribute is fetched from the delegate only on the first read after
 * creation or after the cache was cleared. The constructor subscribes the stub to the delegate's
 * notifications, and handleNotification marks every cached attribute stale whenever an
 * AttributeChangeNotification arrives, whichever attribute it names. Typed setters write to the
 * delegate first and then store the new value locally. Generic attribute access, operation
 * invocation, registration callbacks and listener calls pass straight to the delegate with no
 * caching, and when serialized the stub is replaced by its delegate.
 */
package weblogic.management.configuration;

import javax.management.NotificationListener;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.internal.CachingStub;

/**
 * A caching stub for an instance of the WebLogic Server 'BridgeDestinationCommonMBean' interface.
 * Attribute values read from the delegate are cached until an attribute change notification
 * is received; all other calls are passed straight to the delegate.
 */

public final class BridgeDestinationCommonMBean_CachingStub implements CachingStub,
																			BridgeDestinationCommonMBean,
																			NotificationListener,
																			java.io.Serializable
{
	/**
	 * Target of every call, set by the constructor and by readObject, and the source of each
	 * cached value.
	 */
	private BridgeDestinationCommonMBean delegate;

	/**
	 * Each value is paired with its own IsCached flag instead of a null test, so a null or false
	 * result from the delegate is cached like any other value. All flags start false, so the first
	 * read of each attribute goes to the delegate.
	 */
	private boolean adapterJNDINameIsCached = false;
	private java.lang.String adapterJNDIName;
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean classpathIsCached = false;
	private java.lang.String classpath;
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
	private boolean userNameIsCached = false;
	private java.lang.String userName;
	private boolean userPasswordIsCached = false;
	private java.lang.String userPassword;
	

	/**
	 * The delegate must be assigned before registering, because the registration call goes through
	 * it; a null delegate fails here with a NullPointerException.
	 */
	public BridgeDestinationCommonMBean_CachingStub(BridgeDestinationCommonMBean delegate,
			RemoteMBeanServer server)
	{
		this.delegate = delegate;
		// A null filter and null handback ask for every notification the delegate emits, which is
		// how handleNotification learns that cached values are stale.
		this.delegate.addNotificationListener(this, null, null);


	}

	public void addLinkMbeanAttribute(java.lang.String attributeName, javax.management.ObjectName objectName)
	{
		this.delegate.addLinkMbeanAttribute(attributeName, objectName);
	}

	public void addNotificationListener(javax.management.NotificationListener listener,
			javax.management.NotificationFilter filter,
			java.lang.Object handback)
    throws java.lang.IllegalArgumentException
	{
		this.delegate.addNotificationListener(listener, filter, handback);
	}

	/**
	 * Lazy read used by every cached getter: on a miss it calls the delegate once, stores the
	 * result and sets the flag. Later calls return the stored value without contacting the
	 * delegate until handleNotification clears the flag.
	 */
	public java.lang.String getAdapterJNDIName()
	{
		if (!this.adapterJNDINameIsCached)
		{
			adapterJNDIName = this.delegate.getAdapterJNDIName();
			adapterJNDINameIsCached = true;
		}

		return this.adapterJNDIName;
	}

	/**
	 * Generic reads bypass the cache, so they always reach the delegate and can return a newer
	 * value than the typed getter gives while its cached copy is still marked valid.
	 */
	public java.lang.Object getAttribute(java.lang.String attribute)
    throws javax.management.AttributeNotFoundException,
		javax.management.MBeanException,
		javax.management.ReflectionException
	{
		return this.delegate.getAttribute(attribute);
	}

	public java.lang.String getAttributeStringValue(java.lang.String attribute)
	{
		return this.delegate.getAttributeStringValue(attribute);
	}

	public javax.management.AttributeList getAttributes(java.lang.String[] attributes)
	{
		return this.delegate.getAttributes(attributes);
	}

	public java.lang.String getClasspath()
	{
		if (!this.classpathIsCached)
		{
			classpath = this.delegate.getClasspath();
			classpathIsCached = true;
		}

		return this.classpath;
	}

	/**
	 * Returns the wrapped object itself, not the stub; the cast throws ClassCastException if the
	 * delegate is not a WebLogicMBean.
	 */
	public weblogic.management.WebLogicMBean getDelegate()
	{
		return (weblogic.management.WebLogicMBean)this.delegate;
	}

	public javax.management.MBeanInfo getMBeanInfo()
	{
		if (!this.mBeanInfoIsCached)
		{
			mBeanInfo = this.delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}

		return this.mBeanInfo;
	}

	public java.lang.String getName()
	{
		if (!this.nameIsCached)
		{
			name = this.delegate.getName();
			nameIsCached = true;
		}

		return this.name;
	}

	/**
	 * Example: if the delegate returns null, notesIsCached becomes true and a second call returns
	 * null without asking the delegate again.
	 */
	public java.lang.String getNotes()
	{
		if (!this.notesIsCached)
		{
			notes = this.delegate.getNotes();
			notesIsCached = true;
		}

		return this.notes;
	}

	public javax.management.MBeanNotificationInfo[] getNotificationInfo()
	{
		if (!this.notificationInfoIsCached)
		{
			notificationInfo = this.delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}

		return this.notificationInfo;
	}

	public weblogic.management.WebLogicObjectName getObjectName()
	{
		if (!this.objectNameIsCached)
		{
			objectName = this.delegate.getObjectName();
			objectNameIsCached = true;
		}

		return this.objectName;
	}

	public weblogic.management.WebLogicMBean getParent()
	{
		if (!this.parentIsCached)
		{
			parent = this.delegate.getParent();
			parentIsCached = true;
		}

		return this.parent;
	}

	/**
	 * The Set kept here is the reference the delegate returned, held until the next attribute
	 * change notification.
	 */
	public java.util.Set getSetFields()
	{
		if (!this.setFieldsIsCached)
		{
			setFields = this.delegate.getSetFields();
			setFieldsIsCached = true;
		}

		return this.setFields;
	}

	public java.lang.String getType()
	{
		if (!this.typeIsCached)
		{
			type = this.delegate.getType();
			typeIsCached = true;
		}

		return this.type;
	}

	public java.lang.String getUserName()
	{
		if (!this.userNameIsCached)
		{
			userName = this.delegate.getUserName();
			userNameIsCached = true;
		}

		return this.userName;
	}

	public java.lang.String getUserPassword()
	{
		if (!this.userPasswordIsCached)
		{
			userPassword = this.delegate.getUserPassword();
			userPasswordIsCached = true;
		}

		return this.userPassword;
	}

	public org.w3c.dom.Element getXml(org.w3c.dom.Document xmlDocument)
	{
		return this.delegate.getXml(xmlDocument);
	}

	public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document xmlDocument)
	{
		return this.delegate.getXmlConverter(xmlDocument);
	}

	/**
	 * Invalidation is all or nothing: any AttributeChangeNotification clears every flag, even one
	 * that concerns a single attribute, while other notification types and the handback are
	 * ignored. Stored values stay in the fields but are not returned again until they are
	 * refetched.
	 */
	public void handleNotification(javax.management.Notification notification, java.lang.Object handback)
	{
		if (notification instanceof javax.management.AttributeChangeNotification)
		{
			adapterJNDINameIsCached = false;
			cachingDisabledIsCached = false;
			classpathIsCached = false;
			mBeanInfoIsCached = false;
			nameIsCached = false;
			notesIsCached = false;
			notificationInfoIsCached = false;
			objectNameIsCached = false;
			parentIsCached = false;
			persistenceEnabledIsCached = false;
			registeredIsCached = false;
			setFieldsIsCached = false;
			typeIsCached = false;
			userNameIsCached = false;
			userPasswordIsCached = false;
		}
	}

	/**
	 * Operations are forwarded without clearing the cache; cached values are refreshed only after
	 * a later attribute change notification.
	 */
	public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature)
    throws javax.management.MBeanException,
		javax.management.ReflectionException
	{
		return this.delegate.invoke(actionName, params, signature);
	}

	/**
	 * The caching-disabled setting is itself cached the same way and does not change how this stub
	 * caches.
	 */
	public boolean isCachingDisabled()
	{
		if (!this.cachingDisabledIsCached)
		{
			cachingDisabled = this.delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}

		return this.cachingDisabled;
	}

	public boolean isPersistenceEnabled()
	{
		if (!this.persistenceEnabledIsCached)
		{
			persistenceEnabled = this.delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}

		return this.persistenceEnabled;
	}

	public boolean isRegistered()
	{
		if (!this.registeredIsCached)
		{
			registered = this.delegate.isRegistered();
			registeredIsCached = true;
		}

		return this.registered;
	}

	/**
	 * The registration lifecycle callbacks from here through preRegister are forwarded unchanged,
	 * including any exception the delegate throws.
	 */
	public void postDeregister()
	{
		this.delegate.postDeregister();
	}

	public void postRegister(java.lang.Boolean success)
	{
		this.delegate.postRegister(success);
	}

	public void preDeregister()
    throws java.lang.Exception
	{
		this.delegate.preDeregister();
	}

	public javax.management.ObjectName preRegister(javax.management.MBeanServer server,
			javax.management.ObjectName objectName)
    throws java.lang.Exception
	{
		return this.delegate.preRegister(server, objectName);
	}

	/**
	 * Restores only the delegate. No cache fields are read from the stream, so they keep their
	 * default false and null values and every first read goes to the delegate.
	 */
	private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException,
		java.lang.ClassNotFoundException
	{
		this.delegate = (weblogic.management.configuration.BridgeDestinationCommonMBean)in.readObject();
	}

	public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
	{
		this.delegate.removeNotificationListener(listener);
	}

	/**
	 * Write-through: the delegate is updated first, so if it throws InvalidAttributeValueException
	 * the cache is left untouched. On success the cache holds the argument as passed, not a value
	 * reread from the delegate. The other typed setters follow the same order.
	 */
	public void setAdapterJNDIName(java.lang.String adapterJNDIName)
    throws javax.management.InvalidAttributeValueException
	{
		this.delegate.setAdapterJNDIName(adapterJNDIName);
		this.adapterJNDIName = adapterJNDIName;
		adapterJNDINameIsCached = true;
	}

	/**
	 * Generic writes go only to the delegate and leave any cached value of that attribute in place
	 * until a notification clears it.
	 */
	public void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException,
		javax.management.InvalidAttributeValueException,
		javax.management.MBeanException,
		javax.management.ReflectionException
	{
		this.delegate.setAttribute(attribute);
	}

	public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes)
	{
		return this.delegate.setAttributes(attributes);
	}

	public void setClasspath(java.lang.String classpath)
    throws javax.management.InvalidAttributeValueException
	{
		this.delegate.setClasspath(classpath);
		this.classpath = classpath;
		classpathIsCached = true;
	}

	public void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException,
		weblogic.management.ManagementException
	{
		this.delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}

	public void setNotes(java.lang.String notes)
    throws javax.management.InvalidAttributeValueException,
		weblogic.management.DistributedManagementException
	{
		this.delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}

	public void setParent(weblogic.management.WebLogicMBean parent)
    throws weblogic.management.configuration.ConfigurationException
	{
		this.delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean enabled)
	{
		this.delegate.setPersistenceEnabled(enabled);
		this.persistenceEnabled = enabled;
		persistenceEnabledIsCached = true;
	}

	public void setUserName(java.lang.String userName)
    throws javax.management.InvalidAttributeValueException
	{
		this.delegate.setUserName(userName);
		this.userName = userName;
		userNameIsCached = true;
	}

	public void setUserPassword(java.lang.String userPassword)
    throws javax.management.InvalidAttributeValueException
	{
		this.delegate.setUserPassword(userPassword);
		this.userPassword = userPassword;
		userPasswordIsCached = true;
	}

	/**
	 * Example: a delegate whose toString gives "Bridge1" yields "[Caching Stub]Bridge1".
	 */
	public String toString()
	{
		return new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString();
	}

	/**
	 * Writes only the delegate, matching readObject, which reads exactly one object back.
	 */
	private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException,
		java.lang.ClassNotFoundException
	{
		out.writeObject(this.delegate);
	}

	/**
	 * Serialization substitutes the delegate for the stub, so the stream carries the delegate and
	 * a reader gets the delegate, not a stub with cached state.
	 */
	private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException
	{
		return this.delegate;
	}
}
