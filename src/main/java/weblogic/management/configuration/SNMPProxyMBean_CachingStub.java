/*
 * Wraps an SNMP proxy configuration bean (community string, OID root, UDP port, timeout and the
 * common configuration attributes) and answers its getters from local fields. Each attribute has a
 * value field and a boolean flag. A getter asks the wrapped bean only while the flag is false. A
 * setter writes to the wrapped bean first, then keeps the value with the flag set. The constructor
 * subscribes the stub to the wrapped bean's notifications, and any attribute change clears every
 * flag so reads go back to the wrapped bean; generic attribute access, operations and lifecycle
 * callbacks are forwarded without using the cache.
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

public final class SNMPProxyMBean_CachingStub
    implements CachingStub, SNMPProxyMBean, NotificationListener
  , Serializable 
{
  /**
   * Same value as the CACHING_STUB_SVUID constant declared in SNMPProxyMBean.
   */
  private static final long serialVersionUID =  -7434893340302722610L;
  /**
   * Receives every forwarded call. It is not null-checked, so a null delegate fails at once in the
   * constructor.
   */
  private SNMPProxyMBean delegate;
  
  /**
   * Each xIsCached flag marks its value field as valid. False is the starting state and the state
   * after any attribute-change notification.
   */
  private boolean cachingDisabledIsCached = false;
  
  private boolean cachingDisabled;
  
  private boolean communityIsCached = false;
  
  private String community;
  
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
  
  private boolean oidRootIsCached = false;
  
  private String oidRoot;
  
  private boolean parentIsCached = false;
  
  private WebLogicMBean parent;
  
  private boolean persistenceEnabledIsCached = false;
  
  private boolean persistenceEnabled;
  
  private boolean portIsCached = false;
  
  /**
   * A primitive port of 0 is also the default field value, so portIsCached is what tells an
   * unfetched port from a real 0.
   */
  private int port;
  
  private boolean registeredIsCached = false;
  
  private boolean registered;
  
  private boolean setFieldsIsCached = false;
  
  private Set setFields;
  
  private boolean timeoutIsCached = false;
  
  /**
   * Same role as port: timeoutIsCached separates an unfetched 0 from a stored timeout of 0.
   */
  private long timeout;
  
  private boolean typeIsCached = false;
  
  private String type;
  

  /**
   * A null filter and null handback mean every notification from the delegate reaches
   * handleNotification, which acts only on attribute changes.
   */
  public SNMPProxyMBean_CachingStub(SNMPProxyMBean delegate, RemoteMBeanServer remoteMBS)
  {
    this.delegate = delegate;
    
    // attribute changes on the delegate invalidate the cached values
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(String attrName, ObjectName waitingMBean) {
    delegate.addLinkMbeanAttribute(attrName, waitingMBean);
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * Always goes to the delegate, even for attributes such as Community that are cached here.
   */
  public Object getAttribute(String attributeName) throws AttributeNotFoundException,MBeanException,ReflectionException {
    return delegate.getAttribute(attributeName);
  }

  public String getAttributeStringValue(String attributeName) {
    return delegate.getAttributeStringValue(attributeName);
  }

  public AttributeList getAttributes(String[] attributes) {
    return delegate.getAttributes(attributes);
  }

  /**
   * The first call fetches from the delegate and sets the flag, and later calls return the stored
   * string. A null community is cached as well, since the flag marks the hit.
   */
  public String getCommunity() {
    if(!communityIsCached)
    {
      community = delegate.getCommunity();
      communityIsCached = true;
    }
    
    return community;
  }

  /**
   * Returns the wrapped bean, giving callers a way around the cache.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }

  public MBeanInfo getMBeanInfo() {
    if(!mBeanInfoIsCached)
    {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    
    return mBeanInfo;
  }

  public String getName() {
    if(!nameIsCached)
    {
      name = delegate.getName();
      nameIsCached = true;
    }
    
    return name;
  }

  public String getNotes() {
    if(!notesIsCached)
    {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    
    return notes;
  }

  public MBeanNotificationInfo[] getNotificationInfo() {
    if(!notificationInfoIsCached)
    {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    
    return notificationInfo;
  }

  public WebLogicObjectName getObjectName() {
    if(!objectNameIsCached)
    {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    
    return objectName;
  }

  public String getOidRoot() {
    if(!oidRootIsCached)
    {
      oidRoot = delegate.getOidRoot();
      oidRootIsCached = true;
    }
    
    return oidRoot;
  }

  public WebLogicMBean getParent() {
    if(!parentIsCached)
    {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    
    return parent;
  }

  /**
   * Worked case: the first call fetches, say, 1000 from the delegate. After setPort(2000)
   * succeeds, the next call returns 2000 without asking the delegate. After an attribute-change
   * notification, the call fetches again.
   */
  public int getPort() {
    if(!portIsCached)
    {
      port = delegate.getPort();
      portIsCached = true;
    }
    
    return port;
  }

  public Set getSetFields() {
    if(!setFieldsIsCached)
    {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    
    return setFields;
  }

  public long getTimeout() {
    if(!timeoutIsCached)
    {
      timeout = delegate.getTimeout();
      timeoutIsCached = true;
    }
    
    return timeout;
  }

  public String getType() {
    if(!typeIsCached)
    {
      type = delegate.getType();
      typeIsCached = true;
    }
    
    return type;
  }

  public Element getXml(Document doc) {
    return delegate.getXml(doc);
  }

  public Element getXmlConverter(Document doc) {
    return delegate.getXmlConverter(doc);
  }

  /**
   * Non-attribute notifications change nothing. On an attribute change all flags drop together, so
   * a new Timeout also forces a fresh read of Community, Port and the rest.
   */
  public void handleNotification(Notification notification, Object handback) {
    if(notification instanceof AttributeChangeNotification)
    {
      // any attribute change invalidates every cached value
      {
       cachingDisabledIsCached = false;
      
      } 
      {
       communityIsCached = false;
      
      } 
      {
       mBeanInfoIsCached = false;
      
      } 
      {
       nameIsCached = false;
      
      } 
      {
       notesIsCached = false;
      
      } 
      {
       notificationInfoIsCached = false;
      
      } 
      {
       objectNameIsCached = false;
      
      } 
      {
       oidRootIsCached = false;
      
      } 
      {
       parentIsCached = false;
      
      } 
      {
       persistenceEnabledIsCached = false;
      
      } 
      {
       portIsCached = false;
      
      } 
      {
       registeredIsCached = false;
      
      } 
      {
       setFieldsIsCached = false;
      
      } 
      {
       timeoutIsCached = false;
      
      } 
      {
       typeIsCached = false;
      
      } 
    }
  }

  /**
   * Runs operations on the delegate. Any attribute they alter is refreshed here only via
   * handleNotification.
   */
  public Object invoke(String operationName, Object[] params, String[] signature) throws MBeanException,ReflectionException {
    return delegate.invoke(operationName, params, signature);
  }

  public boolean isCachingDisabled() {
    if(!cachingDisabledIsCached)
    {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    
    return cachingDisabled;
  }

  public boolean isPersistenceEnabled() {
    if(!persistenceEnabledIsCached)
    {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    
    return persistenceEnabled;
  }

  public boolean isRegistered() {
    if(!registeredIsCached)
    {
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

  public void preDeregister() throws Exception {
    delegate.preDeregister();
  }

  public ObjectName preRegister(MBeanServer mbeanServer, ObjectName proposedName) throws Exception {
    return delegate.preRegister(mbeanServer, proposedName);
  }

  /**
   * Restores only the delegate, so all flags come back false and each getter refetches. No
   * notification listener is registered here, unlike in the constructor.
   */
  private void readObject(ObjectInputStream ois) 
    throws IOException, ClassNotFoundException
  {
    this.delegate 
      = (SNMPProxyMBean)ois.readObject();
  }

  public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Does not write the cache. After setAttribute on Port, getPort keeps the old cached value until
   * the delegate's notification clears portIsCached.
   */
  public void setAttribute(Attribute attribute) throws AttributeNotFoundException,InvalidAttributeValueException,MBeanException,ReflectionException {
    delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes) {
    return delegate.setAttributes(attributes);
  }

  /**
   * The delegate call comes first, so an InvalidAttributeValueException or ConfigurationException
   * leaves the cached community and its flag unchanged.
   */
  public void setCommunity(String community) throws InvalidAttributeValueException,ConfigurationException {
    delegate.setCommunity(community);
    this.community = community;
    communityIsCached = true;
  }

  public void setName(String name) throws InvalidAttributeValueException,ManagementException {
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNotes(String notes) throws InvalidAttributeValueException,DistributedManagementException {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  public void setOidRoot(String oidRoot) throws InvalidAttributeValueException,ConfigurationException {
    delegate.setOidRoot(oidRoot);
    this.oidRoot = oidRoot;
    oidRootIsCached = true;
  }

  public void setParent(WebLogicMBean parent) throws ConfigurationException {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  public void setPersistenceEnabled(boolean persistenceEnabled) {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  /**
   * The value is stored as passed, with no range check in this class. Any rejection comes from the
   * delegate, which throws before the cache is touched.
   */
  public void setPort(int port) throws InvalidAttributeValueException,ConfigurationException {
    delegate.setPort(port);
    this.port = port;
    portIsCached = true;
  }

  /**
   * Like setPort, the cache takes the long only after the delegate accepts it.
   */
  public void setTimeout(long timeout) throws InvalidAttributeValueException,ConfigurationException {
    delegate.setTimeout(timeout);
    this.timeout = timeout;
    timeoutIsCached = true;
  }

  /**
   * Not cached: each call asks the delegate, so a delegate string X yields [Caching Stub]X.
   */
  public String toString() {
    return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
  }

  private void writeObject(ObjectOutputStream oos)
    throws IOException, ClassNotFoundException
  {
    // Only the delegate is written; cached values and flags never enter the stream.
    oos.writeObject(delegate);
  }

  // the stub is serialized as its delegate
  private Object writeReplace()
    throws ObjectStreamException
  {
    // The receiving side gets the delegate itself, without this caching layer or its listener
    // registration.
    return delegate;
  }
  
}
