/*
 * Wraps a JMSDistributedTopicMemberMBean and answers its attribute getters from per-attribute
 * caches, so only the first read of each attribute calls the delegate. Each cached attribute pairs
 * a value field with an IsCached flag. A getter fills the value on first use, and a typed setter
 * writes to the delegate and then stores the new value. The constructor subscribes the stub to the
 * delegate's notifications, and any AttributeChangeNotification marks every cache stale, so the
 * next read goes back to the delegate. Generic JMX calls, operations and registration callbacks
 * pass straight through, and on serialization the delegate takes the stub's place in the stream.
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

public final class JMSDistributedTopicMemberMBean_CachingStub implements CachingStub, JMSDistributedTopicMemberMBean, NotificationListener, Serializable {
   /**
    * Receives every forwarded call. The constructor and readObject set it, and writeReplace hands
    * it to the stream instead of the stub.
    */
   private JMSDistributedTopicMemberMBean delegate;
   /**
    * Each IsCached flag, not its value field, marks whether a value is held, so a null, false or 0
    * result from the delegate is cached like any other.
    */
   private boolean cachingDisabledIsCached = false;
   private boolean cachingDisabled;
   private boolean jmsTopicIsCached = false;
   private JMSTopicMBean jmsTopic;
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
   private boolean weightIsCached = false;
   private int weight;

   /**
    * Registers this stub as a listener with a null filter and null handback, so every notification
    * the delegate emits reaches handleNotification. The server argument is not stored, and
    * delegate must be non-null because it is dereferenced here.
    */
   public JMSDistributedTopicMemberMBean_CachingStub(JMSDistributedTopicMemberMBean delegate, RemoteMBeanServer server) {
      this.delegate = delegate;
      delegate.addNotificationListener(this, (NotificationFilter)null, (Object)null);
   }

   public void addLinkMbeanAttribute(String s, ObjectName o) {
      delegate.addLinkMbeanAttribute(s, o);
   }

   public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException {
      delegate.addNotificationListener(listener, filter, handback);
   }

   /**
    * Generic reads by attribute name go straight to the delegate and neither consult nor fill the
    * typed caches below.
    */
   public Object getAttribute(String attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException {
      return delegate.getAttribute(attributeName);
   }

   public String getAttributeStringValue(String s) {
      return delegate.getAttributeStringValue(s);
   }

   public AttributeList getAttributes(String[] attrs) {
      return delegate.getAttributes(attrs);
   }

   /**
    * The cast throws ClassCastException if the delegate is not also a WebLogicMBean.
    */
   public WebLogicMBean getDelegate() {
      return (WebLogicMBean)this.delegate;
   }

   /**
    * Reads the delegate only while jmsTopicIsCached is false. For example, the first call fetches
    * the topic and sets the flag, and later calls return that same reference until
    * handleNotification clears the flag or setJMSTopic replaces it.
    */
   public JMSTopicMBean getJMSTopic() {
      if (!this.jmsTopicIsCached) {
         this.jmsTopic = delegate.getJMSTopic();
         this.jmsTopicIsCached = true;
      }

      return this.jmsTopic;
   }

   /**
    * Has no setter, so the cached info changes only after an attribute change notification forces
    * a refetch.
    */
   public MBeanInfo getMBeanInfo() {
      if (!this.mBeanInfoIsCached) {
         this.mBeanInfo = delegate.getMBeanInfo();
         this.mBeanInfoIsCached = true;
      }

      return this.mBeanInfo;
   }

   public String getName() {
      if (!this.nameIsCached) {
         this.name = delegate.getName();
         this.nameIsCached = true;
      }

      return this.name;
   }

   public String getNotes() {
      if (!this.notesIsCached) {
         this.notes = delegate.getNotes();
         this.notesIsCached = true;
      }

      return this.notes;
   }

   /**
    * The array reference itself is cached, so every caller until the next invalidation receives
    * the same array instance.
    */
   public MBeanNotificationInfo[] getNotificationInfo() {
      if (!this.notificationInfoIsCached) {
         this.notificationInfo = delegate.getNotificationInfo();
         this.notificationInfoIsCached = true;
      }

      return this.notificationInfo;
   }

   /**
    * Filled only by this getter and cleared only by handleNotification, since no setter writes it.
    */
   public WebLogicObjectName getObjectName() {
      if (!this.objectNameIsCached) {
         this.objectName = delegate.getObjectName();
         this.objectNameIsCached = true;
      }

      return this.objectName;
   }

   public WebLogicMBean getParent() {
      if (!this.parentIsCached) {
         this.parent = delegate.getParent();
         this.parentIsCached = true;
      }

      return this.parent;
   }

   /**
    * The same Set reference is returned on each call while cached.
    */
   public Set getSetFields() {
      if (!this.setFieldsIsCached) {
         this.setFields = delegate.getSetFields();
         this.setFieldsIsCached = true;
      }

      return this.setFields;
   }

   public String getType() {
      if (!this.typeIsCached) {
         this.type = delegate.getType();
         this.typeIsCached = true;
      }

      return this.type;
   }

   /**
    * A separate flag is needed because an int has no empty value. A weight of 0 fetched once is
    * still served from the field afterwards.
    */
   public int getWeight() {
      if (!this.weightIsCached) {
         this.weight = delegate.getWeight();
         this.weightIsCached = true;
      }

      return this.weight;
   }

   public Element getXml(Document document) {
      return delegate.getXml(document);
   }

   public Element getXmlConverter(Document document) {
      return delegate.getXmlConverter(document);
   }

   /**
    * Only AttributeChangeNotification instances act here. Each one clears all thirteen flags,
    * whatever attribute it names, and any other notification type leaves the caches intact. The
    * value fields keep their old contents until the next getter overwrites them.
    */
   public void handleNotification(Notification notification, Object handback) {
      if (notification instanceof AttributeChangeNotification) {
         this.cachingDisabledIsCached = false;
         this.jmsTopicIsCached = false;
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
         this.weightIsCached = false;
      }

   }

   /**
    * Operations run on the delegate without touching the caches. Any attribute they change shows
    * here only after the delegate sends an attribute change notification.
    */
   public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
      return delegate.invoke(actionName, params, signature);
   }

   /**
    * Follows the same fetch-once rule as the other getters.
    */
   public boolean isCachingDisabled() {
      if (!this.cachingDisabledIsCached) {
         this.cachingDisabled = delegate.isCachingDisabled();
         this.cachingDisabledIsCached = true;
      }

      return this.cachingDisabled;
   }

   public boolean isPersistenceEnabled() {
      if (!this.persistenceEnabledIsCached) {
         this.persistenceEnabled = delegate.isPersistenceEnabled();
         this.persistenceEnabledIsCached = true;
      }

      return this.persistenceEnabled;
   }

   /**
    * The registration callbacks below do not clear this flag, so the cached state stays until an
    * attribute change notification arrives.
    */
   public boolean isRegistered() {
      if (!this.registeredIsCached) {
         this.registered = delegate.isRegistered();
         this.registeredIsCached = true;
      }

      return this.registered;
   }

   /**
    * This callback and the other three registration callbacks forward unchanged and leave every
    * cache as it is.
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

   public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
      return delegate.preRegister(server, name);
   }

   /**
    * Restores only the delegate. Every IsCached flag keeps its false default, so each getter
    * refetches on first use after deserialization.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      this.delegate = (JMSDistributedTopicMemberMBean)in.readObject();
   }

   public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
      delegate.removeNotificationListener(listener);
   }

   /**
    * Writes through the generic JMX path bypass the typed caches, so an already cached value stays
    * until a notification clears it.
    */
   public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
      delegate.setAttribute(attribute);
   }

   public AttributeList setAttributes(AttributeList attrs) {
      return delegate.setAttributes(attrs);
   }

   /**
    * Updates the delegate first. If it throws, the two cache lines are skipped and the earlier
    * cached state stands. On success the argument itself becomes the cached value, without a
    * read-back.
    */
   public void setJMSTopic(JMSTopicMBean jmsTopic) throws InvalidAttributeValueException {
      delegate.setJMSTopic(jmsTopic);
      this.jmsTopic = jmsTopic;
      this.jmsTopicIsCached = true;
   }

   public void setName(String name) throws InvalidAttributeValueException, ManagementException {
      delegate.setName(name);
      this.name = name;
      this.nameIsCached = true;
   }

   public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException {
      delegate.setNotes(notes);
      this.notes = notes;
      this.notesIsCached = true;
   }

   /**
    * Same write-then-cache order. A ConfigurationException from the delegate leaves the cached
    * parent unchanged.
    */
   public void setParent(WebLogicMBean parent) throws ConfigurationException {
      delegate.setParent(parent);
      this.parent = parent;
      this.parentIsCached = true;
   }

   /**
    * Declares no checked exception but keeps the delegate-first order, so an unchecked failure
    * still leaves the cache untouched.
    */
   public void setPersistenceEnabled(boolean persistenceEnabled) {
      delegate.setPersistenceEnabled(persistenceEnabled);
      this.persistenceEnabled = persistenceEnabled;
      this.persistenceEnabledIsCached = true;
   }

   /**
    * For example, setWeight(5) stores 5 in the delegate and then in weight, and getWeight returns
    * 5 without another delegate call.
    */
   public void setWeight(int weight) throws InvalidAttributeValueException {
      delegate.setWeight(weight);
      this.weight = weight;
      this.weightIsCached = true;
   }

   /**
    * The prefix marks the text as coming from the stub rather than from the delegate directly.
    */
   public String toString() {
      return "[Caching Stub]" + delegate.toString();
   }

   /**
    * Writes only the delegate, the one object readObject reads back. Cached values never enter the
    * stream.
    */
   private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
      out.writeObject(this.delegate);
   }

   /**
    * Java serialization calls this first and writes the returned delegate in the stub's place, so
    * a receiver gets the delegate object rather than a stub.
    */
   private Object writeReplace() throws ObjectStreamException {
      return delegate;
   }
}
