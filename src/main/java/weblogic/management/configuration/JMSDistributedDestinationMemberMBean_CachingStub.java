/*
 * Wraps a JMSDistributedDestinationMemberMBean and answers attribute reads from fields filled on
 * first use, forwarding every other call straight to the wrapped bean. Each cached attribute has a
 * value field and a separate IsCached flag: a getter calls the delegate only while its flag is
 * false, and a setter writes to the delegate before it stores the new value and sets the flag. The
 * constructor subscribes the stub to the delegate's notifications, and any
 * AttributeChangeNotification clears every flag, so the next read of each attribute goes back to
 * the delegate. Serialization sends only the delegate, never the cached values.
 */
package weblogic.management.configuration;

import weblogic.management.internal.CachingStub;

public final class JMSDistributedDestinationMemberMBean_CachingStub
    implements CachingStub, JMSDistributedDestinationMemberMBean,
               javax.management.NotificationListener,
               java.io.Serializable
{

    /**
     * The wrapped bean that receives every forwarded call and supplies every cached value. It is
     * the only field written by serialization.
     */
    private JMSDistributedDestinationMemberMBean delegate;

    /**
     * Flags and values come in pairs. The flag, not a null check, decides whether the value is
     * current, so a null or false returned by the delegate is cached like any other result. All
     * flags start false, so the first read of each attribute always reaches the delegate.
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
    private boolean weightIsCached = false;
    private int weight;

    public JMSDistributedDestinationMemberMBean_CachingStub(
        JMSDistributedDestinationMemberMBean delegate,
        weblogic.management.RemoteMBeanServer remoteMBeanServer)
    {
        this.delegate = delegate;
        // Registering with a null filter and a null handback sends every notification the delegate
        // emits to handleNotification. Without this call, changes made through other routes would
        // never clear the cached fields.
        delegate.addNotificationListener(this, null, null);
    }

    public void addLinkMbeanAttribute(
        java.lang.String key, javax.management.ObjectName valueObjectName)
    {
        delegate.addLinkMbeanAttribute(key, valueObjectName);
    }

    /**
     * Adds the caller's listener on the delegate, not on the stub, so the caller receives the
     * delegate's notifications directly.
     */
    public void addNotificationListener(
        javax.management.NotificationListener listener, 
        javax.management.NotificationFilter filter, 
        java.lang.Object handback)
        throws java.lang.IllegalArgumentException
    {
        delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Generic JMX reads go to the delegate every time and neither read nor fill the typed cache
     * fields. The result can therefore differ from a cached typed getter until a notification
     * clears the flags.
     */
    public java.lang.Object getAttribute(java.lang.String attribute)
        throws javax.management.AttributeNotFoundException,
               javax.management.MBeanException,
               javax.management.ReflectionException
    {
        return delegate.getAttribute(attribute);
    }

    public java.lang.String getAttributeStringValue(
        java.lang.String attributeName)
    {
        return delegate.getAttributeStringValue(attributeName);
    }

    public javax.management.AttributeList getAttributes(
        java.lang.String[] attributes)
    {
        return delegate.getAttributes(attributes);
    }

    /**
     * Returns the wrapped bean itself, which gives callers an uncached route to every attribute.
     */
    public weblogic.management.WebLogicMBean getDelegate()
    {
        return delegate;
    }

    public javax.management.MBeanInfo getMBeanInfo()
    {
        // The first call fetches the MBeanInfo from the delegate and stores it. Later calls return
        // the stored object until handleNotification resets the flag.
        if (!mBeanInfoIsCached)
        {
        this.mBeanInfo = delegate.getMBeanInfo();
        this.mBeanInfoIsCached = true;
        }
        return this.mBeanInfo;
    }

    public java.lang.String getName()
    {
        // Example: the first getName() calls delegate.getName(). If that returns null, null is
        // stored and nameIsCached becomes true. A second getName() then returns null without
        // calling the delegate.
        if (!nameIsCached)
        {
        this.name = delegate.getName();
        this.nameIsCached = true;
        }
        return this.name;
    }

    public java.lang.String getNotes()
    {
        if (!notesIsCached)
        {
        this.notes = delegate.getNotes();
        this.notesIsCached = true;
        }
        return this.notes;
    }

    public javax.management.MBeanNotificationInfo[] getNotificationInfo()
    {
        if (!notificationInfoIsCached)
        {
        this.notificationInfo = delegate.getNotificationInfo();
        this.notificationInfoIsCached = true;
        }
        return this.notificationInfo;
    }

    public weblogic.management.WebLogicObjectName getObjectName()
    {
        if (!objectNameIsCached)
        {
        this.objectName = delegate.getObjectName();
        this.objectNameIsCached = true;
        }
        return this.objectName;
    }

    public weblogic.management.WebLogicMBean getParent()
    {
        if (!parentIsCached)
        {
        this.parent = delegate.getParent();
        this.parentIsCached = true;
        }
        return this.parent;
    }

    /**
     * The cached call hands out the same Set object the delegate returned, so a change one caller
     * makes to it is seen by later callers until the cache is reset.
     */
    public java.util.Set getSetFields()
    {
        if (!setFieldsIsCached)
        {
        this.setFields = delegate.getSetFields();
        this.setFieldsIsCached = true;
        }
        return this.setFields;
    }

    public java.lang.String getType()
    {
        if (!typeIsCached)
        {
        this.type = delegate.getType();
        this.typeIsCached = true;
        }
        return this.type;
    }

    /**
     * An int cannot be null, so the separate flag is what tells a cached 0 apart from an attribute
     * not yet read.
     */
    public int getWeight()
    {
        if (!weightIsCached)
        {
        this.weight = delegate.getWeight();
        this.weightIsCached = true;
        }
        return this.weight;
    }

    /**
     * The delegate builds the XML element on every call; nothing here is cached.
     */
    public org.w3c.dom.Element getXml(org.w3c.dom.Document d)
    {
        return delegate.getXml(d);
    }

    public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document d)
    {
        return delegate.getXmlConverter(d);
    }

    public void handleNotification(
        javax.management.Notification notification, java.lang.Object handback)
    {
        // Only AttributeChangeNotification instances clear the cache, and other notification types
        // are ignored. The reset clears every flag, not just the one for the changed attribute,
        // and leaves the old values in place to be overwritten on the next read. Example: after
        // one change notification, getName() and getWeight() each call the delegate once more,
        // then serve from cache again.
        if (notification instanceof javax.management.AttributeChangeNotification)
        {
            cachingDisabledIsCached = false;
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
            weightIsCached = false;
        }
    }

    public java.lang.Object invoke(
        java.lang.String operationName, java.lang.Object[] params, 
        java.lang.String[] signature)
        throws javax.management.MBeanException,
               javax.management.ReflectionException
    {
        return delegate.invoke(operationName, params, signature);
    }

    /**
     * Read and cached the same way as the other attributes and cleared by the same notification
     * reset.
     */
    public boolean isCachingDisabled()
    {
        if (!cachingDisabledIsCached)
        {
        this.cachingDisabled = delegate.isCachingDisabled();
        this.cachingDisabledIsCached = true;
        }
        return this.cachingDisabled;
    }

    public boolean isPersistenceEnabled()
    {
        if (!persistenceEnabledIsCached)
        {
        this.persistenceEnabled = delegate.isPersistenceEnabled();
        this.persistenceEnabledIsCached = true;
        }
        return this.persistenceEnabled;
    }

    public boolean isRegistered()
    {
        if (!registeredIsCached)
        {
        this.registered = delegate.isRegistered();
        this.registeredIsCached = true;
        }
        return this.registered;
    }

    /**
     * The MBeanRegistration callbacks pass straight to the delegate with no cache handling.
     */
    public void postDeregister()
    {
        delegate.postDeregister();
    }

    public void postRegister(java.lang.Boolean registrationDone)
    {
        delegate.postRegister(registrationDone);
    }

    public void preDeregister()
        throws java.lang.Exception
    {
        delegate.preDeregister();
    }

    public javax.management.ObjectName preRegister(
        javax.management.MBeanServer server, 
        javax.management.ObjectName objectName)
        throws java.lang.Exception
    {
        return delegate.preRegister(server, objectName);
    }

    /**
     * Restores only the delegate. Every IsCached flag keeps its default false, so all reads on the
     * restored object go to the delegate first.
     */
    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        delegate = (JMSDistributedDestinationMemberMBean)in.readObject();
    }

    public void removeNotificationListener(
        javax.management.NotificationListener listener)
        throws javax.management.ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);
    }

    /**
     * Writes through to the delegate without touching the typed cache fields. The typed getter for
     * that attribute changes only when a notification resets the flags.
     */
    public void setAttribute(javax.management.Attribute attribute)
        throws javax.management.AttributeNotFoundException,
               javax.management.InvalidAttributeValueException,
               javax.management.MBeanException,
               javax.management.ReflectionException
    {
        delegate.setAttribute(attribute);
    }

    public javax.management.AttributeList setAttributes(
        javax.management.AttributeList attributes)
    {
        return delegate.setAttributes(attributes);
    }

    /**
     * The delegate is updated first. If it throws, the exception propagates and the cached name
     * keeps its previous state. On success the new value is cached, so the next getName() makes no
     * delegate call.
     */
    public void setName(java.lang.String n)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.ManagementException
    {
        delegate.setName(n);
        this.name = n;
        this.nameIsCached = true;
    }

    public void setNotes(java.lang.String s)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.DistributedManagementException
    {
        delegate.setNotes(s);
        this.notes = s;
        this.notesIsCached = true;
    }

    public void setParent(weblogic.management.WebLogicMBean b)
        throws weblogic.management.configuration.ConfigurationException
    {
        delegate.setParent(b);
        this.parent = b;
        this.parentIsCached = true;
    }

    public void setPersistenceEnabled(boolean b)
    {
        delegate.setPersistenceEnabled(b);
        this.persistenceEnabled = b;
        this.persistenceEnabledIsCached = true;
    }

    /**
     * Example: setWeight(5) stores 5 and sets the flag only after the delegate accepts it. If the
     * delegate throws InvalidAttributeValueException, getWeight() still returns what it returned
     * before.
     */
    public void setWeight(int i)
        throws javax.management.InvalidAttributeValueException
    {
        delegate.setWeight(i);
        this.weight = i;
        this.weightIsCached = true;
    }

    /**
     * Always asks the delegate, so the text reflects the delegate's current state rather than any
     * cached field.
     */
    public java.lang.String toString()
    {
        return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
    }

    /**
     * Writes only the delegate, so cached fields never reach the stream.
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        out.writeObject(delegate);
    }

    /**
     * Java serialization calls writeReplace first and serializes the returned object in the stub's
     * place. The stream therefore holds the delegate itself, and a reader gets the delegate rather
     * than a stub.
     */
    private java.lang.Object writeReplace()
        throws java.io.ObjectStreamException
    {
        return delegate;
    }

}
