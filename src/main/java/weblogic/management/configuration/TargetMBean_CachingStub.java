package weblogic.management.configuration;

import java.io.Serializable;

import javax.management.NotificationListener;

import weblogic.management.internal.CachingStub;

/**
 * This is generated code for caching proxy stubs, don't try to modify it
 **/
public final class TargetMBean_CachingStub
  implements CachingStub, TargetMBean,
    NotificationListener, Serializable
{

  /**
   * Generated field to store serial version UID
   **/
  private static final long serialVersionUID = 7101858775080050958L;

  /**
   * Instance the stub delegates incoming calls to 
   **/
  private TargetMBean delegate;

  /**
   * Where (if any) we store the cached value of ActiveTwoPhaseDeployments for this instance.
   **/
  private boolean activeTwoPhaseDeploymentsIsCached = false;
  /**
   * Holds either the delegate's array or the exact array last passed to
   * setActiveTwoPhaseDeployments. The add and remove methods for single entries do not touch it.
   */
  private weblogic.management.configuration.ComponentMBean activeTwoPhaseDeployments[];

  /**
   * Where (if any) we store the cached value of CachingDisabled for this instance.
   **/
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;

  /**
   * Where (if any) we store the cached value of Deployments for this instance.
   **/
  private boolean deploymentsIsCached = false;
  /**
   * Holds either the delegate's array or the exact array last passed to setDeployments;
   * addDeployment and removeDeployment leave it untouched.
   */
  private weblogic.management.configuration.DeploymentMBean deployments[];

  /**
   * Where (if any) we store the cached value of MBeanInfo for this instance.
   **/
  private boolean mBeanInfoIsCached = false;
  private javax.management.MBeanInfo mBeanInfo;

  /**
   * Where (if any) we store the cached value of Name for this instance.
   **/
  private boolean nameIsCached = false;
  private java.lang.String name;

  /**
   * Where (if any) we store the cached value of Notes for this instance.
   **/
  private boolean notesIsCached = false;
  private java.lang.String notes;

  /**
   * Where (if any) we store the cached value of NotificationInfo for this instance.
   **/
  private boolean notificationInfoIsCached = false;
  private javax.management.MBeanNotificationInfo notificationInfo[];

  /**
   * Where (if any) we store the cached value of ObjectName for this instance.
   **/
  private boolean objectNameIsCached = false;
  private weblogic.management.WebLogicObjectName objectName;

  /**
   * Where (if any) we store the cached value of Parent for this instance.
   **/
  private boolean parentIsCached = false;
  private weblogic.management.WebLogicMBean parent;

  /**
   * Where (if any) we store the cached value of PersistenceEnabled for this instance.
   **/
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;

  /**
   * Where (if any) we store the cached value of Registered for this instance.
   **/
  private boolean registeredIsCached = false;
  private boolean registered;

  /**
   * Where (if any) we store the cached value of SetFields for this instance.
   **/
  private boolean setFieldsIsCached = false;
  private java.util.Set setFields;

  /**
   * Where (if any) we store the cached value of Type for this instance.
   **/
  private boolean typeIsCached = false;
  private java.lang.String type;

  /**
   * Construct caching stub for weblogic.management.configuration.TargetMBean
   * and register it as a notification listener on the delegate, so that
   * attribute changes invalidate the cached values.
   **/
  public TargetMBean_CachingStub(weblogic.management.configuration.TargetMBean delegate, weblogic.management.RemoteMBeanServer rServer) {
    // Assigned first because the registration below goes through it; a null delegate fails there.
    this.delegate = delegate;
    // The null filter means every notification reaches handleNotification, which ignores all but
    // attribute changes. The flags are already false from their initializers when this runs.
    this.delegate.addNotificationListener(this, null,null);
  }

  /**
   * Local implementation of addActiveTwoPhaseDeployment.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  boolean addActiveTwoPhaseDeployment(weblogic.management.configuration.ComponentMBean value) {
    // The cached activeTwoPhaseDeployments array is not updated here; the getter shows the
    // addition only after an attribute change notification clears its flag.
    return this.delegate.addActiveTwoPhaseDeployment(value);
  }

  /**
   * Local implementation of addDeployment.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  boolean addDeployment(weblogic.management.configuration.DeploymentMBean deployment)
    throws weblogic.management.DistributedManagementException {
    // The cached deployments array is left as is; getDeployments reflects the addition only once
    // an attribute change notification has cleared deploymentsIsCached.
    return this.delegate.addDeployment(deployment);
  }

  /**
   * Local implementation of addLinkMbeanAttribute.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void addLinkMbeanAttribute(java.lang.String attrName,
                   javax.management.ObjectName otherAttrObjectName) {
    this.delegate.addLinkMbeanAttribute(attrName,
                                        otherAttrObjectName);
  }

  /**
   * Local implementation of addNotificationListener.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void addNotificationListener(javax.management.NotificationListener param0,
                   javax.management.NotificationFilter param1,
                   java.lang.Object param2)
    throws IllegalArgumentException {
    this.delegate.addNotificationListener(param0,
                                          param1,
                                          param2);
  }

  /**
   * Local cache aware implementation of getActiveTwoPhaseDeployments.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return weblogic.management.configuration.ComponentMBean[]
   **/
  public  weblogic.management.configuration.ComponentMBean[] getActiveTwoPhaseDeployments() {
    if (!activeTwoPhaseDeploymentsIsCached) {
      // The flag is set only after the delegate returns; if the delegate throws, the next call
      // asks again.
      this.activeTwoPhaseDeployments = this.delegate.getActiveTwoPhaseDeployments();
      this.activeTwoPhaseDeploymentsIsCached = true;
    }
    return this.activeTwoPhaseDeployments;
  }

  /**
   * Local implementation of getAttribute.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  java.lang.Object getAttribute(java.lang.String name)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    return this.delegate.getAttribute(name);
  }

  /**
   * Local implementation of getAttributeStringValue.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  java.lang.String getAttributeStringValue(java.lang.String name) {
    return this.delegate.getAttributeStringValue(name);
  }

  /**
   * Local implementation of getAttributes.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  javax.management.AttributeList getAttributes(java.lang.String[] names) {
    return this.delegate.getAttributes(names);
  }

  /**
   * Local cache specific implementation of getDelegate.
   **/
  public  weblogic.management.WebLogicMBean getDelegate() {
    return (weblogic.management.WebLogicMBean) this.delegate;
  }

  /**
   * Local cache aware implementation of getDeployments.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return weblogic.management.configuration.DeploymentMBean[] The deployments for this target.
   **/
  public  weblogic.management.configuration.DeploymentMBean[] getDeployments() {
    if (!deploymentsIsCached) {
      // The delegate's array is kept as the same reference and returned to every caller until
      // invalidation.
      this.deployments = this.delegate.getDeployments();
      this.deploymentsIsCached = true;
    }
    return this.deployments;
  }

  /**
   * Local cache aware implementation of getMBeanInfo.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return javax.management.MBeanInfo
   **/
  public  javax.management.MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      this.mBeanInfo = this.delegate.getMBeanInfo();
      this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }

  /**
   * Local cache aware implementation of getName.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return java.lang.String The name of this configured component.
   **/
  public  java.lang.String getName() {
    if (!nameIsCached) {
      this.name = this.delegate.getName();
      this.nameIsCached = true;
    }
    return this.name;
  }

  /**
   * Local cache aware implementation of getNotes.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return java.lang.String
   **/
  public  java.lang.String getNotes() {
    if (!notesIsCached) {
      this.notes = this.delegate.getNotes();
      this.notesIsCached = true;
    }
    return this.notes;
  }

  /**
   * Local cache aware implementation of getNotificationInfo.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return javax.management.MBeanNotificationInfo[]
   **/
  public  javax.management.MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      this.notificationInfo = this.delegate.getNotificationInfo();
      this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
  }

  /**
   * Local cache aware implementation of getObjectName.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return weblogic.management.WebLogicObjectName
   **/
  public  weblogic.management.WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      this.objectName = this.delegate.getObjectName();
      this.objectNameIsCached = true;
    }
    return this.objectName;
  }

  /**
   * Local cache aware implementation of getParent.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return weblogic.management.WebLogicMBean
   **/
  public  weblogic.management.WebLogicMBean getParent() {
    if (!parentIsCached) {
      this.parent = this.delegate.getParent();
      this.parentIsCached = true;
    }
    return this.parent;
  }

  /**
   * Local cache aware implementation of getSetFields.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return java.util.Set
   **/
  public  java.util.Set getSetFields() {
    if (!setFieldsIsCached) {
      this.setFields = this.delegate.getSetFields();
      this.setFieldsIsCached = true;
    }
    return this.setFields;
  }

  /**
   * Local cache aware implementation of getType.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return java.lang.String
   **/
  public  java.lang.String getType() {
    if (!typeIsCached) {
      this.type = this.delegate.getType();
      this.typeIsCached = true;
    }
    return this.type;
  }

  /**
   * Local cache specific implementation of getXml.
   **/
  public  org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
    return this.delegate.getXml(document);
  }

  /**
   * Local cache specific implementation of getXmlConverter.
   **/
  public  org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
    return this.delegate.getXmlConverter(document);
  }

  /**
   * Caching implementation of handleNotification.
   * Invalidates all cached values when an attribute change notification arrives
   **/
  public  void handleNotification(javax.management.Notification param0,
                   java.lang.Object param1) {
    // Only attribute change notifications clear the caches; other notification types are ignored.
    if (param0 instanceof javax.management.AttributeChangeNotification) { 
      // All flags are cleared whichever attribute changed. Old values stay in their fields until
      // the next fetch overwrites them. A newly cached attribute needs its own line here.
      this.activeTwoPhaseDeploymentsIsCached = false; 
      this.cachingDisabledIsCached = false; 
      this.deploymentsIsCached = false; 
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
   * Local implementation of invoke.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  java.lang.Object invoke(java.lang.String operation,
                   java.lang.Object[] params,
                   java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException {
    return this.delegate.invoke(operation,
                                                   params,
                                                   signature);
  }

  /**
   * Local cache aware implementation of isCachingDisabled.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return boolean - true if we should disable caching for this MBean and its child attributes
   **/
  public  boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      this.cachingDisabled = this.delegate.isCachingDisabled();
      this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }

  /**
   * Local cache aware implementation of isPersistenceEnabled.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return boolean
   **/
  public  boolean isPersistenceEnabled() {
    if (!persistenceEnabledIsCached) {
      this.persistenceEnabled = this.delegate.isPersistenceEnabled();
      this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }

  /**
   * Local cache aware implementation of isRegistered.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return boolean
   **/
  public  boolean isRegistered() {
    if (!registeredIsCached) {
      this.registered = this.delegate.isRegistered();
      this.registeredIsCached = true;
    }
    return this.registered;
  }

  /**
   * Local implementation of postDeregister.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void postDeregister() {
    this.delegate.postDeregister();
  }

  /**
   * Local implementation of postRegister.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void postRegister(java.lang.Boolean param0) {
    this.delegate.postRegister(param0);
  }

  /**
   * Local implementation of preDeregister.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void preDeregister()
    throws java.lang.Exception {
    this.delegate.preDeregister();
  }

  /**
   * Local implementation of preRegister.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  javax.management.ObjectName preRegister(javax.management.MBeanServer param0,
                   javax.management.ObjectName param1)
    throws java.lang.Exception {
    return this.delegate.preRegister(param0,
                                                                   param1);
  }

  /**
   * Custom implementation of readObject on the stub; only the delegate
   * is read back, the caches start out empty.
   **/
  private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException {;
    // Must read exactly the one object writeObject wrote. Without defaultReadObject, every flag
    // keeps the Java default false.
    this.delegate = (weblogic.management.configuration.TargetMBean)ois.readObject();
  }

  /**
   * Substitution method so that the delegate is serialized in place of the stub.
   **/
  private Object writeReplace() throws java.io.ObjectStreamException {
    // The delegate is written in place of this stub, so a stream read back yields the delegate,
    // not a stub.
    return this.delegate;
  }

  /**
   * Custom implementation of writeObject on the stub; only the delegate is written.
   **/
  private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException, ClassNotFoundException {
    // Only the delegate is written; cached values and flags are not.
    oos.writeObject(this.delegate);
  }

  /**
   * Local implementation of removeActiveTwoPhaseDeployment.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  boolean removeActiveTwoPhaseDeployment(weblogic.management.configuration.ComponentMBean value) {
    // The cached activeTwoPhaseDeployments array is not changed here.
    return this.delegate.removeActiveTwoPhaseDeployment(value);
  }

  /**
   * Local implementation of removeDeployment.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  boolean removeDeployment(weblogic.management.configuration.DeploymentMBean deployment)
    throws weblogic.management.DistributedManagementException {
    // The cached deployments array is not changed here; it refreshes only after an attribute
    // change notification.
    return this.delegate.removeDeployment(deployment);
  }

  /**
   * Local implementation of removeNotificationListener.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void removeNotificationListener(javax.management.NotificationListener param0)
    throws javax.management.ListenerNotFoundException {
    this.delegate.removeNotificationListener(param0);
  }

  /**
   * Local implementation of setActiveTwoPhaseDeployments.
   * Forwards the value to the delegate and caches it locally.
   * Sets the 2 phase deployments active on this target.
   **/
  public  void setActiveTwoPhaseDeployments(weblogic.management.configuration.ComponentMBean[] value) {
    // The delegate is called first, so an exception from it leaves the cached array and flag as
    // they were. The array passed in is then cached as the same reference.
    this.delegate.setActiveTwoPhaseDeployments(value);
    // set the activeTwoPhaseDeployments 
    this.activeTwoPhaseDeployments=value;
    this.activeTwoPhaseDeploymentsIsCached=true;
  }

  /**
   * Local implementation of setAttribute.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    // No cache is updated here; old cached values remain until an attribute change notification
    // clears them.
    this.delegate.setAttribute(attribute);
  }

  /**
   * Local implementation of setAttributes.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  javax.management.AttributeList setAttributes(javax.management.AttributeList attrListIn) {
    return this.delegate.setAttributes(attrListIn);
  }

  /**
   * Local implementation of setDeployments.
   * Forwards the value to the delegate and caches it locally.
   * Sets the deployment mechanisms active on this target
   **/
  public  void setDeployments(weblogic.management.configuration.DeploymentMBean[] deployment)
    throws weblogic.management.DistributedManagementException {
    // If the delegate throws DistributedManagementException, the cached deployments stay
    // unchanged; otherwise the exact array passed in becomes the cached value.
    this.delegate.setDeployments(deployment);
    // set the deployments 
    this.deployments=deployment;
    this.deploymentsIsCached=true;
  }

  /**
   * Local implementation of setName.
   * Forwards the value to the delegate and caches it locally.
   * The name is used as a token in the composed ObjectName for this MBean.
   * @param - name The name of this configuration.
   **/
  public  void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
    // Either exception from the delegate leaves the cached name unchanged.
    this.delegate.setName(name);
    // set the name 
    this.name=name;
    this.nameIsCached=true;
  }

  /**
   * Local implementation of setNotes.
   * Forwards the value to the delegate and caches it locally.
   * @param - value The text of the note.
   **/
  public  void setNotes(java.lang.String value)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    this.delegate.setNotes(value);
    // set the notes 
    this.notes=value;
    this.notesIsCached=true;
  }

  /**
   * Local implementation of setParent.
   * Forwards the value to the delegate and caches it locally.
   * The WebLogicMBean which instantiated this WebLogicMBean
   * @param - value The instance which instantiated this WebLogicMBean (if any)
   **/
  public  void setParent(weblogic.management.WebLogicMBean value)
    throws weblogic.management.configuration.ConfigurationException {
    // The parent passed in, null included, is cached as given.
    this.delegate.setParent(value);
    // set the parent 
    this.parent=value;
    this.parentIsCached=true;
  }

  /**
   * Local implementation of setPersistenceEnabled.
   * Forwards the value to the delegate and caches it locally.
   * SetPersistenceEnabled sets the state of whether configuration or
   * monitoring state is persisted.
   **/
  public  void setPersistenceEnabled(boolean value) {
    this.delegate.setPersistenceEnabled(value);
    // set the persistenceEnabled 
    this.persistenceEnabled=value;
    this.persistenceEnabledIsCached=true;
  }

  /**
   * Creates the custom string representation for the stub of <code>weblogic.management.configuration.TargetMBean</code>.
   **/
  public String toString() {
    // A null delegate throws NullPointerException here. Example: a delegate printing as T gives
    // "[Caching Stub]T".
    return "[Caching Stub]"+this.delegate.toString();
  }



}
