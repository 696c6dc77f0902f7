/*
 * Wraps a JMSDistributedQueueMemberMBean delegate and answers attribute reads from local copies,
 * asking the delegate only on the first read or after the copy has been cleared. Each cached
 * attribute is a value field paired with a boolean flag. Getters fill that pair. Typed setters
 * write through to the delegate and then refresh the pair. handleNotification clears every flag
 * when the delegate reports an AttributeChangeNotification. Generic JMX calls, lifecycle hooks,
 * XML export and listener management go straight to the delegate with no caching, and
 * serialization writes the delegate in place of the stub.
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
 * Implements NotificationListener so the delegate can call back into this stub. None of the
 * getters in this class are synchronized, so two threads making a first read at the same time may
 * each call the delegate, and the last one to store its value wins.
 */
public final class JMSDistributedQueueMemberMBean_CachingStub
  implements CachingStub, JMSDistributedQueueMemberMBean, NotificationListener, Serializable 
{
  // Data Members

  // delegate
  private JMSDistributedQueueMemberMBean delegate;

  // cachingDisabled
  private boolean cachingDisabled;
  /**
   * The flag, not the value, marks a cache hit. A null, false or zero returned by the delegate is
   * therefore cached too and is not fetched again until the flag is cleared.
   */
  private boolean cachingDisabledIsCached = false;

  // jmsQueue
  private JMSQueueMBean jmsQueue;
  private boolean jmsQueueIsCached = false;

  // mBeanInfo
  private MBeanInfo mBeanInfo;
  private boolean mBeanInfoIsCached = false;

  // name
  private String name;
  private boolean nameIsCached = false;

  // notes
  private String notes;
  private boolean notesIsCached = false;

  // notificationInfo
  private MBeanNotificationInfo[] notificationInfo;
  private boolean notificationInfoIsCached = false;

  // objectName
  private WebLogicObjectName objectName;
  private boolean objectNameIsCached = false;

  // parent
  private WebLogicMBean parent;
  private boolean parentIsCached = false;

  // persistenceEnabled
  private boolean persistenceEnabled;
  private boolean persistenceEnabledIsCached = false;

  // registered
  private boolean registered;
  private boolean registeredIsCached = false;

  // setFields
  private Set setFields;
  /**
   * No setter in this class writes setFields. It changes only when a cleared flag makes
   * getSetFields fetch it again from the delegate.
   */
  private boolean setFieldsIsCached = false;

  // type
  private String type;
  private boolean typeIsCached = false;

  // weight
  private int weight;
  private boolean weightIsCached = false;

  // Constructor(s)

  public JMSDistributedQueueMemberMBean_CachingStub(JMSDistributedQueueMemberMBean delegate,
                                                    RemoteMBeanServer server) {
    // The delegate must not be null, because the next line dereferences it and a null throws
    // NullPointerException before the stub can be used. The server argument is not stored.
    this.delegate = delegate;
    // A null filter and a null handback subscribe the stub to every notification the delegate
    // sends. handleNotification then decides which of them clear the cache.
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(java.lang.String attrName, 
                                    javax.management.ObjectName on) 
  {
    delegate.addLinkMbeanAttribute(attrName, on);
  }

  public void addNotificationListener(NotificationListener listener,
                                      NotificationFilter filter,
                                      Object handback)
    throws java.lang.IllegalArgumentException 
  {
    // The caller's listener is registered on the delegate itself, so it receives the delegate's
    // notifications directly rather than through this stub.
    delegate.addNotificationListener(listener, filter, handback);
  }

  public java.lang.Object getAttribute(java.lang.String attributeName) 
    throws javax.management.AttributeNotFoundException, 
           javax.management.MBeanException, 
           javax.management.ReflectionException 
  {
    // Generic reads bypass the cache. They can return a newer value than a typed getter that still
    // holds an older copy.
    return delegate.getAttribute(attributeName);
  }

  public java.lang.String getAttributeStringValue(java.lang.String attrName) 
  {
    return delegate.getAttributeStringValue(attrName);
  }

  public javax.management.AttributeList getAttributes(java.lang.String[] attributeNames) 
  {
    return delegate.getAttributes(attributeNames);
  }

  public weblogic.management.WebLogicMBean getDelegate() {
    return (weblogic.management.WebLogicMBean)delegate;
  }

  public weblogic.management.configuration.JMSQueueMBean getJMSQueue() {
    // On the first call, or the first call after a notification cleared the flag, this asks the
    // delegate and stores the answer. Later calls return the stored reference with no delegate
    // call.
    if (!jmsQueueIsCached) {
      jmsQueue = delegate.getJMSQueue();
      jmsQueueIsCached = true;
    }
    return jmsQueue;
  }

  public javax.management.MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  public java.lang.String getName() {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public java.lang.String getNotes() {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      // The array is cached by reference, so every caller receives the same instance until the
      // flag is cleared.
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  public weblogic.management.WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  public weblogic.management.WebLogicMBean getParent() {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  public java.util.Set getSetFields() {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  public java.lang.String getType() {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public int getWeight() {
    if (!weightIsCached) {
      weight = delegate.getWeight();
      weightIsCached = true;
    }
    return weight;
  }

  public org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
    return delegate.getXml(document);
  }

  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
    return delegate.getXmlConverter(document);
  }

  /**
   * Notifications of any other type leave the cache untouched. Clearing only resets flags and
   * fetches nothing, so the delegate is next called when a getter runs.
   */
  public void handleNotification(Notification notification, Object context) {
    // Any attribute change invalidates every cached value.
    if (notification instanceof AttributeChangeNotification) {
      cachingDisabledIsCached = false;
      jmsQueueIsCached = false;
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

  public java.lang.Object invoke(java.lang.String operationName,
                                 java.lang.Object[] params,
                                 java.lang.String[] signature) 
    throws javax.management.MBeanException, 
           javax.management.ReflectionException 
  {
    // Operations run on the delegate without touching any flag. A state change from an operation
    // reaches the cache only through an AttributeChangeNotification, if the delegate sends one.
    return delegate.invoke(operationName, params, signature);
  }

  public boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public boolean isPersistenceEnabled() {
    if (!persistenceEnabledIsCached) {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return persistenceEnabled;
  }

  public boolean isRegistered() {
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  public void postDeregister() {
    delegate.postDeregister();
  }

  public void postRegister(Boolean registrationDone) {
    delegate.postRegister(registrationDone);
  }

  public void preDeregister() 
    throws java.lang.Exception 
  {
    delegate.preDeregister();
  }

  public javax.management.ObjectName preRegister(javax.management.MBeanServer server,
                                                 javax.management.ObjectName objectName) 
    throws java.lang.Exception 
  {
    return delegate.preRegister(server, objectName);
  }

  private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException, java.lang.ClassNotFoundException 
  {
    // Only the delegate is read back. Every other field keeps its Java default, so all flags are
    // false and each getter fetches again on first use.
    delegate = (JMSDistributedQueueMemberMBean)in.readObject();
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException 
  {
    delegate.removeNotificationListener(listener);
  }

  public void setAttribute(javax.management.Attribute attribute) 
    throws javax.management.AttributeNotFoundException, 
           javax.management.InvalidAttributeValueException, 
           javax.management.MBeanException, 
           javax.management.ReflectionException 
  {
    // Unlike the typed setters, this leaves the cached copies unchanged. A getter shows the new
    // value only after handleNotification clears its flag.
    delegate.setAttribute(attribute);
  }

  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) 
  {
    return delegate.setAttributes(attributes);
  }

  public void setJMSQueue(weblogic.management.configuration.JMSQueueMBean jmsQueue) 
    throws javax.management.InvalidAttributeValueException 
  {
    // The delegate is called first. If it throws InvalidAttributeValueException, the old value and
    // flag stay as they were. On success the given reference is cached, so the next getJMSQueue
    // returns it without a delegate call.
    delegate.setJMSQueue(jmsQueue);
    this.jmsQueue = jmsQueue;
    jmsQueueIsCached = true;
  }

  public void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.ManagementException 
  {
    // A ManagementException from the delegate skips the two cache lines below, so the previously
    // cached name stays in place.
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNotes(java.lang.String notes) 
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException 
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

  public void setPersistenceEnabled(boolean persistenceEnabled) {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  public void setWeight(int weight)
    throws javax.management.InvalidAttributeValueException {
    // The order matters here. For example, if the delegate rejects setWeight(5) with
    // InvalidAttributeValueException, a cached weight of 3 is still returned afterwards.
    delegate.setWeight(weight);
    this.weight = weight;
    weightIsCached = true;
  }

  public java.lang.String toString() {
    // Calls delegate.toString() each time, with no caching, and puts a fixed marker in front of
    // the result.
    return new StringBuffer()
    .append("[Caching Stub]")
    .append(delegate.toString())
    .toString();
  }

  private void writeObject(java.io.ObjectOutputStream out)
      throws java.io.IOException, java.lang.ClassNotFoundException {
    // Writes only the delegate, never the cached values or flags.
    out.writeObject(delegate);
  }

  private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException {
    // Java serialization writes the returned delegate in place of this stub. A reader of the
    // stream therefore gets the delegate back, not a caching stub.
    return delegate;
  }
}
