/*
 * Caches the attributes of a JMS connection consumer MBean in front of a delegate, so repeated
 * reads of the destination, selector, message maximum and common MBean attributes do not go back
 * to it. From construction on, the stub listens on the delegate. An AttributeChangeNotification
 * clears all fourteen IsCached flags, after which each getter refills its field on its next call.
 * Setters forward to the delegate first and then record the written value as cached. Generic JMX
 * access, lifecycle callbacks and operations are forwarded with no effect on the cache.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.management.NotificationListener;

import weblogic.management.internal.CachingStub;

public final class JMSConnectionConsumerMBean_CachingStub
  implements CachingStub, JMSConnectionConsumerMBean, NotificationListener, Serializable
{
  /**
   * Equals CACHING_STUB_SVUID in the interface; changing one without the other breaks that match.
   */
  private static final long serialVersionUID = -315504823778541564L;
  /**
   * Target of every fetch, write and forwarded call; only the constructor and readObject assign
   * it.
   */
  private JMSConnectionConsumerMBean delegate;
  private boolean cachingDisabledIsCached;
  private boolean cachingDisabled;
  private boolean destinationIsCached;
  private java.lang.String destination;
  private boolean mBeanInfoIsCached;
  private javax.management.MBeanInfo mBeanInfo;
  private boolean messagesMaximumIsCached;
  /**
   * Because this field is an int, only the flag tells a field that has not been read yet apart
   * from a cached 0 returned by the delegate.
   */
  private int messagesMaximum;
  private boolean nameIsCached;
  private java.lang.String name;
  private boolean notesIsCached;
  private java.lang.String notes;
  private boolean notificationInfoIsCached;
  private javax.management.MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached;
  private weblogic.management.WebLogicObjectName objectName;
  private boolean parentIsCached;
  private weblogic.management.WebLogicMBean parent;
  private boolean persistenceEnabledIsCached;
  private boolean persistenceEnabled;
  private boolean registeredIsCached;
  private boolean registered;
  private boolean selectorIsCached;
  private java.lang.String selector;
  private boolean setFieldsIsCached;
  private java.util.Set setFields;
  private boolean typeIsCached;
  private java.lang.String type;

  /**
   * Subscribing to all of the delegate's notifications is what lets handleNotification clear the
   * flags; without it a value, once read, would never be fetched again.
   */
  public JMSConnectionConsumerMBean_CachingStub(JMSConnectionConsumerMBean delegate, weblogic.management.RemoteMBeanServer manager)
  {
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(java.lang.String attrName, javax.management.ObjectName link)
  {
    delegate.addLinkMbeanAttribute(attrName, link);
  }

  public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object handback)
    throws java.lang.IllegalArgumentException
  {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * This read bypasses the cache and can differ from what a typed getter still holds.
   */
  public java.lang.Object getAttribute(java.lang.String attribute)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.getAttribute(attribute);
  }

  public java.lang.String getAttributeStringValue(java.lang.String attributeName)
  {
    return delegate.getAttributeStringValue(attributeName);
  }

  public javax.management.AttributeList getAttributes(java.lang.String[] attributes)
  {
    return delegate.getAttributes(attributes);
  }

  public weblogic.management.WebLogicMBean getDelegate()
  {
    return delegate;
  }

  /**
   * The first call stores the delegate's answer, even null, and sets the flag; later calls return
   * it until handleNotification resets destinationIsCached.
   */
  public java.lang.String getDestination()
  {
    if (!destinationIsCached)
    {
      destination = delegate.getDestination();
      destinationIsCached = true;
    }
    return destination;
  }

  public javax.management.MBeanInfo getMBeanInfo()
  {
    if (!mBeanInfoIsCached)
    {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  /**
   * For example, if the delegate returns 10, both this call and the next return 10, and only the
   * first one reaches the delegate.
   */
  public int getMessagesMaximum()
  {
    if (!messagesMaximumIsCached)
    {
      messagesMaximum = delegate.getMessagesMaximum();
      messagesMaximumIsCached = true;
    }
    return messagesMaximum;
  }

  public java.lang.String getName()
  {
    if (!nameIsCached)
    {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public java.lang.String getNotes()
  {
    if (!notesIsCached)
    {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  public javax.management.MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!notificationInfoIsCached)
    {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  public weblogic.management.WebLogicObjectName getObjectName()
  {
    if (!objectNameIsCached)
    {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  public weblogic.management.WebLogicMBean getParent()
  {
    if (!parentIsCached)
    {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  /**
   * Like the other getters, this caches the selector on first read and serves it until the next
   * AttributeChangeNotification.
   */
  public java.lang.String getSelector()
  {
    if (!selectorIsCached)
    {
      selector = delegate.getSelector();
      selectorIsCached = true;
    }
    return selector;
  }

  public java.util.Set getSetFields()
  {
    if (!setFieldsIsCached)
    {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  public java.lang.String getType()
  {
    if (!typeIsCached)
    {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
  {
    return delegate.getXml(document);
  }

  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document parent)
  {
    return delegate.getXmlConverter(parent);
  }

  /**
   * Only the flags are reset and the stale values are left in place until the next read overwrites
   * them. Other notification types change nothing.
   */
  public void handleNotification(javax.management.Notification notification, java.lang.Object handback)
  {
    // Any attribute change invalidates every cached value.
    if (notification instanceof javax.management.AttributeChangeNotification)
    {
      // Every IsCached flag of this class must appear here, or its value survives attribute
      // changes.
      cachingDisabledIsCached = false;
      destinationIsCached = false;
      mBeanInfoIsCached = false;
      messagesMaximumIsCached = false;
      nameIsCached = false;
      notesIsCached = false;
      notificationInfoIsCached = false;
      objectNameIsCached = false;
      parentIsCached = false;
      persistenceEnabledIsCached = false;
      registeredIsCached = false;
      selectorIsCached = false;
      setFieldsIsCached = false;
      typeIsCached = false;
    }
  }

  /**
   * Operations neither refresh nor clear cached values; only a later AttributeChangeNotification
   * from the delegate does.
   */
  public java.lang.Object invoke(java.lang.String operationName, java.lang.Object[] params, java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.invoke(operationName, params, signature);
  }

  /**
   * This is cached like the rest, and no getter here checks it before caching.
   */
  public boolean isCachingDisabled()
  {
    if (!cachingDisabledIsCached)
    {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public boolean isPersistenceEnabled()
  {
    if (!persistenceEnabledIsCached)
    {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return persistenceEnabled;
  }

  public boolean isRegistered()
  {
    if (!registeredIsCached)
    {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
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

  public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName name)
    throws java.lang.Exception
  {
    return delegate.preRegister(server, name);
  }

  /**
   * Only the delegate is restored; every flag stays at its default false, so each getter fetches
   * again on its first call.
   */
  private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
  {
    delegate = (JMSConnectionConsumerMBean) ois.readObject();
  }

  /**
   * Removing this stub itself here would stop cache invalidation.
   */
  public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
  {
    delegate.removeNotificationListener(listener);
  }

  /**
   * The cache is not touched here, so typed getters keep their cached values until a notification
   * clears them.
   */
  public void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException
  {
    delegate.setAttribute(attribute);
  }

  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes)
  {
    return delegate.setAttributes(attributes);
  }

  /**
   * The delegate is called first: if it rejects the value, the field and flag keep their previous
   * state.
   */
  public void setDestination(java.lang.String destination)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setDestination(destination);
    this.destination = destination;
    destinationIsCached = true;
  }

  /**
   * Trace: setMessagesMaximum(10) is accepted by the delegate, so the field becomes 10 and the
   * flag true, and getMessagesMaximum then returns 10 without a delegate call. If the delegate
   * throws, the old cached value stays.
   */
  public void setMessagesMaximum(int maximum)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setMessagesMaximum(maximum);
    this.messagesMaximum = maximum;
    messagesMaximumIsCached = true;
  }

  public void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException
  {
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNotes(java.lang.String notes)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  public void setParent(weblogic.management.WebLogicMBean parent)
    throws weblogic.management.configuration.ConfigurationException
  {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  /**
   * Write-through order as in setDestination: a rejected selector leaves the cache unchanged.
   */
  public void setSelector(java.lang.String selector)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setSelector(selector);
    this.selector = selector;
    selectorIsCached = true;
  }

  /**
   * Reads the delegate's text on each call and uses no cached field.
   */
  public java.lang.String toString()
  {
	return "[Caching Stub]" + this.delegate.toString();
  }

  private void writeObject(ObjectOutputStream oos)
    throws IOException, ClassNotFoundException
  {
    oos.writeObject(this.delegate);
  }

  // Serialize the underlying MBean rather than this stub.
  private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException
  {
    // The stream carries the delegate in this stub's place, so the cache fields and flags are not
    // written.
    return delegate;
  }
}
