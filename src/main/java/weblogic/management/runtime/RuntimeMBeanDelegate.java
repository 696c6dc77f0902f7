package weblogic.management.runtime;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.StandardMBean;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * Base class of the runtime MBeans. A subclass implements its *RuntimeMBean interface; this class
 * names it (domain:Name=name,Type=type,Location=server and the parent's key), registers it with
 * the MBean server of the local server and serves its attributes and operations to JMX through
 * that interface. The type is the name of that interface without "MBean" unless given.
 */
public class RuntimeMBeanDelegate extends NotificationBroadcasterSupport implements RuntimeMBean {

  private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)
    AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  /** What the MBean server holds for this runtime MBean, as its runtime interface. */
  protected Object mbean;

  private String name;
  private String type;
  private WebLogicMBean parent;
  private WebLogicObjectName objectName;
  private boolean registered;
  private StandardMBean jmx;
  private MBeanServer server;
  private final List listeners = new ArrayList();

  /** A listener added to this MBean, with the handback it gets its notifications with. */
  public static class RuntimeMBeanListener {
    private final NotificationListener listener;
    private final NotificationFilter filter;
    private final Object handback;

    RuntimeMBeanListener(NotificationListener listener, NotificationFilter filter, Object handback) {
      this.listener = listener;
      this.filter = filter;
      this.handback = handback;
    }

    public NotificationListener getListener() {
      return listener;
    }

    public Object getHandback() {
      return handback;
    }
  }

  /** An MBean that is not registered; only for the no-argument constructors JMX asks for. */
  public RuntimeMBeanDelegate() throws ManagementException {
    this.mbean = this;
  }

  public RuntimeMBeanDelegate(String name) throws ManagementException {
    this(name, null, null);
  }

  public RuntimeMBeanDelegate(String name, String type) throws ManagementException {
    this(name, type, null);
  }

  public RuntimeMBeanDelegate(String name, RuntimeMBean parent) throws ManagementException {
    this(name, null, parent);
  }

  public RuntimeMBeanDelegate(String name, String type, RuntimeMBean parent)
    throws ManagementException {
    this.mbean = this;
    this.name = name;
    this.type = type != null ? type : defaultType();
    this.parent = parent;
    register();
  }

  private Class runtimeInterface() {
    for (Class c = getClass(); c != null; c = c.getSuperclass()) {
      Class[] interfaces = c.getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        if (interfaces[i].getName().endsWith("MBean")
            && RuntimeMBean.class.isAssignableFrom(interfaces[i])) return interfaces[i];
      }
    }
    return RuntimeMBean.class;
  }

  private String defaultType() {
    String n = runtimeInterface().getName();
    n = n.substring(n.lastIndexOf('.') + 1);
    return n.endsWith("MBean") ? n.substring(0, n.length() - "MBean".length()) : n;
  }

  private WebLogicObjectName makeObjectName() throws ManagementException {
    Admin admin = Admin.getInstance();
    String domain = admin != null && admin.getDomainName() != null ? admin.getDomainName() : "weblogic";
    String location = admin != null ? admin.getServerName() : null;
    try {
      return new WebLogicObjectName(name, type, domain, location,
                                    parent == null ? null : parent.getObjectName());
    } catch (MalformedObjectNameException e) {
      throw new ManagementException(e);
    }
  }

  /**
   * Registers with the local server's MBean server, where there is one yet, as the server itself:
   * its runtime MBeans are its own whichever user's work (a deployment) it does.
   */
  private void register() throws ManagementException {
    objectName = makeObjectName();
    Admin admin = Admin.getInstance();
    MBeanHome home = admin == null ? null : admin.getMBeanHome();
    if (home == null || home.getMBeanServer() == null) return;
    server = home.getMBeanServer();
    SecurityServiceManager.pushSubject(KERNEL_ID, KERNEL_ID);
    try {
      server.registerMBean(this, objectName);
    } catch (Exception e) {
      throw new ManagementException("Registering " + objectName + " failed", e);
    } finally {
      SecurityServiceManager.popSubject(KERNEL_ID);
    }
  }

  /** Removes this MBean from the MBean server, as the server itself, as register adds it. */
  public void unregister() throws ManagementException {
    if (server == null || !registered) return;
    SecurityServiceManager.pushSubject(KERNEL_ID, KERNEL_ID);
    try {
      server.unregisterMBean(objectName);
    } catch (Exception e) {
      throw new ManagementException("Unregistering " + objectName + " failed", e);
    } finally {
      SecurityServiceManager.popSubject(KERNEL_ID);
    }
  }

  public Object getMBean() {
    return mbean;
  }

  public String getName() {
    return name;
  }

  /** Renames the MBean: it is registered again under its new object name. */
  public void setName(String name) throws InvalidAttributeValueException, ManagementException {
    boolean wasRegistered = registered;
    unregister();
    this.name = name;
    if (wasRegistered) register(); else objectName = makeObjectName();
  }

  public String getType() {
    return type;
  }

  public WebLogicObjectName getObjectName() {
    return objectName;
  }

  public WebLogicMBean getParent() {
    return parent;
  }

  public void setParent(WebLogicMBean parent) throws ConfigurationException {
    this.parent = parent;
  }

  public boolean isRegistered() {
    return registered;
  }

  /** Runtime values change all the time, so no caching stub may keep them. */
  public boolean isCachingDisabled() {
    return true;
  }

  private synchronized StandardMBean jmx() {
    if (jmx == null) {
      try {
        final Class intf = runtimeInterface();
        // The MBean is described by its runtime interface, which homes make their proxies of.
        jmx = new StandardMBean(this, intf) {
          protected String getClassName(MBeanInfo info) {
            return intf.getName();
          }
        };
      } catch (NotCompliantMBeanException e) {
        throw new IllegalStateException(e.toString());
      }
    }
    return jmx;
  }

  public Object getAttribute(String attribute)
    throws AttributeNotFoundException, MBeanException, ReflectionException {
    return jmx().getAttribute(attribute);
  }

  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
           ReflectionException {
    jmx().setAttribute(attribute);
  }

  public AttributeList getAttributes(String[] attributes) {
    return jmx().getAttributes(attributes);
  }

  public AttributeList setAttributes(AttributeList attributes) {
    return jmx().setAttributes(attributes);
  }

  public Object invoke(String actionName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException {
    // MBean arguments come as their object names (as MBeanProxy sends them): back to MBeans
    for (int i = 0; params != null && i < params.length; i++) {
      if (params[i] instanceof ObjectName && !signature[i].endsWith("ObjectName")) {
        try {
          params[i] = Admin.getInstance().getMBeanHome().getMBean((ObjectName) params[i]);
        } catch (InstanceNotFoundException e) {
          throw new MBeanException(e);
        }
      }
    }
    return jmx().invoke(actionName, params, signature);
  }

  public MBeanInfo getMBeanInfo() {
    return jmx().getMBeanInfo();
  }

  public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
    return name != null ? name : objectName;
  }

  public void postRegister(Boolean registrationDone) {
    registered = registrationDone != null && registrationDone.booleanValue();
  }

  public void preDeregister() throws Exception {
  }

  public void postDeregister() {
    registered = false;
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter,
                                      Object handback) {
    super.addNotificationListener(listener, filter, handback);
    synchronized (listeners) {
      listeners.add(new RuntimeMBeanListener(listener, filter, handback));
    }
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {
    super.removeNotificationListener(listener);
    synchronized (listeners) {
      for (Iterator i = listeners.iterator(); i.hasNext();) {
        if (((RuntimeMBeanListener) i.next()).listener == listener) i.remove();
      }
    }
  }

  public void removeNotificationListener(NotificationListener listener, NotificationFilter filter,
                                         Object handback) throws ListenerNotFoundException {
    super.removeNotificationListener(listener, filter, handback);
    synchronized (listeners) {
      for (Iterator i = listeners.iterator(); i.hasNext();) {
        RuntimeMBeanListener l = (RuntimeMBeanListener) i.next();
        if (l.listener == listener && l.filter == filter && l.handback == handback) {
          i.remove();
          break;
        }
      }
    }
  }

  /** The listeners added to this MBean (RuntimeMBeanListener), as a copy. */
  public List getListeners() {
    synchronized (listeners) {
      return new ArrayList(listeners);
    }
  }

  public String toString() {
    return String.valueOf(objectName);
  }
}
