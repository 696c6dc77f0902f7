package weblogic.management.internal;

import java.io.Serializable;
import java.util.Iterator;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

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
   * when it is registered, else the MBean of that name and type anywhere in the domain, else
   * (the attribute names a supertype, as Targets names TargetMBean) the admin MBean of that name
   * whose type is of the attribute's kind, one of the domain's own children first.
   */
  public WebLogicObjectName getObjectName(WebLogicObjectName owner) throws InstanceNotFoundException {
    MBeanHome home = Admin.getInstance().getMBeanHome();
    if (home.getMBeanServer().isRegistered(name)) return name;
    try {
      return home.getMBean(name.getName(), name.getType(), name.getDomain()).getObjectName();
    } catch (InstanceNotFoundException e) {
      WebLogicObjectName found = findOfKind(home.getMBeanServer());
      if (found == null) throw e;
      return found;
    }
  }

  private WebLogicObjectName findOfKind(MBeanServer server) {
    if (attribute == null) return null;
    WebLogicObjectName inside = null;
    try {
      Class kind = Helper.findClass(attribute.getType());
      if (kind.isArray()) kind = kind.getComponentType();
      Iterator it = server.queryNames(new ObjectName(name.getDomain() + ":Name=" + name.getName()
                                                     + ",*"), null).iterator();
      while (it.hasNext()) {
        Object o = it.next();
        if (!(o instanceof WebLogicObjectName)) continue;
        WebLogicObjectName n = (WebLogicObjectName) o;
        if (n.getLocation() != null || n.getType().endsWith("Config")) continue;
        if (!kind.isAssignableFrom(Helper.findClass(server.getMBeanInfo(n).getClassName()))) continue;
        WebLogicObjectName parent = n.getParent();
        if (parent == null || parent.getType().equals("Domain")) return n;
        if (inside == null) inside = n;
      }
    } catch (Exception e) {
      return null;
    }
    return inside;
  }

  public String toString() {
    return "unresolved " + name + (attribute == null ? "" : " for " + attribute.getName());
  }
}
