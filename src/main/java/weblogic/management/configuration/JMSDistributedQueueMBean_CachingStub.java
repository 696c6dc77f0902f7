/*
 * Wraps a JMSDistributedQueueMBean so that repeated attribute reads, such as members, targets,
 * template and forward delay, are served from fields loaded on first use instead of calling the
 * delegate each time. Each attribute pairs a value with an IsCached flag. Getters fill the pair on
 * a miss, setters call the delegate first and then store the argument, and an
 * AttributeChangeNotification from the delegate clears every flag at once. The add and remove
 * methods for members and targets, like the generic JMX and lifecycle calls, go straight to the
 * delegate without touching the cache. When serialized, the stub is replaced by its delegate.
 */
package weblogic.management.configuration;

import weblogic.management.internal.CachingStub;

public final class JMSDistributedQueueMBean_CachingStub
    implements CachingStub, JMSDistributedQueueMBean,
               javax.management.NotificationListener,
               java.io.Serializable
{

    /**
     * Source of every cached value and target of every forwarded call. It is the only state kept
     * across serialization.
     */
    private JMSDistributedQueueMBean delegate;

    /**
     * Each value field is trusted only while its flag is true. A delegate result of null, false or
     * 0 is cached just like any other value, and all flags start false, so the first read always
     * reaches the delegate.
     */
    private boolean cachingDisabledIsCached = false;
    private boolean cachingDisabled;
    private boolean deploymentOrderIsCached = false;
    private int deploymentOrder;
    private boolean forwardDelayIsCached = false;
    private int forwardDelay;
    private boolean jndiNameIsCached = false;
    private java.lang.String jndiName;
    private boolean loadBalancingPolicyIsCached = false;
    private java.lang.String loadBalancingPolicy;
    private boolean mBeanInfoIsCached = false;
    private javax.management.MBeanInfo mBeanInfo;
    /**
     * Holds the array reference exactly as received from the delegate or from setMembers; no copy
     * is made in this class.
     */
    private boolean membersIsCached = false;
    private weblogic.management.configuration.JMSDistributedQueueMemberMBean[] members;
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
    private weblogic.management.configuration.TargetMBean[] targets;
    private boolean templateIsCached = false;
    private weblogic.management.configuration.JMSTemplateMBean template;
    private boolean typeIsCached = false;
    private java.lang.String type;

    public JMSDistributedQueueMBean_CachingStub(
        JMSDistributedQueueMBean delegate,
        weblogic.management.RemoteMBeanServer remoteMBeanServer)
    {
        this.delegate = delegate;
        // Registering with no filter means every delegate notification reaches handleNotification,
        // which is the only place the flags are cleared besides deserialization.
        delegate.addNotificationListener(this, null, null);
    }

    public void addLinkMbeanAttribute(
        java.lang.String key, javax.management.ObjectName valueObjectName)
    {
        delegate.addLinkMbeanAttribute(key, valueObjectName);
    }

    /**
     * Forwards to the delegate but leaves membersIsCached as it is. getMembers() keeps returning
     * the stored array until a change notification clears the flag.
     */
    public boolean addMember(
        weblogic.management.configuration.JMSDistributedQueueMemberMBean j)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.DistributedManagementException
    {
        return delegate.addMember(j);
    }

    public void addNotificationListener(
        javax.management.NotificationListener listener, 
        javax.management.NotificationFilter filter, 
        java.lang.Object handback)
        throws java.lang.IllegalArgumentException
    {
        delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Like addMember, this changes the delegate's targets without updating the cached targets
     * array; only the notification reset makes getTargets() read again.
     */
    public boolean addTarget(
        weblogic.management.configuration.TargetMBean t)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.DistributedManagementException
    {
        return delegate.addTarget(t);
    }

    /**
     * Generic attribute access always reaches the delegate and never consults or fills the typed
     * cache fields.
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
     * Exposes the wrapped bean for callers that need uncached reads.
     */
    public weblogic.management.WebLogicMBean getDelegate()
    {
        return delegate;
    }

    /**
     * The first call fetches from the delegate and later calls return the stored int. Example: if
     * the delegate returns 0, 0 is stored with the flag set, and the next call returns 0 without a
     * delegate call.
     */
    public int getDeploymentOrder()
    {
        if (!deploymentOrderIsCached)
        {
        this.deploymentOrder = delegate.getDeploymentOrder();
        this.deploymentOrderIsCached = true;
        }
        return this.deploymentOrder;
    }

    /**
     * Cached on first read and refreshed only after a notification reset or a call to
     * setForwardDelay.
     */
    public int getForwardDelay()
    {
        if (!forwardDelayIsCached)
        {
        this.forwardDelay = delegate.getForwardDelay();
        this.forwardDelayIsCached = true;
        }
        return this.forwardDelay;
    }

    public java.lang.String getJNDIName()
    {
        if (!jndiNameIsCached)
        {
        this.jndiName = delegate.getJNDIName();
        this.jndiNameIsCached = true;
        }
        return this.jndiName;
    }

    public java.lang.String getLoadBalancingPolicy()
    {
        if (!loadBalancingPolicyIsCached)
        {
        this.loadBalancingPolicy = delegate.getLoadBalancingPolicy();
        this.loadBalancingPolicyIsCached = true;
        }
        return this.loadBalancingPolicy;
    }

    public javax.management.MBeanInfo getMBeanInfo()
    {
        if (!mBeanInfoIsCached)
        {
        this.mBeanInfo = delegate.getMBeanInfo();
        this.mBeanInfoIsCached = true;
        }
        return this.mBeanInfo;
    }

    /**
     * Each cached call returns the same array object, so a caller that writes into it changes what
     * later callers of getMembers() see until the flag is cleared.
     */
    public weblogic.management.configuration.JMSDistributedQueueMemberMBean[] getMembers()
    {
        if (!membersIsCached)
        {
        this.members = delegate.getMembers();
        this.membersIsCached = true;
        }
        return this.members;
    }

    public java.lang.String getName()
    {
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

    public java.util.Set getSetFields()
    {
        if (!setFieldsIsCached)
        {
        this.setFields = delegate.getSetFields();
        this.setFieldsIsCached = true;
        }
        return this.setFields;
    }

    /**
     * Cached the same way as members: one delegate call fills the array, and every later call
     * returns that same reference.
     */
    public weblogic.management.configuration.TargetMBean[] getTargets()
    {
        if (!targetsIsCached)
        {
        this.targets = delegate.getTargets();
        this.targetsIsCached = true;
        }
        return this.targets;
    }

    /**
     * The template bean returned by the delegate is stored once; a null result is cached as well
     * and is not fetched again until a reset.
     */
    public weblogic.management.configuration.JMSTemplateMBean getTemplate()
    {
        if (!templateIsCached)
        {
        this.template = delegate.getTemplate();
        this.templateIsCached = true;
        }
        return this.template;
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
        // Any AttributeChangeNotification clears all eighteen flags, whichever attribute changed;
        // other notification types leave the cache alone. Old values stay in their fields and are
        // overwritten on the next read. Example: after a notification, getMembers() and
        // getTargets() each make one delegate call, then serve from cache again.
        if (notification instanceof javax.management.AttributeChangeNotification)
        {
            cachingDisabledIsCached = false;
            deploymentOrderIsCached = false;
            forwardDelayIsCached = false;
            jndiNameIsCached = false;
            loadBalancingPolicyIsCached = false;
            mBeanInfoIsCached = false;
            membersIsCached = false;
            nameIsCached = false;
            notesIsCached = false;
            notificationInfoIsCached = false;
            objectNameIsCached = false;
            parentIsCached = false;
            persistenceEnabledIsCached = false;
            registeredIsCached = false;
            setFieldsIsCached = false;
            targetsIsCached = false;
            templateIsCached = false;
            typeIsCached = false;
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
     * Only the delegate is read back, and the flags keep their default false, so every getter
     * fetches afresh on the restored object.
     */
    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        delegate = (JMSDistributedQueueMBean)in.readObject();
    }

    /**
     * Removes the member on the delegate only; the cached members array, if filled, still lists
     * the removed member until the flags are reset.
     */
    public boolean removeMember(
        weblogic.management.configuration.JMSDistributedQueueMemberMBean j)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.DistributedManagementException
    {
        return delegate.removeMember(j);
    }

    public void removeNotificationListener(
        javax.management.NotificationListener listener)
        throws javax.management.ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);
    }

    /**
     * Like removeMember, this forwards the call and leaves the cached targets array as it was.
     */
    public boolean removeTarget(
        weblogic.management.configuration.TargetMBean t)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.DistributedManagementException
    {
        return delegate.removeTarget(t);
    }

    /**
     * Writes through the JMX path, so no typed cache field is updated here; the next typed read
     * reflects the change only after a notification reset.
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
     * The delegate is written first. If it throws, the cache is not touched and
     * getDeploymentOrder() keeps its earlier answer.
     */
    public void setDeploymentOrder(int deploymentPriority)
    {
        delegate.setDeploymentOrder(deploymentPriority);
        this.deploymentOrder = deploymentPriority;
        this.deploymentOrderIsCached = true;
    }

    public void setForwardDelay(int d)
        throws javax.management.InvalidAttributeValueException
    {
        delegate.setForwardDelay(d);
        this.forwardDelay = d;
        this.forwardDelayIsCached = true;
    }

    public void setJNDIName(java.lang.String jndiName)
        throws javax.management.InvalidAttributeValueException
    {
        delegate.setJNDIName(jndiName);
        this.jndiName = jndiName;
        this.jndiNameIsCached = true;
    }

    public void setLoadBalancingPolicy(java.lang.String policy)
        throws javax.management.InvalidAttributeValueException
    {
        delegate.setLoadBalancingPolicy(policy);
        this.loadBalancingPolicy = policy;
        this.loadBalancingPolicyIsCached = true;
    }

    /**
     * Caches the caller's array itself once the delegate accepts it, so later changes the caller
     * makes to that array show up in getMembers() until the cache is reset.
     */
    public void setMembers(
        weblogic.management.configuration.JMSDistributedQueueMemberMBean[] jMqs)
        throws javax.management.InvalidAttributeValueException
    {
        delegate.setMembers(jMqs);
        this.members = jMqs;
        this.membersIsCached = true;
    }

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

    public void setPersistenceEnabled(boolean enabled)
    {
        delegate.setPersistenceEnabled(enabled);
        this.persistenceEnabled = enabled;
        this.persistenceEnabledIsCached = true;
    }

    /**
     * The delegate may reject the targets with either declared exception. In that case the
     * assignment to the cache is skipped and the previous cached state remains.
     */
    public void setTargets(
        weblogic.management.configuration.TargetMBean[] t)
        throws javax.management.InvalidAttributeValueException,
               weblogic.management.DistributedManagementException
    {
        delegate.setTargets(t);
        this.targets = t;
        this.targetsIsCached = true;
    }

    /**
     * Asks the delegate every time, so the text does not depend on any cached field.
     */
    public java.lang.String toString()
    {
        return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
    }

    /**
     * Only the delegate reaches the stream; cached values and flags are never written.
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        out.writeObject(delegate);
    }

    /**
     * Java serialization uses the returned object in place of the stub, so a reader of the stream
     * receives the delegate rather than a caching stub.
     */
    private java.lang.Object writeReplace()
        throws java.io.ObjectStreamException
    {
        return delegate;
    }

}
