package weblogic.management.commo;

import javax.management.Descriptor;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;

/**
 * The description of a custom (Commo) MBean type or instance. Besides the copies that JMX hands
 * out, it gives the custom MBean machinery its own arrays and MBean descriptor ("NoClone"), so
 * that changes made through them are seen by every later reader.
 */
public class CommoModelMBeanInfoSupport extends ModelMBeanInfoSupport {

  private static final long serialVersionUID = 4416210093751374521L;

  private final ModelMBeanAttributeInfo[] attributes;
  private final ModelMBeanConstructorInfo[] constructors;
  private final ModelMBeanOperationInfo[] operations;
  private final ModelMBeanNotificationInfo[] notifications;
  private Descriptor mbeanDescriptor;

  public CommoModelMBeanInfoSupport() {
    this("", "", new ModelMBeanAttributeInfo[0], new ModelMBeanConstructorInfo[0],
         new ModelMBeanOperationInfo[0], new ModelMBeanNotificationInfo[0]);
  }

  public CommoModelMBeanInfoSupport(ModelMBeanInfo info) {
    this(info.getClassName(), info.getDescription(),
         (ModelMBeanAttributeInfo[]) copy(info.getAttributes(), new ModelMBeanAttributeInfo[0]),
         (ModelMBeanConstructorInfo[]) copy(info.getConstructors(), new ModelMBeanConstructorInfo[0]),
         (ModelMBeanOperationInfo[]) copy(info.getOperations(), new ModelMBeanOperationInfo[0]),
         (ModelMBeanNotificationInfo[]) copy(info.getNotifications(), new ModelMBeanNotificationInfo[0]));
    try {
      mbeanDescriptor = info.getMBeanDescriptor();
    } catch (Exception e) {
      // keeps the default descriptor made by the constructor
    }
  }

  public CommoModelMBeanInfoSupport(String className, String description,
                                    ModelMBeanAttributeInfo[] attributes,
                                    ModelMBeanConstructorInfo[] constructors,
                                    ModelMBeanOperationInfo[] operations,
                                    ModelMBeanNotificationInfo[] notifications) {
    // an info made with no class name yet (the merges of types) gets a named default descriptor,
    // as JMX refuses an empty name
    super(className, description, attributes, constructors, operations, notifications,
          className == null || className.length() == 0
          ? new DescriptorSupport(new String[] {"name", "descriptorType"}, new Object[] {"CommoModelMBean", "mbean"})
          : null);
    this.attributes = attributes == null ? new ModelMBeanAttributeInfo[0] : attributes;
    this.constructors = constructors == null ? new ModelMBeanConstructorInfo[0] : constructors;
    this.operations = operations == null ? new ModelMBeanOperationInfo[0] : operations;
    this.notifications = notifications == null ? new ModelMBeanNotificationInfo[0] : notifications;
    try {
      this.mbeanDescriptor = super.getMBeanDescriptor();
    } catch (javax.management.MBeanException e) {
      throw new IllegalStateException("no MBean descriptor: " + e);
    }
  }

  private static Object[] copy(Object[] from, Object[] type) {
    Object[] to = (Object[]) java.lang.reflect.Array.newInstance(type.getClass().getComponentType(),
                                                                 from == null ? 0 : from.length);
    if (from != null) System.arraycopy(from, 0, to, 0, from.length);
    return to;
  }

  /** An info that keeps the given arrays and descriptor themselves. */
  public static CommoModelMBeanInfoSupport makeInstanceNoClone(
    String className, String description, ModelMBeanAttributeInfo[] attributes,
    ModelMBeanConstructorInfo[] constructors, ModelMBeanOperationInfo[] operations,
    ModelMBeanNotificationInfo[] notifications, Descriptor mbeanDescriptor) {
    CommoModelMBeanInfoSupport info = new CommoModelMBeanInfoSupport(
      className, description, attributes, constructors, operations, notifications);
    if (mbeanDescriptor != null) info.mbeanDescriptor = mbeanDescriptor;
    return info;
  }

  public MBeanAttributeInfo[] getAttributesNoClone() {
    return attributes;
  }

  public MBeanConstructorInfo[] getConstructorsNoClone() {
    return constructors;
  }

  public MBeanOperationInfo[] getOperationsNoClone() {
    return operations;
  }

  public MBeanNotificationInfo[] getNotificationsNoClone() {
    return notifications;
  }

  /** The attribute of that name, not copied; null when there is none. */
  public ModelMBeanAttributeInfo getAttributeInfoNoClone(String name) {
    for (int i = 0; i < attributes.length; i++) {
      if (attributes[i].getName().equals(name)) return attributes[i];
    }
    return null;
  }

  public Descriptor getMBeanDescriptorNoClone() {
    return mbeanDescriptor;
  }

  public void setMBeanDescriptorNoClone(Descriptor descriptor) {
    this.mbeanDescriptor = descriptor;
  }

  public Descriptor getMBeanDescriptor() {
    return mbeanDescriptor == null ? null : (Descriptor) mbeanDescriptor.clone();
  }

  public void setMBeanDescriptor(Descriptor descriptor) {
    this.mbeanDescriptor = descriptor == null ? null : (Descriptor) descriptor.clone();
  }

  /** A copy with attributes of its own: their descriptors hold the values. */
  public Object clone() {
    ModelMBeanAttributeInfo[] attributes = new ModelMBeanAttributeInfo[this.attributes.length];
    for (int i = 0; i < attributes.length; i++) {
      attributes[i] = (ModelMBeanAttributeInfo) this.attributes[i].clone();
    }
    return makeInstanceNoClone(getClassName(), getDescription(), attributes,
                               constructors.clone(),
                               operations.clone(),
                               notifications.clone(),
                               getMBeanDescriptor());
  }
}
