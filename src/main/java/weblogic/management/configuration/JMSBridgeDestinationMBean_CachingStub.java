/*
 * Wraps a JMS bridge destination MBean so that each attribute is read from the underlying object
 * once and then served from fields in this stub. Each cached attribute pairs a value field with an
 * IsCached flag. A getter fills both on its first call. A setter writes through to the delegate
 * and then stores the value it passed. handleNotification clears every flag when the delegate
 * reports an AttributeChangeNotification, and the constructor registers the stub as the delegate's
 * listener so that this can happen. Generic JMX access, lifecycle hooks, XML export and operations
 * pass straight to the delegate without touching the cache.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.management.NotificationListener;

import weblogic.management.internal.CachingStub;

/**
 * The class is final and serializable; when it is written to a stream, writeReplace puts the
 * delegate in its place, so no cached state is written.
 */
public final class JMSBridgeDestinationMBean_CachingStub
  implements CachingStub, JMSBridgeDestinationMBean, NotificationListener, Serializable
{
  /**
   * Underlying MBean that receives every uncached read, every write and every forwarded call; only
   * the constructor and readObject assign it.
   */
  private JMSBridgeDestinationMBean delegate;
  /**
   * Each IsCached flag guards the value field declared after it. The flag, not a null check,
   * decides whether to fetch, so a null returned by the delegate is cached too and is not fetched
   * again.
   */
  private boolean adapterJNDINameIsCached;
  private java.lang.String adapterJNDIName;
  private boolean cachingDisabledIsCached;
  private boolean cachingDisabled;
  private boolean classpathIsCached;
  private java.lang.String classpath;
  private boolean connectionFactoryJNDINameIsCached;
  private java.lang.String connectionFactoryJNDIName;
  private boolean connectionURLIsCached;
  private java.lang.String connectionURL;
  private boolean destinationJNDINameIsCached;
  private java.lang.String destinationJNDIName;
  private boolean destinationTypeIsCached;
  private java.lang.String destinationType;
  private boolean initialContextFactoryIsCached;
  private java.lang.String initialContextFactory;
  private boolean mBeanInfoIsCached;
  private javax.management.MBeanInfo mBeanInfo;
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
  private boolean setFieldsIsCached;
  private java.util.Set setFields;
  private boolean typeIsCached;
  private java.lang.String type;
  private boolean userNameIsCached;
  private java.lang.String userName;
  private boolean userPasswordIsCached;
  private java.lang.String userPassword;

  /**
   * Registering with a null filter and a null handback means handleNotification sees every
   * notification the delegate emits. Without this call nothing clears the flags, and a value once
   * read stays fixed for the life of the stub.
   */
  public JMSBridgeDestinationMBean_CachingStub(JMSBridgeDestinationMBean delegate, weblogic.management.RemoteMBeanServer manager)
  {
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(java.lang.String attrName, javax.management.ObjectName link)
  {
    delegate.addLinkMbeanAttribute(attrName, link);
  }

  /**
   * The listener is attached to the delegate itself, not to this stub, so it receives the
   * delegate's notifications directly and the stub does not relay them.
   */
  public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object handback)
    throws java.lang.IllegalArgumentException
  {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * This is a lazy read: the first call asks the delegate and sets the flag, and later calls
   * return the field until handleNotification clears the flag. For example, if the delegate
   * returns "a", a second call returns "a" without contacting the delegate, even if the delegate's
   * value changed without an AttributeChangeNotification.
   */
  public java.lang.String getAdapterJNDIName()
  {
    if (!adapterJNDINameIsCached)
    {
      adapterJNDIName = delegate.getAdapterJNDIName();
      adapterJNDINameIsCached = true;
    }
    return adapterJNDIName;
  }

  /**
   * Generic JMX reads bypass the cache and always reach the delegate, so they can return a newer
   * value than a typed getter that still holds a cached one.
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

  public java.lang.String getClasspath()
  {
    if (!classpathIsCached)
    {
      classpath = delegate.getClasspath();
      classpathIsCached = true;
    }
    return classpath;
  }

  public java.lang.String getConnectionFactoryJNDIName()
  {
    if (!connectionFactoryJNDINameIsCached)
    {
      connectionFactoryJNDIName = delegate.getConnectionFactoryJNDIName();
      connectionFactoryJNDINameIsCached = true;
    }
    return connectionFactoryJNDIName;
  }

  public java.lang.String getConnectionURL()
  {
    if (!connectionURLIsCached)
    {
      connectionURL = delegate.getConnectionURL();
      connectionURLIsCached = true;
    }
    return connectionURL;
  }

  /**
   * Returns the uncached underlying MBean, so callers can read live values through it.
   */
  public weblogic.management.WebLogicMBean getDelegate()
  {
    return delegate;
  }

  public java.lang.String getDestinationJNDIName()
  {
    if (!destinationJNDINameIsCached)
    {
      destinationJNDIName = delegate.getDestinationJNDIName();
      destinationJNDINameIsCached = true;
    }
    return destinationJNDIName;
  }

  public java.lang.String getDestinationType()
  {
    if (!destinationTypeIsCached)
    {
      destinationType = delegate.getDestinationType();
      destinationTypeIsCached = true;
    }
    return destinationType;
  }

  public java.lang.String getInitialContextFactory()
  {
    if (!initialContextFactoryIsCached)
    {
      initialContextFactory = delegate.getInitialContextFactory();
      initialContextFactoryIsCached = true;
    }
    return initialContextFactory;
  }

  /**
   * The cached MBeanInfo reference is returned as is, so repeated calls hand back the same object
   * until a notification forces a refetch.
   */
  public javax.management.MBeanInfo getMBeanInfo()
  {
    if (!mBeanInfoIsCached)
    {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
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

  /**
   * Callers share the one cached array held in the field until the next invalidation.
   */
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

  /**
   * setParent also fills this cache, so after a successful setParent this getter returns the
   * written parent without a delegate call.
   */
  public weblogic.management.WebLogicMBean getParent()
  {
    if (!parentIsCached)
    {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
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

  public java.lang.String getUserName()
  {
    if (!userNameIsCached)
    {
      userName = delegate.getUserName();
      userNameIsCached = true;
    }
    return userName;
  }

  public java.lang.String getUserPassword()
  {
    if (!userPasswordIsCached)
    {
      userPassword = delegate.getUserPassword();
      userPasswordIsCached = true;
    }
    return userPassword;
  }

  /**
   * The delegate builds the XML on each call, so it reflects the delegate's current values rather
   * than anything cached here.
   */
  public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
  {
    return delegate.getXml(document);
  }

  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document parent)
  {
    return delegate.getXmlConverter(parent);
  }

  /**
   * Only the flags are reset; the old values stay in their fields until each getter's next call
   * overwrites them. Notifications of other types and the handback are ignored. Trace:
   * setName("x") caches "x"; an AttributeChangeNotification for any attribute then sets
   * nameIsCached to false, so the next getName goes back to the delegate.
   */
  public void handleNotification(javax.management.Notification notification, java.lang.Object handback)
  {
    // Any attribute change invalidates every cached value.
    if (notification instanceof javax.management.AttributeChangeNotification)
    {
      // This block must name every IsCached flag in the class; a flag left out here would keep
      // serving its value across changes.
      adapterJNDINameIsCached = false;
      cachingDisabledIsCached = false;
      classpathIsCached = false;
      connectionFactoryJNDINameIsCached = false;
      connectionURLIsCached = false;
      destinationJNDINameIsCached = false;
      destinationTypeIsCached = false;
      initialContextFactoryIsCached = false;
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
   * Operations run on the delegate and leave the flags alone. A cached value that an operation
   * changes is refreshed only after the delegate emits an AttributeChangeNotification.
   */
  public java.lang.Object invoke(java.lang.String operationName, java.lang.Object[] params, java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.invoke(operationName, params, signature);
  }

  /**
   * This result is cached like any other attribute, and none of the getters here reads it before
   * caching.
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

  /**
   * The forwarded registration callbacks below do not clear this flag, so the cached answer holds
   * until an AttributeChangeNotification arrives.
   */
  public boolean isRegistered()
  {
    if (!registeredIsCached)
    {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  /**
   * Registration callbacks are forwarded unchanged; apart from the cached isRegistered result, the
   * stub keeps no registration state of its own.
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

  public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName name)
    throws java.lang.Exception
  {
    return delegate.preRegister(server, name);
  }

  /**
   * Restores only the delegate. The value fields and flags keep their default values, so each
   * getter fetches afresh on its first call.
   */
  private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
  {
    delegate = (JMSBridgeDestinationMBean) ois.readObject();
  }

  /**
   * Removal happens on the delegate, where addNotificationListener registered the listener.
   * Passing this stub would detach the cache's own invalidation.
   */
  public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
  {
    delegate.removeNotificationListener(listener);
  }

  /**
   * The write goes through before caching, so if the delegate throws
   * InvalidAttributeValueException the next two lines are skipped and the earlier cached state
   * stays. If an AttributeChangeNotification is delivered during the delegate call, it clears all
   * flags first, and this flag is then set again with the value just written.
   */
  public void setAdapterJNDIName(java.lang.String adapterJNDIName)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setAdapterJNDIName(adapterJNDIName);
    this.adapterJNDIName = adapterJNDIName;
    adapterJNDINameIsCached = true;
  }

  /**
   * Generic writes leave the cache as it is. A typed getter for the same attribute returns its old
   * cached value until handleNotification clears the flags.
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

  public void setClasspath(java.lang.String classpath)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setClasspath(classpath);
    this.classpath = classpath;
    classpathIsCached = true;
  }

  public void setConnectionFactoryJNDIName(java.lang.String connectionFactoryJNDIName)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setConnectionFactoryJNDIName(connectionFactoryJNDIName);
    this.connectionFactoryJNDIName = connectionFactoryJNDIName;
    connectionFactoryJNDINameIsCached = true;
  }

  public void setConnectionURL(java.lang.String connectionURL)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setConnectionURL(connectionURL);
    this.connectionURL = connectionURL;
    connectionURLIsCached = true;
  }

  public void setDestinationJNDIName(java.lang.String destinationJNDIName)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setDestinationJNDIName(destinationJNDIName);
    this.destinationJNDIName = destinationJNDIName;
    destinationJNDINameIsCached = true;
  }

  public void setDestinationType(java.lang.String destinationType)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setDestinationType(destinationType);
    this.destinationType = destinationType;
    destinationTypeIsCached = true;
  }

  public void setInitialContextFactory(java.lang.String initialContextFactory)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setInitialContextFactory(initialContextFactory);
    this.initialContextFactory = initialContextFactory;
    initialContextFactoryIsCached = true;
  }

  /**
   * This follows the same write-through order, and a ManagementException from the delegate
   * likewise skips the caching lines.
   */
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

  /**
   * A ConfigurationException from the delegate leaves the cached parent unchanged.
   */
  public void setParent(weblogic.management.WebLogicMBean parent)
    throws weblogic.management.configuration.ConfigurationException
  {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  /**
   * No checked exception is declared, but an unchecked one thrown by the delegate still skips the
   * two caching lines.
   */
  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  public void setUserName(java.lang.String userName)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setUserName(userName);
    this.userName = userName;
    userNameIsCached = true;
  }

  /**
   * The parameter is stored in userPassword, so getUserPassword returns it without a delegate call
   * until the next invalidation.
   */
  public void setUserPassword(java.lang.String password)
    throws javax.management.InvalidAttributeValueException
  {
    delegate.setUserPassword(password);
    this.userPassword = password;
    userPasswordIsCached = true;
  }

  /**
   * Builds the text from the delegate on each call and reads no cached field.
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
    // Whoever reads the stream gets this delegate in place of a stub, so no value fields or
    // IsCached flags are written.
    return delegate;
  }
}
