/*
 * Wraps an ExecuteQueueMBean so that repeated reads of its attributes are answered from local
 * fields instead of calling the wrapped bean each time. Each cached attribute has a value field
 * and a boolean flag. A getter asks the delegate only while its flag is false. A typed setter
 * writes through to the delegate first and then fills the flag and value itself. The constructor
 * subscribes the stub to the delegate's notifications, and handleNotification clears the flags on
 * any attribute change so the next reads fetch again, while generic JMX calls, XML export and
 * registration callbacks pass straight through without touching the cache.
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

/**
 * Also a NotificationListener so it can hear changes from its own delegate; it is Serializable,
 * but writeReplace puts the delegate into the stream in its place.
 */
public final class ExecuteQueueMBean_CachingStub implements CachingStub, ExecuteQueueMBean, NotificationListener, Serializable
{
	private static final long serialVersionUID = 529587596259099122L;
	/**
	 * The wrapped bean where every call ends; it is set by the constructor or by readObject.
	 */
	private ExecuteQueueMBean delegate;
	/**
	 * Each flag records whether the field after it holds a fetched value. Keeping the flag
	 * separate lets a null, 0 or false result be cached too, e.g. a null notes string is stored
	 * once and not fetched again.
	 */
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;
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
	private boolean queueLengthIsCached = false;
	private int queueLength;
	private boolean queueLengthThresholdPercentIsCached = false;
	private int queueLengthThresholdPercent;
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	private boolean threadCountIsCached = false;
	private int threadCount;
	private boolean threadPriorityIsCached = false;
	private int threadPriority;
	private boolean threadsIncreaseIsCached = false;
	private int threadsIncrease;
	private boolean threadsMaximumIsCached = false;
	private int threadsMaximum;
	private boolean threadsMinimumIsCached = false;
	private int threadsMinimum;
	private boolean typeIsCached = false;
	private String type;
	
	/**
	 * Registers this stub on the delegate with a null filter and null handback, so every
	 * notification the delegate sends reaches handleNotification. A null delegate fails here with
	 * a NullPointerException before any caching can happen.
	 */
	public ExecuteQueueMBean_CachingStub(ExecuteQueueMBean delegate, RemoteMBeanServer server)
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
	 * Reads by attribute name skip the flags entirely and always query the delegate.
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
	 * Hands back the wrapped bean itself, so a caller can read it without going through the cache.
	 */
	public WebLogicMBean getDelegate()
	{
		return this.delegate;
	}
	
	/**
	 * The first call stores whatever the delegate returns, null included. Later calls return that
	 * same reference until an AttributeChangeNotification clears the flag.
	 */
	public MBeanInfo getMBeanInfo()
	{
		if (!this.mBeanInfoIsCached)
		{
			this.mBeanInfo = this.delegate.getMBeanInfo();
			this.mBeanInfoIsCached = true;
		} 
		
		return this.mBeanInfo;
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
	 * The array reference from the first fetch is handed to every later caller, so all of them
	 * share one array until the cache is invalidated.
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
	 * e.g. if the delegate answers 50 on the first call, 50 is stored and the flag set. A second
	 * call returns 50 with no delegate call, and only after an attribute-change notification is
	 * the delegate asked again.
	 */
	public int getQueueLength()
	{
		if (!this.queueLengthIsCached)
		{
			this.queueLength = this.delegate.getQueueLength();
			this.queueLengthIsCached = true;
		} 
		
		return this.queueLength;
	}
	
	public int getQueueLengthThresholdPercent()
	{
		if (!this.queueLengthThresholdPercentIsCached)
		{
			this.queueLengthThresholdPercent = this.delegate.getQueueLengthThresholdPercent();
			this.queueLengthThresholdPercentIsCached = true;
		} 
		
		return this.queueLengthThresholdPercent;
	}
	
	/**
	 * As with the notification array, every caller gets the one stored Set reference.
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
	
	public int getThreadCount()
	{
		if (!this.threadCountIsCached)
		{
			this.threadCount = this.delegate.getThreadCount();
			this.threadCountIsCached = true;
		} 
		
		return this.threadCount;
	}
	
	public int getThreadPriority()
	{
		if (!this.threadPriorityIsCached)
		{
			this.threadPriority = this.delegate.getThreadPriority();
			this.threadPriorityIsCached = true;
		} 
		
		return this.threadPriority;
	}
	
	public int getThreadsIncrease()
	{
		if (!this.threadsIncreaseIsCached)
		{
			this.threadsIncrease = this.delegate.getThreadsIncrease();
			this.threadsIncreaseIsCached = true;
		} 
		
		return this.threadsIncrease;
	}
	
	public int getThreadsMaximum()
	{
		if (!this.threadsMaximumIsCached)
		{
			this.threadsMaximum = this.delegate.getThreadsMaximum();
			this.threadsMaximumIsCached = true;
		} 
		
		return this.threadsMaximum;
	}
	
	public int getThreadsMinimum()
	{
		if (!this.threadsMinimumIsCached)
		{
			this.threadsMinimum = this.delegate.getThreadsMinimum();
			this.threadsMinimumIsCached = true;
		} 
		
		return this.threadsMinimum;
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
	 * Any AttributeChangeNotification clears all eighteen flags, whichever attribute it names,
	 * because the attribute name is never inspected; other notification types leave the cache as
	 * it is. Only the flags are reset: old values stay in their fields but are not returned until
	 * each getter fetches again.
	 */
	public void handleNotification(Notification notif, Object handback)
	{
		if (notif instanceof AttributeChangeNotification)
		{
			this.cachingDisabledIsCached = false;
			this.mBeanInfoIsCached = false;
			this.nameIsCached = false;
			this.notesIsCached = false;
			this.notificationInfoIsCached = false;
			this.objectNameIsCached = false;
			this.parentIsCached = false;
			this.persistenceEnabledIsCached = false;
			this.queueLengthIsCached = false;
			this.queueLengthThresholdPercentIsCached = false;
			this.registeredIsCached = false;
			this.setFieldsIsCached = false;
			this.threadCountIsCached = false;
			this.threadPriorityIsCached = false;
			this.threadsIncreaseIsCached = false;
			this.threadsMaximumIsCached = false;
			this.threadsMinimumIsCached = false;
			this.typeIsCached = false;
		} 
	}
	
	/**
	 * Operations go straight to the delegate; whatever they change reaches the cached fields only
	 * through a notification.
	 */
	public Object invoke(String operationName, Object[] params, String[] signature) throws MBeanException, ReflectionException
	{
		return this.delegate.invoke(operationName, params, signature);
	}
	
	/**
	 * The cachingDisabled value is cached like any other attribute, read once from the delegate;
	 * within this class it serves only as this getter's answer.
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
	 * The registration callbacks are forwarded unchanged and neither fill nor reset any cached
	 * field.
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
	 * Restores only the delegate. defaultReadObject is not called, and field initializers do not
	 * run on deserialization, so every flag is left false and the first getter calls fetch anew.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		this.delegate = (ExecuteQueueMBean)in.readObject();
	}
	
	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException
	{
		this.delegate.removeNotificationListener(listener);
	}
	
	/**
	 * Writes through the generic path leave the typed caches untouched; they catch up only if the
	 * delegate then sends an AttributeChangeNotification.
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
	 * Delegate first, cache second. If the delegate throws, e.g. InvalidAttributeValueException,
	 * the two cache lines are skipped and the earlier cached value, or the unset flag, stays in
	 * place.
	 */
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
	
	/**
	 * Caches the very reference passed in, once the delegate accepts it.
	 */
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
	 * e.g. a setQueueLength(80) that the delegate accepts makes getQueueLength return 80 without
	 * another delegate call. If the delegate rejects it, the previous cached length stays.
	 */
	public void setQueueLength(int length) throws InvalidAttributeValueException
	{
		this.delegate.setQueueLength(length);
		this.queueLength = length;
		this.queueLengthIsCached = true;
	}
	
	public void setQueueLengthThresholdPercent(int percent) throws InvalidAttributeValueException
	{
		this.delegate.setQueueLengthThresholdPercent(percent);
		this.queueLengthThresholdPercent = percent;
		this.queueLengthThresholdPercentIsCached = true;
	}
	
	public void setThreadCount(int number) throws InvalidAttributeValueException
	{
		this.delegate.setThreadCount(number);
		this.threadCount = number;
		this.threadCountIsCached = true;
	}
	
	public void setThreadPriority(int p) throws InvalidAttributeValueException
	{
		this.delegate.setThreadPriority(p);
		this.threadPriority = p;
		this.threadPriorityIsCached = true;
	}
	
	public void setThreadsIncrease(int threadsIncrease) throws InvalidAttributeValueException
	{
		this.delegate.setThreadsIncrease(threadsIncrease);
		this.threadsIncrease = threadsIncrease;
		this.threadsIncreaseIsCached = true;
	}
	
	public void setThreadsMaximum(int threadsMaximum) throws InvalidAttributeValueException
	{
		this.delegate.setThreadsMaximum(threadsMaximum);
		this.threadsMaximum = threadsMaximum;
		this.threadsMaximumIsCached = true;
	}
	
	public void setThreadsMinimum(int threadsMinimum) throws InvalidAttributeValueException
	{
		this.delegate.setThreadsMinimum(threadsMinimum);
		this.threadsMinimum = threadsMinimum;
		this.threadsMinimumIsCached = true;
	}
	
	/**
	 * Produces "[Caching Stub]" followed by the delegate's own text, e.g. "[Caching Stub]Q" when
	 * the delegate prints "Q".
	 */
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append("[Caching Stub]").append(this.delegate.toString());
		return b.toString();
	}
	
	/**
	 * Writes just the delegate, matching readObject; no flag or cached value is written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException
	{
		out.writeObject(this.delegate);
	}
	
	/**
	 * Serialization swaps the stub for its delegate, so a stream written from a stub holds the
	 * delegate in its place and this class's writeObject is not used for it.
	 */
	private Object writeReplace() throws ObjectStreamException
	{
		return this.delegate;
	}
}
