/*
 * Wraps a ServerStartMBean so that repeated attribute reads are answered from local fields instead
 * of going to the delegate each time. Each cached getter pairs a value field with an IsCached
 * flag: the first read fetches from the delegate and sets the flag, and later reads return the
 * stored value. Setters write through to the delegate and then store the new value locally. The
 * constructor subscribes the stub to the delegate's notifications, and an attribute change clears
 * every flag so the next read fetches again. Generic calls such as getAttribute, setAttribute and
 * invoke go straight to the delegate and never touch the cache.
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
 * Implements ServerStartMBean itself, so it can stand wherever that interface is expected. It also
 * implements NotificationListener so the delegate can call back into handleNotification.
 */
public final class ServerStartMBean_CachingStub
  implements CachingStub, ServerStartMBean, NotificationListener, Serializable
{
  /**
   * Receives every call; apart from the constructor, only readObject assigns it.
   */
  private ServerStartMBean delegate;

  /**
   * Registers with a null filter and handback, so the stub receives every notification the
   * delegate emits, not only attribute changes; handleNotification does the filtering itself.
   */
  public ServerStartMBean_CachingStub(ServerStartMBean delegate, RemoteMBeanServer server)
  {
    this.delegate = delegate;

    this.delegate
      .addNotificationListener(this, null, null);
  }

  public void addLinkMbeanAttribute(String attributeName, ObjectName linkedName)
  {
    this.delegate.addLinkMbeanAttribute(attributeName, linkedName);
  }

  /**
   * Callers' listeners are attached to the delegate, not to this stub, so they get notifications
   * directly and are unaffected by the cache.
   */
  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    this.delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * The flag, not a null check, marks a cached value, so a null from the delegate is cached too
   * and not fetched again. Example: the first call fetches and sets the flag; a second call
   * returns the stored string with no delegate call; after an AttributeChangeNotification the flag
   * is false and the next call fetches again.
   */
  public String getArguments()
  {
    if (!this.argumentsIsCached)
    {
      this.arguments = this.delegate.getArguments();
      this.argumentsIsCached = true;
    }
    return this.arguments;
  }

  /**
   * Reads by name bypass the cache and always reach the delegate, so they can return a newer value
   * than the typed getter holds.
   */
  public Object getAttribute(String attributeName)
    throws AttributeNotFoundException, MBeanException, ReflectionException
  {
    return this.delegate.getAttribute(attributeName);
  }

  public String getAttributeStringValue(String attributeName)
  {
    return this.delegate.getAttributeStringValue(attributeName);
  }

  public AttributeList getAttributes(String[] attributeNames)
  {
    return this.delegate.getAttributes(attributeNames);
  }

  public String getBeaHome()
  {
    if (!this.beaHomeIsCached)
    {
      this.beaHome = this.delegate.getBeaHome();
      this.beaHomeIsCached = true;
    }
    return this.beaHome;
  }

  public String getClassPath()
  {
    if (!this.classPathIsCached)
    {
      this.classPath = this.delegate.getClassPath();
      this.classPathIsCached = true;
    }
    return this.classPath;
  }

  /**
   * Returns the wrapped bean itself, which gives callers a path around the cache.
   */
  public WebLogicMBean getDelegate()
  {
    return this.delegate;
  }

  public String getJavaHome()
  {
    if (!this.javaHomeIsCached)
    {
      this.javaHome = this.delegate.getJavaHome();
      this.javaHomeIsCached = true;
    }
    return this.javaHome;
  }

  /**
   * The same MBeanInfo instance is returned on every call until the flag is cleared.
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

  /**
   * The int is cached alongside its flag, so a stored 0 is a real cached value and not an empty
   * marker.
   */
  public int getMaxRestartCount()
  {
    if (!this.maxRestartCountIsCached)
    {
      this.maxRestartCount = this.delegate.getMaxRestartCount();
      this.maxRestartCountIsCached = true;
    }
    return this.maxRestartCount;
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
   * The cached array is handed out as is, so a caller that changes its elements changes what later
   * callers see until the cache is cleared.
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

  public String getOutputFile()
  {
    if (!this.outputFileIsCached)
    {
      this.outputFile = this.delegate.getOutputFile();
      this.outputFileIsCached = true;
    }
    return this.outputFile;
  }

  public WebLogicMBean getParent()
  {
    if (!this.parentIsCached)
    {
      this.parent = this.delegate.getParent();
      this.parentIsCached = true;
    }
    return this.parent;
  }

  public String getPassword()
  {
    if (!this.passwordIsCached)
    {
      this.password = this.delegate.getPassword();
      this.passwordIsCached = true;
    }
    return this.password;
  }

  public String getRootDirectory()
  {
    if (!this.rootDirectoryIsCached)
    {
      this.rootDirectory = this.delegate.getRootDirectory();
      this.rootDirectoryIsCached = true;
    }
    return this.rootDirectory;
  }

  public String getSecurityPolicyFile()
  {
    if (!this.securityPolicyFileIsCached)
    {
      this.securityPolicyFile = this.delegate.getSecurityPolicyFile();
      this.securityPolicyFileIsCached = true;
    }
    return this.securityPolicyFile;
  }

  /**
   * The same Set instance is shared by every caller until the next invalidation.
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

  public String getUsername()
  {
    if (!this.usernameIsCached)
    {
      this.username = this.delegate.getUsername();
      this.usernameIsCached = true;
    }
    return this.username;
  }

  /**
   * The XML is built by the delegate on each call and is never cached.
   */
  public Element getXml(Document document)
  {
    return this.delegate.getXml(document);
  }

  public Element getXmlConverter(Document document)
  {
    return this.delegate.getXmlConverter(document);
  }

  // Any attribute change invalidates every cached value.
  public void handleNotification(Notification notification, Object handback)
  {
    // The null filter set in the constructor lets other notification types reach this method; they
    // leave the cache untouched.
    if ((notification instanceof AttributeChangeNotification))
    {
      // Only the flags are reset; the old values stay in their fields until each getter overwrites
      // them on its next call.
      this.argumentsIsCached = false;
      this.beaHomeIsCached = false;
      this.cachingDisabledIsCached = false;
      this.classPathIsCached = false;
      this.javaHomeIsCached = false;
      this.mBeanInfoIsCached = false;
      this.maxRestartCountIsCached = false;
      this.nameIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.outputFileIsCached = false;
      this.parentIsCached = false;
      this.passwordIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.registeredIsCached = false;
      this.rootDirectoryIsCached = false;
      this.securityPolicyFileIsCached = false;
      this.setFieldsIsCached = false;
      this.typeIsCached = false;
      this.usernameIsCached = false;
    }
  }

  /**
   * Operations run on the delegate without clearing the cache, so a value they change is refreshed
   * here only when a matching AttributeChangeNotification arrives.
   */
  public Object invoke(String operationName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
  {
    return this.delegate.invoke(operationName, params, signature);
  }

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
   * Registration state is cached as well, so this result changes only after a notification clears
   * the flag.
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

  /**
   * Lifecycle callbacks are forwarded unchanged and leave the cache as it is.
   */
  public void postDeregister()
  {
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
  /**
   * Restores only the delegate. Deserialization leaves every IsCached flag at its default of
   * false, so each getter fetches again.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    this.delegate = ((ServerStartMBean)in.readObject());
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    this.delegate.removeNotificationListener(listener);
  }

  /**
   * The delegate is updated first, so if it throws, the cached value and flag stay as they were.
   * On success the new value is cached without reading it back from the delegate.
   */
  public void setArguments(String arguments)
    throws InvalidAttributeValueException
  {
    this.delegate.setArguments(arguments);
    this.arguments = arguments;
    this.argumentsIsCached = true;
  }

  /**
   * Generic writes are not copied into the fields; the typed getter keeps its cached value until
   * an AttributeChangeNotification clears it.
   */
  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
  {
    this.delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes)
  {
    return this.delegate.setAttributes(attributes);
  }

  public void setBeaHome(String beaHome)
    throws InvalidAttributeValueException
  {
    this.delegate.setBeaHome(beaHome);
    this.beaHome = beaHome;
    this.beaHomeIsCached = true;
  }

  public void setClassPath(String classPath)
    throws InvalidAttributeValueException
  {
    this.delegate.setClassPath(classPath);
    this.classPath = classPath;
    this.classPathIsCached = true;
  }

  public void setJavaHome(String javaHome)
    throws InvalidAttributeValueException
  {
    this.delegate.setJavaHome(javaHome);
    this.javaHome = javaHome;
    this.javaHomeIsCached = true;
  }

  /**
   * Example: setMaxRestartCount(3) succeeds on the delegate, stores 3 and sets the flag, and the
   * next getMaxRestartCount returns 3 without calling the delegate.
   */
  public void setMaxRestartCount(int maxRestartCount)
    throws InvalidAttributeValueException
  {
    this.delegate.setMaxRestartCount(maxRestartCount);
    this.maxRestartCount = maxRestartCount;
    this.maxRestartCountIsCached = true;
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

  public void setOutputFile(String outputFile)
  {
    this.delegate.setOutputFile(outputFile);
    this.outputFile = outputFile;
    this.outputFileIsCached = true;
  }

  /**
   * If the delegate rejects the parent with a ConfigurationException, the cached parent is left
   * unchanged.
   */
  public void setParent(WebLogicMBean parent)
    throws ConfigurationException
  {
    this.delegate.setParent(parent);
    this.parent = parent;
    this.parentIsCached = true;
  }

  public void setPassword(String password)
    throws InvalidAttributeValueException
  {
    this.delegate.setPassword(password);
    this.password = password;
    this.passwordIsCached = true;
  }

  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    this.delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    this.persistenceEnabledIsCached = true;
  }

  public void setRootDirectory(String rootDirectory)
    throws InvalidAttributeValueException
  {
    this.delegate.setRootDirectory(rootDirectory);
    this.rootDirectory = rootDirectory;
    this.rootDirectoryIsCached = true;
  }

  public void setSecurityPolicyFile(String securityPolicyFile)
    throws InvalidAttributeValueException
  {
    this.delegate.setSecurityPolicyFile(securityPolicyFile);
    this.securityPolicyFile = securityPolicyFile;
    this.securityPolicyFileIsCached = true;
  }

  public void setUsername(String username)
    throws InvalidAttributeValueException
  {
    this.delegate.setUsername(username);
    this.username = username;
    this.usernameIsCached = true;
  }

  /**
   * Prefixes the delegate's text so the stub can be told apart from the bean it wraps.
   */
  public String toString()
  {
    return "[Caching Stub]" + this.delegate.toString();
  }
  /**
   * Writes only the delegate; none of the cached values or flags are stored.
   */
  private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
    out.writeObject(this.delegate);
  }

  // The delegate is serialized in place of this stub.
  private Object writeReplace() throws ObjectStreamException {
    return this.delegate;
  }

  private static final long serialVersionUID = -4545093774104449496L;
  /**
   * Each IsCached flag guards the field declared right after it; false means the matching getter
   * must go to the delegate on its next call.
   */
  private boolean argumentsIsCached = false;
  private String arguments;
  private boolean beaHomeIsCached = false;
  private String beaHome;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean classPathIsCached = false;
  private String classPath;
  private boolean javaHomeIsCached = false;
  private String javaHome;
  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo;
  private boolean maxRestartCountIsCached = false;
  private int maxRestartCount;
  private boolean nameIsCached = false;
  private String name;
  private boolean notesIsCached = false;
  private String notes;
  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;
  private boolean outputFileIsCached = false;
  private String outputFile;
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  private boolean passwordIsCached = false;
  private String password;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean rootDirectoryIsCached = false;
  private String rootDirectory;
  private boolean securityPolicyFileIsCached = false;
  private String securityPolicyFile;
  private boolean setFieldsIsCached = false;
  private Set setFields;
  private boolean typeIsCached = false;
  private String type;
  private boolean usernameIsCached = false;
  private String username;
}
