/*
 * Wraps an SNMPTrapSourceMBean and keeps local copies of its getter results, so repeated reads do
 * not go back to the delegate. The constructor registers the stub as a listener on the delegate.
 * Any later AttributeChangeNotification clears every cached flag, so the next getter fetches fresh
 * values. Setters write to the delegate first and then store the new value locally. Generic JMX
 * calls such as getAttribute, invoke and lifecycle hooks pass straight through and do not touch
 * the cache. Serialization sends only the delegate.
 */
package weblogic.management.configuration;

import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;

public final class SNMPTrapSourceMBean_CachingStub
implements 
weblogic.management.internal.CachingStub, weblogic.management.configuration.SNMPTrapSourceMBean, javax.management.NotificationListener, Serializable
{
private static final long serialVersionUID = 1081608559829023727L;

    /**
     * The wrapped MBean that every call is forwarded to; readObject rebuilds it from the stream.
     */
    private SNMPTrapSourceMBean delegate;

    /**
     * Each attribute has an IsCached flag next to its value, and a false flag makes the next
     * getter ask the delegate. Because the flag is separate from the value, a null or false result
     * from the delegate is still cached and is not fetched again.
     */
    private boolean cachingDisabledIsCached = false;
    private boolean cachingDisabled;
    private boolean enabledServersIsCached = false;
    private ServerMBean[] enabledServers;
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
    private boolean registeredIsCached = false;
    private boolean registered;
    private boolean setFieldsIsCached = false;
    private java.util.Set setFields;
    private boolean typeIsCached = false;
    private String type;

/**
 * Passing null for both filter and handback means every notification the delegate emits reaches
 * handleNotification. The remoteMBeanServer argument is not stored.
 */
public SNMPTrapSourceMBean_CachingStub(SNMPTrapSourceMBean delegate, RemoteMBeanServer remoteMBeanServer)
{
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
}




/**
 * The call goes straight to the delegate and leaves the cached enabledServers in place until a
 * notification clears it.
 */
public boolean addEnabledServer(ServerMBean server)
throws javax.management.InvalidAttributeValueException,weblogic.management.configuration.ConfigurationException
{
    return this.delegate.addEnabledServer(server);
}

public void addLinkMbeanAttribute(String attributeName, ObjectName objectName)
{
    this.delegate.addLinkMbeanAttribute(attributeName, objectName);
}

public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
throws java.lang.IllegalArgumentException
{
    this.delegate.addNotificationListener(listener, filter, handback);
}

/**
 * Reads by attribute name always reach the delegate and neither read nor fill the per-attribute
 * caches.
 */
public Object getAttribute(String attribute)
throws javax.management.AttributeNotFoundException,javax.management.MBeanException,javax.management.ReflectionException
{
    return this.delegate.getAttribute(attribute);
}

public String getAttributeStringValue(String attribute)
{
    return this.delegate.getAttributeStringValue(attribute);
}

public AttributeList getAttributes(String[] attributes)
{
    return this.delegate.getAttributes(attributes);
}

/**
 * Returns the wrapped bean itself, and calls made on it skip this cache.
 */
public WebLogicMBean getDelegate()
{
    return this.delegate;
}

/**
 * For example, the first call fetches the array and sets the flag, a second call returns the same
 * stored reference with no delegate call, and after an AttributeChangeNotification the flag is
 * false again, so the third call fetches anew. The synchronized modifier makes the check and the
 * fill happen as one step.
 */
public synchronized ServerMBean[] getEnabledServers()
{
    if( ! this.enabledServersIsCached )
    {
        this.enabledServers = this.delegate.getEnabledServers();;
        this.enabledServersIsCached = true;
    }
    return this.enabledServers;
}

public synchronized MBeanInfo getMBeanInfo()
{
    if( ! this.mBeanInfoIsCached )
    {
        this.mBeanInfo = this.delegate.getMBeanInfo();;
        this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
}

public synchronized String getName()
{
    if( ! this.nameIsCached )
    {
        this.name = this.delegate.getName();;
        this.nameIsCached = true;
    }
    return this.name;
}

public synchronized String getNotes()
{
    if( ! this.notesIsCached )
    {
        this.notes = this.delegate.getNotes();;
        this.notesIsCached = true;
    }
    return this.notes;
}

public synchronized MBeanNotificationInfo[] getNotificationInfo()
{
    if( ! this.notificationInfoIsCached )
    {
        this.notificationInfo = this.delegate.getNotificationInfo();;
        this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
}

public synchronized WebLogicObjectName getObjectName()
{
    if( ! this.objectNameIsCached )
    {
        this.objectName = this.delegate.getObjectName();;
        this.objectNameIsCached = true;
    }
    return this.objectName;
}

public synchronized WebLogicMBean getParent()
{
    if( ! this.parentIsCached )
    {
        this.parent = this.delegate.getParent();;
        this.parentIsCached = true;
    }
    return this.parent;
}

public synchronized java.util.Set getSetFields()
{
    if( ! this.setFieldsIsCached )
    {
        this.setFields = this.delegate.getSetFields();;
        this.setFieldsIsCached = true;
    }
    return this.setFields;
}

public synchronized String getType()
{
    if( ! this.typeIsCached )
    {
        this.type = this.delegate.getType();;
        this.typeIsCached = true;
    }
    return this.type;
}

public Element getXml(Document document)
{
    return this.delegate.getXml(document);
}

public Element getXmlConverter(Document document)
{
    return this.delegate.getXmlConverter(document);
}

/**
 * Clears all twelve flags whichever attribute changed, and leaves the old values in their fields,
 * where the false flags stop them from being returned. Notifications of other types leave the
 * cache as it is.
 */
public synchronized void handleNotification(Notification notification, Object handback)
{
    if( notification instanceof AttributeChangeNotification )
    {
        this.cachingDisabledIsCached = false;
        this.enabledServersIsCached = false;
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

public Object invoke(String operationName, Object[] arguments, String[] signature)
throws javax.management.MBeanException,javax.management.ReflectionException
{
    return this.delegate.invoke(operationName, arguments, signature);
}

/**
 * No setter for this attribute exists here, so only a notification makes the stub read it again.
 */
public synchronized boolean isCachingDisabled()
{
    if( ! this.cachingDisabledIsCached )
    {
        this.cachingDisabled = this.delegate.isCachingDisabled();;
        this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
}

public synchronized boolean isPersistenceEnabled()
{
    if( ! this.persistenceEnabledIsCached )
    {
        this.persistenceEnabled = this.delegate.isPersistenceEnabled();;
        this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
}

public synchronized boolean isRegistered()
{
    if( ! this.registeredIsCached )
    {
        this.registered = this.delegate.isRegistered();;
        this.registeredIsCached = true;
    }
    return this.registered;
}

public void postDeregister()
{
    this.delegate.postDeregister();
}

public void postRegister(Boolean b)
{
    this.delegate.postRegister(b);
}

public void preDeregister()
throws java.lang.Exception
{
    this.delegate.preDeregister();
}

public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName)
throws java.lang.Exception
{
    return this.delegate.preRegister(mBeanServer, objectName);
}

/**
 * Restores only the delegate, so every cache flag starts out false and the first read of each
 * attribute goes to the delegate.
 */
private void readObject(ObjectInputStream stream)
throws java.io.IOException,java.lang.ClassNotFoundException
{
    delegate = (SNMPTrapSourceMBean)stream.readObject();
}

/**
 * Like addEnabledServer, the cached array is not updated here.
 */
public boolean removeEnabledServer(ServerMBean server)
throws javax.management.InvalidAttributeValueException,weblogic.management.configuration.ConfigurationException
{
    return this.delegate.removeEnabledServer(server);
}

public void removeNotificationListener(NotificationListener listener)
throws javax.management.ListenerNotFoundException
{
    this.delegate.removeNotificationListener(listener);
}

/**
 * Writes by attribute name go to the delegate without updating the local copies, which stay as
 * they were until an AttributeChangeNotification arrives.
 */
public void setAttribute(Attribute attribute)
throws javax.management.AttributeNotFoundException,javax.management.InvalidAttributeValueException,javax.management.MBeanException,javax.management.ReflectionException
{
    this.delegate.setAttribute(attribute);
}

public AttributeList setAttributes(AttributeList attributes)
{
    return this.delegate.setAttributes(attributes);
}

/**
 * The delegate is called before the cache is written, so if it throws, the old cached value and
 * flag remain unchanged. The cache then holds the caller's array rather than a value read back
 * from the delegate.
 */
public void setEnabledServers(ServerMBean[] servers)
throws javax.management.InvalidAttributeValueException,weblogic.management.configuration.ConfigurationException
{
    this.delegate.setEnabledServers(servers);
    this.enabledServers = servers;
    this.enabledServersIsCached = true;
}

public void setName(String name)
throws javax.management.InvalidAttributeValueException,weblogic.management.ManagementException
{
    this.delegate.setName(name);
    this.name = name;
    this.nameIsCached = true;
}

public void setNotes(String notes)
throws javax.management.InvalidAttributeValueException,weblogic.management.DistributedManagementException
{
    this.delegate.setNotes(notes);
    this.notes = notes;
    this.notesIsCached = true;
}

public void setParent(WebLogicMBean parent)
throws weblogic.management.configuration.ConfigurationException
{
    this.delegate.setParent(parent);
    this.parent = parent;
    this.parentIsCached = true;
}

/**
 * Follows the same pattern as the other setters: the delegate first, then the cached value and its
 * flag.
 */
public void setPersistenceEnabled(boolean isEnabled)
{
    this.delegate.setPersistenceEnabled(isEnabled);
    this.persistenceEnabled = isEnabled;
    this.persistenceEnabledIsCached = true;
}

/**
 * Prefixes the delegate's own text, so log output shows that the caching wrapper was involved.
 */
public String toString(){
    return new StringBuffer("[Caching Stub]").append(this.delegate.toString()).toString();
}

private void writeObject(java.io.ObjectOutputStream stream)
throws java.io.IOException,java.lang.ClassNotFoundException
{
    stream.writeObject(this.delegate);
}

/**
 * Puts the delegate in the stub's place in the object stream, so a reader receives the wrapped
 * bean rather than a stub.
 */
private Object writeReplace()
throws ObjectStreamException
{
    return this.delegate;
}

}
