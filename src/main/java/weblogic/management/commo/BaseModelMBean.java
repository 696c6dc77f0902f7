package weblogic.management.commo;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeNotFoundException;
import javax.management.Descriptor;
import javax.management.DescriptorAccess;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.MBeanException;
import javax.management.MBeanFeatureInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;
import javax.management.loading.ClassLoaderRepository;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.management.modelmbean.RequiredModelMBean;

/**
 * The model MBean that custom (Commo) MBean types and instances are built on. Besides the JMX
 * model MBean, which hands out copies of its description, it keeps the description itself for the
 * Commo machinery (the "I" methods), the MBean server and name it was registered under, and the
 * broadcaster of its own notifications.
 */
public abstract class BaseModelMBean extends RequiredModelMBean {

  /** The listeners of the notifications this MBean sends itself; made on the first listener. */
  protected CommoNotificationBroadcasterSupport generalBroadcaster;
  /** The name the MBean was registered under. */
  protected ObjectName objectName;
  /** Whether store() writes the MBean to its file. */
  protected boolean isPersistible = true;

  private ModelMBeanInfo info;
  private MBeanServer server;

  protected BaseModelMBean() throws MBeanException, RuntimeOperationsException {
    super();
  }

  protected BaseModelMBean(ModelMBeanInfo info) throws MBeanException, RuntimeOperationsException {
    super(info);
    this.info = info;
  }

  public void setModelMBeanInfo(ModelMBeanInfo info) throws MBeanException, RuntimeOperationsException {
    super.setModelMBeanInfo(info);
    this.info = info;
  }

  /** The description itself, not a copy. */
  ModelMBeanInfo getModelMBeanInfoI() {
    return info;
  }

  void setModelMBeanInfoI(ModelMBeanInfo info) {
    this.info = info;
    // the JMX base class invokes and answers from its own copy, which it takes until registration
    if (objectName == null) {
      try {
        super.setModelMBeanInfo(info);
      } catch (MBeanException e) {
        throw new RuntimeOperationsException(new IllegalArgumentException(e.toString()));
      }
    }
  }

  /** The MBean descriptor itself where the description keeps one, else a copy. */
  Descriptor getMBeanDescriptorI() throws MBeanException {
    if (info instanceof CommoModelMBeanInfoSupport) {
      return ((CommoModelMBeanInfoSupport) info).getMBeanDescriptorNoClone();
    }
    return info == null ? null : info.getMBeanDescriptor();
  }

  void setMBeanDescriptorI(Descriptor descriptor) throws MBeanException {
    if (info instanceof CommoModelMBeanInfoSupport) {
      ((CommoModelMBeanInfoSupport) info).setMBeanDescriptorNoClone(descriptor);
    } else if (info != null) {
      info.setMBeanDescriptor(descriptor);
    }
  }

  /** The descriptor of an attribute, operation, constructor or notification of the MBean. */
  Descriptor getDescriptorI(MBeanFeatureInfo feature) {
    return feature instanceof DescriptorAccess ? ((DescriptorAccess) feature).getDescriptor() : null;
  }

  /**
   * Whether a change is written out at once under the descriptor's persistPolicy: "Always" and
   * "OnUpdate" do; the other policies, or none, do not.
   */
  boolean persistItNow(Descriptor descriptor) {
    Object policy = descriptor == null ? null : descriptor.getFieldValue("persistPolicy");
    return policy != null && ("Always".equalsIgnoreCase(policy.toString())
                              || "OnUpdate".equalsIgnoreCase(policy.toString()));
  }

  /**
   * A set reaches the description itself too, whose values store() writes, and is written out
   * under the attribute's persistPolicy, else the MBean's, once the MBean is registered.
   */
  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
           ReflectionException {
    super.setAttribute(attribute);
    Descriptor d = ((ModelMBeanInfo) getMBeanInfo()).getDescriptor(attribute.getName(), "attribute");
    info.setDescriptor(d, "attribute");
    if (objectName != null && persistItNow(d.getFieldValue("persistPolicy") == null ? getMBeanDescriptorI() : d)) {
      try {
        store();
      } catch (InstanceNotFoundException e) {
        throw new MBeanException(e);
      }
    }
  }

  /** Whether a registration writes the MBean out; none of this class does. */
  protected boolean storeOnRegister() {
    return false;
  }

  /** The object name as a string: the registered one, else the one the descriptor names. */
  String getObjectNameI() {
    if (objectName != null) return objectName.toString();
    try {
      Descriptor d = getMBeanDescriptorI();
      Object name = d == null ? null : d.getFieldValue("objectName");
      return name == null ? null : name.toString();
    } catch (MBeanException e) {
      return null;
    }
  }

  /** Notifications go to the listeners of the general broadcaster too. */
  public void sendNotification(Notification notification)
    throws MBeanException, RuntimeOperationsException {
    if (generalBroadcaster != null) generalBroadcaster.sendNotification(notification);
    super.sendNotification(notification);
  }

  public void sendAttributeChangeNotification(AttributeChangeNotification notification)
    throws MBeanException, RuntimeOperationsException {
    if (generalBroadcaster != null) generalBroadcaster.sendNotification(notification);
    super.sendAttributeChangeNotification(notification);
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {
    if (generalBroadcaster != null) {
      generalBroadcaster.removeNotificationListener(listener);
    } else {
      super.removeNotificationListener(listener);
    }
  }

  public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
    ObjectName registered = super.preRegister(server, name);
    this.server = server;
    this.objectName = registered;
    // the descriptor names the MBean too: registration, storage and the extents read it there
    Descriptor d = getMBeanDescriptorI();
    if (d != null && d.getFieldValue("objectName") == null) d.setField("objectName", registered);
    return registered;
  }

  /** A registration writes the MBean out where it says so and its persistPolicy asks for it. */
  public void postRegister(Boolean registrationDone) {
    super.postRegister(registrationDone);
    try {
      if (registrationDone.booleanValue() && storeOnRegister() && persistItNow(getMBeanDescriptorI())) store();
    } catch (JMException e) {
      throw new JMRuntimeException(e.toString());
    }
  }

  /**
   * The class loaders of the MBean server it was given, which the base class asks on a set; the
   * stored values are set before the registration.
   */
  protected ClassLoaderRepository getClassLoaderRepository() {
    return server == null ? super.getClassLoaderRepository() : server.getClassLoaderRepository();
  }

  public MBeanServer getMBeanServer() {
    return server;
  }

  public void setMBeanServer(MBeanServer server) {
    this.server = server;
  }

  private static Descriptor copyOf(Descriptor d, boolean copy) {
    return copy && d != null ? (Descriptor) d.clone() : d;
  }

  ModelMBeanAttributeInfo makeModelMBeanAttributeInfo(String name, String type, String description,
                                                      boolean readable, boolean writable,
                                                      boolean is, Descriptor descriptor,
                                                      boolean copy) {
    return new ModelMBeanAttributeInfo(name, type, description, readable, writable, is,
                                       copyOf(descriptor, copy));
  }

  ModelMBeanOperationInfo makeModelMBeanOperationInfo(String name, String description,
                                                      MBeanParameterInfo[] signature,
                                                      String returnType, int impact,
                                                      Descriptor descriptor, boolean copy) {
    return new ModelMBeanOperationInfo(name, description, signature, returnType, impact,
                                       copyOf(descriptor, copy));
  }

  ModelMBeanConstructorInfo makeModelMBeanConstructorInfo(String name, String description,
                                                          MBeanParameterInfo[] signature,
                                                          Descriptor descriptor, boolean copy) {
    return new ModelMBeanConstructorInfo(name, description, signature, copyOf(descriptor, copy));
  }

  ModelMBeanNotificationInfo makeModelMBeanNotificationInfo(String[] types, String name,
                                                            String description,
                                                            Descriptor descriptor, boolean copy) {
    return new ModelMBeanNotificationInfo(types, name, description, copyOf(descriptor, copy));
  }
}
