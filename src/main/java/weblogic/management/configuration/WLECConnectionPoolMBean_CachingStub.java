package weblogic.management.configuration;

import javax.management.AttributeList;
import javax.management.InvalidAttributeValueException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.w3c.dom.Element;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * CachingStub for WLECConnectionPoolMBean.
 * <p />
 * Attribute values read from the delegate are cached until an attribute change notification arrives.
 */

public final class WLECConnectionPoolMBean_CachingStub
  implements CachingStub, WLECConnectionPoolMBean, NotificationListener, java.io.Serializable
{
  /** Serial Version UID. @serial */
  private static final long serialVersionUID = 6693260254353458065L;
  /** Delegate object. @serial */
  private WLECConnectionPoolMBean delegate;
  /** Cached value of applicationPassword. */
  private boolean applicationPasswordIsCached = false;
  /**
   * Each value field is meaningful only while its IsCached flag is true. The flag is what the
   * getters test and what handleNotification clears; the value field itself is never reset.
   */
  private String applicationPassword;
  /** Cached value of cachingDisabled. */
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  /** Cached value of certificateAuthenticationEnabled. */
  private boolean certificateAuthenticationEnabledIsCached = false;
  private boolean certificateAuthenticationEnabled;
  /** Cached value of deploymentOrder. */
  private boolean deploymentOrderIsCached = false;
  private int deploymentOrder;
  /** Cached value of failoverAddresses. */
  private boolean failoverAddressesIsCached = false;
  /**
   * Arrays are held by reference, both when read from the delegate and when passed to the setter.
   */
  private String[] failoverAddresses;
  /** Cached value of mBeanInfo. */
  private boolean mBeanInfoIsCached = false;
  /**
   * MBeanInfo is cached like an ordinary attribute. It is cleared on any attribute change, even
   * though the change does not affect the descriptor.
   */
  private javax.management.MBeanInfo mBeanInfo;
  /** Cached value of maximumEncryptionLevel. */
  private boolean maximumEncryptionLevelIsCached = false;
  private int maximumEncryptionLevel;
  /** Cached value of maximumPoolSize. */
  private boolean maximumPoolSizeIsCached = false;
  private int maximumPoolSize;
  /** Cached value of minimumEncryptionLevel. */
  private boolean minimumEncryptionLevelIsCached = false;
  private int minimumEncryptionLevel;
  /** Cached value of minimumPoolSize. */
  private boolean minimumPoolSizeIsCached = false;
  private int minimumPoolSize;
  /** Cached value of name. */
  private boolean nameIsCached = false;
  private String name;
  /** Cached value of notes. */
  private boolean notesIsCached = false;
  private String notes;
  /** Cached value of notificationInfo. */
  private boolean notificationInfoIsCached = false;
  private javax.management.MBeanNotificationInfo[] notificationInfo;
  /** Cached value of objectName. */
  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;
  /** Cached value of parent. */
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  /** Cached value of persistenceEnabled. */
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  /** Cached value of primaryAddresses. */
  private boolean primaryAddressesIsCached = false;
  private String[] primaryAddresses;
  /** Cached value of registered. */
  private boolean registeredIsCached = false;
  private boolean registered;
  /** Cached value of securityContextEnabled. */
  private boolean securityContextEnabledIsCached = false;
  private boolean securityContextEnabled;
  /** Cached value of setFields. */
  private boolean setFieldsIsCached = false;
  /**
   * The Set returned by the delegate is cached as the same object. Its contents can change without
   * the flag being cleared.
   */
  private java.util.Set setFields;
  /** Cached value of targets. */
  private boolean targetsIsCached = false;
  private TargetMBean[] targets;
  /** Cached value of type. */
  private boolean typeIsCached = false;
  private String type;
  /** Cached value of userName. */
  private boolean userNameIsCached = false;
  private String userName;
  /** Cached value of userPassword. */
  private boolean userPasswordIsCached = false;
  private String userPassword;
  /** Cached value of userRole. */
  private boolean userRoleIsCached = false;
  private String userRole;
  /** Cached value of wleDomain. */
  private boolean wleDomainIsCached = false;
  private String wleDomain;

  /**
   * Public constructor.
   * <p />
   * @param delegate Delegate object.
   * @param conn Remote connection.
   */

  public WLECConnectionPoolMBean_CachingStub(
    WLECConnectionPoolMBean delegate,
    RemoteMBeanServer       conn)
  {
    this.delegate = delegate;
    // Registers with no filter and no handback, so every notification from the delegate reaches
    // handleNotification. This registration is the only path that clears the cache. Without it,
    // every getter keeps returning its first value for the life of the stub.
    delegate.addNotificationListener(this,null,null);
  }

  /**
   * Add a new failoverAddress.
   * <p />
   * @param address The address to add
   */

  public boolean addFailoverAddress(
    String address)
    throws InvalidAttributeValueException
  {
    // This change goes straight to the delegate and does not touch the cached failoverAddresses.
    // The cached array stays as it was until a change notification clears it.
    return delegate.addFailoverAddress(address);
  }

  /**
   * Add a new LinkedMbeanAttribute.
   * <p />
   * @param attrName The attribute name for the Link
   * @param mbeanName The value of the link
   */

  public void addLinkMbeanAttribute(
    String     attrName,
    ObjectName  mbeanName)
  {
    delegate.addLinkMbeanAttribute(attrName,mbeanName);
  }

  /**
   * Add a notification listener for this MBean.
   * <p />
   * @param listener The listener callback
   * @param filter The filter to apply
   * @param opaque A handback object
   */

  public void addNotificationListener(
    NotificationListener  listener,
    NotificationFilter    filter,
    Object                opaque )
    throws IllegalArgumentException
  {
    // Caller listeners are registered on the delegate, not on this stub. The stub does not relay
    // notifications, so callers receive them directly from the delegate.
    delegate.addNotificationListener(listener,filter,opaque);
  }

  /**
   * Add a new primaryAddress.
   * <p />
   * @param address The address to add
   */

  public boolean addPrimaryAddress(
    String address)
    throws InvalidAttributeValueException
  {
    // Like addFailoverAddress, this leaves the cached primaryAddresses as they are. The new
    // address is seen by getPrimaryAddresses only after a change notification.
    return delegate.addPrimaryAddress(address);
  }

  /**
   * Add a new target.
   * <p />
   * @param target The new target
   */

  public boolean addTarget(
    TargetMBean target)
    throws InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    // The cached targets array is not updated here. getTargets reflects the added target only
    // after a change notification clears the cache.
    return delegate.addTarget(target);
  }

  /**
   * Get applicationPassword.
   * <p />
   * Get the applicationPassword attribute.
   * <p />
   * @return Value of applicationPassword
   */

  public synchronized String getApplicationPassword()
  {
    // The flag, not a null check, marks a valid cache entry. A null returned by the delegate is
    // cached like any other value and is not fetched again until a change notification arrives.
    if (!this.applicationPasswordIsCached) {
      // The value is assigned before the flag is set. If the delegate throws, the flag stays false
      // and the next call asks the delegate again.
      this.applicationPassword = delegate.getApplicationPassword();
      this.applicationPasswordIsCached = true;
    }
    return this.applicationPassword;
  }

  /**
   * Get an attribute.
   * <p />
   * @param attribute The attribute name
   * @return The value of the atribute
   */

  public Object getAttribute(
    java.lang.String attribute)
    throws javax.management.AttributeNotFoundException,javax.management.MBeanException,javax.management.ReflectionException
  {
    // Generic reads always go to the delegate and never consult or fill the typed caches. This
    // call and getName() can return different values while the cache is stale.
    return delegate.getAttribute(attribute);
  }

  /**
   * Get an attribute's value.
   * <p />
   * @param attrName The name of the attribute
   * @return The string representation of the attribute's value
   */

  public String getAttributeStringValue(
    String attrName)
  {
    return delegate.getAttributeStringValue(attrName);
  }

  /**
   * Get an array of attributes.
   * <p />
   * @param attrs The set of attribute names
   * @return The set of attribute values
   */

  public AttributeList getAttributes(
    java.lang.String[] attrs)
  {
    return delegate.getAttributes(attrs);
  }

  /**
   * Get the original delegate.
   * <p />
   * @return Delegate object
   */

  public WebLogicMBean getDelegate()
  {
    // Calls made through the returned object neither read nor update this stub's cache.
    return delegate;
  }

  /**
   * Get deploymentOrder.
   * <p />
   * Get the deploymentOrder attribute.
   * <p />
   * @return Value of deploymentOrder
   */

  public synchronized int getDeploymentOrder()
  {
    if (!this.deploymentOrderIsCached) {
      this.deploymentOrder = delegate.getDeploymentOrder();
      this.deploymentOrderIsCached = true;
    }
    return this.deploymentOrder;
  }

  /**
   * Get failoverAddresses.
   * <p />
   * Get the failoverAddresses attribute.
   * <p />
   * @return Value of failoverAddresses
   */

  public synchronized String[] getFailoverAddresses()
  {
    if (!this.failoverAddressesIsCached) {
      // The same array reference is returned on every call until the cache is cleared. Callers
      // that modify the returned array modify the cached copy.
      this.failoverAddresses = delegate.getFailoverAddresses();
      this.failoverAddressesIsCached = true;
    }
    return this.failoverAddresses;
  }

  /**
   * Get the MBeanInfo descriptor.
   * <p />
   * @return Bean information
   */

  public synchronized javax.management.MBeanInfo getMBeanInfo()
  {
    if (!this.mBeanInfoIsCached) {
      this.mBeanInfo = delegate.getMBeanInfo();
      this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }

  /**
   * Get maximumEncryptionLevel.
   * <p />
   * Get the maximumEncryptionLevel attribute.
   * <p />
   * @return Value of maximumEncryptionLevel
   */

  public synchronized int getMaximumEncryptionLevel()
  {
    if (!this.maximumEncryptionLevelIsCached) {
      this.maximumEncryptionLevel = delegate.getMaximumEncryptionLevel();
      this.maximumEncryptionLevelIsCached = true;
    }
    return this.maximumEncryptionLevel;
  }

  /**
   * Get maximumPoolSize.
   * <p />
   * Get the maximumPoolSize attribute.
   * <p />
   * @return Value of maximumPoolSize
   */

  public synchronized int getMaximumPoolSize()
  {
    if (!this.maximumPoolSizeIsCached) {
      this.maximumPoolSize = delegate.getMaximumPoolSize();
      this.maximumPoolSizeIsCached = true;
    }
    return this.maximumPoolSize;
  }

  /**
   * Get minimumEncryptionLevel.
   * <p />
   * Get the minimumEncryptionLevel attribute.
   * <p />
   * @return Value of minimumEncryptionLevel
   */

  public synchronized int getMinimumEncryptionLevel()
  {
    if (!this.minimumEncryptionLevelIsCached) {
      this.minimumEncryptionLevel = delegate.getMinimumEncryptionLevel();
      this.minimumEncryptionLevelIsCached = true;
    }
    return this.minimumEncryptionLevel;
  }

  /**
   * Get minimumPoolSize.
   * <p />
   * Get the minimumPoolSize attribute.
   * <p />
   * @return Value of minimumPoolSize
   */

  public synchronized int getMinimumPoolSize()
  {
    if (!this.minimumPoolSizeIsCached) {
      this.minimumPoolSize = delegate.getMinimumPoolSize();
      this.minimumPoolSizeIsCached = true;
    }
    return this.minimumPoolSize;
  }

  /**
   * Get name.
   * <p />
   * Get the name attribute.
   * <p />
   * @return Value of name
   */

  public synchronized String getName()
  {
    if (!this.nameIsCached) {
      this.name = delegate.getName();
      this.nameIsCached = true;
    }
    return this.name;
  }

  /**
   * Get notes.
   * <p />
   * Get the notes attribute.
   * <p />
   * @return The notes string
   */

  public synchronized String getNotes()
  {
    if (!this.notesIsCached) {
      this.notes = delegate.getNotes();
      this.notesIsCached = true;
    }
    return this.notes;
  }

  /**
   * Get the set of notifications emitted by this MBean.
   */

  public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!this.notificationInfoIsCached) {
      this.notificationInfo = delegate.getNotificationInfo();
      this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
  }

  /**
   * Get objectName.
   * <p />
   * Get the objectName attribute.
   * <p />
   * @return Value of objectName
   */

  public synchronized WebLogicObjectName getObjectName()
  {
    if (!this.objectNameIsCached) {
      this.objectName = delegate.getObjectName();
      this.objectNameIsCached = true;
    }
    return this.objectName;
  }

  /**
   * Get parent.
   * <p />
   * Get the parent attribute.
   * <p />
   * @return Value of parent
   */

  public synchronized WebLogicMBean getParent()
  {
    if (!this.parentIsCached) {
      this.parent = delegate.getParent();
      this.parentIsCached = true;
    }
    return this.parent;
  }

  /**
   * Get primaryAddresses.
   * <p />
   * Get the primaryAddresses attribute.
   * <p />
   * @return Value of primaryAddresses
   */

  public synchronized String[] getPrimaryAddresses()
  {
    if (!this.primaryAddressesIsCached) {
      this.primaryAddresses = delegate.getPrimaryAddresses();
      this.primaryAddressesIsCached = true;
    }
    return this.primaryAddresses;
  }

  /**
   * Get all the fieldnames which have been explicitly set.
   * <p />
   * @return Set of the field names
   */

  public synchronized java.util.Set getSetFields()
  {
    if (!this.setFieldsIsCached) {
      this.setFields = delegate.getSetFields();
      this.setFieldsIsCached = true;
    }
    return this.setFields;
  }

  /**
   * Get targets.
   * <p />
   * Get the targets attribute.
   * <p />
   * @return Value of targets
   */

  public synchronized TargetMBean[] getTargets()
  {
    if (!this.targetsIsCached) {
      this.targets = delegate.getTargets();
      this.targetsIsCached = true;
    }
    return this.targets;
  }

  /**
   * Get type.
   * <p />
   * Get the type attribute.
   * <p />
   * @return Value of type
   */

  public synchronized String getType()
  {
    if (!this.typeIsCached) {
      this.type = delegate.getType();
      this.typeIsCached = true;
    }
    return this.type;
  }

  /**
   * Get userName.
   * <p />
   * Get the userName attribute.
   * <p />
   * @return Value of userName
   */

  public synchronized String getUserName()
  {
    if (!this.userNameIsCached) {
      this.userName = delegate.getUserName();
      this.userNameIsCached = true;
    }
    return this.userName;
  }

  /**
   * Get userPassword.
   * <p />
   * Get the userPassword attribute.
   * <p />
   * @return Value of userPassword
   */

  public synchronized String getUserPassword()
  {
    if (!this.userPasswordIsCached) {
      this.userPassword = delegate.getUserPassword();
      this.userPasswordIsCached = true;
    }
    return this.userPassword;
  }

  /**
   * Get userRole.
   * <p />
   * Get the userRole attribute.
   * <p />
   * @return Value of userRole
   */

  public synchronized String getUserRole()
  {
    if (!this.userRoleIsCached) {
      this.userRole = delegate.getUserRole();
      this.userRoleIsCached = true;
    }
    return this.userRole;
  }

  /**
   * Get wleDomain.
   * <p />
   * Get the wleDomain attribute.
   * <p />
   * @return Value of wleDomain
   */

  public synchronized String getWLEDomain()
  {
    if (!this.wleDomainIsCached) {
      this.wleDomain = delegate.getWLEDomain();
      this.wleDomainIsCached = true;
    }
    return this.wleDomain;
  }

  /**
   * Get the MBean Definition XML for the Bean.
   * <p />
   * @param doc The XML Document
   * @return The XML Element for the MBean
   */

  public Element getXml(
    org.w3c.dom.Document doc)
  {
    // XML is built by the delegate on every call and is never cached.
    return delegate.getXml(doc);
  }

  /**
   * Get the converted XML Element for the Bean.
   * <p />
   * @param doc The XML Document
   * @return The XML Element for the MBean
   */

  public Element getXmlConverter(
    org.w3c.dom.Document doc)
  {
    // The converted XML is also built by the delegate on every call and is not cached.
    return delegate.getXmlConverter(doc);
  }

  /**
   * Handle a notification emitted from the remote MBean.
   * <p />
   * Any attribute change invalidates all cached values.
   */

  public synchronized void handleNotification(
    javax.management.Notification notification,
    Object                        opaque )
  {
    // Only AttributeChangeNotification clears the cache; any other notification leaves cached
    // values in place. One change to any attribute clears every flag, not just the one that
    // changed. The stale values stay in their fields, but the false flags make each getter go back
    // to the delegate on its next call.
    if (notification instanceof javax.management.AttributeChangeNotification) {
      // Every IsCached flag declared above must be cleared in this block. A cached attribute left
      // out here would never be re-read from the delegate.
      this.applicationPasswordIsCached = false;
      this.cachingDisabledIsCached = false;
      this.certificateAuthenticationEnabledIsCached = false;
      this.deploymentOrderIsCached = false;
      this.failoverAddressesIsCached = false;
      this.mBeanInfoIsCached = false;
      this.maximumEncryptionLevelIsCached = false;
      this.maximumPoolSizeIsCached = false;
      this.minimumEncryptionLevelIsCached = false;
      this.minimumPoolSizeIsCached = false;
      this.nameIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.parentIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.primaryAddressesIsCached = false;
      this.registeredIsCached = false;
      this.securityContextEnabledIsCached = false;
      this.setFieldsIsCached = false;
      this.targetsIsCached = false;
      this.typeIsCached = false;
      this.userNameIsCached = false;
      this.userPasswordIsCached = false;
      this.userRoleIsCached = false;
      this.wleDomainIsCached = false;
    }
  }

  /**
   * Invoke an operation on the MBean.
   * <p />
   * @param operation The operation name
   * @param parameters The set of parameters
   * @param signature The types of the parameters
   * @return The return value of the operation
   */

  public Object invoke(
    java.lang.String   operation,
    Object[]           parameters,
    java.lang.String[] signature)
    throws javax.management.MBeanException,javax.management.ReflectionException
  {
    // Operations run on the delegate without clearing any cached value. Attribute changes made by
    // an operation show up here only after a change notification.
    return delegate.invoke(operation,parameters,signature);
  }

  /**
   * Get cachingDisabled.
   * <p />
   * Get the cachingDisabled attribute.
   * <p />
   * @return Value of cachingDisabled
   */

  public synchronized boolean isCachingDisabled()
  {
    if (!this.cachingDisabledIsCached) {
      this.cachingDisabled = delegate.isCachingDisabled();
      this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }

  /**
   * Get certificateAuthenticationEnabled.
   * <p />
   * Get the certificateAuthenticationEnabled attribute.
   * <p />
   * @return Value of certificateAuthenticationEnabled
   */

  public synchronized boolean isCertificateAuthenticationEnabled()
  {
    if (!this.certificateAuthenticationEnabledIsCached) {
      this.certificateAuthenticationEnabled = delegate.isCertificateAuthenticationEnabled();
      this.certificateAuthenticationEnabledIsCached = true;
    }
    return this.certificateAuthenticationEnabled;
  }

  /**
   * Get persistenceEnabled.
   * <p />
   * Get the persistenceEnabled attribute.
   * <p />
   * @return Value of persistenceEnabled
   */

  public synchronized boolean isPersistenceEnabled()
  {
    if (!this.persistenceEnabledIsCached) {
      this.persistenceEnabled = delegate.isPersistenceEnabled();
      this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }

  /**
   * Get registered.
   * <p />
   * Get the registered attribute.
   * <p />
   * @return Value of registered
   */

  public synchronized boolean isRegistered()
  {
    if (!this.registeredIsCached) {
      this.registered = delegate.isRegistered();
      this.registeredIsCached = true;
    }
    return this.registered;
  }

  /**
   * Get securityContextEnabled.
   * <p />
   * Get the securityContextEnabled attribute.
   * <p />
   * @return Value of securityContextEnabled
   */

  public synchronized boolean isSecurityContextEnabled()
  {
    if (!this.securityContextEnabledIsCached) {
      this.securityContextEnabled = delegate.isSecurityContextEnabled();
      this.securityContextEnabledIsCached = true;
    }
    return this.securityContextEnabled;
  }

  /**
   * Hook for post-deregistration.
   */

  public void postDeregister()
  {
    delegate.postDeregister();
  }

  /**
   * Hook for post-registration.
   * <p />
   * @param registerFlag True if the MBean was registered successfully
   */

  public void postRegister(
    Boolean registerFlag)
  {
    delegate.postRegister(registerFlag);
  }

  /**
   * Hook for pre-deregistration.
   */

  public void preDeregister()
    throws Exception
  {
    delegate.preDeregister();
  }

  /**
   * Prepare the MBean for registration.
   * <p />
   * @param server The MBeanServer with which the MBean will be registered
   * @param oname The name with which the MBean will be registered
   */

  public ObjectName preRegister(
    javax.management.MBeanServer server,
    javax.management.ObjectName  oname )
    throws Exception
  {
    // Registration hooks go straight to the delegate and leave the cache as it is.
    return delegate.preRegister(server,oname);
  }

  /**
   * Read the delegate MBean from the input stream.
   * <p />
   * @param is The object input stream
   */

  private void readObject(
    java.io.ObjectInputStream is)
    throws java.io.IOException,java.lang.ClassNotFoundException
  {
    // Only the delegate is restored. The IsCached flags come back false, so the first call to each
    // getter reads from the delegate.
    delegate = (WLECConnectionPoolMBean)is.readObject();
  }

  /**
   * Remove a failoverAddress.
   * <p />
   * @param address The address to remove
   */

  public boolean removeFailoverAddress(
    String address)
  {
    // This leaves the cached failoverAddresses unchanged. A removed address can still appear in
    // getFailoverAddresses until a change notification arrives.
    return delegate.removeFailoverAddress(address);
  }

  /**
   * Remove a notification listener for this MBean.
   * <p />
   * @param listener The listener callback
   */

  public void removeNotificationListener(
    NotificationListener listener)
    throws javax.management.ListenerNotFoundException
  {
    // Passing this stub as the listener removes the registration made in the constructor. After
    // that, no cached value is ever cleared again.
    delegate.removeNotificationListener(listener);
  }

  /**
   * Remove a primaryAddress.
   * <p />
   * @param address The address to remove
   */

  public boolean removePrimaryAddress(
    String address)
  {
    // This leaves the cached primaryAddresses unchanged until a change notification arrives.
    return delegate.removePrimaryAddress(address);
  }

  /**
   * Remove a target.
   * <p />
   * @param target The target to remove
   */

  public boolean removeTarget(
    TargetMBean target)
    throws InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    // This leaves the cached targets unchanged until a change notification arrives.
    return delegate.removeTarget(target);
  }

  /**
   * Set applicationPassword.
   * <p />
   * Set the applicationPassword attribute.
   * <p />
   * @param value The new applicationPassword value
   */

  public void setApplicationPassword(
    String value)
    throws InvalidAttributeValueException
  {
    // The delegate is called first. If it throws InvalidAttributeValueException, the cache keeps
    // its previous state and the rejected value is never stored.
    delegate.setApplicationPassword(value);
    // The cache holds the value the caller passed, not a fresh read from the delegate. If a change
    // notification arrives later, this entry is cleared along with all the others.
    this.applicationPassword = value;
    this.applicationPasswordIsCached = true;
  }

  /**
   * Set an attribute value.
   * <p />
   * @param attribute The attribute
   */

  public void setAttribute(
    javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException,javax.management.InvalidAttributeValueException,javax.management.MBeanException,javax.management.ReflectionException
  {
    // A generic write bypasses the cache. Typed getters keep their cached values until the
    // delegate's change notification clears them.
    delegate.setAttribute(attribute);
  }

  /**
   * Set the attributes are specified.
   * <p />
   * @param attributes The attribute values
   */

  public AttributeList setAttributes(
    javax.management.AttributeList attributes)
  {
    // The returned list comes from the delegate. None of the written values are placed in the
    // typed caches.
    return delegate.setAttributes(attributes);
  }

  /**
   * Set certificateAuthenticationEnabled.
   * <p />
   * Set the certificateAuthenticationEnabled attribute.
   * <p />
   * @param value The new certificateAuthenticationEnabled value
   */

  public void setCertificateAuthenticationEnabled(
    boolean value)
  {
    delegate.setCertificateAuthenticationEnabled(value);
    this.certificateAuthenticationEnabled = value;
    this.certificateAuthenticationEnabledIsCached = true;
  }

  /**
   * Set deploymentOrder.
   * <p />
   * Set the deploymentOrder attribute.
   * <p />
   * @param value The new deploymentOrder value
   */

  public void setDeploymentOrder(
    int value)
  {
    delegate.setDeploymentOrder(value);
    this.deploymentOrder = value;
    this.deploymentOrderIsCached = true;
  }

  /**
   * Set failoverAddresses.
   * <p />
   * Set the failoverAddresses attribute.
   * <p />
   * @param value The new failoverAddresses value
   */

  public void setFailoverAddresses(
    String[] value)
    throws InvalidAttributeValueException
  {
    delegate.setFailoverAddresses(value);
    // The caller's array is cached by reference. Changing its elements after this call changes
    // what getFailoverAddresses returns, with no call to the delegate.
    this.failoverAddresses = value;
    this.failoverAddressesIsCached = true;
  }

  /**
   * Set maximumEncryptionLevel.
   * <p />
   * Set the maximumEncryptionLevel attribute.
   * <p />
   * @param value The new maximumEncryptionLevel value
   */

  public void setMaximumEncryptionLevel(
    int value)
    throws InvalidAttributeValueException
  {
    delegate.setMaximumEncryptionLevel(value);
    this.maximumEncryptionLevel = value;
    this.maximumEncryptionLevelIsCached = true;
  }

  /**
   * Set maximumPoolSize.
   * <p />
   * Set the maximumPoolSize attribute.
   * <p />
   * @param value The new maximumPoolSize value
   */

  public void setMaximumPoolSize(
    int value)
    throws InvalidAttributeValueException
  {
    delegate.setMaximumPoolSize(value);
    this.maximumPoolSize = value;
    this.maximumPoolSizeIsCached = true;
  }

  /**
   * Set minimumEncryptionLevel.
   * <p />
   * Set the minimumEncryptionLevel attribute.
   * <p />
   * @param value The new minimumEncryptionLevel value
   */

  public void setMinimumEncryptionLevel(
    int value)
    throws InvalidAttributeValueException
  {
    delegate.setMinimumEncryptionLevel(value);
    this.minimumEncryptionLevel = value;
    this.minimumEncryptionLevelIsCached = true;
  }

  /**
   * Set minimumPoolSize.
   * <p />
   * Set the minimumPoolSize attribute.
   * <p />
   * @param value The new minimumPoolSize value
   */

  public void setMinimumPoolSize(
    int value)
    throws InvalidAttributeValueException
  {
    delegate.setMinimumPoolSize(value);
    this.minimumPoolSize = value;
    this.minimumPoolSizeIsCached = true;
  }

  /**
   * Set name.
   * <p />
   * Set the name attribute.
   * <p />
   * @param value The new name value
   */

  public void setName(
    String value)
    throws InvalidAttributeValueException,weblogic.management.ManagementException
  {
    // If the delegate rejects the name with an exception, the cached name keeps its previous
    // state.
    delegate.setName(value);
    this.name = value;
    this.nameIsCached = true;
  }

  /**
   * Set notes.
   * <p />
   * Set the notes attribute.
   * <p />
   * @param value The new notes value
   */

  public void setNotes(
    String value)
    throws InvalidAttributeValueException,weblogic.management.DistributedManagementException
  {
    delegate.setNotes(value);
    this.notes = value;
    this.notesIsCached = true;
  }

  /**
   * Set parent.
   * <p />
   * Set the parent attribute.
   * <p />
   * @param value The new parent value
   */

  public void setParent(
    WebLogicMBean value)
    throws ConfigurationException
  {
    // The cached parent becomes the exact object passed in, including null, and getParent returns
    // it without a call to the delegate.
    delegate.setParent(value);
    this.parent = value;
    this.parentIsCached = true;
  }

  /**
   * Set persistenceEnabled.
   * <p />
   * Set the persistenceEnabled attribute.
   * <p />
   * @param value The new persistenceEnabled value
   */

  public void setPersistenceEnabled(
    boolean value)
  {
    delegate.setPersistenceEnabled(value);
    this.persistenceEnabled = value;
    this.persistenceEnabledIsCached = true;
  }

  /**
   * Set primaryAddresses.
   * <p />
   * Set the primaryAddresses attribute.
   * <p />
   * @param value The new primaryAddresses value
   */

  public void setPrimaryAddresses(
    String[] value)
    throws InvalidAttributeValueException
  {
    delegate.setPrimaryAddresses(value);
    this.primaryAddresses = value;
    this.primaryAddressesIsCached = true;
  }

  /**
   * Set securityContextEnabled.
   * <p />
   * Set the securityContextEnabled attribute.
   * <p />
   * @param value The new securityContextEnabled value
   */

  public void setSecurityContextEnabled(
    boolean value)
  {
    delegate.setSecurityContextEnabled(value);
    this.securityContextEnabled = value;
    this.securityContextEnabledIsCached = true;
  }

  /**
   * Set targets.
   * <p />
   * Set the targets attribute.
   * <p />
   * @param value The new targets value
   */

  public void setTargets(
    TargetMBean[] value)
    throws InvalidAttributeValueException,weblogic.management.DistributedManagementException
  {
    delegate.setTargets(value);
    this.targets = value;
    this.targetsIsCached = true;
  }

  /**
   * Set userName.
   * <p />
   * Set the userName attribute.
   * <p />
   * @param value The new userName value
   */

  public void setUserName(
    String value)
    throws InvalidAttributeValueException
  {
    delegate.setUserName(value);
    this.userName = value;
    this.userNameIsCached = true;
  }

  /**
   * Set userPassword.
   * <p />
   * Set the userPassword attribute.
   * <p />
   * @param value The new userPassword value
   */

  public void setUserPassword(
    String value)
    throws InvalidAttributeValueException
  {
    delegate.setUserPassword(value);
    this.userPassword = value;
    this.userPasswordIsCached = true;
  }

  /**
   * Set userRole.
   * <p />
   * Set the userRole attribute.
   * <p />
   * @param value The new userRole value
   */

  public void setUserRole(
    String value)
    throws InvalidAttributeValueException
  {
    delegate.setUserRole(value);
    this.userRole = value;
    this.userRoleIsCached = true;
  }

  /**
   * Set wleDomain.
   * <p />
   * Set the wleDomain attribute.
   * <p />
   * @param value The new wleDomain value
   */

  public void setWLEDomain(
    String value)
    throws InvalidAttributeValueException
  {
    delegate.setWLEDomain(value);
    this.wleDomain = value;
    this.wleDomainIsCached = true;
  }

  /**
   * Get the string representation of the MBean.
   * <p />
   * @return String form of the MBean
   */

  public String toString()
  {
    // The delegate's text is appended directly after the prefix with no separator. For example, a
    // delegate string of "X" gives "[Caching Stub]X".
    return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
  }

  /**
   * Write the delegate MBean to the output stream.
   * <p />
   * @param os The object output stream
   */

  private void writeObject(
    java.io.ObjectOutputStream os)
    throws java.io.IOException,java.lang.ClassNotFoundException
  {
    // Only the delegate is written. None of the cached values or IsCached flags are written.
    os.writeObject(delegate);
  }

  /**
   * Replace this stub with the delegate when serialized.
   * <p />
   * @return The delegate WebLogicMBean object
   */

  private Object writeReplace()
    throws java.io.ObjectStreamException
  {
    // Serialization writes the delegate in place of this stub. A stream that contains this stub
    // therefore yields the delegate on reading, not a caching stub.
    return delegate;
  }
}
