/*
 * Wraps a JMSJDBCStoreMBean delegate and memoizes its typed getters. Each cached attribute keeps a
 * value field plus an IsCached flag: the first get reads the delegate and sets the flag, and later
 * gets return the stored value. Typed setters write to the delegate first and then store the new
 * value as cached. The constructor registers the stub as a notification listener on the delegate,
 * and any AttributeChangeNotification clears every flag, so the next get of each attribute goes
 * back to the delegate. Generic JMX calls, lifecycle callbacks and XML methods are forwarded
 * without touching the cache.
 */
package weblogic.management.configuration;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Set;

import javax.management.AttributeChangeNotification;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Caches attribute values read from the delegate MBean. Every cached value is
 * invalidated when an attribute change notification is received.
 */
public final class JMSJDBCStoreMBean_CachingStub implements CachingStub, JMSJDBCStoreMBean, NotificationListener, Serializable {
  private static final long serialVersionUID = 6962954800585020827L;

  /**
   * The wrapped bean that every call goes to. It is the only field that writeObject and readObject
   * handle, so none of the cached values travel with the stub.
   */
  private JMSJDBCStoreMBean delegate;

  public JMSJDBCStoreMBean_CachingStub(JMSJDBCStoreMBean delegate, RemoteMBeanServer server) {
    this.delegate = delegate;
    // Registering with a null filter and a null handback means every notification the delegate
    // emits reaches handleNotification. That callback is what keeps the cached values from going
    // stale after changes made elsewhere.
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(java.lang.String attributeName, javax.management.ObjectName linkName) {
    delegate.addLinkMbeanAttribute(attributeName, linkName);
  }

  public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object handback) throws java.lang.IllegalArgumentException {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * Generic reads bypass the typed caches, so getAttribute("Name") always asks the delegate even
   * when getName already holds a cached value.
   */
  public java.lang.Object getAttribute(java.lang.String attributeName) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    return delegate.getAttribute(attributeName);
  }

  public java.lang.String getAttributeStringValue(java.lang.String attributeName) {
    return delegate.getAttributeStringValue(attributeName);
  }

  public javax.management.AttributeList getAttributes(java.lang.String[] attributeNames) {
    return delegate.getAttributes(attributeNames);
  }

  /**
   * This is the pattern for every cached attribute: the flag, not the value, records whether a
   * delegate read has happened, so false, null or empty results are cached too.
   */
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;

  public boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  private boolean connectionPoolIsCached = false;
  private JDBCConnectionPoolMBean connectionPool;

  /**
   * Returns the connectionPool attribute of the JMSJDBCStore MBean
   */
  public JDBCConnectionPoolMBean getConnectionPool() {
    // For example, if the delegate returns null, connectionPool stays null but the flag becomes
    // true, so a second call returns null without asking the delegate again.
    if (!connectionPoolIsCached) {
      connectionPool = delegate.getConnectionPool();
      connectionPoolIsCached = true;
    }
    return connectionPool;
  }

  /**
   * Returns the wrapped bean itself, so calls made on it skip this cache and affect it only
   * through the notifications the delegate emits.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }

  private boolean jmsServerIsCached = false;
  private JMSServerMBean jmsServer;

  /**
   * Returns the JMSServer attribute of the JMSStore MBean
   */
  public JMSServerMBean getJMSServer() {
    if (!jmsServerIsCached) {
      jmsServer = delegate.getJMSServer();
      jmsServerIsCached = true;
    }
    return jmsServer;
  }

  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo;

  /**
   * Get the management information for this MBean.
   */
  public MBeanInfo getMBeanInfo() {
    // MBeanInfo is cached like any attribute and cleared by the same attribute change
    // notifications, even though those usually concern configuration values.
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  private boolean nameIsCached = false;
  private String name;

  /**
   * Returns the name of this configuration bean
   */
  public String getName() {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  private boolean notesIsCached = false;
  private String notes;

  /**
   * Returns the administrator-specified notes associated with this
   * MBean in the configuration file.
   */
  public String getNotes() {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo;

  /**
   * Get the management information for the notifications emitted by this MBean.
   */
  public MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;

  /**
   * Get the ObjectName of this bean.
   */
  public WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  private boolean parentIsCached = false;
  private WebLogicMBean parent;

  /**
   * Get the parent of this bean.
   */
  public WebLogicMBean getParent() {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;

  /**
   * Returns whether persistence is enabled.
   */
  public boolean isPersistenceEnabled() {
    if (!persistenceEnabledIsCached) {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return persistenceEnabled;
  }

  private boolean prefixNameIsCached = false;
  private String prefixName;

  /**
   * Get the prefix name value
   */
  public String getPrefixName() {
    if (!prefixNameIsCached) {
      prefixName = delegate.getPrefixName();
      prefixNameIsCached = true;
    }
    return prefixName;
  }

  private boolean registeredIsCached = false;
  private boolean registered;

  /**
   * Has the MBean been registered yet?
   */
  public boolean isRegistered() {
    // postRegister and postDeregister below forward without resetting this flag, so the cached
    // value changes only when handleNotification clears it.
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  /**
   * This callback is invoked immediately after deregistering the MBean.
   */
  public void postDeregister() {
    delegate.postDeregister();
  }

  /**
   * This callback is invoked immediately after registering the MBean.
   */
  public void postRegister(java.lang.Boolean registrationDone) {
    delegate.postRegister(registrationDone);
  }

  /**
   * This callback is invoked immediately prior to deregistering the MBean.
   */
  public void preDeregister() throws java.lang.Exception {
    delegate.preDeregister();
  }

  /**
   * This callback is invoked immediately prior to registering the MBean.
   */
  public ObjectName preRegister(MBeanServer server, ObjectName proposedName) throws java.lang.Exception {
    return delegate.preRegister(server, proposedName);
  }

  private boolean setFieldsIsCached = false;
  private Set setFields;

  /**
   * Returns the fields that have been explicitly set in the configuration.
   */
  public Set getSetFields() {
    // Until the next invalidation, the same Set reference is returned on every call, so all
    // callers of this stub share that one instance.
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  private boolean typeIsCached = false;
  private String type;

  /**
   * Get the type of this MBean
   */
  public String getType() {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  /**
   * Get the XML element describing this bean.
   */
  public Element getXml(Document document) {
    return delegate.getXml(document);
  }

  public Element getXmlConverter(Document document) {
    return delegate.getXmlConverter(document);
  }

  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
    // Only the delegate is read back. The cache flags keep their default false, so each getter
    // reads the delegate on first use after deserialization.
    delegate = (JMSJDBCStoreMBean) s.readObject();
  }

  public void handleNotification(Notification notification, java.lang.Object handback) {
    // Any attribute change, whatever attribute it names, clears all fourteen flags; other
    // notification types and the handback are ignored. The old values stay in their fields but are
    // never returned again, because each getter checks its flag before its value.
    if (notification instanceof AttributeChangeNotification) {
      cachingDisabledIsCached = false;
      connectionPoolIsCached = false;
      jmsServerIsCached = false;
      mBeanInfoIsCached = false;
      nameIsCached = false;
      notesIsCached = false;
      notificationInfoIsCached = false;
      objectNameIsCached = false;
      parentIsCached = false;
      persistenceEnabledIsCached = false;
      prefixNameIsCached = false;
      registeredIsCached = false;
      setFieldsIsCached = false;
      typeIsCached = false;
    }
  }

  /**
   * Operations are forwarded as they are; an operation that changes an attribute reaches the cache
   * only through a notification from the delegate.
   */
  public java.lang.Object invoke(java.lang.String operationName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
    return delegate.invoke(operationName, params, signature);
  }

  public void removeNotificationListener(javax.management.NotificationListener listener) throws javax.management.ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Writes through the generic path do not update the typed caches here; those values are
   * refreshed only if the delegate then emits an AttributeChangeNotification.
   */
  public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    delegate.setAttribute(attribute);
  }

  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
    return delegate.setAttributes(attributes);
  }

  public void setConnectionPool(JDBCConnectionPoolMBean connectionPool) throws javax.management.InvalidAttributeValueException {
    // The delegate is updated before the cache, so if it throws InvalidAttributeValueException the
    // cached value and flag stay as they were. Every typed setter below follows this same order.
    delegate.setConnectionPool(connectionPool);
    this.connectionPool = connectionPool;
    connectionPoolIsCached = true;
  }

  public void setJMSServer(JMSServerMBean jmsServer) {
    delegate.setJMSServer(jmsServer);
    this.jmsServer = jmsServer;
    jmsServerIsCached = true;
  }

  public void setName(String name) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  /**
   * Store administrator-specified notes associated with this MBean
   * in the configuration file.
   */
  public void setNotes(String notes) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  public void setParent(WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  /**
   * No checked exception is declared here, but the delegate-first order still means a runtime
   * failure in the delegate leaves the cache unchanged.
   */
  public void setPersistenceEnabled(boolean persistenceEnabled) {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  public void setPrefixName(String prefixName) throws javax.management.InvalidAttributeValueException {
    delegate.setPrefixName(prefixName);
    this.prefixName = prefixName;
    prefixNameIsCached = true;
  }

  public String toString() {
    // Prefixes the delegate's text with the marker and no separator; for example, a delegate
    // string X gives [Caching Stub]X.
    return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
  }

  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
    s.writeObject(delegate);
  }

  private Object writeReplace() throws ObjectStreamException {
    // Serialization streams the delegate in place of this stub, so the receiving side gets the
    // delegate itself rather than a caching wrapper with its listener registration and flags.
    return delegate;
  }
}
