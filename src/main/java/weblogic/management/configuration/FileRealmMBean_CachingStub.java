/*
 * Caches the attributes of a FileRealmMBean, including its ACL, group and user limits, in fields
 * beside the wrapped bean so that repeat reads avoid calling it. Getters fill a value and its flag
 * on first use. Typed setters pass the value to the delegate and cache it only once that call
 * returns. On construction the stub listens to its delegate, and any attribute-change notification
 * resets all flags, while reads and writes by attribute name and everything else are forwarded
 * unchanged.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

public final class FileRealmMBean_CachingStub implements CachingStub, FileRealmMBean, NotificationListener, Serializable
{
	/**
	 * Matches FileRealmMBean.CACHING_STUB_SVUID.
	 */
	private static final long serialVersionUID = 1980984686798584118L;
	private FileRealmMBean delegate;
	/**
	 * Each flag marks whether its paired field holds a fetched value, so a cached 0, false or null
	 * is still told apart from an unfetched one.
	 */
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;
	private boolean maxACLsIsCached = false;
	private int maxACLs;
	private boolean maxGroupsIsCached = false;
	private int maxGroups;
	private boolean maxUsersIsCached = false;
	private int maxUsers;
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
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	private boolean typeIsCached = false;
	private String type;
	
	/**
	 * Subscribes to every delegate notification, with no filter or handback, so attribute changes
	 * can clear the cache; a null delegate throws NullPointerException at this call.
	 */
	public FileRealmMBean_CachingStub(FileRealmMBean delegate, RemoteMBeanServer server)
	{
		super();
		this.delegate = delegate;
		delegate.addNotificationListener(this, (NotificationFilter)null, (Object)null);
	}
	
	public void addLinkMbeanAttribute(String attributeName, ObjectName name)
	{
		this.delegate.addLinkMbeanAttribute(attributeName, name);
	}
	
	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException
	{
		this.delegate.addNotificationListener(listener, filter, handback);
	}
	
	/**
	 * Name-based reads always go to the delegate and never consult or fill the flags.
	 */
	public Object getAttribute(String attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException
	{
		return this.delegate.getAttribute(attributeName);
	}
	
	public String getAttributeStringValue(String attributeName)
	{
		return this.delegate.getAttributeStringValue(attributeName);
	}
	
	public AttributeList getAttributes(String[] attributeNames)
	{
		return this.delegate.getAttributes(attributeNames);
	}
	
	/**
	 * Returns the wrapped bean, through which reads bypass the cache.
	 */
	public WebLogicMBean getDelegate()
	{
		return this.delegate;
	}
	
	public MBeanInfo getMBeanInfo()
	{
		if (!this.mBeanInfoIsCached)
		{
			this.mBeanInfo = this.delegate.getMBeanInfo();
			this.mBeanInfoIsCached = true;
		} 
		
		return this.mBeanInfo;
	}
	
	/**
	 * e.g. if the delegate first returns 500, that is stored with its flag set; later calls return
	 * 500 without asking the delegate until a notification clears the flag.
	 */
	public int getMaxACLs()
	{
		if (!this.maxACLsIsCached)
		{
			this.maxACLs = this.delegate.getMaxACLs();
			this.maxACLsIsCached = true;
		} 
		
		return this.maxACLs;
	}
	
	public int getMaxGroups()
	{
		if (!this.maxGroupsIsCached)
		{
			this.maxGroups = this.delegate.getMaxGroups();
			this.maxGroupsIsCached = true;
		} 
		
		return this.maxGroups;
	}
	
	public int getMaxUsers()
	{
		if (!this.maxUsersIsCached)
		{
			this.maxUsers = this.delegate.getMaxUsers();
			this.maxUsersIsCached = true;
		} 
		
		return this.maxUsers;
	}
	
	public String getName()
	{
		if (!this.nameIsCached)
		{
			this.name = this.delegate.getName();
			this.nameIsCached = true;
		} 
		
		return this.name;
	}
	
	public String getNotes()
	{
		if (!this.notesIsCached)
		{
			this.notes = this.delegate.getNotes();
			this.notesIsCached = true;
		} 
		
		return this.notes;
	}
	
	/**
	 * One array reference, from the first fetch, is returned to all later callers until
	 * invalidation.
	 */
	public MBeanNotificationInfo[] getNotificationInfo()
	{
		if (!this.notificationInfoIsCached)
		{
			this.notificationInfo = this.delegate.getNotificationInfo();
			this.notificationInfoIsCached = true;
		} 
		
		return this.notificationInfo;
	}
	
	public WebLogicObjectName getObjectName()
	{
		if (!this.objectNameIsCached)
		{
			this.objectName = this.delegate.getObjectName();
			this.objectNameIsCached = true;
		} 
		
		return this.objectName;
	}
	
	public WebLogicMBean getParent()
	{
		if (!this.parentIsCached)
		{
			this.parent = this.delegate.getParent();
			this.parentIsCached = true;
		} 
		
		return this.parent;
	}
	
	/**
	 * Every caller shares the Set reference stored on the first fetch.
	 */
	public Set getSetFields()
	{
		if (!this.setFieldsIsCached)
		{
			this.setFields = this.delegate.getSetFields();
			this.setFieldsIsCached = true;
		} 
		
		return this.setFields;
	}
	
	public String getType()
	{
		if (!this.typeIsCached)
		{
			this.type = this.delegate.getType();
			this.typeIsCached = true;
		} 
		
		return this.type;
	}
	
	public Element getXml(Document doc)
	{
		return this.delegate.getXml(doc);
	}
	
	public Element getXmlConverter(Document doc)
	{
		return this.delegate.getXmlConverter(doc);
	}
	
	/**
	 * Any AttributeChangeNotification clears all fourteen flags, without looking at which
	 * attribute changed; any other kind of notification is ignored. Stale values remain in their
	 * fields but stay hidden until each getter fetches again.
	 */
	public void handleNotification(Notification notif, Object handback)
	{
		if (notif instanceof AttributeChangeNotification)
		{
			this.cachingDisabledIsCached = false;
			this.mBeanInfoIsCached = false;
			this.maxACLsIsCached = false;
			this.maxGroupsIsCached = false;
			this.maxUsersIsCached = false;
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
	 * Operations bypass the cache; their effects reach it only through an attribute-change
	 * notification.
	 */
	public Object invoke(String operationName, Object[] params, String[] signature) throws MBeanException, ReflectionException
	{
		return this.delegate.invoke(operationName, params, signature);
	}
	
	/**
	 * Read once and cached like the other attributes; this class uses it only to answer this
	 * getter.
	 */
	public boolean isCachingDisabled()
	{
		if (!this.cachingDisabledIsCached)
		{
			this.cachingDisabled = this.delegate.isCachingDisabled();
			this.cachingDisabledIsCached = true;
		} 
		
		return this.cachingDisabled;
	}
	
	public boolean isPersistenceEnabled()
	{
		if (!this.persistenceEnabledIsCached)
		{
			this.persistenceEnabled = this.delegate.isPersistenceEnabled();
			this.persistenceEnabledIsCached = true;
		} 
		
		return this.persistenceEnabled;
	}
	
	public boolean isRegistered()
	{
		if (!this.registeredIsCached)
		{
			this.registered = this.delegate.isRegistered();
			this.registeredIsCached = true;
		} 
		
		return this.registered;
	}
	
	/**
	 * Registration callbacks pass through and leave the cache unchanged.
	 */
	public void postDeregister()
	{
		this.delegate.postDeregister();
	}
	
	public void postRegister(Boolean registrationDone)
	{
		this.delegate.postRegister(registrationDone);
	}
	
	public void preDeregister() throws Exception
	{
		this.delegate.preDeregister();
	}
	
	public ObjectName preRegister(MBeanServer mbs, ObjectName name) throws Exception
	{
		return this.delegate.preRegister(mbs, name);
	}
	
	/**
	 * Only the delegate is restored. Without defaultReadObject, and since field initializers do
	 * not run on deserialization, all flags start false and each getter's first call fetches
	 * fresh.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		this.delegate = (FileRealmMBean)in.readObject();
	}
	
	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException
	{
		this.delegate.removeNotificationListener(listener);
	}
	
	/**
	 * Generic writes go straight to the delegate and leave the typed caches as they were until a
	 * notification arrives.
	 */
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		this.delegate.setAttribute(attribute);
	}
	
	public AttributeList setAttributes(AttributeList attributes)
	{
		return this.delegate.setAttributes(attributes);
	}
	
	/**
	 * The delegate call comes first: if it throws InvalidAttributeValueException, the cache lines
	 * are never reached and the old cached limit is kept.
	 */
	public void setMaxACLs(int number) throws InvalidAttributeValueException
	{
		this.delegate.setMaxACLs(number);
		this.maxACLs = number;
		this.maxACLsIsCached = true;
	}
	
	public void setMaxGroups(int number) throws InvalidAttributeValueException
	{
		this.delegate.setMaxGroups(number);
		this.maxGroups = number;
		this.maxGroupsIsCached = true;
	}
	
	/**
	 * e.g. after a successful setMaxUsers(200), getMaxUsers returns 200 without a delegate call.
	 */
	public void setMaxUsers(int number) throws InvalidAttributeValueException
	{
		this.delegate.setMaxUsers(number);
		this.maxUsers = number;
		this.maxUsersIsCached = true;
	}
	
	public void setName(String s) throws InvalidAttributeValueException, ManagementException
	{
		this.delegate.setName(s);
		this.name = s;
		this.nameIsCached = true;
	}
	
	public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException
	{
		this.delegate.setNotes(notes);
		this.notes = notes;
		this.notesIsCached = true;
	}
	
	public void setParent(WebLogicMBean parent) throws ConfigurationException
	{
		this.delegate.setParent(parent);
		this.parent = parent;
		this.parentIsCached = true;
	}
	
	public void setPersistenceEnabled(boolean enabled)
	{
		this.delegate.setPersistenceEnabled(enabled);
		this.persistenceEnabled = enabled;
		this.persistenceEnabledIsCached = true;
	}
	
	/**
	 * Yields "[Caching Stub]" plus the delegate's text, e.g. "[Caching Stub]R" for a delegate
	 * printing "R".
	 */
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append("[Caching Stub]").append(this.delegate.toString());
		return b.toString();
	}
	
	/**
	 * Writes only the delegate; flags and cached values are left out.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException
	{
		out.writeObject(this.delegate);
	}
	
	/**
	 * The stream receives the delegate in place of the stub, so this class's writeObject does not
	 * run for it.
	 */
	private Object writeReplace() throws ObjectStreamException
	{
		return this.delegate;
	}
}
