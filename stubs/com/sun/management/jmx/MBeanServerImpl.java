// Stand-in for the JMX reference implementation's com.sun.management.jmx.MBeanServerImpl: an
// MBean server of its own default domain, handing every call on to an MBean server of the JDK
// (made with MBeanServerFactory.newMBeanServer, so it is not in the factory's list).
package com.sun.management.jmx;

import java.util.Set;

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
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.loading.ClassLoaderRepository;

public class MBeanServerImpl implements MBeanServer {

  private final MBeanServer mbs;

  public MBeanServerImpl() {
    this("DefaultDomain");
  }

  public MBeanServerImpl(String defaultDomain) {
    mbs = MBeanServerFactory.newMBeanServer(defaultDomain);
  }

  public ObjectInstance createMBean(String className, ObjectName name)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException {
    return mbs.createMBean(className, name);
  }

  public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
    return mbs.createMBean(className, name, loaderName);
  }

  public ObjectInstance createMBean(String className, ObjectName name, Object[] params,
                                    String[] signature)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException {
    return mbs.createMBean(className, name, params, signature);
  }

  public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName,
                                    Object[] params, String[] signature)
    throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
    MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
    return mbs.createMBean(className, name, loaderName, params, signature);
  }

  public ObjectInstance registerMBean(Object object, ObjectName name)
    throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException {
    return mbs.registerMBean(object, name);
  }

  public void unregisterMBean(ObjectName name)
    throws InstanceNotFoundException, MBeanRegistrationException {
    mbs.unregisterMBean(name);
  }

  public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException {
    return mbs.getObjectInstance(name);
  }

  public Set queryMBeans(ObjectName name, QueryExp query) {
    return mbs.queryMBeans(name, query);
  }

  public Set queryNames(ObjectName name, QueryExp query) {
    return mbs.queryNames(name, query);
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
    mbs.addNotificationListener(name, listener, filter, handback);
  }

  public void addNotificationListener(ObjectName name, ObjectName listener,
                                      NotificationFilter filter, Object handback)
    throws InstanceNotFoundException {
    mbs.addNotificationListener(name, listener, filter, handback);
  }

  public void removeNotificationListener(ObjectName name, ObjectName listener)
    throws InstanceNotFoundException, ListenerNotFoundException {
    mbs.removeNotificationListener(name, listener);
  }

  public void removeNotificationListener(ObjectName name, ObjectName listener,
                                         NotificationFilter filter, Object handback)
    throws InstanceNotFoundException, ListenerNotFoundException {
    mbs.removeNotificationListener(name, listener, filter, handback);
  }

  public void removeNotificationListener(ObjectName name, NotificationListener listener)
    throws InstanceNotFoundException, ListenerNotFoundException {
    mbs.removeNotificationListener(name, listener);
  }

  public void removeNotificationListener(ObjectName name, NotificationListener listener,
                                         NotificationFilter filter, Object handback)
    throws InstanceNotFoundException, ListenerNotFoundException {
    mbs.removeNotificationListener(name, listener, filter, handback);
  }

  public MBeanInfo getMBeanInfo(ObjectName name)
    throws InstanceNotFoundException, IntrospectionException, ReflectionException {
    return mbs.getMBeanInfo(name);
  }

  public boolean isInstanceOf(ObjectName name, String className)
    throws InstanceNotFoundException {
    return mbs.isInstanceOf(name, className);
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

  public Object instantiate(String className, ObjectName loaderName, Object[] params,
                            String[] signature)
    throws ReflectionException, MBeanException, InstanceNotFoundException {
    return mbs.instantiate(className, loaderName, params, signature);
  }

  public ClassLoader getClassLoaderFor(ObjectName mbeanName) throws InstanceNotFoundException {
    return mbs.getClassLoaderFor(mbeanName);
  }

  public ClassLoader getClassLoader(ObjectName loaderName) throws InstanceNotFoundException {
    return mbs.getClassLoader(loaderName);
  }

  public ClassLoaderRepository getClassLoaderRepository() {
    return mbs.getClassLoaderRepository();
  }
}
