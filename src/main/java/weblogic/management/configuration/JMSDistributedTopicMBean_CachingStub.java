/*
 * Caches the attributes of a JMSDistributedTopicMBean delegate, each as a value field paired with
 * a boolean "is cached" flag. Every cached getter and handleNotification are synchronized on the
 * stub, so a flag check, delegate fetch and flag set run as one step and cannot interleave with a
 * bulk invalidation. Typed setters write through to the delegate and then store the value as
 * cached. Member and target add/remove operations, generic attribute calls and invoke go straight
 * to the delegate and leave the cache alone until an AttributeChangeNotification clears every
 * flag. Serialization writes the delegate in place of the stub.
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
 * The stub's own monitor guards the cache. The synchronized getters and handleNotification hold
 * it, but the setters and the pass-through methods do not.
 */
public final class JMSDistributedTopicMBean_CachingStub
  implements CachingStub, JMSDistributedTopicMBean, NotificationListener, Serializable 
{
  // Data Members

  // delegate
  private JMSDistributedTopicMBean delegate;

  // cachingDisabled
  private boolean cachingDisabled;
  /**
   * A flag is set only after a successful fetch or write-through. A null, false or zero value is
   * therefore cached the same way as any other value.
   */
  private boolean cachingDisabledIsCached = false;

  // deploymentOrder
  private int deploymentOrder;
  private boolean deploymentOrderIsCached = false;

  // jndiName
  private String jndiName;
  private boolean jndiNameIsCached = false;

  // loadBalancingPolicy
  private String loadBalancingPolicy;
  private boolean loadBalancingPolicyIsCached = false;

  // mBeanInfo
  private MBeanInfo mBeanInfo;
  private boolean mBeanInfoIsCached = false;

  // members
  private JMSDistributedTopicMemberMBean[] members;
  /**
   * members holds whatever array the delegate last returned or setMembers last received, shared by
   * reference with callers.
   */
  private boolean membersIsCached = false;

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
  private boolean setFieldsIsCached = false;

  // targets
  private TargetMBean[] targets;
  private boolean targetsIsCached = false;

  // template
  private JMSTemplateMBean template;
  private boolean templateIsCached = false;

  // type
  private String type;
  private boolean typeIsCached = false;

  // Constructor(s)

  public JMSDistributedTopicMBean_CachingStub(JMSDistributedTopicMBean delegate,
                                              RemoteMBeanServer server) {
    // The delegate must not be null, because the next line dereferences it. The server argument is
    // not stored.
    this.delegate = delegate;
    // Registering with a null filter and a null handback means every notification the delegate
    // sends reaches handleNotification.
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(java.lang.String attrName, 
                                    javax.management.ObjectName on) 
  {
    delegate.addLinkMbeanAttribute(attrName, on);
  }

  public boolean addMember(weblogic.management.configuration.JMSDistributedTopicMemberMBean member) 
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException 
  {
    // The cached members array is not updated here. getMembers keeps returning the old array until
    // a notification clears membersIsCached.
    return delegate.addMember(member);
  }

  public void addNotificationListener(NotificationListener listener,
                                      NotificationFilter filter,
                                      Object handback)
    throws java.lang.IllegalArgumentException 
  {
    delegate.addNotificationListener(listener, filter, handback);
  }

  public boolean addTarget(weblogic.management.configuration.TargetMBean target)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException 
  {
    // As with addMember, the cached targets array is not touched. A fresh list is seen only after
    // the delegate sends an AttributeChangeNotification.
    return delegate.addTarget(target);
  }

  public java.lang.Object getAttribute(java.lang.String attributeName) 
    throws javax.management.AttributeNotFoundException, 
           javax.management.MBeanException, 
           javax.management.ReflectionException 
  {
    // Reads through the generic interface skip the cache and always query the delegate.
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

  /**
   * Holding the monitor during the delegate call means a concurrent handleNotification waits until
   * this value and its flag are both set, and then clears them.
   */
  public synchronized int getDeploymentOrder() {
    if (!deploymentOrderIsCached) {
      deploymentOrder = delegate.getDeploymentOrder();
      deploymentOrderIsCached = true;
    }
    return deploymentOrder;
  }

  public synchronized java.lang.String getJNDIName() {
    if (!jndiNameIsCached) {
      jndiName = delegate.getJNDIName();
      jndiNameIsCached = true;
    }
    return jndiName;
  }

  public synchronized java.lang.String getLoadBalancingPolicy() {
    if (!loadBalancingPolicyIsCached) {
      loadBalancingPolicy = delegate.getLoadBalancingPolicy();
      loadBalancingPolicyIsCached = true;
    }
    return loadBalancingPolicy;
  }

  public synchronized javax.management.MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  /**
   * The returned array is the cached instance itself. For example, two calls with no notification
   * in between return the same array object.
   */
  public synchronized weblogic.management.configuration.JMSDistributedTopicMemberMBean[] getMembers() {
    if (!membersIsCached) {
      members = delegate.getMembers();
      membersIsCached = true;
    }
    return members;
  }

  public synchronized java.lang.String getName() {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public synchronized java.lang.String getNotes() {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  public synchronized weblogic.management.WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  public synchronized weblogic.management.WebLogicMBean getParent() {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  public synchronized java.util.Set getSetFields() {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  /**
   * Like getMembers, this returns the cached array by reference and calls the delegate only when
   * targetsIsCached is false.
   */
  public synchronized weblogic.management.configuration.TargetMBean[] getTargets() {
    if (!targetsIsCached) {
      targets = delegate.getTargets();
      targetsIsCached = true;
    }
    return targets;
  }

  /**
   * A null template from the delegate is cached as null, and templateIsCached stays true until the
   * next invalidation.
   */
  public synchronized weblogic.management.configuration.JMSTemplateMBean getTemplate() {
    if (!templateIsCached) {
      template = delegate.getTemplate();
      templateIsCached = true;
    }
    return template;
  }

  public synchronized java.lang.String getType() {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
    return delegate.getXml(document);
  }

  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
    return delegate.getXmlConverter(document);
  }

  /**
   * Synchronized so that clearing every flag cannot run between another getter's fetch and its
   * flag set. Notifications of other types are ignored. The attribute named in the notification is
   * not examined, so one change forces every getter back to the delegate.
   */
  public synchronized void handleNotification(Notification notification, Object context) {
    // Any attribute change invalidates every cached value.
    if (notification instanceof AttributeChangeNotification) {
      cachingDisabledIsCached = false;
      deploymentOrderIsCached = false;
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

  public java.lang.Object invoke(java.lang.String operationName,
                                 java.lang.Object[] params,
                                 java.lang.String[] signature) 
    throws javax.management.MBeanException, 
           javax.management.ReflectionException 
  {
    // Operations bypass the cache. Their effects show up in the getters only after the delegate
    // emits an AttributeChangeNotification.
    return delegate.invoke(operationName, params, signature);
  }

  public synchronized boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public synchronized boolean isPersistenceEnabled() {
    if (!persistenceEnabledIsCached) {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return persistenceEnabled;
  }

  public synchronized boolean isRegistered() {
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
    // Only the delegate is restored. Every flag keeps its default of false, so every getter goes
    // to the delegate on first use.
    delegate = (JMSDistributedTopicMBean)in.readObject();
  }

  public boolean removeMember(weblogic.management.configuration.JMSDistributedTopicMemberMBean member) 
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException 
  {
    // Leaves the cached members array as it is, just as addMember does.
    return delegate.removeMember(member);
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException 
  {
    delegate.removeNotificationListener(listener);
  }

  public boolean removeTarget(weblogic.management.configuration.TargetMBean target)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException 
  {
    return delegate.removeTarget(target);
  }

  public void setAttribute(javax.management.Attribute attribute) 
    throws javax.management.AttributeNotFoundException, 
           javax.management.InvalidAttributeValueException, 
           javax.management.MBeanException, 
           javax.management.ReflectionException 
  {
    // Writes through the generic interface leave the cached copies unchanged until a notification
    // clears them.
    delegate.setAttribute(attribute);
  }

  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) 
  {
    return delegate.setAttributes(attributes);
  }

  public void setDeploymentOrder(int deploymentOrder) {
    // The delegate is updated before the cache. If it throws, the two lines below do not run and
    // the previous cached order stays.
    delegate.setDeploymentOrder(deploymentOrder);
    this.deploymentOrder = deploymentOrder;
    deploymentOrderIsCached = true;
  }

  public void setJNDIName(java.lang.String jndiName)
    throws javax.management.InvalidAttributeValueException {
    delegate.setJNDIName(jndiName);
    this.jndiName = jndiName;
    jndiNameIsCached = true;
  }

  public void setLoadBalancingPolicy(java.lang.String loadBalancingPolicy)
    throws javax.management.InvalidAttributeValueException {
    delegate.setLoadBalancingPolicy(loadBalancingPolicy);
    this.loadBalancingPolicy = loadBalancingPolicy;
    loadBalancingPolicyIsCached = true;
  }

  public void setMembers(weblogic.management.configuration.JMSDistributedTopicMemberMBean[] members) 
    throws javax.management.InvalidAttributeValueException 
  {
    // Caches the caller's array reference after the delegate accepts it. If
    // InvalidAttributeValueException is thrown, the old members cache stays.
    delegate.setMembers(members);
    this.members = members;
    membersIsCached = true;
  }

  public void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.ManagementException 
  {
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

  public void setTargets(weblogic.management.configuration.TargetMBean[] targets)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException {
    // On either declared exception, the cached targets and their flag stay as they were.
    delegate.setTargets(targets);
    this.targets = targets;
    targetsIsCached = true;
  }

  public java.lang.String toString() {
    // Builds the text fresh each call from the fixed marker and delegate.toString(), with nothing
    // cached.
    return new StringBuffer()
    .append("[Caching Stub]")
    .append(delegate.toString())
    .toString();
  }

  private void writeObject(java.io.ObjectOutputStream out)
      throws java.io.IOException, java.lang.ClassNotFoundException {
    // Writes only the delegate. No cached value or flag is put into the stream.
    out.writeObject(delegate);
  }

  private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException {
    // Java serialization writes the returned delegate in place of this stub, so deserializing
    // yields the delegate and not a caching stub.
    return delegate;
  }
}
