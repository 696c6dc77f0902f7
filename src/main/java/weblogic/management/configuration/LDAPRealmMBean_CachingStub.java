/*
 * Wraps an LDAPRealmMBean delegate and serves each attribute getter from a local copy, fetched
 * from the delegate on the first call and then reused. Each cached value has its own flag. Setters
 * write to the delegate first and then store the passed value as cached. The constructor registers
 * the stub as a listener on its delegate, and any AttributeChangeNotification clears every flag so
 * the next reads refetch. Generic JMX calls, lifecycle callbacks, XML export and listener
 * management pass straight to the delegate without touching the cache. When serialized, the stub
 * is replaced in the stream by the delegate.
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
 * Implements NotificationListener so that it can receive its own delegate's change notifications
 * and invalidate its cache.
 */
public final class LDAPRealmMBean_CachingStub
  implements CachingStub, LDAPRealmMBean, NotificationListener, Serializable
{
  /**
   * Fixed stream identity for this class; changing it makes streams written under the old value
   * unreadable.
   */
  private static final long serialVersionUID = -3388598008656226493L;
  /**
   * Every call, cached or not, ends up on this bean; readObject is the only place it is reassigned
   * after construction.
   */
  private LDAPRealmMBean delegate;
  /**
   * Each value field is paired with an IsCached flag, and the flag, not a null check, decides
   * whether the value is current. A null string or a false boolean from the delegate is therefore
   * cached like any other value.
   */
  private boolean authProtocolIsCached = false;
  private String authProtocol;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean credentialIsCached = false;
  private String credential;
  private boolean groupDNIsCached = false;
  private String groupDN;
  private boolean groupIsContextIsCached = false;
  private boolean groupIsContext;
  private boolean groupNameAttributeIsCached = false;
  private String groupNameAttribute;
  private boolean groupUsernameAttributeIsCached = false;
  private String groupUsernameAttribute;
  private boolean ldapurlIsCached = false;
  private String ldapurl;
  private boolean ldapProviderIsCached = false;
  private String ldapProvider;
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
  private boolean principalIsCached = false;
  private String principal;
  private boolean realmClassNameIsCached = false;
  private String realmClassName;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean sslEnableIsCached = false;
  private boolean sslEnable;
  private boolean setFieldsIsCached = false;
  private Set setFields;
  private boolean typeIsCached = false;
  private String type;
  private boolean userAuthenticationIsCached = false;
  private String userAuthentication;
  private boolean userDNIsCached = false;
  private String userDN;
  private boolean userNameAttributeIsCached = false;
  private String userNameAttribute;
  private boolean userPasswordAttributeIsCached = false;
  private String userPasswordAttribute;

  public LDAPRealmMBean_CachingStub(LDAPRealmMBean delegate, RemoteMBeanServer server)
  {
    this.delegate = delegate;
    // Registered with a null filter and a null handback, so every notification the delegate sends
    // reaches handleNotification. This happens before any getter can run, so no cached value
    // predates the listener.
    delegate.addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(String attribute, ObjectName objectName)
  {
    this.delegate.addLinkMbeanAttribute(attribute, objectName);
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    // The caller's listener goes onto the delegate itself, so it hears the delegate's
    // notifications directly rather than through this stub.
    this.delegate.addNotificationListener(listener, filter, handback);
  }

  public Object getAttribute(String attribute)
    throws AttributeNotFoundException, MBeanException, ReflectionException
  {
    // Reads by attribute name always go to the delegate and neither use nor fill the typed caches
    // below.
    return this.delegate.getAttribute(attribute);
  }

  public String getAttributeStringValue(String attribute)
  {
    return this.delegate.getAttributeStringValue(attribute);
  }

  public AttributeList getAttributes(String[] attributes)
  {
    return this.delegate.getAttributes(attributes);
  }

  /**
   * Example: the first call finds the flag false, fetches from the delegate, stores the value and
   * sets the flag. A second call returns the stored value without contacting the delegate, until
   * setAuthProtocol overwrites it or a change notification clears the flag.
   */
  public String getAuthProtocol()
  {
    if (!this.authProtocolIsCached)
    {
      this.authProtocol = this.delegate.getAuthProtocol();
      this.authProtocolIsCached = true;
    }
    return this.authProtocol;
  }

  /**
   * Cached the same way as the other strings. setCredential stores the value it was given, not a
   * value reread from the delegate.
   */
  public String getCredential()
  {
    if (!this.credentialIsCached)
    {
      this.credential = this.delegate.getCredential();
      this.credentialIsCached = true;
    }
    return this.credential;
  }

  /**
   * Gives the wrapped bean itself, with no caching, so callers can bypass the stub.
   */
  public WebLogicMBean getDelegate()
  {
    return this.delegate;
  }

  public String getGroupDN()
  {
    if (!this.groupDNIsCached)
    {
      this.groupDN = this.delegate.getGroupDN();
      this.groupDNIsCached = true;
    }
    return this.groupDN;
  }

  public boolean getGroupIsContext()
  {
    if (!this.groupIsContextIsCached)
    {
      this.groupIsContext = this.delegate.getGroupIsContext();
      this.groupIsContextIsCached = true;
    }
    return this.groupIsContext;
  }

  public String getGroupNameAttribute()
  {
    if (!this.groupNameAttributeIsCached)
    {
      this.groupNameAttribute = this.delegate.getGroupNameAttribute();
      this.groupNameAttributeIsCached = true;
    }
    return this.groupNameAttribute;
  }

  public String getGroupUsernameAttribute()
  {
    if (!this.groupUsernameAttributeIsCached)
    {
      this.groupUsernameAttribute = this.delegate.getGroupUsernameAttribute();
      this.groupUsernameAttributeIsCached = true;
    }
    return this.groupUsernameAttribute;
  }

  public String getLDAPURL()
  {
    if (!this.ldapurlIsCached)
    {
      this.ldapurl = this.delegate.getLDAPURL();
      this.ldapurlIsCached = true;
    }
    return this.ldapurl;
  }

  public String getLdapProvider()
  {
    if (!this.ldapProviderIsCached)
    {
      this.ldapProvider = this.delegate.getLdapProvider();
      this.ldapProviderIsCached = true;
    }
    return this.ldapProvider;
  }

  /**
   * Once cached, every call returns the same MBeanInfo instance until a change notification clears
   * the flag.
   */
  public MBeanInfo getMBeanInfo()
  {
    if (!this.mBeanInfoIsCached)
    {
      this.mBeanInfo = this.delegate.getMBeanInfo();
      this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }

  public String getName()
  {
    if (!this.nameIsCached)
    {
      this.name = this.delegate.getName();
      this.nameIsCached = true;
    }
    return this.name;
  }

  public String getNotes()
  {
    if (!this.notesIsCached)
    {
      this.notes = this.delegate.getNotes();
      this.notesIsCached = true;
    }
    return this.notes;
  }

  /**
   * The same array instance is returned on each call while cached, so changes a caller makes to
   * its elements are seen by later callers.
   */
  public MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!this.notificationInfoIsCached)
    {
      this.notificationInfo = this.delegate.getNotificationInfo();
      this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
  }

  public WebLogicObjectName getObjectName()
  {
    if (!this.objectNameIsCached)
    {
      this.objectName = this.delegate.getObjectName();
      this.objectNameIsCached = true;
    }
    return this.objectName;
  }

  /**
   * Holds the parent reference as the delegate returned it. setParent replaces it with the
   * argument it was passed.
   */
  public WebLogicMBean getParent()
  {
    if (!this.parentIsCached)
    {
      this.parent = this.delegate.getParent();
      this.parentIsCached = true;
    }
    return this.parent;
  }

  public String getPrincipal()
  {
    if (!this.principalIsCached)
    {
      this.principal = this.delegate.getPrincipal();
      this.principalIsCached = true;
    }
    return this.principal;
  }

  public String getRealmClassName()
  {
    if (!this.realmClassNameIsCached)
    {
      this.realmClassName = this.delegate.getRealmClassName();
      this.realmClassNameIsCached = true;
    }
    return this.realmClassName;
  }

  public boolean getSSLEnable()
  {
    if (!this.sslEnableIsCached)
    {
      this.sslEnable = this.delegate.getSSLEnable();
      this.sslEnableIsCached = true;
    }
    return this.sslEnable;
  }

  /**
   * The same Set instance is handed out on each call while the flag stays set.
   */
  public Set getSetFields()
  {
    if (!this.setFieldsIsCached)
    {
      this.setFields = this.delegate.getSetFields();
      this.setFieldsIsCached = true;
    }
    return this.setFields;
  }

  public String getType()
  {
    if (!this.typeIsCached)
    {
      this.type = this.delegate.getType();
      this.typeIsCached = true;
    }
    return this.type;
  }

  public String getUserAuthentication()
  {
    if (!this.userAuthenticationIsCached)
    {
      this.userAuthentication = this.delegate.getUserAuthentication();
      this.userAuthenticationIsCached = true;
    }
    return this.userAuthentication;
  }

  public String getUserDN()
  {
    if (!this.userDNIsCached)
    {
      this.userDN = this.delegate.getUserDN();
      this.userDNIsCached = true;
    }
    return this.userDN;
  }

  public String getUserNameAttribute()
  {
    if (!this.userNameAttributeIsCached)
    {
      this.userNameAttribute = this.delegate.getUserNameAttribute();
      this.userNameAttributeIsCached = true;
    }
    return this.userNameAttribute;
  }

  public String getUserPasswordAttribute()
  {
    if (!this.userPasswordAttributeIsCached)
    {
      this.userPasswordAttribute = this.delegate.getUserPasswordAttribute();
      this.userPasswordAttributeIsCached = true;
    }
    return this.userPasswordAttribute;
  }

  public Element getXml(Document document)
  {
    return this.delegate.getXml(document);
  }

  public Element getXmlConverter(Document document)
  {
    return this.delegate.getXmlConverter(document);
  }

  /**
   * Invalidation is all-or-nothing: whichever attribute changed, every one of the 26 flags is
   * cleared. The stored values are not nulled, only marked stale, so each is refetched on its next
   * read.
   */
  public void handleNotification(Notification notification, Object handback)
  {
    // Other notification types leave the cache as it is.
    if ((notification instanceof AttributeChangeNotification))
    {
      this.authProtocolIsCached = false;
      this.cachingDisabledIsCached = false;
      this.credentialIsCached = false;
      this.groupDNIsCached = false;
      this.groupIsContextIsCached = false;
      this.groupNameAttributeIsCached = false;
      this.groupUsernameAttributeIsCached = false;
      this.ldapurlIsCached = false;
      this.ldapProviderIsCached = false;
      this.mBeanInfoIsCached = false;
      this.nameIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.parentIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.principalIsCached = false;
      this.realmClassNameIsCached = false;
      this.registeredIsCached = false;
      this.sslEnableIsCached = false;
      this.setFieldsIsCached = false;
      this.typeIsCached = false;
      this.userAuthenticationIsCached = false;
      this.userDNIsCached = false;
      this.userNameAttributeIsCached = false;
      this.userPasswordAttributeIsCached = false;
    }
  }

  public Object invoke(String actionName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
  {
    // Operations run on the delegate without clearing any flag. Cached values change only if the
    // delegate then sends an attribute change notification.
    return this.delegate.invoke(actionName, params, signature);
  }

  /**
   * This value is cached and refreshed through the same flag scheme as every other attribute.
   */
  public boolean isCachingDisabled()
  {
    if (!this.cachingDisabledIsCached)
    {
      this.cachingDisabled = this.delegate.isCachingDisabled();
      this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }

  public boolean isPersistenceEnabled()
  {
    if (!this.persistenceEnabledIsCached)
    {
      this.persistenceEnabled = this.delegate.isPersistenceEnabled();
      this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }

  /**
   * Cached like the rest. The lifecycle calls below pass through without clearing this flag, so a
   * stale value persists until a change notification arrives.
   */
  public boolean isRegistered()
  {
    if (!this.registeredIsCached)
    {
      this.registered = this.delegate.isRegistered();
      this.registeredIsCached = true;
    }
    return this.registered;
  }

  public void postDeregister()
  {
    // Registration callbacks are forwarded unchanged and do not touch the cache.
    this.delegate.postDeregister();
  }

  public void postRegister(Boolean registrationDone)
  {
    this.delegate.postRegister(registrationDone);
  }

  public void preDeregister()
    throws Exception
  {
    this.delegate.preDeregister();
  }

  public ObjectName preRegister(MBeanServer server, ObjectName name)
    throws Exception
  {
    return this.delegate.preRegister(server, name);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // Only the delegate is restored. Each IsCached flag keeps its default false, so the first read
    // of every attribute goes to the delegate.
    this.delegate = ((LDAPRealmMBean)stream.readObject());
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    this.delegate.removeNotificationListener(listener);
  }

  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
  {
    // Generic writes bypass the typed caches. A cached getter sees the new value only after the
    // delegate's change notification clears the flags.
    this.delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes)
  {
    return this.delegate.setAttributes(attributes);
  }

  public void setAuthProtocol(String authProtocol)
    throws InvalidAttributeValueException
  {
    // The delegate is updated before the cache. If it rejects the value with
    // InvalidAttributeValueException, the two cache lines never run and the old cached state stays
    // as it was.
    this.delegate.setAuthProtocol(authProtocol);
    this.authProtocol = authProtocol;
    this.authProtocolIsCached = true;
  }

  public void setCredential(String credential)
    throws InvalidAttributeValueException
  {
    this.delegate.setCredential(credential);
    this.credential = credential;
    this.credentialIsCached = true;
  }

  public void setGroupDN(String groupDN)
    throws InvalidAttributeValueException
  {
    this.delegate.setGroupDN(groupDN);
    this.groupDN = groupDN;
    this.groupDNIsCached = true;
  }

  public void setGroupIsContext(boolean groupIsContext)
    throws InvalidAttributeValueException
  {
    this.delegate.setGroupIsContext(groupIsContext);
    this.groupIsContext = groupIsContext;
    this.groupIsContextIsCached = true;
  }

  public void setGroupNameAttribute(String groupNameAttribute)
    throws InvalidAttributeValueException
  {
    this.delegate.setGroupNameAttribute(groupNameAttribute);
    this.groupNameAttribute = groupNameAttribute;
    this.groupNameAttributeIsCached = true;
  }

  public void setGroupUsernameAttribute(String groupUsernameAttribute)
    throws InvalidAttributeValueException
  {
    this.delegate.setGroupUsernameAttribute(groupUsernameAttribute);
    this.groupUsernameAttribute = groupUsernameAttribute;
    this.groupUsernameAttributeIsCached = true;
  }

  public void setLDAPURL(String ldapurl)
    throws InvalidAttributeValueException
  {
    this.delegate.setLDAPURL(ldapurl);
    this.ldapurl = ldapurl;
    this.ldapurlIsCached = true;
  }

  public void setLdapProvider(String ldapProvider)
    throws InvalidAttributeValueException
  {
    this.delegate.setLdapProvider(ldapProvider);
    this.ldapProvider = ldapProvider;
    this.ldapProviderIsCached = true;
  }

  public void setName(String name)
    throws InvalidAttributeValueException, ManagementException
  {
    this.delegate.setName(name);
    this.name = name;
    this.nameIsCached = true;
  }

  public void setNotes(String notes)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setNotes(notes);
    this.notes = notes;
    this.notesIsCached = true;
  }

  public void setParent(WebLogicMBean parent)
    throws ConfigurationException
  {
    // Same write-through order as the other setters. A ConfigurationException from the delegate
    // leaves the cached parent untouched.
    this.delegate.setParent(parent);
    this.parent = parent;
    this.parentIsCached = true;
  }

  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    // No checked exception here, but the order still matters: a runtime failure in the delegate
    // skips the cache update.
    this.delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    this.persistenceEnabledIsCached = true;
  }

  public void setPrincipal(String principal)
    throws InvalidAttributeValueException
  {
    this.delegate.setPrincipal(principal);
    this.principal = principal;
    this.principalIsCached = true;
  }

  public void setSSLEnable(boolean sslEnable)
  {
    this.delegate.setSSLEnable(sslEnable);
    this.sslEnable = sslEnable;
    this.sslEnableIsCached = true;
  }

  public void setUserAuthentication(String userAuthentication)
    throws InvalidAttributeValueException
  {
    this.delegate.setUserAuthentication(userAuthentication);
    this.userAuthentication = userAuthentication;
    this.userAuthenticationIsCached = true;
  }

  public void setUserDN(String userDN)
    throws InvalidAttributeValueException
  {
    this.delegate.setUserDN(userDN);
    this.userDN = userDN;
    this.userDNIsCached = true;
  }

  public void setUserNameAttribute(String userNameAttribute)
    throws InvalidAttributeValueException
  {
    this.delegate.setUserNameAttribute(userNameAttribute);
    this.userNameAttribute = userNameAttribute;
    this.userNameAttributeIsCached = true;
  }

  public void setUserPasswordAttribute(String userPasswordAttribute)
    throws InvalidAttributeValueException
  {
    this.delegate.setUserPasswordAttribute(userPasswordAttribute);
    this.userPasswordAttribute = userPasswordAttribute;
    this.userPasswordAttributeIsCached = true;
  }

  public String toString()
  {
    // Prefixes the delegate's text. For example, a delegate printing "X" gives "[Caching Stub]X".
    return new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString();
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException, ClassNotFoundException
  {
    // Writes the delegate as the single object, matching the single readObject call in readObject.
    stream.writeObject(this.delegate);
  }

  private Object writeReplace()
    throws ObjectStreamException
  {
    // Serializing the stub puts the delegate into the stream in its place, so a reader receives
    // the delegate rather than a caching wrapper.
    return this.delegate;
  }
}
