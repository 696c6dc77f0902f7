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
 * This stub class wraps <code>CachingRealmMBean</code> objects.
 * It provides all of the methods of <code>CachingRealmMBean</code>,
 * caching attributes and listening for changes
 * so that clients can efficiently access the attributes.
 */
public final class CachingRealmMBean_CachingStub
  implements CachingStub, CachingRealmMBean, NotificationListener, Serializable
{

  /** The version id for the Serializable interface */
  private static final long serialVersionUID = -7130490511751325615L;

  /**
   * This is the object every call is forwarded to. It is not final because readObject assigns it.
   */
  private CachingRealmMBean delegate;

  /**
   * This constructor sets the Delegate interface and registers as a listener
   */
  public CachingRealmMBean_CachingStub( CachingRealmMBean delegate, RemoteMBeanServer server )
  {
    // If the delegate is null, the next line throws NullPointerException, so a constructed stub
    // never holds a null delegate.
    this.delegate = delegate;
    // A null filter means the delegate passes every notification to this stub, and
    // handleNotification picks out the ones it acts on. The listener is added only here, in the
    // constructor.
    delegate.addNotificationListener( this, null, null );
  }

  /**
   * Adds a link attribute to another MBean.
   * @param attributeName the name of the attribute where the link is placed
   * @param o the MBean that the link points to
   */
  public void addLinkMbeanAttribute( String attributeName, ObjectName  o ) {
    delegate.addLinkMbeanAttribute( attributeName, o );
  }

  /**
   * Adds a listener to this MBean.
   * @param listener The listener object which will handle the generated
   * notifications
   * @param filter The filter object.
   * @param handback The context to be sent to the listener when a notification
   * is emitted.
   */
  public void addNotificationListener( NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    delegate.addNotificationListener( listener, filter, handback );
  }

  /**
   * Gets the value of the ACLCacheEnable attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean getACLCacheEnable()
  {
    // The flag, not the value, shows whether the cache is valid. The first call fetches from the
    // delegate. Later calls return the stored value until handleNotification clears the flag. A
    // false or 0 from the delegate is cached like any other value. Every cached getter below
    // follows this pattern.
    if ( ! aclCacheEnableIsCached )
    {
      // The value is stored before the flag is set, so a true flag always means the field holds a
      // fetched result. If the delegate throws, the flag stays false and the next call tries
      // again.
      aclCacheEnable = delegate.getACLCacheEnable();
      aclCacheEnableIsCached = true;
    }
    return this.aclCacheEnable;
  }

  private boolean aclCacheEnableIsCached = false;
  /**
   * Holds false until the first fetch. It is never returned while aclCacheEnableIsCached is false.
   */
  private boolean aclCacheEnable;

	/**
   * Gets the value of the ACLCacheSize attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getACLCacheSize()
  {
    if ( ! aclCacheSizeIsCached )
    {
      aclCacheSize = delegate.getACLCacheSize();
      aclCacheSizeIsCached = true;
    }
    return this.aclCacheSize;
  }

  private boolean aclCacheSizeIsCached = false;
  private int aclCacheSize;

	/**
   * Gets the value of the ACLCacheTTLNegative attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getACLCacheTTLNegative()
  {
    if ( ! aclCacheTTLNegativeIsCached )
    {
      aclCacheTTLNegative = delegate.getACLCacheTTLNegative();
      aclCacheTTLNegativeIsCached = true;
    }
    return this.aclCacheTTLNegative;
  }

  private boolean aclCacheTTLNegativeIsCached = false;
  private int aclCacheTTLNegative;

	/**
   * Gets the value of the ACLCacheTTLPositive attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getACLCacheTTLPositive()
  {
    if ( ! aclCacheTTLPositiveIsCached )
    {
      aclCacheTTLPositive = delegate.getACLCacheTTLPositive();
      aclCacheTTLPositiveIsCached = true;
    }
    return this.aclCacheTTLPositive;
  }

  private boolean aclCacheTTLPositiveIsCached = false;
  private int aclCacheTTLPositive;

	/**
   * Gets the value of the named attribute of the MBean.
   */
  public Object getAttribute( String attributeName )
    throws AttributeNotFoundException, javax.management.MBeanException,
           javax.management.ReflectionException
  {
    // Reads by name bypass the cache. Until a notification clears it, this can return a newer
    // value than the matching typed getter.
    return delegate.getAttribute( attributeName );
  }

	/**
   * Fetches the textual representation of this attribute's value.
   * @param attributeName The name of the attribute whose value is required.
   * @return The value of the attribute, represented as a String.
   */
  public String getAttributeStringValue( String attributeName )
  {
    return delegate.getAttributeStringValue( attributeName );
  }

	/**
   * Returns the values of all of the specified attributes of this MBean.
   * @param attributeNames Array of the names of the attributes to be returned.
   * @return The list of attributes retrieved.
   */
  public AttributeList getAttributes( String[] attributeNames )
  {
    return delegate.getAttributes( attributeNames );
  }

	/**
   * Gets the value of the AuthenticationCacheEnable attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean getAuthenticationCacheEnable()
  {
    if ( ! authenticationCacheEnableIsCached )
    {
      authenticationCacheEnable = delegate.getAuthenticationCacheEnable();
      authenticationCacheEnableIsCached = true;
    }
    return this.authenticationCacheEnable;
  }

  private boolean authenticationCacheEnableIsCached = false;
  private boolean authenticationCacheEnable;

	/**
   * Gets the value of the AuthenticationCacheSize attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getAuthenticationCacheSize()
  {
    if ( ! authenticationCacheSizeIsCached )
    {
      authenticationCacheSize = delegate.getAuthenticationCacheSize();
      authenticationCacheSizeIsCached = true;
    }
    return this.authenticationCacheSize;
  }

  private boolean authenticationCacheSizeIsCached = false;
  private int authenticationCacheSize;

	/**
   * Gets the value of the AuthenticationCacheTTLNegative attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getAuthenticationCacheTTLNegative()
  {
    if ( ! authenticationCacheTTLNegativeIsCached )
    {
      authenticationCacheTTLNegative = delegate.getAuthenticationCacheTTLNegative();
      authenticationCacheTTLNegativeIsCached = true;
    }
    return this.authenticationCacheTTLNegative;
  }

  private boolean authenticationCacheTTLNegativeIsCached = false;
  private int authenticationCacheTTLNegative;

	/**
   * Gets the value of the AuthenticationCacheTTLPositive attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getAuthenticationCacheTTLPositive()
  {
    if ( ! authenticationCacheTTLPositiveIsCached )
    {
      authenticationCacheTTLPositive = delegate.getAuthenticationCacheTTLPositive();
      authenticationCacheTTLPositiveIsCached = true;
    }
    return this.authenticationCacheTTLPositive;
  }

  private boolean authenticationCacheTTLPositiveIsCached = false;
  private int authenticationCacheTTLPositive;

	/**
   * Gets the value of the BasicRealm attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public BasicRealmMBean getBasicRealm()
  {
    if ( ! basicRealmIsCached )
    {
      // The reference from the delegate is cached, and the same reference is returned on later
      // calls. A null result is cached too and is not fetched again.
      basicRealm = delegate.getBasicRealm();
      basicRealmIsCached = true;
    }
    return this.basicRealm;
  }

  private boolean basicRealmIsCached = false;
  private BasicRealmMBean basicRealm;

	/**
   * Gets the value of the CacheCaseSensitive attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean getCacheCaseSensitive()
  {
    if ( ! cacheCaseSensitiveIsCached )
    {
      cacheCaseSensitive = delegate.getCacheCaseSensitive();
      cacheCaseSensitiveIsCached = true;
    }
    return this.cacheCaseSensitive;
  }

  private boolean cacheCaseSensitiveIsCached = false;
  private boolean cacheCaseSensitive;

	/**
   * Gets the delegate stub object.
   */
  public WebLogicMBean getDelegate()
  {
    // Returns the wrapped object itself. Calls made on it bypass this stub, so they do not update
    // the values cached here.
    return delegate;
  }

	/**
   * Gets the value of the GroupCacheEnable attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean getGroupCacheEnable()
  {
    if ( ! groupCacheEnableIsCached )
    {
      groupCacheEnable = delegate.getGroupCacheEnable();
      groupCacheEnableIsCached = true;
    }
    return this.groupCacheEnable;
  }

  private boolean groupCacheEnableIsCached = false;
  private boolean groupCacheEnable;

	/**
   * Gets the value of the GroupCacheSize attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getGroupCacheSize()
  {
    if ( ! groupCacheSizeIsCached )
    {
      groupCacheSize = delegate.getGroupCacheSize();
      groupCacheSizeIsCached = true;
    }
    return this.groupCacheSize;
  }

  private boolean groupCacheSizeIsCached = false;
  private int groupCacheSize;

	/**
   * Gets the value of the GroupCacheTTLNegative attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getGroupCacheTTLNegative()
  {
    if ( ! groupCacheTTLNegativeIsCached )
    {
      groupCacheTTLNegative = delegate.getGroupCacheTTLNegative();
      groupCacheTTLNegativeIsCached = true;
    }
    return this.groupCacheTTLNegative;
  }

  private boolean groupCacheTTLNegativeIsCached = false;
  private int groupCacheTTLNegative;

	/**
   * Gets the value of the GroupCacheTTLPositive attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getGroupCacheTTLPositive()
  {
    if ( ! groupCacheTTLPositiveIsCached )
    {
      groupCacheTTLPositive = delegate.getGroupCacheTTLPositive();
      groupCacheTTLPositiveIsCached = true;
    }
    return this.groupCacheTTLPositive;
  }

  private boolean groupCacheTTLPositiveIsCached = false;
  private int groupCacheTTLPositive;

	/**
   * Gets the value of the GroupMembershipCacheTTL attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getGroupMembershipCacheTTL()
  {
    if ( ! groupMembershipCacheTTLIsCached )
    {
      groupMembershipCacheTTL = delegate.getGroupMembershipCacheTTL();
      groupMembershipCacheTTLIsCached = true;
    }
    return this.groupMembershipCacheTTL;
  }

  private boolean groupMembershipCacheTTLIsCached = false;
  private int groupMembershipCacheTTL;

	/**
   * Gets the management information about this MBean.
   */
  public MBeanInfo getMBeanInfo()
  {
    if ( ! mBeanInfoIsCached )
    {
      // Metadata is cached like the attributes, and any AttributeChangeNotification clears it as
      // well.
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }

  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo;

	/**
   * Gets the value of the Name configuration attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public String getName()
  {
    if ( ! nameIsCached )
    {
      // A null name is cached like any other value. It is not fetched again until a notification
      // arrives.
      name = delegate.getName();
      nameIsCached = true;
    }
    return this.name;
  }

  private boolean nameIsCached = false;
  private String name;

	/**
   * Gets the value of the Notes configuration attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public String getNotes()
  {
    if ( ! notesIsCached )
    {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return this.notes;
  }

  private boolean notesIsCached = false;
  private String notes;

	/**
   * Gets the notification metadata for this MBean.
   */
  public MBeanNotificationInfo[] getNotificationInfo()
  {
    if ( ! notificationInfoIsCached )
    {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    // Every caller gets the same array instance. Writing into it changes what later callers see
    // until the cache is cleared.
    return this.notificationInfo;
  }

  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo notificationInfo[];

	/**
   * Gets the object name of this MBean.
   */
  public WebLogicObjectName getObjectName()
  {
    if ( ! objectNameIsCached )
    {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return this.objectName;
  }

  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;

	/**
   * Gets the value of the Parent configuration attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public WebLogicMBean getParent()
  {
    if ( ! parentIsCached )
    {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return this.parent;
  }

  private boolean parentIsCached = false;
  private WebLogicMBean parent;

	/**
   * Gets the value of the PermissionCacheEnable attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean getPermissionCacheEnable()
  {
    if ( ! permissionCacheEnableIsCached )
    {
      permissionCacheEnable = delegate.getPermissionCacheEnable();
      permissionCacheEnableIsCached = true;
    }
    return this.permissionCacheEnable;
  }

  private boolean permissionCacheEnableIsCached = false;
  private boolean permissionCacheEnable;

	/**
   * Gets the value of the PermissionCacheSize attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getPermissionCacheSize()
  {
    if ( ! permissionCacheSizeIsCached )
    {
      permissionCacheSize = delegate.getPermissionCacheSize();
      permissionCacheSizeIsCached = true;
    }
    return this.permissionCacheSize;
  }

  private boolean permissionCacheSizeIsCached = false;
  private int permissionCacheSize;

	/**
   * Gets the value of the PermissionCacheTTLNegative attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getPermissionCacheTTLNegative()
  {
    if ( ! permissionCacheTTLNegativeIsCached )
    {
      permissionCacheTTLNegative = delegate.getPermissionCacheTTLNegative();
      permissionCacheTTLNegativeIsCached = true;
    }
    return this.permissionCacheTTLNegative;
  }

  private boolean permissionCacheTTLNegativeIsCached = false;
  private int permissionCacheTTLNegative;

	/**
   * Gets the value of the PermissionCacheTTLPositive attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getPermissionCacheTTLPositive()
  {
    if ( ! permissionCacheTTLPositiveIsCached )
    {
      permissionCacheTTLPositive = delegate.getPermissionCacheTTLPositive();
      permissionCacheTTLPositiveIsCached = true;
    }
    return this.permissionCacheTTLPositive;
  }

  private boolean permissionCacheTTLPositiveIsCached = false;
  private int permissionCacheTTLPositive;

	/**
   * Returns the set fields of the proxied MBean.
   */
  public Set getSetFields()
  {
    if ( ! setFieldsIsCached )
    {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    // Every caller gets the same Set instance until the cache is cleared, so changes one caller
    // makes to it are seen by the others.
    return this.setFields;
  }

  private boolean setFieldsIsCached = false;
  private Set setFields;

	/**
   * Gets the type of this MBean.
   */
  public String getType()
  {
    if ( ! typeIsCached )
    {
      type = delegate.getType();
      typeIsCached = true;
    }
    return this.type;
  }

  private boolean typeIsCached = false;
  private String type;

	/**
   * Gets the value of the UserCacheEnable attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean getUserCacheEnable()
  {
    if ( ! userCacheEnableIsCached )
    {
      userCacheEnable = delegate.getUserCacheEnable();
      userCacheEnableIsCached = true;
    }
    return this.userCacheEnable;
  }

  private boolean userCacheEnableIsCached = false;
  private boolean userCacheEnable;

	/**
   * Gets the value of the UserCacheSize attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getUserCacheSize()
  {
    if ( ! userCacheSizeIsCached )
    {
      userCacheSize = delegate.getUserCacheSize();
      userCacheSizeIsCached = true;
    }
    return this.userCacheSize;
  }

  private boolean userCacheSizeIsCached = false;
  private int userCacheSize;

	/**
   * Gets the value of the UserCacheTTLNegative attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getUserCacheTTLNegative()
  {
    if ( ! userCacheTTLNegativeIsCached )
    {
      userCacheTTLNegative = delegate.getUserCacheTTLNegative();
      userCacheTTLNegativeIsCached = true;
    }
    return this.userCacheTTLNegative;
  }

  private boolean userCacheTTLNegativeIsCached = false;
  private int userCacheTTLNegative;

	/**
   * Gets the value of the UserCacheTTLPositive attribute.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public int getUserCacheTTLPositive()
  {
    if ( ! userCacheTTLPositiveIsCached )
    {
      userCacheTTLPositive = delegate.getUserCacheTTLPositive();
      userCacheTTLPositiveIsCached = true;
    }
    return this.userCacheTTLPositive;
  }

  private boolean userCacheTTLPositiveIsCached = false;
  private int userCacheTTLPositive;

	/**
   * Gets this MBean's contents as an XML document fragment.
   * @param document The document
   * @return The root XML node
   */
  public org.w3c.dom.Element getXml( org.w3c.dom.Document document )
  {
    return delegate.getXml( document );
  }

	/**
   * Relays the XML converter request to the delegate.
   */
  public org.w3c.dom.Element getXmlConverter( org.w3c.dom.Document document )
  {
    return delegate.getXmlConverter( document );
  }

	/**
   * Handles the notifications from the <code>NotificationBroadcaster</code>.
   * @param notification the <code>Notification</code> object
   * @param handback the handback object
   */
  public void handleNotification( Notification notification, Object handback )
  {

    // Any AttributeChangeNotification clears every cache flag, not only the flag for the attribute
    // that changed, so the next call to each cached getter goes back to the delegate. Other
    // notification types leave the cache as it is. A new cached getter needs its flag cleared here
    // as well, or its value will never refresh after a change made elsewhere.
    if ( notification instanceof AttributeChangeNotification )
    {
      // Set cache flag for every attribute to false to force
      // updated values to be refetched
      this.aclCacheEnableIsCached = false;
      this.aclCacheSizeIsCached = false;
      this.aclCacheTTLNegativeIsCached = false;
      this.aclCacheTTLPositiveIsCached = false;
      this.authenticationCacheEnableIsCached = false;
      this.authenticationCacheSizeIsCached = false;
      this.authenticationCacheTTLNegativeIsCached = false;
      this.authenticationCacheTTLPositiveIsCached = false;
      this.basicRealmIsCached = false;
      this.cacheCaseSensitiveIsCached = false;
      // The flags for cachingDisabled, persistenceEnabled and registered are declared further
      // down, next to their getters. They still belong in this list.
      this.cachingDisabledIsCached = false;
      this.groupCacheEnableIsCached = false;
      this.groupCacheSizeIsCached = false;
      this.groupCacheTTLNegativeIsCached = false;
      this.groupCacheTTLPositiveIsCached = false;
      this.groupMembershipCacheTTLIsCached = false;
      this.mBeanInfoIsCached = false;
      this.nameIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.parentIsCached = false;
      this.permissionCacheEnableIsCached = false;
      this.permissionCacheSizeIsCached = false;
      this.permissionCacheTTLNegativeIsCached = false;
      this.permissionCacheTTLPositiveIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.registeredIsCached = false;
      this.setFieldsIsCached = false;
      this.typeIsCached = false;
      this.userCacheEnableIsCached = false;
      this.userCacheSizeIsCached = false;
      this.userCacheTTLNegativeIsCached = false;
      this.userCacheTTLPositiveIsCached = false;
    }
  }

	/**
   * Invokes an operation on the MBean.
   */
  public Object invoke( String actionName, Object[] arguments, String[] signature )
    throws javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.invoke( actionName, arguments, signature );
  }

	/**
   * Returns true if caching is disabled for the MBean.
   * Note, this attribute is cached on the client
   * and updated whenever an AttributeChangeNotification is received.
   */
  public boolean isCachingDisabled()
  {
    if ( ! cachingDisabledIsCached )
    {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }

  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;

	/**
   * Gets the value of the persistenceEnabled attribute.
   * @return enabled <code>true</code> if persistence is enabled
   */
  public boolean isPersistenceEnabled()
  {
    if ( ! persistenceEnabledIsCached )
    {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }

  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;

	/**
   * Returns <code>true</code> if the MBean is registered with the MBean Server.
   */
  public boolean isRegistered()
  {
    if ( ! registeredIsCached )
    {
      // The registration state is cached too. A change on the delegate's side shows here only
      // after an AttributeChangeNotification clears the cache.
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return this.registered;
  }

  private boolean registeredIsCached = false;
  private boolean registered;

	/**
   * Allows the MBean to perform any operations needed after having been
   * un-registered in the MBean server.
   */
  public void postDeregister()
  {
    delegate.postDeregister();
  }

	/**
   * Allows the MBean to perform any operations it needs after having been
   * registered in the MBean server.
   */
  public void postRegister( Boolean done )
  {
    delegate.postRegister( done );
  }

	/**
   * Allows the MBean to perform any operations it needs before being
   * un-registered in the MBean server.
   */
  public void preDeregister() throws java.lang.Exception
  {
    delegate.preDeregister();
  }

	/**
   * Allows the MBean to perform any operations it needs before being
   * registered in the MBean server.
   */
  public ObjectName preRegister( MBeanServer server, ObjectName name )
    throws java.lang.Exception
  {
    return delegate.preRegister( server, name );
  }

	/**
   *  Restores the delegate when this object is deserialized
   */
  private void readObject( java.io.ObjectInputStream in )
       throws java.io.IOException, java.lang.ClassNotFoundException
  {
    // Only the delegate is restored. Field initializers do not run during deserialization, but
    // every IsCached flag still defaults to false, so the first call to each getter goes to the
    // delegate.
    delegate = (CachingRealmMBean) in.readObject();
  }

	/**
   * Removes a listener previously added to this MBean.
   * @param listener The listener
   * @throws javax.management.ListenerNotFoundException if the listener is
   * not registered with the MBean.
   */
  public void removeNotificationListener( NotificationListener listener )
    throws ListenerNotFoundException
  {
    delegate.removeNotificationListener( listener );
  }

	/**
   * Sets the ACLCacheEnable attribute of this MBean.
   */
  public void setACLCacheEnable( boolean aclCacheEnable)
  {
    // The delegate is updated before the cache. If it throws, the lines below are skipped and the
    // cache keeps its earlier state. The other setters use the same order.
    delegate.setACLCacheEnable( aclCacheEnable );
    // The argument itself is cached, so the getter returns exactly what was passed here, not a
    // value read back from the delegate. This saves a round trip on the next read.
    this.aclCacheEnable = aclCacheEnable;
    aclCacheEnableIsCached = true;
  }

	/**
   * Sets the ACLCacheSize attribute of this MBean.
   */
  public void setACLCacheSize( int aclCacheSize)
    throws InvalidAttributeValueException
  {
    // If the delegate rejects the size with InvalidAttributeValueException, the cache is not
    // touched and getACLCacheSize keeps returning the earlier value.
    delegate.setACLCacheSize( aclCacheSize );
    this.aclCacheSize = aclCacheSize;
    aclCacheSizeIsCached = true;
  }

	/**
   * Sets the ACLCacheTTLNegative attribute of this MBean.
   */
  public void setACLCacheTTLNegative( int aclCacheTTLNegative)
    throws InvalidAttributeValueException
  {
    delegate.setACLCacheTTLNegative( aclCacheTTLNegative );
    this.aclCacheTTLNegative = aclCacheTTLNegative;
    aclCacheTTLNegativeIsCached = true;
  }

	/**
   * Sets the ACLCacheTTLPositive attribute of this MBean.
   */
  public void setACLCacheTTLPositive( int aclCacheTTLPositive)
    throws InvalidAttributeValueException
  {
    delegate.setACLCacheTTLPositive( aclCacheTTLPositive );
    this.aclCacheTTLPositive = aclCacheTTLPositive;
    aclCacheTTLPositiveIsCached = true;
  }

	/**
   * Sets the value of the specified attribute of the MBean.
   */
  public void setAttribute( Attribute attr )
    throws AttributeNotFoundException, InvalidAttributeValueException,
           MBeanException, ReflectionException
  {
    // This goes straight to the delegate and leaves the cache alone. A cached getter for the same
    // attribute keeps returning its old value until an AttributeChangeNotification arrives.
    delegate.setAttribute( attr );
  }

	/**
   * Sets the values of the specified attributes of this MBean.
   */
  public AttributeList setAttributes( AttributeList attributes )
  {
    // Like setAttribute, this bypasses the cache. Only a notification makes the typed getters
    // fetch again.
    return delegate.setAttributes( attributes );
  }

	/**
   * Sets the AuthenticationCacheEnable attribute of this MBean.
   */
  public void setAuthenticationCacheEnable( boolean authenticationCacheEnable)
  {
    delegate.setAuthenticationCacheEnable( authenticationCacheEnable );
    this.authenticationCacheEnable = authenticationCacheEnable;
    authenticationCacheEnableIsCached = true;
  }

	/**
   * Sets the AuthenticationCacheSize attribute of this MBean.
   */
  public void setAuthenticationCacheSize( int authenticationCacheSize)
    throws InvalidAttributeValueException
  {
    delegate.setAuthenticationCacheSize( authenticationCacheSize );
    this.authenticationCacheSize = authenticationCacheSize;
    authenticationCacheSizeIsCached = true;
  }

	/**
   * Sets the AuthenticationCacheTTLNegative attribute of this MBean.
   */
  public void setAuthenticationCacheTTLNegative( int authenticationCacheTTLNegative)
    throws InvalidAttributeValueException
  {
    delegate.setAuthenticationCacheTTLNegative( authenticationCacheTTLNegative );
    this.authenticationCacheTTLNegative = authenticationCacheTTLNegative;
    authenticationCacheTTLNegativeIsCached = true;
  }

	/**
   * Sets the AuthenticationCacheTTLPositive attribute of this MBean.
   */
  public void setAuthenticationCacheTTLPositive( int authenticationCacheTTLPositive)
    throws InvalidAttributeValueException
  {
    delegate.setAuthenticationCacheTTLPositive( authenticationCacheTTLPositive );
    this.authenticationCacheTTLPositive = authenticationCacheTTLPositive;
    authenticationCacheTTLPositiveIsCached = true;
  }

	/**
   * Sets the BasicRealm attribute of this MBean.
   */
  public void setBasicRealm( BasicRealmMBean basicRealm)
    throws InvalidAttributeValueException
  {
    delegate.setBasicRealm( basicRealm );
    this.basicRealm = basicRealm;
    basicRealmIsCached = true;
  }

	/**
   * Sets the CacheCaseSensitive attribute of this MBean.
   */
  public void setCacheCaseSensitive( boolean cacheCaseSensitive)
  {
    delegate.setCacheCaseSensitive( cacheCaseSensitive );
    this.cacheCaseSensitive = cacheCaseSensitive;
    cacheCaseSensitiveIsCached = true;
  }

	/**
   * Sets the GroupCacheEnable attribute of this MBean.
   */
  public void setGroupCacheEnable( boolean groupCacheEnable)
  {
    delegate.setGroupCacheEnable( groupCacheEnable );
    this.groupCacheEnable = groupCacheEnable;
    groupCacheEnableIsCached = true;
  }

	/**
   * Sets the GroupCacheSize attribute of this MBean.
   */
  public void setGroupCacheSize( int groupCacheSize)
    throws InvalidAttributeValueException
  {
    delegate.setGroupCacheSize( groupCacheSize );
    this.groupCacheSize = groupCacheSize;
    groupCacheSizeIsCached = true;
  }

	/**
   * Sets the GroupCacheTTLNegative attribute of this MBean.
   */
  public void setGroupCacheTTLNegative( int groupCacheTTLNegative)
    throws InvalidAttributeValueException
  {
    delegate.setGroupCacheTTLNegative( groupCacheTTLNegative );
    this.groupCacheTTLNegative = groupCacheTTLNegative;
    groupCacheTTLNegativeIsCached = true;
  }

	/**
   * Sets the GroupCacheTTLPositive attribute of this MBean.
   */
  public void setGroupCacheTTLPositive( int groupCacheTTLPositive)
    throws InvalidAttributeValueException
  {
    delegate.setGroupCacheTTLPositive( groupCacheTTLPositive );
    this.groupCacheTTLPositive = groupCacheTTLPositive;
    groupCacheTTLPositiveIsCached = true;
  }

	/**
   * Sets the GroupMembershipCacheTTL attribute of this MBean.
   */
  public void setGroupMembershipCacheTTL( int groupMembershipCacheTTL)
    throws InvalidAttributeValueException
  {
    delegate.setGroupMembershipCacheTTL( groupMembershipCacheTTL );
    this.groupMembershipCacheTTL = groupMembershipCacheTTL;
    groupMembershipCacheTTLIsCached = true;
  }

	/**
   * Sets the Name attribute of this MBean.
   */
  public void setName( String name )
    throws InvalidAttributeValueException, ManagementException
  {
    // Only the name is cached here. getObjectName keeps its cached value until a notification
    // clears it.
    delegate.setName( name );
    this.name = name;
    nameIsCached = true;
  }

	/**
   * Sets the Notes attribute of this MBean.
   */
  public void setNotes( String notes )
    throws InvalidAttributeValueException, DistributedManagementException
  {
    delegate.setNotes( notes );
    this.notes = notes;
    notesIsCached = true;
  }

	/**
   * Sets the Parent attribute of this MBean.
   */
  public void setParent( WebLogicMBean parent )
    throws ConfigurationException
  {
    delegate.setParent( parent );
    this.parent = parent;
    parentIsCached = true;
  }

	/**
   * Sets the PermissionCacheEnable attribute of this MBean.
   */
  public void setPermissionCacheEnable( boolean permissionCacheEnable)
  {
    delegate.setPermissionCacheEnable( permissionCacheEnable );
    this.permissionCacheEnable = permissionCacheEnable;
    permissionCacheEnableIsCached = true;
  }

	/**
   * Sets the PermissionCacheSize attribute of this MBean.
   */
  public void setPermissionCacheSize( int permissionCacheSize)
    throws InvalidAttributeValueException
  {
    delegate.setPermissionCacheSize( permissionCacheSize );
    this.permissionCacheSize = permissionCacheSize;
    permissionCacheSizeIsCached = true;
  }

	/**
   * Sets the PermissionCacheTTLNegative attribute of this MBean.
   */
  public void setPermissionCacheTTLNegative( int permissionCacheTTLNegative)
    throws InvalidAttributeValueException
  {
    delegate.setPermissionCacheTTLNegative( permissionCacheTTLNegative );
    this.permissionCacheTTLNegative = permissionCacheTTLNegative;
    permissionCacheTTLNegativeIsCached = true;
  }

	/**
   * Sets the PermissionCacheTTLPositive attribute of this MBean.
   */
  public void setPermissionCacheTTLPositive( int permissionCacheTTLPositive)
    throws InvalidAttributeValueException
  {
    delegate.setPermissionCacheTTLPositive( permissionCacheTTLPositive );
    this.permissionCacheTTLPositive = permissionCacheTTLPositive;
    permissionCacheTTLPositiveIsCached = true;
  }

	/**
   * Sets the persistenceEnabled flag.
   * @param enabled if true, persistence is enabled
   */
  public void setPersistenceEnabled( boolean enabled )
  {
    delegate.setPersistenceEnabled( enabled );
    this.persistenceEnabled = enabled;
    persistenceEnabledIsCached = true;
  }

	/**
   * Sets the UserCacheEnable attribute of this MBean.
   */
  public void setUserCacheEnable( boolean userCacheEnable)
  {
    delegate.setUserCacheEnable( userCacheEnable );
    this.userCacheEnable = userCacheEnable;
    userCacheEnableIsCached = true;
  }

	/**
   * Sets the UserCacheSize attribute of this MBean.
   */
  public void setUserCacheSize( int userCacheSize)
    throws InvalidAttributeValueException
  {
    delegate.setUserCacheSize( userCacheSize );
    this.userCacheSize = userCacheSize;
    userCacheSizeIsCached = true;
  }

	/**
   * Sets the UserCacheTTLNegative attribute of this MBean.
   */
  public void setUserCacheTTLNegative( int userCacheTTLNegative)
    throws InvalidAttributeValueException
  {
    delegate.setUserCacheTTLNegative( userCacheTTLNegative );
    this.userCacheTTLNegative = userCacheTTLNegative;
    userCacheTTLNegativeIsCached = true;
  }

	/**
   * Sets the UserCacheTTLPositive attribute of this MBean.
   */
  public void setUserCacheTTLPositive( int userCacheTTLPositive)
    throws InvalidAttributeValueException
  {
    delegate.setUserCacheTTLPositive( userCacheTTLPositive );
    this.userCacheTTLPositive = userCacheTTLPositive;
    userCacheTTLPositiveIsCached = true;
  }

	/**
   * Gets a string representation of this stub: "[Caching Stub]" followed
   * by the delegate's string representation.
   */
  public String toString()
  {
    // The delegate's text follows the prefix with no separator. A delegate that prints "X" gives
    // "[Caching Stub]X".
    StringBuffer sb = new StringBuffer("[Caching Stub]");
    sb.append(delegate.toString());
    return sb.toString();
  }

	/**
   *  Writes the delegate when this object is serialized
   */
  private void writeObject( java.io.ObjectOutputStream out )
       throws java.io.IOException, java.lang.ClassNotFoundException
  {
    // Writes exactly one object to match readObject, which reads exactly one. Cached values are
    // never written.
    out.writeObject( delegate );
  }

	/**
   *  Serializes the delegate in place of this stub
   */
  private Object writeReplace() throws java.io.ObjectStreamException
  {
    // Serialization writes the delegate in this stub's place. Reading the stream back yields the
    // delegate itself, without this wrapper, its cached values or its listener registration.
    return delegate;
  }

}
