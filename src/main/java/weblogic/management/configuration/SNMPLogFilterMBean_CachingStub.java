/*
 * Wraps an SNMP log filter configuration bean and answers its attribute getters from local fields,
 * so repeated reads do not reach the wrapped bean. Each cached attribute has a value field and a
 * boolean flag. A getter asks the wrapped bean only while its flag is false. A setter writes to
 * the wrapped bean first, then stores the same value and sets the flag. The constructor subscribes
 * the stub to the wrapped bean's notifications, and handleNotification clears every flag on an
 * attribute change, so the next read of each attribute goes back to the wrapped bean; operations,
 * generic attribute access and the list add and remove methods pass straight through without
 * touching the cache.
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

public final class SNMPLogFilterMBean_CachingStub
    implements CachingStub, SNMPLogFilterMBean, NotificationListener
  , Serializable 
{
  private static final long serialVersionUID =  7588863591222625178L;
  /**
   * Target of every forwarded call. It is set by the constructor or by readObject and is never
   * null-checked, so a null delegate fails at once in the constructor, which calls it immediately.
   */
  private SNMPLogFilterMBean delegate;
  
  /**
   * Each xIsCached flag says whether the matching value field holds a usable copy. False is both
   * the starting state and the state after an attribute-change notification. The separate flag is
   * needed because a null, false or zero value cannot itself mark an empty cache.
   */
  private boolean cachingDisabledIsCached = false;
  
  /**
   * Read from the delegate once and cached like any other attribute; the stub's own caching does
   * not consult it.
   */
  private boolean cachingDisabled;
  
  private boolean enabledServersIsCached = false;
  
  /**
   * Holds the array reference exactly as returned by the delegate or as passed to
   * setEnabledServers, and every caller of getEnabledServers receives that same instance.
   */
  private ServerMBean[] enabledServers;
  
  private boolean mBeanInfoIsCached = false;
  
  private MBeanInfo mBeanInfo;
  
  private boolean messageIdsIsCached = false;
  
  private String[] messageIds;
  
  private boolean messageSubstringIsCached = false;
  
  private String messageSubstring;
  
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
  
  private boolean severityLevelIsCached = false;
  
  private String severityLevel;
  
  private boolean subsystemNamesIsCached = false;
  
  private String[] subsystemNames;
  
  private boolean typeIsCached = false;
  
  private String type;
  
  private boolean userIdsIsCached = false;
  
  private String[] userIds;
  

  /**
   * Registering with a null filter and null handback means the stub receives every notification
   * the delegate emits, and handleNotification picks out the attribute changes.
   */
  public SNMPLogFilterMBean_CachingStub(SNMPLogFilterMBean delegate, RemoteMBeanServer remoteMBS)
  {
    this.delegate = delegate;
    
    // attribute changes on the delegate invalidate the cached values
    delegate.addNotificationListener(this, null, null);
  }

  /**
   * Changes the enabled-server list on the delegate but leaves the cached enabledServers array as
   * it was. A cached array stays in use until an attribute-change notification from the delegate
   * clears enabledServersIsCached.
   */
  public boolean addEnabledServer(ServerMBean server) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.addEnabledServer(server);
  }

  public void addLinkMbeanAttribute(String attrName, ObjectName waitingMBean) {
    delegate.addLinkMbeanAttribute(attrName, waitingMBean);
  }

  /**
   * Like addEnabledServer, this updates only the delegate; the cached messageIds array is
   * refreshed only after the next attribute-change notification.
   */
  public boolean addMessageId(String messageId) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.addMessageId(messageId);
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * Same pattern as addMessageId, here for subsystemNames, and below for userIds through
   * addUserId.
   */
  public boolean addSubsystemName(String subsystemName) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.addSubsystemName(subsystemName);
  }

  public boolean addUserId(String userId) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.addUserId(userId);
  }

  /**
   * Always asks the delegate through the generic JMX path, even when the same attribute is already
   * cached here.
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
   * Returns the wrapped bean itself, so a caller can bypass the cache entirely.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }

  /**
   * The first call asks the delegate and sets the flag, and later calls return the stored array;
   * two calls in a row therefore make one delegate call. A null result is cached too, because the
   * flag, not the value, marks a hit.
   */
  public ServerMBean[] getEnabledServers() {
    if(!enabledServersIsCached)
    {
      enabledServers = delegate.getEnabledServers();
      enabledServersIsCached = true;
    }
    
    return enabledServers;
  }

  /**
   * MBeanInfo is cached as well and is dropped on every attribute change, even though a change
   * concerns a single attribute.
   */
  public MBeanInfo getMBeanInfo() {
    if(!mBeanInfoIsCached)
    {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    
    return mBeanInfo;
  }

  public String[] getMessageIds() {
    if(!messageIdsIsCached)
    {
      messageIds = delegate.getMessageIds();
      messageIdsIsCached = true;
    }
    
    return messageIds;
  }

  public String getMessageSubstring() {
    if(!messageSubstringIsCached)
    {
      messageSubstring = delegate.getMessageSubstring();
      messageSubstringIsCached = true;
    }
    
    return messageSubstring;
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

  public WebLogicMBean getParent() {
    if(!parentIsCached)
    {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    
    return parent;
  }

  /**
   * The Set reference from the delegate is kept and handed out as is to every caller.
   */
  public Set getSetFields() {
    if(!setFieldsIsCached)
    {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    
    return setFields;
  }

  public String getSeverityLevel() {
    if(!severityLevelIsCached)
    {
      severityLevel = delegate.getSeverityLevel();
      severityLevelIsCached = true;
    }
    
    return severityLevel;
  }

  public String[] getSubsystemNames() {
    if(!subsystemNamesIsCached)
    {
      subsystemNames = delegate.getSubsystemNames();
      subsystemNamesIsCached = true;
    }
    
    return subsystemNames;
  }

  public String getType() {
    if(!typeIsCached)
    {
      type = delegate.getType();
      typeIsCached = true;
    }
    
    return type;
  }

  public String[] getUserIds() {
    if(!userIdsIsCached)
    {
      userIds = delegate.getUserIds();
      userIdsIsCached = true;
    }
    
    return userIds;
  }

  public Element getXml(Document doc) {
    return delegate.getXml(doc);
  }

  public Element getXmlConverter(Document doc) {
    return delegate.getXmlConverter(doc);
  }

  /**
   * Other notification types leave every cache untouched. Clearing all flags rather than only the
   * changed attribute means that, for example, a change to Notes also forces the next getName to
   * call the delegate.
   */
  public void handleNotification(Notification notification, Object handback) {
    if(notification instanceof AttributeChangeNotification)
    {
      // any attribute change invalidates every cached value
      {
       cachingDisabledIsCached = false;
      
      } 
      {
       enabledServersIsCached = false;
      
      } 
      {
       mBeanInfoIsCached = false;
      
      } 
      {
       messageIdsIsCached = false;
      
      } 
      {
       messageSubstringIsCached = false;
      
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
       parentIsCached = false;
      
      } 
      {
       persistenceEnabledIsCached = false;
      
      } 
      {
       registeredIsCached = false;
      
      } 
      {
       setFieldsIsCached = false;
      
      } 
      {
       severityLevelIsCached = false;
      
      } 
      {
       subsystemNamesIsCached = false;
      
      } 
      {
       typeIsCached = false;
      
      } 
      {
       userIdsIsCached = false;
      
      } 
    }
  }

  /**
   * Operations run on the delegate directly. Any attribute they change is refreshed here only
   * through handleNotification.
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

  /**
   * Registration lifecycle callbacks are forwarded unchanged and do not touch any cache field.
   */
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
   * Restores only the delegate, so every IsCached flag comes back false and each getter fetches
   * afresh. Unlike the constructor, this does not register the stub as a notification listener.
   */
  private void readObject(ObjectInputStream ois) 
    throws IOException, ClassNotFoundException
  {
    this.delegate 
      = (SNMPLogFilterMBean)ois.readObject();
  }

  /**
   * Like the add methods, the remove methods leave cached lists in place until a notification
   * clears their flags.
   */
  public boolean removeEnabledServer(ServerMBean server) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.removeEnabledServer(server);
  }

  public boolean removeMessageId(String messageId) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.removeMessageId(messageId);
  }

  public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }

  public boolean removeSubsystemName(String subsystemName) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.removeSubsystemName(subsystemName);
  }

  public boolean removeUserId(String userId) throws InvalidAttributeValueException,ConfigurationException {
    return delegate.removeUserId(userId);
  }

  /**
   * Unlike the typed setters, this path does not write the cache. After setAttribute on Name,
   * getName keeps returning the old cached value until the delegate's change notification clears
   * nameIsCached.
   */
  public void setAttribute(Attribute attribute) throws AttributeNotFoundException,InvalidAttributeValueException,MBeanException,ReflectionException {
    delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes) {
    return delegate.setAttributes(attributes);
  }

  /**
   * The delegate is called first, so if it throws, the cached value and flag stay as they were. On
   * success the caller's array reference is stored without copying, so later edits to that array
   * show through getEnabledServers.
   */
  public void setEnabledServers(ServerMBean[] enabledServers) throws InvalidAttributeValueException,ConfigurationException {
    delegate.setEnabledServers(enabledServers);
    this.enabledServers = enabledServers;
    enabledServersIsCached = true;
  }

  public void setMessageIds(String[] messageIds) {
    delegate.setMessageIds(messageIds);
    this.messageIds = messageIds;
    messageIdsIsCached = true;
  }

  public void setMessageSubstring(String messageSubstring) throws InvalidAttributeValueException,ConfigurationException {
    delegate.setMessageSubstring(messageSubstring);
    this.messageSubstring = messageSubstring;
    messageSubstringIsCached = true;
  }

  /**
   * If the delegate sends a change notification for this set, it clears nameIsCached again, and
   * the next getName re-reads from the delegate.
   */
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

  public void setParent(WebLogicMBean parent) throws ConfigurationException {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  /**
   * Has no checked exceptions; the cache is written only after the delegate call returns normally.
   */
  public void setPersistenceEnabled(boolean persistenceEnabled) {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  public void setSeverityLevel(String severityLevel) {
    delegate.setSeverityLevel(severityLevel);
    this.severityLevel = severityLevel;
    severityLevelIsCached = true;
  }

  public void setSubsystemNames(String[] subsystemNames) {
    delegate.setSubsystemNames(subsystemNames);
    this.subsystemNames = subsystemNames;
    subsystemNamesIsCached = true;
  }

  public void setUserIds(String[] userIds) {
    delegate.setUserIds(userIds);
    this.userIds = userIds;
    userIdsIsCached = true;
  }

  /**
   * Not cached: each call asks the delegate, so a delegate string X yields [Caching Stub]X.
   */
  public String toString() {
    return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
  }

  /**
   * Writes the delegate as the single object in the stream, leaving out all cached values and
   * flags; readObject reads back that one object.
   */
  private void writeObject(ObjectOutputStream oos)
    throws IOException, ClassNotFoundException
  {
    oos.writeObject(delegate);
  }

  // the stub is serialized as its delegate
  private Object writeReplace()
    throws ObjectStreamException
  {
    // Because the delegate replaces the stub in the stream, the receiving side gets the delegate
    // itself, without the caching layer or the listener registration.
    return delegate;
  }
  
}
