// Stand-in for the JMX reference implementation's com.sun.management.jmx.MBeanServerImpl: an
// MBean server of its own default domain, handing every call on to an MBean server of the JDK
// (made with an MBeanServerBuilder, so it is not in the factory's list).
// The JDK's server keeps a plain copy of each name; this one keeps the names as given (a subclass
// of ObjectName stays itself in preRegister, queries, the ObjectInstances it returns and the
// registration and unregistration notifications of the JDK's delegate) and calls the MBeanRegistration
// methods itself.
package com.sun.management.jmx;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.DynamicMBean;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationEmitter;
import javax.management.StandardMBean;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerBuilder;
import javax.management.MBeanServerDelegate;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;
import javax.management.loading.ClassLoaderRepository;

/**
 * Registration, unregistration, listener calls and class loading go through register, the objects
 * map, broadcaster and listener here, while attribute, operation and info calls go straight to the
 * wrapped server. Unlike the JDK's server, preRegister runs before the object is checked for
 * compliance, so a non-compliant object gets preRegister but no postRegister. An object with only
 * an MXBean interface is refused, since StandardMBean is built here as a plain standard MBean.
 */
public class MBeanServerImpl implements MBeanServer {

  private final MBeanServer mbs;

  /** The names as registered, by their plain copy. */
  private final Map names = new ConcurrentHashMap();

  /** The registered objects, by the plain copy of their name. */
  private final Map objects = new ConcurrentHashMap();

  public MBeanServerImpl() {
    this("DefaultDomain");
  }

  public MBeanServerImpl(String defaultDomain) {
    mbs = new MBeanServerBuilder().newMBeanServer(defaultDomain, null, new Delegate());
  }

  public ObjectInstance createMBean(String className, ObjectName name)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException {
    return register(mbs.instantiate(className), name);
  }

  public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
    return register(mbs.instantiate(className, loaderName), name);
  }

  public ObjectInstance createMBean(String className, ObjectName name, Object[] params,
                                    String[] signature)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException {
    return register(mbs.instantiate(className, params, signature), name);
  }

  public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName,
                                    Object[] params, String[] signature)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
    return register(instantiate(className, loaderName, params, signature), name);
  }

  public ObjectInstance registerMBean(Object object, ObjectName name)
    throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException {
    return register(object, name);
  }

  private ObjectInstance register(Object object, ObjectName name)
    throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException {
    MBeanRegistration reg = object instanceof MBeanRegistration ? (MBeanRegistration) object : null;
    if (reg != null) {
      try {
        ObjectName given = reg.preRegister(this, name);
        if (given != null) name = given;
      } catch (Exception e) {
        // Every exception from preRegister is wrapped anew. The JDK's server rethrows an
        // MBeanRegistrationException as it is and wraps a RuntimeException in a
        // RuntimeMBeanException.
        throw new MBeanRegistrationException(e, "preRegister of " + name);
      }
    }
    // the JDK's server sees a dynamic MBean that is not an MBeanRegistration
    DynamicMBean dyn = object instanceof DynamicMBean
      ? new Dynamic((DynamicMBean) object) : new StandardMBean(object, null);
    // recorded before the JDK's server registers it, as its delegate's notice names it then;
    // a name held already stays with its MBean
    ObjectName plain = name == null ? null : ObjectName.getInstance(name);
    boolean recorded = plain != null && objects.putIfAbsent(plain, object) == null;
    if (recorded) names.put(plain, name);
    ObjectInstance registered = null;
    try {
      registered = mbs.registerMBean(dyn, name);
    } finally {
      if (registered == null) {
        if (recorded) {
          names.remove(plain);
          objects.remove(plain);
        }
        if (reg != null) reg.postRegister(Boolean.FALSE);
      }
    }
    if (reg != null) reg.postRegister(Boolean.TRUE);
    return new ObjectInstance(name, registered.getClassName());
  }

  public void unregisterMBean(ObjectName name)
    throws InstanceNotFoundException, MBeanRegistrationException {
    Object object = objects.get(ObjectName.getInstance(name));
    MBeanRegistration reg = object instanceof MBeanRegistration ? (MBeanRegistration) object : null;
    if (reg != null) {
      try {
        reg.preDeregister();
      } catch (Exception e) {
        // Every exception from preDeregister is wrapped anew. The JDK's server rethrows an
        // MBeanRegistrationException as it is and wraps a RuntimeException in a
        // RuntimeMBeanException.
        throw new MBeanRegistrationException(e, "preDeregister of " + name);
      }
    }
    mbs.unregisterMBean(name);
    names.remove(ObjectName.getInstance(name));
    objects.remove(ObjectName.getInstance(name));
    if (reg != null) reg.postDeregister();
  }

  /** The name as registered, for a name or its plain copy. */
  private ObjectName original(ObjectName name) {
    ObjectName given = (ObjectName) names.get(ObjectName.getInstance(name));
    return given != null ? given : name;
  }

  public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException {
    return new ObjectInstance(original(name), mbs.getObjectInstance(name).getClassName());
  }

  public Set queryMBeans(ObjectName name, QueryExp query) {
    Set result = new HashSet();
    for (Iterator it = mbs.queryMBeans(name, null).iterator(); it.hasNext();) {
      ObjectInstance in = (ObjectInstance) it.next();
      ObjectName given = original(in.getObjectName());
      if (matches(given, query)) result.add(new ObjectInstance(given, in.getClassName()));
    }
    return result;
  }

  public Set queryNames(ObjectName name, QueryExp query) {
    Set result = new HashSet();
    for (Iterator it = mbs.queryNames(name, null).iterator(); it.hasNext();) {
      ObjectName given = original((ObjectName) it.next());
      if (matches(given, query)) result.add(given);
    }
    return result;
  }

  private boolean matches(ObjectName name, QueryExp query) {
    if (query == null) return true;
    query.setMBeanServer(this);
    try {
      return query.apply(name);
    } catch (Exception e) {
      return false;
    }
  }

  public boolean isRegistered(ObjectName name) {
    return mbs.isRegistered(name);
  }

  public Integer getMBeanCount() {
    return mbs.getMBeanCount();
  }

  public Object getAttribute(ObjectName name, String attribute)
    throws MBeanException, AttributeNotFoundException, InstanceNotFoundException,
    ReflectionException {
    return mbs.getAttribute(name, attribute);
  }

  public AttributeList getAttributes(ObjectName name, String[] attributes)
    throws InstanceNotFoundException, ReflectionException {
    return mbs.getAttributes(name, attributes);
  }

  public void setAttribute(ObjectName name, Attribute attribute)
    throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException,
    MBeanException, ReflectionException {
    mbs.setAttribute(name, attribute);
  }

  public AttributeList setAttributes(ObjectName name, AttributeList attributes)
    throws InstanceNotFoundException, ReflectionException {
    return mbs.setAttributes(name, attributes);
  }

  public Object invoke(ObjectName name, String operationName, Object[] params,
                       String[] signature)
    throws InstanceNotFoundException, MBeanException, ReflectionException {
    return mbs.invoke(name, operationName, params, signature);
  }

  public String getDefaultDomain() {
    return mbs.getDefaultDomain();
  }

  public String[] getDomains() {
    return mbs.getDomains();
  }

  public void addNotificationListener(ObjectName name, NotificationListener listener,
                                      NotificationFilter filter, Object handback)
    throws InstanceNotFoundException {
    // the JDK's server's own delegate is not among the objects registered here
    if (objects.containsKey(ObjectName.getInstance(name)))
      broadcaster(name).addNotificationListener(listener, filter, handback);
    else
      mbs.addNotificationListener(name, listener, filter, handback);
  }

  private NotificationBroadcaster broadcaster(ObjectName name) throws InstanceNotFoundException {
    Object object = objects.get(ObjectName.getInstance(name));
    // The JDK's own delegate is never in objects. Adding a listener named by an ObjectName to it,
    // or removing any listener from it, therefore gives InstanceNotFoundException here, where the
    // JDK's server accepts it.
    if (object == null) throw new InstanceNotFoundException(String.valueOf(name));
    if (!(object instanceof NotificationBroadcaster))
      throw new RuntimeOperationsException(new IllegalArgumentException(name + " sends no notifications"));
    return (NotificationBroadcaster) object;
  }

  public void addNotificationListener(ObjectName name, ObjectName listener,
                                      NotificationFilter filter, Object handback)
    throws InstanceNotFoundException {
    broadcaster(name).addNotificationListener(listener(listener), filter, handback);
  }

  private NotificationListener listener(ObjectName name) throws InstanceNotFoundException {
    Object object = objects.get(ObjectName.getInstance(name));
    if (!(object instanceof NotificationListener))
      throw new InstanceNotFoundException(name + " is no registered listener");
    return (NotificationListener) object;
  }

  public void removeNotificationListener(ObjectName name, ObjectName listener)
    throws InstanceNotFoundException, ListenerNotFoundException {
    removeNotificationListener(name, listener(listener));
  }

  public void removeNotificationListener(ObjectName name, ObjectName listener,
                                         NotificationFilter filter, Object handback)
    throws InstanceNotFoundException, ListenerNotFoundException {
    removeNotificationListener(name, listener(listener), filter, handback);
  }

  public void removeNotificationListener(ObjectName name, NotificationListener listener)
    throws InstanceNotFoundException, ListenerNotFoundException {
    broadcaster(name).removeNotificationListener(listener);
  }

  public void removeNotificationListener(ObjectName name, NotificationListener listener,
                                         NotificationFilter filter, Object handback)
    throws InstanceNotFoundException, ListenerNotFoundException {
    NotificationBroadcaster b = broadcaster(name);
    if (b instanceof NotificationEmitter)
      ((NotificationEmitter) b).removeNotificationListener(listener, filter, handback);
    else
      b.removeNotificationListener(listener);
  }

  public MBeanInfo getMBeanInfo(ObjectName name)
    throws InstanceNotFoundException, IntrospectionException, ReflectionException {
    return mbs.getMBeanInfo(name);
  }

  public boolean isInstanceOf(ObjectName name, String className)
    throws InstanceNotFoundException {
    Object object = objects.get(ObjectName.getInstance(name));
    if (object == null) return mbs.isInstanceOf(name, className);
    // Only the object's own class is tested. The JDK's server also answers true when className
    // equals the class name in the MBean's MBeanInfo.
    try {
      return Class.forName(className, false, object.getClass().getClassLoader()).isInstance(object);
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public Object instantiate(String className) throws ReflectionException, MBeanException {
    return mbs.instantiate(className);
  }

  public Object instantiate(String className, ObjectName loaderName)
    throws ReflectionException, MBeanException, InstanceNotFoundException {
    return mbs.instantiate(className, loaderName);
  }

  public Object instantiate(String className, Object[] params, String[] signature)
    throws ReflectionException, MBeanException {
    return mbs.instantiate(className, params, signature);
  }

  /** A class loader registered here (an MLet) loads the class itself: the JDK's server sees only its wrapper. */
  public Object instantiate(String className, ObjectName loaderName, Object[] params,
                            String[] signature)
    throws ReflectionException, MBeanException, InstanceNotFoundException {
    Object loader = loaderName == null ? null : objects.get(ObjectName.getInstance(loaderName));
    if (!(loader instanceof ClassLoader)) return mbs.instantiate(className, loaderName, params, signature);
    try {
      ClassLoader cl = (ClassLoader) loader;
      Class[] types = new Class[signature == null ? 0 : signature.length];
      for (int i = 0; i < types.length; i++) types[i] = Class.forName(signature[i], false, cl);
      return Class.forName(className, true, cl).getConstructor(types).newInstance(params);
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable t = e.getTargetException();
      // A RuntimeException from the constructor becomes an MBeanException here and an Error a
      // plain RuntimeException. The JDK's server gives a RuntimeMBeanException and a
      // RuntimeErrorException.
      if (t instanceof Exception) throw new MBeanException((Exception) t, "Constructor of " + className);
      throw new RuntimeException(t);
    } catch (Exception e) {
      throw new ReflectionException(e, "Cannot instantiate " + className);
    }
  }


  public ClassLoader getClassLoaderFor(ObjectName mbeanName) throws InstanceNotFoundException {
    Object object = objects.get(ObjectName.getInstance(mbeanName));
    return object != null ? object.getClass().getClassLoader() : mbs.getClassLoaderFor(mbeanName);
  }

  public ClassLoader getClassLoader(ObjectName loaderName) throws InstanceNotFoundException {
    return mbs.getClassLoader(loaderName);
  }

  public ClassLoaderRepository getClassLoaderRepository() {
    return mbs.getClassLoaderRepository();
  }

  /** The JDK's server's delegate: the MBeans its notifications name are named as registered here. */
  private class Delegate extends MBeanServerDelegate {
    public void sendNotification(Notification n) {
      if (n instanceof MBeanServerNotification)
        n = new MBeanServerNotification(n.getType(), n.getSource(), n.getSequenceNumber(),
                                        original(((MBeanServerNotification) n).getMBeanName()));
      super.sendNotification(n);
    }
  }

  /** A dynamic MBean handed on to the JDK's server in place of the registered object. */
  private static class Dynamic implements DynamicMBean {
    private final DynamicMBean mbean;

    Dynamic(DynamicMBean mbean) {
      this.mbean = mbean;
    }

    public Object getAttribute(String attribute)
      throws AttributeNotFoundException, MBeanException, ReflectionException {
      return mbean.getAttribute(attribute);
    }

    public void setAttribute(Attribute attribute)
      throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
      ReflectionException {
      mbean.setAttribute(attribute);
    }

    public AttributeList getAttributes(String[] attributes) {
      return mbean.getAttributes(attributes);
    }

    public AttributeList setAttributes(AttributeList attributes) {
      return mbean.setAttributes(attributes);
    }

    public Object invoke(String actionName, Object[] params, String[] signature)
      throws MBeanException, ReflectionException {
      return mbean.invoke(actionName, params, signature);
    }

    public MBeanInfo getMBeanInfo() {
      return mbean.getMBeanInfo();
    }
  }
}
