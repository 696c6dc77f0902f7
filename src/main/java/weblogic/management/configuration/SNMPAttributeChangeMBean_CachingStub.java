/*
 * Wraps an SNMPAttributeChangeMBean and answers through it, keeping local copies of attribute
 * values so repeated reads skip the delegate. Each cached attribute pairs a value field with a
 * boolean flag. A getter fills both from the delegate on first use. A matching setter writes
 * through to the delegate and then stores the argument itself. The constructor subscribes the stub
 * to the delegate's notifications, and any attribute-change notification clears every flag at
 * once, so the next read of each attribute goes back to the delegate. Operations such as invoke,
 * setAttribute and adding or removing servers pass straight through without touching the cache.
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

public final class SNMPAttributeChangeMBean_CachingStub implements CachingStub, SNMPAttributeChangeMBean, NotificationListener, Serializable {
   private static final long serialVersionUID = 6212806665840734493L;
   /**
    * Target of every forwarded call and the only source of cached values; it is reassigned only
    * when a serialized stub is read back.
    */
   private SNMPAttributeChangeMBean delegate;
   /**
    * Each attribute below has a flag and a value field. A true flag means the value field holds
    * the last value read from or written to the delegate, and a null value still counts as cached:
    * if getNotes returns null, notesIsCached becomes true and later calls return null without
    * asking the delegate again.
    */
   private boolean attributeMBeanNameIsCached = false;
   private String attributeMBeanName;
   private boolean attributeMBeanTypeIsCached = false;
   private String attributeMBeanType;
   private boolean attributeNameIsCached = false;
   private String attributeName;
   private boolean cachingDisabledIsCached = false;
   private boolean cachingDisabled;
   private boolean enabledServersIsCached = false;
   private ServerMBean[] enabledServers;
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
   private boolean typeIsCached = false;
   private String type;

   /**
    * Subscribes with a null filter and a null handback, so handleNotification sees every
    * notification the delegate sends, not only attribute changes; the server argument is not kept.
    */
   public SNMPAttributeChangeMBean_CachingStub(SNMPAttributeChangeMBean delegate, RemoteMBeanServer server) {
      this.delegate = delegate;
      delegate.addNotificationListener(this, (NotificationFilter)null, (Object)null);
   }

   /**
    * Changes the enabled-server list on the delegate but leaves enabledServersIsCached as it was,
    * so an array already cached by getEnabledServers stays in use until an
    * AttributeChangeNotification resets it.
    */
   public boolean addEnabledServer(ServerMBean server) throws InvalidAttributeValueException, ConfigurationException {
      return this.delegate.addEnabledServer(server);
   }

   public void addLinkMbeanAttribute(String attribute, ObjectName objectName1) {
      this.delegate.addLinkMbeanAttribute(attribute, objectName1);
   }

   public void addNotificationListener(NotificationListener notificationlistener, NotificationFilter notificationfilter, Object object) throws IllegalArgumentException {
      this.delegate.addNotificationListener(notificationlistener, notificationfilter, object);
   }

   /**
    * Reads by attribute name always go to the delegate and never consult or fill the typed-getter
    * caches.
    */
   public Object getAttribute(String s) throws AttributeNotFoundException, MBeanException, ReflectionException {
      return this.delegate.getAttribute(s);
   }

   /**
    * Read-through cache: the first call, or the first after a reset, asks the delegate and stores
    * the result, and later calls return the stored value. If the delegate returns "X", the field
    * becomes "X" and the flag becomes true, so the next call returns "X" with no delegate call.
    */
   public String getAttributeMBeanName() {
      if (this.attributeMBeanNameIsCached) {
         return this.attributeMBeanName;
      } else {
         this.attributeMBeanName = this.delegate.getAttributeMBeanName();
         this.attributeMBeanNameIsCached = true;
         return this.attributeMBeanName;
      }
   }

   public String getAttributeMBeanType() {
      if (this.attributeMBeanTypeIsCached) {
         return this.attributeMBeanType;
      } else {
         this.attributeMBeanType = this.delegate.getAttributeMBeanType();
         this.attributeMBeanTypeIsCached = true;
         return this.attributeMBeanType;
      }
   }

   public String getAttributeName() {
      if (this.attributeNameIsCached) {
         return this.attributeName;
      } else {
         this.attributeName = this.delegate.getAttributeName();
         this.attributeNameIsCached = true;
         return this.attributeName;
      }
   }

   public String getAttributeStringValue(String s) {
      return this.delegate.getAttributeStringValue(s);
   }

   public AttributeList getAttributes(String[] s) {
      return this.delegate.getAttributes(s);
   }

   public WebLogicMBean getDelegate() {
      return this.delegate;
   }

   /**
    * Returns the cached array reference itself, so callers and the cache share one array object.
    */
   public ServerMBean[] getEnabledServers() {
      if (this.enabledServersIsCached) {
         return this.enabledServers;
      } else {
         this.enabledServers = this.delegate.getEnabledServers();
         this.enabledServersIsCached = true;
         return this.enabledServers;
      }
   }

   public MBeanInfo getMBeanInfo() {
      if (this.mBeanInfoIsCached) {
         return this.mBeanInfo;
      } else {
         this.mBeanInfo = this.delegate.getMBeanInfo();
         this.mBeanInfoIsCached = true;
         return this.mBeanInfo;
      }
   }

   public String getName() {
      if (this.nameIsCached) {
         return this.name;
      } else {
         this.name = this.delegate.getName();
         this.nameIsCached = true;
         return this.name;
      }
   }

   public String getNotes() {
      if (this.notesIsCached) {
         return this.notes;
      } else {
         this.notes = this.delegate.getNotes();
         this.notesIsCached = true;
         return this.notes;
      }
   }

   public MBeanNotificationInfo[] getNotificationInfo() {
      if (this.notificationInfoIsCached) {
         return this.notificationInfo;
      } else {
         this.notificationInfo = this.delegate.getNotificationInfo();
         this.notificationInfoIsCached = true;
         return this.notificationInfo;
      }
   }

   public WebLogicObjectName getObjectName() {
      if (this.objectNameIsCached) {
         return this.objectName;
      } else {
         this.objectName = this.delegate.getObjectName();
         this.objectNameIsCached = true;
         return this.objectName;
      }
   }

   public WebLogicMBean getParent() {
      if (this.parentIsCached) {
         return this.parent;
      } else {
         this.parent = this.delegate.getParent();
         this.parentIsCached = true;
         return this.parent;
      }
   }

   /**
    * Like getEnabledServers, this hands out the cached Set reference rather than a copy.
    */
   public Set getSetFields() {
      if (this.setFieldsIsCached) {
         return this.setFields;
      } else {
         this.setFields = this.delegate.getSetFields();
         this.setFieldsIsCached = true;
         return this.setFields;
      }
   }

   public String getType() {
      if (this.typeIsCached) {
         return this.type;
      } else {
         this.type = this.delegate.getType();
         this.typeIsCached = true;
         return this.type;
      }
   }

   public Element getXml(Document document) {
      return this.delegate.getXml(document);
   }

   public Element getXmlConverter(Document document) {
      return this.delegate.getXmlConverter(document);
   }

   /**
    * Any AttributeChangeNotification clears all fifteen flags, whatever attribute it names. The
    * stale values stay in their fields but are ignored until each getter refetches. Other
    * notification types leave the cache untouched.
    */
   public void handleNotification(Notification notification, Object handback) {
      if (notification instanceof AttributeChangeNotification) {
         this.attributeMBeanNameIsCached = false;
         this.attributeMBeanTypeIsCached = false;
         this.attributeNameIsCached = false;
         this.cachingDisabledIsCached = false;
         this.enabledServersIsCached = false;
         this.mBeanInfoIsCached = false;
         this.nameIsCached = false;
         this.notesIsCached = false;
         this.notificationInfoIsCached = false;
         this.objectNameIsCached = false;
         this.parentIsCached = false;
         this.persistenceEnabledIsCached = false;
         this.registeredIsCached = false;
         this.setFieldsIsCached = false;
         this.typeIsCached = false;
      }

   }

   /**
    * Operations run on the delegate and do not reset any flag.
    */
   public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
      return this.delegate.invoke(actionName, params, signature);
   }

   /**
    * A cached false is as lasting as a cached true, because the flag, not the value, decides
    * whether the delegate is asked.
    */
   public boolean isCachingDisabled() {
      if (this.cachingDisabledIsCached) {
         return this.cachingDisabled;
      } else {
         this.cachingDisabled = this.delegate.isCachingDisabled();
         this.cachingDisabledIsCached = true;
         return this.cachingDisabled;
      }
   }

   public boolean isPersistenceEnabled() {
      if (this.persistenceEnabledIsCached) {
         return this.persistenceEnabled;
      } else {
         this.persistenceEnabled = this.delegate.isPersistenceEnabled();
         this.persistenceEnabledIsCached = true;
         return this.persistenceEnabled;
      }
   }

   /**
    * No setter for this value exists here, so once it is cached only a notification can make it
    * refresh.
    */
   public boolean isRegistered() {
      if (this.registeredIsCached) {
         return this.registered;
      } else {
         this.registered = this.delegate.isRegistered();
         this.registeredIsCached = true;
         return this.registered;
      }
   }

   public void postDeregister() {
      this.delegate.postDeregister();
   }

   public void postRegister(Boolean aBoolean) {
      this.delegate.postRegister(aBoolean);
   }

   public void preDeregister() throws Exception {
      this.delegate.preDeregister();
   }

   public ObjectName preRegister(MBeanServer mbeanserver, ObjectName objectName1) throws Exception {
      return this.delegate.preRegister(mbeanserver, objectName1);
   }

   /**
    * Restores only the delegate. The cache fields are not in the stream, so every flag keeps its
    * default false and each getter fetches afresh on first use.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      this.delegate = (SNMPAttributeChangeMBean)in.readObject();
   }

   /**
    * Like addEnabledServer, this bypasses the enabledServers cache.
    */
   public boolean removeEnabledServer(ServerMBean server) throws InvalidAttributeValueException, ConfigurationException {
      return this.delegate.removeEnabledServer(server);
   }

   public void removeNotificationListener(NotificationListener notificationlistener) throws ListenerNotFoundException {
      this.delegate.removeNotificationListener(notificationlistener);
   }

   /**
    * Generic writes skip the cache, so a matching typed getter can keep returning its earlier
    * value until an AttributeChangeNotification clears the flags.
    */
   public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
      this.delegate.setAttribute(attribute);
   }

   /**
    * Writes to the delegate first; if that throws, the assignments below never run and the cache
    * keeps its old state. On success the argument itself is cached, so the next get returns it
    * without rereading the delegate.
    */
   public void setAttributeMBeanName(String s) throws InvalidAttributeValueException, ConfigurationException {
      this.delegate.setAttributeMBeanName(s);
      this.attributeMBeanName = s;
      this.attributeMBeanNameIsCached = true;
   }

   public void setAttributeMBeanType(String s) throws InvalidAttributeValueException, ConfigurationException {
      this.delegate.setAttributeMBeanType(s);
      this.attributeMBeanType = s;
      this.attributeMBeanTypeIsCached = true;
   }

   public void setAttributeName(String s) throws InvalidAttributeValueException, ConfigurationException {
      this.delegate.setAttributeName(s);
      this.attributeName = s;
      this.attributeNameIsCached = true;
   }

   public AttributeList setAttributes(AttributeList attributelist) {
      return this.delegate.setAttributes(attributelist);
   }

   /**
    * Caches the caller's array reference, so later changes the caller makes to that array show up
    * in getEnabledServers until a reset.
    */
   public void setEnabledServers(ServerMBean[] serverMBeans) throws InvalidAttributeValueException, ConfigurationException {
      this.delegate.setEnabledServers(serverMBeans);
      this.enabledServers = serverMBeans;
      this.enabledServersIsCached = true;
   }

   public void setName(String s) throws InvalidAttributeValueException, ManagementException {
      this.delegate.setName(s);
      this.name = s;
      this.nameIsCached = true;
   }

   public void setNotes(String s) throws InvalidAttributeValueException, DistributedManagementException {
      this.delegate.setNotes(s);
      this.notes = s;
      this.notesIsCached = true;
   }

   public void setParent(WebLogicMBean weblogicmbean) throws ConfigurationException {
      this.delegate.setParent(weblogicmbean);
      this.parent = weblogicmbean;
      this.parentIsCached = true;
   }

   /**
    * This declares no checked exception, but it keeps the same write-then-cache order as the other
    * setters.
    */
   public void setPersistenceEnabled(boolean b) {
      this.delegate.setPersistenceEnabled(b);
      this.persistenceEnabled = b;
      this.persistenceEnabledIsCached = true;
   }

   /**
    * The prefix is joined directly to the delegate's text with no separator between them.
    */
   public String toString() {
      return (new StringBuffer()).append("[Caching Stub]").append(this.delegate.toString()).toString();
   }

   /**
    * Writes just the delegate, matching readObject, so cached values never enter the stream.
    */
   private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
      out.writeObject(this.delegate);
   }

   /**
    * Serialization substitutes the delegate for this stub, so the stream carries the wrapped bean
    * and a reader receives that bean rather than a caching stub.
    */
   private Object writeReplace() throws ObjectStreamException {
      return this.delegate;
   }
}
