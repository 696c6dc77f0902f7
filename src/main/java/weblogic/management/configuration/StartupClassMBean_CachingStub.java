package weblogic.management.configuration;

import java.io.Serializable;

import javax.management.NotificationListener;

import weblogic.management.internal.CachingStub;

/**
 * This is generated code for caching proxy stubs, don't try to modify it
 **/
public final class StartupClassMBean_CachingStub
  implements CachingStub, StartupClassMBean,
    NotificationListener, Serializable
{

  /**
   * Generated field to store serial version UID
   **/
  private static final long serialVersionUID = 7556867953914788186L;

  /**
   * Instance the stub delegates incoming calls to 
   **/
  private StartupClassMBean delegate;

  /**
   * Where (if any) we store the cached value of Arguments for this instance.
   **/
  private boolean argumentsIsCached = false;
  /**
   * The value field counts only while argumentsIsCached is true. A null fetched from the delegate
   * is then a cached answer, not a miss, and the delegate is not asked again until a notification
   * clears the flag.
   */
  private java.lang.String arguments;

  /**
   * Where (if any) we store the cached value of CachingDisabled for this instance.
   **/
  private boolean cachingDisabledIsCached = false;
  /**
   * A primitive field cannot hold "unknown", which is why each attribute pairs its value with a
   * separate IsCached flag; false here with the flag false says nothing about the delegate.
   */
  private boolean cachingDisabled;

  /**
   * Where (if any) we store the cached value of ClassName for this instance.
   **/
  private boolean classNameIsCached = false;
  private java.lang.String className;

  /**
   * Where (if any) we store the cached value of DeploymentOrder for this instance.
   **/
  private boolean deploymentOrderIsCached = false;
  /**
   * Zero is a real cached order only while deploymentOrderIsCached is true.
   */
  private int deploymentOrder;

  /**
   * Where (if any) we store the cached value of FailureIsFatal for this instance.
   **/
  private boolean failureIsFatalIsCached = false;
  private boolean failureIsFatal;

  /**
   * Where (if any) we store the cached value of LoadBeforeAppActivation for this instance.
   **/
  private boolean loadBeforeAppActivationIsCached = false;
  private boolean loadBeforeAppActivation;

  /**
   * Where (if any) we store the cached value of LoadBeforeAppDeployments for this instance.
   **/
  private boolean loadBeforeAppDeploymentsIsCached = false;
  private boolean loadBeforeAppDeployments;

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
  /**
   * The array from the delegate is kept and handed out as the same reference on every later call,
   * so element changes made by one caller are seen by all callers of this stub until the cache is
   * cleared.
   */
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
  /**
   * Stored and returned as the same Set object, so changes a caller makes to it are seen by later
   * callers as well.
   */
  private java.util.Set setFields;

  /**
   * Where (if any) we store the cached value of Targets for this instance.
   **/
  private boolean targetsIsCached = false;
  /**
   * Holds either the array from the delegate or the exact array passed to setTargets, whichever
   * came last; addTarget and removeTarget leave it untouched.
   */
  private weblogic.management.configuration.TargetMBean targets[];

  /**
   * Where (if any) we store the cached value of Type for this instance.
   **/
  private boolean typeIsCached = false;
  private java.lang.String type;

  /**
   * Construct caching stub for weblogic.management.configuration.StartupClassMBean
   * and register it as a notification listener on the delegate, so that
   * attribute changes invalidate the cached values.
   **/
  public StartupClassMBean_CachingStub(weblogic.management.configuration.StartupClassMBean delegate, weblogic.management.RemoteMBeanServer rServer) {
    // Assigned first because the registration on the next line calls through it; a null delegate
    // fails there with NullPointerException.
    this.delegate = delegate;
    // The null filter and null handback mean every notification the delegate sends reaches
    // handleNotification, which does its own filtering and never reads the handback. Field
    // initializers run before the constructor body, so all IsCached flags are already false here;
    // a notification arriving during construction changes nothing.
    this.delegate.addNotificationListener(this, null,null);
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
    // Listeners added through the stub are registered on the delegate, not on the stub; this stub
    // never forwards notifications itself.
    this.delegate.addNotificationListener(param0,
                                          param1,
                                          param2);
  }

  /**
   * Local implementation of getAttribute.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  java.lang.Object getAttribute(java.lang.String name)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    // Reads through the delegate on every call, even for attributes whose getter is cached, so it
    // can return a newer value than the matching getter.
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
    // Returns the wrapped instance itself, bypassing all cached state.
    return (weblogic.management.WebLogicMBean) this.delegate;
  }

  /**
   * Local cache specific implementation of getXml.
   **/
  public  org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
    // Never cached; every call goes to the delegate with the given document.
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
    // Only attribute change notifications clear the caches; any other notification type leaves
    // every cached value in place.
    if (param0 instanceof javax.management.AttributeChangeNotification) { 
      // Every flag is cleared whichever attribute the notification names, so a change to Notes
      // also forces Targets, Name and all the rest to be fetched again. Only the flags are reset;
      // the old values stay in their fields until the next fetch overwrites them. An attribute
      // added to this stub needs its own line here, or its cached value is never refreshed.
      this.argumentsIsCached = false; 
      this.cachingDisabledIsCached = false; 
      this.classNameIsCached = false; 
      this.deploymentOrderIsCached = false; 
      this.failureIsFatalIsCached = false; 
      this.loadBeforeAppActivationIsCached = false; 
      this.loadBeforeAppDeploymentsIsCached = false; 
      this.mBeanInfoIsCached = false; 
      this.nameIsCached = false; 
      this.notesIsCached = false; 
      this.notificationInfoIsCached = false; 
      this.objectNameIsCached = false; 
      this.parentIsCached = false; 
      this.persistenceEnabledIsCached = false; 
      this.registeredIsCached = false; 
      this.setFieldsIsCached = false; 
      this.targetsIsCached = false; 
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
    // Operations invoked this way change no cache here; values they alter show up through the
    // getters only after an attribute change notification clears the flags.
    return this.delegate.invoke(operation,
                                                   params,
                                                   signature);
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
    // Reads exactly the one object writeObject wrote, so the two methods must stay in step.
    // defaultReadObject is not called, so every IsCached flag keeps the Java default false and
    // each getter asks the delegate first.
    this.delegate = (weblogic.management.configuration.StartupClassMBean)ois.readObject();
  }

  /**
   * Substitution method so that the delegate is serialized in place of the stub.
   **/
  private Object writeReplace() throws java.io.ObjectStreamException {
    // Serialization writes the delegate in place of this stub, so reading such a stream back
    // yields the delegate itself, not a stub around it.
    return this.delegate;
  }

  /**
   * Custom implementation of writeObject on the stub; only the delegate is written.
   **/
  private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException, ClassNotFoundException {
    // Only the delegate goes into the stream; no cached value and no flag is written.
    oos.writeObject(this.delegate);
  }

  /**
   * Local implementation of removeNotificationListener.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void removeNotificationListener(javax.management.NotificationListener param0)
    throws javax.management.ListenerNotFoundException {
    // Removal happens on the delegate. Removing this stub itself would end its cache invalidation,
    // because its own registration lives there.
    this.delegate.removeNotificationListener(param0);
  }

  /**
   * Local implementation of setAttribute.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    // No cache is updated here, even for an attribute that has a cached field; the old value is
    // served until an attribute change notification clears the flags.
    this.delegate.setAttribute(attribute);
  }

  /**
   * Local implementation of setAttributes.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   **/
  public  javax.management.AttributeList setAttributes(javax.management.AttributeList attrListIn) {
    // As with setAttribute, no cached value is touched.
    return this.delegate.setAttributes(attrListIn);
  }

  /**
   * Creates the custom string representation for the stub of <code>weblogic.management.configuration.StartupClassMBean</code>.
   **/
  public String toString() {
    // Calls toString on the delegate, so a null delegate throws NullPointerException. Example: a
    // delegate printing as X gives "[Caching Stub]X", with no space after the prefix.
    return "[Caching Stub]"+this.delegate.toString();
  }



  /**
   * Local cache aware implementation of getArguments.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return java.lang.String The string representing the argument list for this start up or shutdown class.
   **/
  public  java.lang.String getArguments() {
    if (!argumentsIsCached) {
      // The flag is set only after this call returns; if the delegate throws, the flag stays false
      // and the next call asks the delegate again.
      this.arguments = this.delegate.getArguments();
      this.argumentsIsCached = true;
    }
    return this.arguments;
  }
  /**
   * Local implementation of setArguments.
   * Forwards the value to the delegate and caches it locally.
   * Set the arguments for this startup or shutdown class
   * @param - argumentsIn The string representing the argument list for this start up or shutdown class
   **/
  public  void setArguments(java.lang.String argumentsIn)
    throws javax.management.InvalidAttributeValueException {
    // The delegate is called first. If it throws InvalidAttributeValueException, the cached value
    // and its flag stay as they were, so a rejected argument list is never cached.
    this.delegate.setArguments(argumentsIn);
    // set the arguments 
    this.arguments=argumentsIn;
    // The cache holds the argument exactly as passed, not a value read back from the delegate.
    this.argumentsIsCached=true;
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
   * Local cache aware implementation of getClassName.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return java.lang.String the name of start up or shutdown class
   **/
  public  java.lang.String getClassName() {
    if (!classNameIsCached) {
      this.className = this.delegate.getClassName();
      this.classNameIsCached = true;
    }
    return this.className;
  }
  /**
   * Local implementation of setClassName.
   * Forwards the value to the delegate and caches it locally.
   * Set the name of the startup or shutdown class
   * @param - classNameIn The name of the startup or shutdown class
   **/
  public  void setClassName(java.lang.String classNameIn)
    throws javax.management.InvalidAttributeValueException {
    // If the delegate rejects the class name, the local copy and its flag stay unchanged.
    this.delegate.setClassName(classNameIn);
    // set the className 
    this.className=classNameIn;
    this.classNameIsCached=true;
  }

  /**
   * Local cache aware implementation of getDeploymentOrder.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return int The deployment order of this startup or shutdown class.
   **/
  public  int getDeploymentOrder() {
    if (!deploymentOrderIsCached) {
      // For this int attribute, the flag, not the value, tells whether 0 was cached.
      this.deploymentOrder = this.delegate.getDeploymentOrder();
      this.deploymentOrderIsCached = true;
    }
    return this.deploymentOrder;
  }
  /**
   * Local implementation of setDeploymentOrder.
   * Forwards the value to the delegate and caches it locally.
   * Sets the deployment order for this startup or shutdown class
   * @param - deploymentOrder The deployment order for the startup or shutdown classes
   **/
  public  void setDeploymentOrder(int deploymentOrder) {
    // No checked exception is declared, but an unchecked one from the delegate still skips the two
    // caching lines below.
    this.delegate.setDeploymentOrder(deploymentOrder);
    // set the deploymentOrder 
    this.deploymentOrder=deploymentOrder;
    this.deploymentOrderIsCached=true;
  }

  /**
   * Local cache aware implementation of getFailureIsFatal.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return boolean Specifies whether or not a failure of this startup class is fatal
   **/
  public  boolean getFailureIsFatal() {
    if (!failureIsFatalIsCached) {
      this.failureIsFatal = this.delegate.getFailureIsFatal();
      this.failureIsFatalIsCached = true;
    }
    return this.failureIsFatal;
  }
  /**
   * Local implementation of setFailureIsFatal.
   * Forwards the value to the delegate and caches it locally.
   * Specify whether the failure of the start up class is fatal or not 
   * @param - fatal Specifies whether the start up or shutdown class deployment is fatal or not
   **/
  public  void setFailureIsFatal(boolean fatal) {
    // The delegate is called first, so an exception from it leaves the cached flag value as it
    // was.
    this.delegate.setFailureIsFatal(fatal);
    // set the failureIsFatal 
    this.failureIsFatal=fatal;
    this.failureIsFatalIsCached=true;
  }

  /**
   * Local cache aware implementation of getLoadBeforeAppActivation.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return boolean
   **/
  public  boolean getLoadBeforeAppActivation() {
    if (!loadBeforeAppActivationIsCached) {
      this.loadBeforeAppActivation = this.delegate.getLoadBeforeAppActivation();
      this.loadBeforeAppActivationIsCached = true;
    }
    return this.loadBeforeAppActivation;
  }
  /**
   * Local implementation of setLoadBeforeAppActivation.
   * Forwards the value to the delegate and caches it locally.
   * Specifies whether or not this StartupClassMBean should be loaded and executed before applications and modules are activated on a server.
   * @param - loadBeforeAppActivation Specifies whether or not the StartupClassMBean should be loaded and executed before the applications and modules have been activated on a server
   **/
  public  void setLoadBeforeAppActivation(boolean loadBeforeAppActivation) {
    this.delegate.setLoadBeforeAppActivation(loadBeforeAppActivation);
    // set the loadBeforeAppActivation 
    this.loadBeforeAppActivation=loadBeforeAppActivation;
    this.loadBeforeAppActivationIsCached=true;
  }

  /**
   * Local cache aware implementation of getLoadBeforeAppDeployments.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return boolean
   **/
  public  boolean getLoadBeforeAppDeployments() {
    if (!loadBeforeAppDeploymentsIsCached) {
      this.loadBeforeAppDeployments = this.delegate.getLoadBeforeAppDeployments();
      this.loadBeforeAppDeploymentsIsCached = true;
    }
    return this.loadBeforeAppDeployments;
  }
  /**
   * Local implementation of setLoadBeforeAppDeployments.
   * Forwards the value to the delegate and caches it locally.
   * Specifies whether or not this StartupClassMBean should be loaded and executed before applications and application modules are deployed to servers.
   * @param - loadBeforeAppDeployments Specifies whether or not the StartupClassMBean should be loaded and executed before application deployments.
   **/
  public  void setLoadBeforeAppDeployments(boolean loadBeforeAppDeployments) {
    this.delegate.setLoadBeforeAppDeployments(loadBeforeAppDeployments);
    // set the loadBeforeAppDeployments 
    this.loadBeforeAppDeployments=loadBeforeAppDeployments;
    this.loadBeforeAppDeploymentsIsCached=true;
  }

  /**
   * Local cache aware implementation of getMBeanInfo.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return javax.management.MBeanInfo
   **/
  public  javax.management.MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      // MBeanInfo is cached like the configuration attributes and is likewise cleared by any
      // attribute change notification.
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
   * Local implementation of setName.
   * Forwards the value to the delegate and caches it locally.
   * The name is used as a token in the composed ObjectName for this MBean.
   * @param - name The name of this configuration.
   **/
  public  void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
    // Either InvalidAttributeValueException or ManagementException from the delegate leaves the
    // cached name unchanged.
    this.delegate.setName(name);
    // set the name 
    this.name=name;
    this.nameIsCached=true;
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
   * Local implementation of setNotes.
   * Forwards the value to the delegate and caches it locally.
   * @param - value The text of the note.
   **/
  public  void setNotes(java.lang.String value)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    // An exception from the delegate skips the caching below, so the previous notes stay cached.
    this.delegate.setNotes(value);
    // set the notes 
    this.notes=value;
    this.notesIsCached=true;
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
   * Local implementation of setParent.
   * Forwards the value to the delegate and caches it locally.
   * The WebLogicMBean which instantiated this WebLogicMBean
   * @param - value The instance which instantiated this WebLogicMBean (if any)
   **/
  public  void setParent(weblogic.management.WebLogicMBean value)
    throws weblogic.management.configuration.ConfigurationException {
    // The parent passed in, null included, is cached as given; a later getParent returns it
    // without asking the delegate.
    this.delegate.setParent(value);
    // set the parent 
    this.parent=value;
    this.parentIsCached=true;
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
   * Local cache aware implementation of getTargets.
   * If the value is not already cached, use the value returned
   * from the delegate, and cache it locally for future use. 
   * @return weblogic.management.configuration.TargetMBean[] The targets on which this start up or shutdown class will be deployed.
   **/
  public  weblogic.management.configuration.TargetMBean[] getTargets() {
    if (!targetsIsCached) {
      // The delegate's array is kept as the same reference, not a copy made here.
      this.targets = this.delegate.getTargets();
      this.targetsIsCached = true;
    }
    return this.targets;
  }
  /**
   * Local implementation of setTargets.
   * Forwards the value to the delegate and caches it locally.
   * Sets the targets on which this Startup or shutdown class should be deployed
   * @param - deployTo The targets on which this Startup or shutdown class should be deployed
   **/
  public  void setTargets(weblogic.management.configuration.TargetMBean[] deployTo)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    // The array passed in is cached as the same reference, so changing deployTo afterwards also
    // changes what getTargets returns.
    this.delegate.setTargets(deployTo);
    // set the targets 
    this.targets=deployTo;
    this.targetsIsCached=true;
  }

  /**
   * Local implementation of addTarget.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   * Adds the target on which this Startup or shutdown class should be deployed
   * @param - value The target to which this Startup or shutdown class should be deployed
   **/
  public  boolean addTarget(weblogic.management.configuration.TargetMBean value)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    // The cached targets array is not changed here; getTargets reflects the addition only after an
    // attribute change notification has cleared targetsIsCached.
    return this.delegate.addTarget(value);
  }

  /**
   * Local implementation of removeTarget.
   * This default implementation if left undefined delegates this call to its delegating stub. 
   * To enable caching on the return value, please implement this method to cache the return value
   * Removes the target on which this Startup or shutdown class should be deployed
   * @param - value The target to which this Startup or shutdown class should be deployed
   **/
  public  boolean removeTarget(weblogic.management.configuration.TargetMBean value)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
    // As with addTarget, the cached targets array is left as it is until a notification clears
    // targetsIsCached.
    return this.delegate.removeTarget(value);
  }

}
