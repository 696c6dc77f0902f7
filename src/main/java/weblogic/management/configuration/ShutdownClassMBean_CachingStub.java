/*
 * Wraps a ShutdownClassMBean so that repeated attribute reads come from local fields instead of
 * the delegate. Each cached getter pairs a value with an IsCached flag. The first read fetches
 * from the delegate and sets the flag, and setters write through to the delegate before storing
 * the new value. The constructor subscribes the stub to the delegate's notifications, and any
 * AttributeChangeNotification resets every flag. Target add and remove calls, generic attribute
 * access and invoke go straight to the delegate and do not update the cache.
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

public final class ShutdownClassMBean_CachingStub
  implements CachingStub, ShutdownClassMBean, NotificationListener, Serializable
{
  /**
   * Receives every call; apart from the constructor, only readObject assigns it.
   */
  private ShutdownClassMBean delegate;

  /**
   * Registers with a null filter and handback, so every delegate notification reaches
   * handleNotification, which filters by type.
   */
  public ShutdownClassMBean_CachingStub(ShutdownClassMBean delegate, RemoteMBeanServer server)
  {
    this.delegate = delegate;

    this.delegate
      .addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(String attributeName, ObjectName linkedName)
  {
    this.delegate.addLinkMbeanAttribute(attributeName, linkedName);
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    this.delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * Adds the target on the delegate without updating the cached array; getTargets keeps returning
   * the old array until an AttributeChangeNotification clears targetsIsCached.
   */
  public boolean addTarget(TargetMBean target)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    return this.delegate.addTarget(target);
  }

  /**
   * The flag, not a null check, marks a cached value, so a null result is cached and not fetched
   * again.
   */
  public String getArguments()
  {
    if (!this.argumentsIsCached)
    {
      this.arguments = this.delegate.getArguments();
      this.argumentsIsCached = true;
    }
    return this.arguments;
  }

  /**
   * Reads by name bypass the cache and always reach the delegate.
   */
  public Object getAttribute(String attributeName)
    throws AttributeNotFoundException, MBeanException, ReflectionException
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

  public String getClassName()
  {
    if (!this.classNameIsCached)
    {
      this.className = this.delegate.getClassName();
      this.classNameIsCached = true;
    }
    return this.className;
  }

  public WebLogicMBean getDelegate()
  {
    return this.delegate;
  }

  /**
   * The int is cached with its flag, so a stored 0 counts as a cached value.
   */
  public int getDeploymentOrder()
  {
    if (!this.deploymentOrderIsCached)
    {
      this.deploymentOrder = this.delegate.getDeploymentOrder();
      this.deploymentOrderIsCached = true;
    }
    return this.deploymentOrder;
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
   * The cached array is returned as is and shared by all callers until the next invalidation.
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

  public Set getSetFields()
  {
    if (!this.setFieldsIsCached)
    {
      this.setFields = this.delegate.getSetFields();
      this.setFieldsIsCached = true;
    }
    return this.setFields;
  }

  /**
   * Returns the same array instance on every call until the flag is cleared, including an array
   * stored by setTargets.
   */
  public TargetMBean[] getTargets()
  {
    if (!this.targetsIsCached)
    {
      this.targets = this.delegate.getTargets();
      this.targetsIsCached = true;
    }
    return this.targets;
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

  public Element getXml(Document document)
  {
    return this.delegate.getXml(document);
  }

  public Element getXmlConverter(Document document)
  {
    return this.delegate.getXmlConverter(document);
  }

  // Any attribute change invalidates every cached value.
  public void handleNotification(Notification notification, Object handback)
  {
    // Other notification types leave the cache untouched. The stored values stay in place and are
    // overwritten by each getter's next fetch.
    if ((notification instanceof AttributeChangeNotification))
    {
      this.argumentsIsCached = false;
      this.cachingDisabledIsCached = false;
      this.classNameIsCached = false;
      this.deploymentOrderIsCached = false;
      this.mBeanInfoIsCached = false;
      this.nameIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.parentIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.registeredIsCached = false;
      this.setFieldsIsCached = false;
      this.targetsIsCached = false;
      this.typeIsCached = false;
    }
  }

  /**
   * Operations do not clear the cache, so a cached value they change is refreshed only when a
   * matching AttributeChangeNotification arrives.
   */
  public Object invoke(String operationName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
  {
    return this.delegate.invoke(operationName, params, signature);
  }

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

  public void postDeregister()
  {
    this.delegate.postDeregister();
  }

  public void postRegister(Boolean registrationDone)
  {
    this.delegate.postRegister(registrationDone);
  }

  public void preDeregister()
    throws Exception
  {
    this.delegate.preDeregister();
  }

  public ObjectName preRegister(MBeanServer server, ObjectName name)
    throws Exception
  {
    return this.delegate.preRegister(server, name);
  }
  /**
   * Restores only the delegate. Deserialization leaves every flag false, so each getter fetches
   * again.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    this.delegate = ((ShutdownClassMBean)in.readObject());
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    this.delegate.removeNotificationListener(listener);
  }

  /**
   * Like addTarget, this leaves the cached targets as they are until a notification clears them.
   */
  public boolean removeTarget(TargetMBean target)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    return this.delegate.removeTarget(target);
  }

  /**
   * The delegate is updated first, so if it throws, the cached value and flag are unchanged.
   */
  public void setArguments(String arguments)
    throws InvalidAttributeValueException
  {
    this.delegate.setArguments(arguments);
    this.arguments = arguments;
    this.argumentsIsCached = true;
  }

  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
  {
    this.delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes)
  {
    return this.delegate.setAttributes(attributes);
  }

  public void setClassName(String className)
    throws InvalidAttributeValueException
  {
    this.delegate.setClassName(className);
    this.className = className;
    this.classNameIsCached = true;
  }

  /**
   * Example: setDeploymentOrder(5) stores 5 and sets the flag, so the next getDeploymentOrder
   * returns 5 without calling the delegate.
   */
  public void setDeploymentOrder(int deploymentOrder)
  {
    this.delegate.setDeploymentOrder(deploymentOrder);
    this.deploymentOrder = deploymentOrder;
    this.deploymentOrderIsCached = true;
  }

  public void setName(String name)
    throws InvalidAttributeValueException, ManagementException
  {
    this.delegate.setName(name);
    this.name = name;
    this.nameIsCached = true;
  }

  public void setNotes(String notes)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setNotes(notes);
    this.notes = notes;
    this.notesIsCached = true;
  }

  public void setParent(WebLogicMBean parent)
    throws ConfigurationException
  {
    this.delegate.setParent(parent);
    this.parent = parent;
    this.parentIsCached = true;
  }

  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    this.delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    this.persistenceEnabledIsCached = true;
  }

  /**
   * Stores the caller's array reference itself, so later changes to that array show through
   * getTargets.
   */
  public void setTargets(TargetMBean[] targets)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setTargets(targets);
    this.targets = targets;
    this.targetsIsCached = true;
  }

  public String toString()
  {
    return "[Caching Stub]" + this.delegate.toString();
  }
  /**
   * Writes only the delegate; the cached values and flags are not stored.
   */
  private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
    out.writeObject(this.delegate);
  }

  // The delegate is serialized in place of this stub.
  private Object writeReplace() throws ObjectStreamException {
    return this.delegate;
  }

  /**
   * Equals CACHING_STUB_SVUID declared on ShutdownClassMBean.
   */
  private static final long serialVersionUID = 9027617099829051421L;
  /**
   * Each IsCached flag guards the field declared right after it; false forces the matching getter
   * to go to the delegate.
   */
  private boolean argumentsIsCached = false;
  private String arguments;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean classNameIsCached = false;
  private String className;
  private boolean deploymentOrderIsCached = false;
  private int deploymentOrder;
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
  private Set setFields;
  private boolean targetsIsCached = false;
  private TargetMBean[] targets;
  private boolean typeIsCached = false;
  private String type;
}
