package weblogic.management.internal;

import java.io.Serializable;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanAttributeInfo;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;

/**
 * A reference to another MBean read from config.xml before that MBean may exist; the parser
 * resolves it once all MBeans are registered.
 */
public class UnresolvedMBean implements Serializable {

  private static final long serialVersionUID = -8201738547791524453L;

  private final WebLogicObjectName name;
  private final MBeanAttributeInfo attribute;

  public UnresolvedMBean(WebLogicObjectName name, MBeanAttributeInfo attribute) {
    this.name = name;
    this.attribute = attribute;
  }

  public WebLogicObjectName getUnresolvedObjectName() {
    return name;
  }

  /**
   * The name of the referenced MBean, for the attribute of the MBean owner: the name as read
   * when it is registered, else the MBean of that name and type anywhere in the domain.
   */
  public WebLogicObjectName getObjectName(WebLogicObjectName owner) throws InstanceNotFoundException {
    MBeanHome home = Admin.getInstance().getMBeanHome();
    if (home.getMBeanServer().isRegistered(name)) return name;
    return home.getMBean(name.getName(), name.getType(), name.getDomain()).getObjectName();
  }

  public String toString() {
    return "unresolved " + name + (attribute == null ? "" : " for " + attribute.getName());
  }
}
