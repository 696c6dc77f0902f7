/*
 * Caches the attributes of a JMSFileStoreMBean behind per-attribute flag and value pairs, calling
 * the delegate for an attribute only while its flag is false. Reads fill a cache on first use.
 * Typed setters write through to the delegate and then record the new value locally. The
 * constructor registers the stub for the delegate's notifications, and any
 * AttributeChangeNotification marks every cache stale. Generic attribute access, operations and
 * registration callbacks are forwarded without caching, and serialization sends the delegate in
 * place of the stub.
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

public final class JMSFileStoreMBean_CachingStub implements CachingStub, JMSFileStoreMBean, NotificationListener, Serializable {
   /**
    * Equals the CACHING_STUB_SVUID constant declared on JMSFileStoreMBean, tying the stub's stream
    * identity to that interface value.
    */
   private static final long serialVersionUID = -468896509754659405L;
   /**
    * Target of every forwarded call. It is set by the constructor and by readObject, and returned
    * by writeReplace.
    */
   private JMSFileStoreMBean delegate;
   /**
    * Each IsCached flag records whether its partner field holds a usable value. Because the flag
    * marks presence, a null directory or a false boolean is kept and not refetched.
    */
   private boolean cachingDisabledIsCached = false;
   private boolean cachingDisabled;
   private boolean directoryIsCached = false;
   private String directory;
   private boolean jmsServerIsCached = false;
   private JMSServerMBean jmsServer;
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
   private boolean synchronousWritePolicyIsCached = false;
   private String synchronousWritePolicy;
   private boolean typeIsCached = false;
   private String type;

   /**
    * Subscribes this stub to the delegate with a null filter and null handback, so
    * handleNotification sees every notification the delegate emits. The server parameter is
    * ignored, and a null delegate fails here with NullPointerException.
    */
   public JMSFileStoreMBean_CachingStub(JMSFileStoreMBean delegate, RemoteMBeanServer server) {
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
    * Name-based reads skip the caches entirely and always reach the delegate.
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
    * Throws ClassCastException if the delegate does not also implement WebLogicMBean.
    */
   public WebLogicMBean getDelegate() {
      return (WebLogicMBean)this.delegate;
   }

   /**
    * The directory string is fetched once and reused. A later setDirectory or an attribute change
    * notification is what replaces or invalidates it.
    */
   public String getDirectory() {
      if (!this.directoryIsCached) {
         this.directory = delegate.getDirectory();
         this.directoryIsCached = true;
      }

      return this.directory;
   }

   /**
    * Caches the server reference on first read. setJMSServer can also fill it without any read
    * from the delegate.
    */
   public JMSServerMBean getJMSServer() {
      if (!this.jmsServerIsCached) {
         this.jmsServer = delegate.getJMSServer();
         this.jmsServerIsCached = true;
      }

      return this.jmsServer;
   }

   /**
    * No setter writes this field, so it refreshes only after an attribute change notification
    * clears its flag.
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
    * The cached array is returned by reference, so all callers share one instance until the next
    * invalidation.
    */
   public MBeanNotificationInfo[] getNotificationInfo() {
      if (!this.notificationInfoIsCached) {
         this.notificationInfo = delegate.getNotificationInfo();
         this.notificationInfoIsCached = true;
      }

      return this.notificationInfo;
   }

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
    * The cached Set is likewise shared by reference between calls.
    */
   public Set getSetFields() {
      if (!this.setFieldsIsCached) {
         this.setFields = delegate.getSetFields();
         this.setFieldsIsCached = true;
      }

      return this.setFields;
   }

   /**
    * Caches the policy string exactly as the delegate returns it. No policy names are checked or
    * mapped here.
    */
   public String getSynchronousWritePolicy() {
      if (!this.synchronousWritePolicyIsCached) {
         this.synchronousWritePolicy = delegate.getSynchronousWritePolicy();
         this.synchronousWritePolicyIsCached = true;
      }

      return this.synchronousWritePolicy;
   }

   public String getType() {
      if (!this.typeIsCached) {
         this.type = delegate.getType();
         this.typeIsCached = true;
      }

      return this.type;
   }

   public Element getXml(Document document) {
      return delegate.getXml(document);
   }

   public Element getXmlConverter(Document document) {
      return delegate.getXmlConverter(document);
   }

   /**
    * Any AttributeChangeNotification clears all fourteen flags at once, regardless of which
    * attribute it reports. Other notification types are ignored. Values stay in their fields but
    * are treated as stale, because each getter tests only its flag.
    */
   public void handleNotification(Notification notification, Object handback) {
      if (notification instanceof AttributeChangeNotification) {
         this.cachingDisabledIsCached = false;
         this.directoryIsCached = false;
         this.jmsServerIsCached = false;
         this.mBeanInfoIsCached = false;
         this.nameIsCached = false;
         this.notesIsCached = false;
         this.notificationInfoIsCached = false;
         this.objectNameIsCached = false;
         this.parentIsCached = false;
         this.persistenceEnabledIsCached = false;
         this.registeredIsCached = false;
         this.setFieldsIsCached = false;
         this.synchronousWritePolicyIsCached = false;
         this.typeIsCached = false;
      }

   }

   /**
    * Operations go to the delegate. Their effects on attributes reach this cache only through a
    * later attribute change notification.
    */
   public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
      return delegate.invoke(actionName, params, signature);
   }

   public boolean isCachingDisabled() {
      if (!this.cachingDisabledIsCached) {
         this.cachingDisabled = delegate.isCachingDisabled();
         this.cachingDisabledIsCached = true;
      }

      return this.cachingDisabled;
   }

   /**
    * Fetch-once boolean, read from the delegate on the first call after construction or
    * invalidation.
    */
   public boolean isPersistenceEnabled() {
      if (!this.persistenceEnabledIsCached) {
         this.persistenceEnabled = delegate.isPersistenceEnabled();
         this.persistenceEnabledIsCached = true;
      }

      return this.persistenceEnabled;
   }

   /**
    * Cached like the others. The registration callbacks below forward without clearing it.
    */
   public boolean isRegistered() {
      if (!this.registeredIsCached) {
         this.registered = delegate.isRegistered();
         this.registeredIsCached = true;
      }

      return this.registered;
   }

   /**
    * The four registration callbacks pass through unchanged and leave every cache as it is.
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
    * Only the delegate comes back from the stream. Every flag holds its false default afterwards,
    * so all getters go to the delegate on their first call.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      this.delegate = (JMSFileStoreMBean)in.readObject();
   }

   public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
      delegate.removeNotificationListener(listener);
   }

   /**
    * A value written by attribute name does not update the typed fields, so a cached value stays
    * until a notification clears it.
    */
   public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
      delegate.setAttribute(attribute);
   }

   public AttributeList setAttributes(AttributeList attrs) {
      return delegate.setAttributes(attrs);
   }

   /**
    * Calls the delegate before caching. If the delegate rejects the directory with
    * InvalidAttributeValueException, the cached directory and flag keep their prior state.
    */
   public void setDirectory(String directory) throws InvalidAttributeValueException {
      delegate.setDirectory(directory);
      this.directory = directory;
      this.directoryIsCached = true;
   }

   /**
    * Declares no checked exception yet keeps the delegate-first order, so the cache is filled only
    * after the delegate call returns normally.
    */
   public void setJMSServer(JMSServerMBean jmsServer) {
      delegate.setJMSServer(jmsServer);
      this.jmsServer = jmsServer;
      this.jmsServerIsCached = true;
   }

   /**
    * On success the argument, not a value re-read from the delegate, becomes the cached name.
    */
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
    * A ConfigurationException from the delegate leaves the cached parent as it was.
    */
   public void setParent(WebLogicMBean parent) throws ConfigurationException {
      delegate.setParent(parent);
      this.parent = parent;
      this.parentIsCached = true;
   }

   public void setPersistenceEnabled(boolean persistenceEnabled) {
      delegate.setPersistenceEnabled(persistenceEnabled);
      this.persistenceEnabled = persistenceEnabled;
      this.persistenceEnabledIsCached = true;
   }

   /**
    * For example, a call with "Direct-Write" that the delegate accepts stores that exact string,
    * and the next getSynchronousWritePolicy returns it without a delegate call. A rejected value
    * never reaches the cache.
    */
   public void setSynchronousWritePolicy(String synchronousWritePolicy) throws InvalidAttributeValueException, DistributedManagementException {
      delegate.setSynchronousWritePolicy(synchronousWritePolicy);
      this.synchronousWritePolicy = synchronousWritePolicy;
      this.synchronousWritePolicyIsCached = true;
   }

   /**
    * Prepends a fixed marker to the delegate's own text, so the output names the stub as its
    * source.
    */
   public String toString() {
      return "[Caching Stub]" + delegate.toString();
   }

   /**
    * Writes just the delegate, matching readObject. The cached fields are left out of the stream.
    */
   private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
      out.writeObject(this.delegate);
   }

   /**
    * Under Java serialization this runs before the stub is written, and the returned delegate is
    * serialized in its place, so a receiver gets the delegate and not a stub.
    */
   private Object writeReplace() throws ObjectStreamException {
      return delegate;
   }
}
