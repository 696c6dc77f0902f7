/*
 * Wraps an SNMPCounterMonitorMBean so that repeated reads of its properties are answered locally
 * instead of by the delegate. Each cached property is a pair of fields: a boolean flag and a
 * value, where the value counts only while the flag is true. Getters, typed setters and
 * handleNotification are the only code that touches these pairs. Everything else, including
 * generic attribute access, operations, listener management and registration callbacks, is
 * forwarded unchanged to the delegate. Serialization hands the delegate over in the stub's place.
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
 * Caching proxy around an SNMPCounterMonitorMBean. Getters load from the delegate on first use,
 * setters write through and then cache, and any AttributeChangeNotification clears all caches.
 */
public final class SNMPCounterMonitorMBean_CachingStub implements CachingStub, SNMPCounterMonitorMBean, NotificationListener, Serializable {
   /**
    * Must equal SNMPCounterMonitorMBean.CACHING_STUB_SVUID, or previously serialized stubs fail to
    * deserialize.
    */
   private static final long serialVersionUID = -6772860351805337306L;
   /**
    * The only serialized state. The cache fields are rebuilt lazily after deserialization.
    */
   private SNMPCounterMonitorMBean delegate;
   /**
    * All flags start false, so a new stub asks the delegate on the first call to each getter. The
    * value fields are read only after their flag has been set true.
    */
   private boolean cachingDisabledIsCached = false;
   private boolean cachingDisabled;
   private boolean enabledServersIsCached = false;
   private ServerMBean[] enabledServers;
   private boolean mBeanInfoIsCached = false;
   private MBeanInfo mBeanInfo;
   private boolean modulusIsCached = false;
   private int modulus;
   private boolean monitoredAttributeNameIsCached = false;
   private String monitoredAttributeName;
   private boolean monitoredMBeanNameIsCached = false;
   private String monitoredMBeanName;
   private boolean monitoredMBeanTypeIsCached = false;
   private String monitoredMBeanType;
   private boolean nameIsCached = false;
   private String name;
   private boolean notesIsCached = false;
   private String notes;
   private boolean notificationInfoIsCached = false;
   private MBeanNotificationInfo[] notificationInfo;
   private boolean objectNameIsCached = false;
   private WebLogicObjectName objectName;
   private boolean offsetIsCached = false;
   private int offset;
   private boolean parentIsCached = false;
   private WebLogicMBean parent;
   private boolean persistenceEnabledIsCached = false;
   private boolean persistenceEnabled;
   private boolean pollingIntervalIsCached = false;
   private int pollingInterval;
   private boolean registeredIsCached = false;
   private boolean registered;
   private boolean setFieldsIsCached = false;
   private Set setFields;
   private boolean thresholdIsCached = false;
   private int threshold;
   private boolean typeIsCached = false;
   private String type;

   /**
    * The server argument is ignored. The listener is added with no filter, so every delegate
    * notification reaches handleNotification.
    */
   public SNMPCounterMonitorMBean_CachingStub(SNMPCounterMonitorMBean delegate, RemoteMBeanServer server) {
      // The delegate is stored before the listener is registered, so a notification that arrives
      // during registration can already run handleNotification against a set delegate.
      this.delegate = delegate;
      // The stub passes itself as the listener, so the delegate calls this class's
      // handleNotification directly. With no filter, notifications of any type arrive, and
      // handleNotification sorts them.
      delegate.addNotificationListener(this, (NotificationFilter)null, (Object)null);
   }

   /**
    * Does not touch the enabledServers cache. A cached array can stay stale until the next change
    * notification.
    */
   public boolean addEnabledServer(ServerMBean server) throws InvalidAttributeValueException, ConfigurationException {
      // The delegate's boolean result is returned unchanged. After a true result,
      // getEnabledServers may still return the array cached before the add.
      return this.delegate.addEnabledServer(server);
   }

   public void addLinkMbeanAttribute(String attribute, ObjectName objectName1) {
      // Forwarded as is; none of this stub's caches change.
      this.delegate.addLinkMbeanAttribute(attribute, objectName1);
   }

   public void addNotificationListener(NotificationListener notificationlistener, NotificationFilter notificationfilter, Object object) throws IllegalArgumentException {
      // Listeners added here go straight onto the delegate, so they receive its notifications
      // directly and never pass through this stub.
      this.delegate.addNotificationListener(notificationlistener, notificationfilter, object);
   }

   /**
    * Generic access bypasses the typed caches. Writes through setAttribute or setAttributes become
    * visible only after the delegate notifies.
    */
   public Object getAttribute(String s) throws AttributeNotFoundException, MBeanException, ReflectionException {
      return this.delegate.getAttribute(s);
   }

   public String getAttributeStringValue(String s) {
      // Always read from the delegate, even for properties with a typed cache. It can therefore
      // differ from the matching getter's cached value until a change notification arrives.
      return this.delegate.getAttributeStringValue(s);
   }

   public AttributeList getAttributes(String[] s) {
      // Goes to the delegate for every name and fills no typed cache.
      return this.delegate.getAttributes(s);
   }

   public WebLogicMBean getDelegate() {
      // Calls made on the returned delegate skip this stub entirely. Its setters do not update the
      // cache, though any change notification they cause still clears it.
      return this.delegate;
   }

   /**
    * Shares the cached array reference with every caller.
    */
   public ServerMBean[] getEnabledServers() {
      // Example: first call, flag false, so the delegate is asked and its array stored with the
      // flag set true. A second call returns that same array without contacting the delegate.
      if (this.enabledServersIsCached) {
         return this.enabledServers;
      } else {
         this.enabledServers = this.delegate.getEnabledServers();
         this.enabledServersIsCached = true;
         return this.enabledServers;
      }
   }

   public MBeanInfo getMBeanInfo() {
      // The MBeanInfo is also dropped on every attribute change, so the next call after a
      // notification fetches it again.
      if (this.mBeanInfoIsCached) {
         return this.mBeanInfo;
      } else {
         this.mBeanInfo = this.delegate.getMBeanInfo();
         this.mBeanInfoIsCached = true;
         return this.mBeanInfo;
      }
   }

   /**
    * For int properties the flag is what marks a filled cache. Zero is a valid cached value, not
    * an empty one.
    */
   public int getModulus() {
      // Example: the delegate returns 0 and the flag becomes true. A later call returns 0 from the
      // cache without asking the delegate.
      if (this.modulusIsCached) {
         return this.modulus;
      } else {
         this.modulus = this.delegate.getModulus();
         this.modulusIsCached = true;
         return this.modulus;
      }
   }

   /**
    * A null returned by the delegate is cached like any other value.
    */
   public String getMonitoredAttributeName() {
      if (this.monitoredAttributeNameIsCached) {
         return this.monitoredAttributeName;
      } else {
         this.monitoredAttributeName = this.delegate.getMonitoredAttributeName();
         this.monitoredAttributeNameIsCached = true;
         return this.monitoredAttributeName;
      }
   }

   public String getMonitoredMBeanName() {
      if (this.monitoredMBeanNameIsCached) {
         return this.monitoredMBeanName;
      } else {
         this.monitoredMBeanName = this.delegate.getMonitoredMBeanName();
         this.monitoredMBeanNameIsCached = true;
         return this.monitoredMBeanName;
      }
   }

   public String getMonitoredMBeanType() {
      if (this.monitoredMBeanTypeIsCached) {
         return this.monitoredMBeanType;
      } else {
         this.monitoredMBeanType = this.delegate.getMonitoredMBeanType();
         this.monitoredMBeanTypeIsCached = true;
         return this.monitoredMBeanType;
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

   /**
    * Same flag-guarded pattern as getModulus, so a cached 0 offset is served without a delegate
    * call.
    */
   public int getOffset() {
      if (this.offsetIsCached) {
         return this.offset;
      } else {
         this.offset = this.delegate.getOffset();
         this.offsetIsCached = true;
         return this.offset;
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
    * The first value read is kept until a change notification or setPollingInterval replaces it.
    */
   public int getPollingInterval() {
      if (this.pollingIntervalIsCached) {
         return this.pollingInterval;
      } else {
         this.pollingInterval = this.delegate.getPollingInterval();
         this.pollingIntervalIsCached = true;
         return this.pollingInterval;
      }
   }

   public Set getSetFields() {
      if (this.setFieldsIsCached) {
         return this.setFields;
      } else {
         this.setFields = this.delegate.getSetFields();
         this.setFieldsIsCached = true;
         return this.setFields;
      }
   }

   /**
    * A delegate exception on the first call leaves the flag false, so the next call tries the
    * delegate again.
    */
   public int getThreshold() {
      if (this.thresholdIsCached) {
         return this.threshold;
      } else {
         this.threshold = this.delegate.getThreshold();
         this.thresholdIsCached = true;
         return this.threshold;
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
    * Clears all caches on any attribute change, whichever attribute changed. Other notification
    * types are ignored.
    */
   public void handleNotification(Notification notification, Object handback) {
      // The handback is never read. A null notification fails the instanceof test and clears
      // nothing.
      if (notification instanceof AttributeChangeNotification) {
         // Only the flags are reset. The old values stay referenced until each getter overwrites
         // them on its next call.
         this.cachingDisabledIsCached = false;
         this.enabledServersIsCached = false;
         this.mBeanInfoIsCached = false;
         this.modulusIsCached = false;
         this.monitoredAttributeNameIsCached = false;
         this.monitoredMBeanNameIsCached = false;
         this.monitoredMBeanTypeIsCached = false;
         this.nameIsCached = false;
         this.notesIsCached = false;
         this.notificationInfoIsCached = false;
         this.objectNameIsCached = false;
         this.offsetIsCached = false;
         this.parentIsCached = false;
         this.persistenceEnabledIsCached = false;
         this.pollingIntervalIsCached = false;
         this.registeredIsCached = false;
         this.setFieldsIsCached = false;
         this.thresholdIsCached = false;
         this.typeIsCached = false;
      }

   }

   /**
    * Operation side effects reach the caches only through a later change notification from the
    * delegate.
    */
   public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
      // Results are passed back unchanged, and neither the results nor the arguments are cached.
      return this.delegate.invoke(actionName, params, signature);
   }

   /**
    * The cached answer is served like any other property and does not change how this stub caches.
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

   public boolean isRegistered() {
      if (this.registeredIsCached) {
         return this.registered;
      } else {
         this.registered = this.delegate.isRegistered();
         this.registeredIsCached = true;
         return this.registered;
      }
   }

   /**
    * Registration callbacks are forwarded without touching any cache.
    */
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
      // The ObjectName the delegate returns is passed back unchanged. The cached objectName is not
      // updated here.
      return this.delegate.preRegister(mbeanserver, objectName1);
   }

   /**
    * Flags restart at false, so every property is fetched again on first access. The constructor's
    * listener registration is not repeated.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // A stream object that is not an SNMPCounterMonitorMBean fails this cast with
      // ClassCastException.
      this.delegate = (SNMPCounterMonitorMBean)in.readObject();
   }

   public boolean removeEnabledServer(ServerMBean server) throws InvalidAttributeValueException, ConfigurationException {
      // As with addEnabledServer, the cached enabledServers array is left as is.
      return this.delegate.removeEnabledServer(server);
   }

   public void removeNotificationListener(NotificationListener notificationlistener) throws ListenerNotFoundException {
      // If a caller removes this stub itself, change notifications stop reaching
      // handleNotification and the caches are never cleared again.
      this.delegate.removeNotificationListener(notificationlistener);
   }

   public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
      // The typed caches change only if the delegate sends a change notification for this write.
      this.delegate.setAttribute(attribute);
   }

   public AttributeList setAttributes(AttributeList attributelist) {
      // The returned list comes from the delegate. Values it reports as set are not copied into
      // the typed caches.
      return this.delegate.setAttributes(attributelist);
   }

   /**
    * Caches the caller's array without copying it.
    */
   public void setEnabledServers(ServerMBean[] serverMBeans) throws InvalidAttributeValueException, ConfigurationException {
      // The delegate call comes first. If it throws, the cache keeps the old array.
      this.delegate.setEnabledServers(serverMBeans);
      // If the delegate sends a change notification while setting, every flag is cleared first.
      // This line then caches only enabledServers again.
      this.enabledServers = serverMBeans;
      this.enabledServersIsCached = true;
   }

   /**
    * The cache is set only after the delegate accepts the value. An exception leaves the previous
    * cached value in place.
    */
   public void setModulus(int i) {
      // No checked exception is declared. An unchecked exception from the delegate still skips the
      // cache update below.
      this.delegate.setModulus(i);
      this.modulus = i;
      this.modulusIsCached = true;
   }

   public void setMonitoredAttributeName(String s) throws InvalidAttributeValueException, ConfigurationException {
      // A null name accepted by the delegate is cached, and getMonitoredAttributeName then returns
      // null without asking the delegate.
      this.delegate.setMonitoredAttributeName(s);
      this.monitoredAttributeName = s;
      this.monitoredAttributeNameIsCached = true;
   }

   public void setMonitoredMBeanName(String s) throws InvalidAttributeValueException, ConfigurationException {
      // Caches the exact string passed in, not one read back from the delegate.
      this.delegate.setMonitoredMBeanName(s);
      this.monitoredMBeanName = s;
      this.monitoredMBeanNameIsCached = true;
   }

   public void setMonitoredMBeanType(String s) throws InvalidAttributeValueException, ConfigurationException {
      // The cached value is set only after the delegate returns normally.
      this.delegate.setMonitoredMBeanType(s);
      this.monitoredMBeanType = s;
      this.monitoredMBeanTypeIsCached = true;
   }

   public void setName(String s) throws InvalidAttributeValueException, ManagementException {
      // After a successful set, getName returns the given string without asking the delegate.
      this.delegate.setName(s);
      this.name = s;
      this.nameIsCached = true;
   }

   public void setNotes(String s) throws InvalidAttributeValueException, DistributedManagementException {
      // Same write-then-cache order as the other setters.
      this.delegate.setNotes(s);
      this.notes = s;
      this.notesIsCached = true;
   }

   public void setOffset(int i) {
      // The cached offset is the argument itself. Any change the delegate makes to it while
      // storing does not show through getOffset.
      this.delegate.setOffset(i);
      this.offset = i;
      this.offsetIsCached = true;
   }

   public void setParent(WebLogicMBean weblogicmbean) throws ConfigurationException {
      // Caches the given parent reference without copying it.
      this.delegate.setParent(weblogicmbean);
      this.parent = weblogicmbean;
      this.parentIsCached = true;
   }

   public void setPersistenceEnabled(boolean b) {
      // The flag is set after the value so both describe the same completed write.
      this.delegate.setPersistenceEnabled(b);
      this.persistenceEnabled = b;
      this.persistenceEnabledIsCached = true;
   }

   /**
    * If the delegate rejects the interval, the cached value is not overwritten.
    */
   public void setPollingInterval(int i) throws InvalidAttributeValueException, ConfigurationException {
      this.delegate.setPollingInterval(i);
      this.pollingInterval = i;
      this.pollingIntervalIsCached = true;
   }

   public void setThreshold(int i) {
      // The cache holds the argument even if the delegate stores something different. This lasts
      // until a change notification clears it.
      this.delegate.setThreshold(i);
      this.threshold = i;
      this.thresholdIsCached = true;
   }

   public String toString() {
      // The prefix is followed directly by the delegate's text with no separator. Each call asks
      // the delegate afresh.
      return (new StringBuffer()).append("[Caching Stub]").append(this.delegate.toString()).toString();
   }

   private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
      // Writes the same single object that readObject reads back, so the two must stay in step.
      out.writeObject(this.delegate);
   }

   /**
    * The delegate replaces this stub in the serialized stream.
    */
   private Object writeReplace() throws ObjectStreamException {
      // Readers of the stream get the delegate itself, not a stub, so they have no caching until a
      // new stub is built around it.
      return this.delegate;
   }
}
