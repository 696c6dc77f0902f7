package weblogic.management.descriptors.ejb11;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-jar> element of a descriptor, held as a bean.
 */
public class EJBJarMBeanImpl extends XMLElementMBeanDelegate implements EJBJarMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "display-name", "setDisplayName", null,
    "small-icon", "setSmallIcon", null,
    "large-icon", "setLargeIcon", null,
    "enterprise-beans", "setEnterpriseBeans", "weblogic.management.descriptors.ejb11.EnterpriseBeansMBeanImpl",
    "assembly-descriptor", "setAssemblyDescriptor", "weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl",
    "ejb-client-jar", "setEJBClientJar", null,
  };

  private String description;
  private String displayName;
  private String smallIcon;
  private String largeIcon;
  private EnterpriseBeansMBean enterpriseBeans;
  private AssemblyDescriptorMBean assemblyDescriptor;
  private String ejbClientJar;

  public EJBJarMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String value) {
    String old = displayName;
    displayName = value;
    checkChange("displayName", old, displayName);
  }

  public String getSmallIcon() {
    return smallIcon;
  }

  public void setSmallIcon(String value) {
    String old = smallIcon;
    smallIcon = value;
    checkChange("smallIcon", old, smallIcon);
  }

  public String getLargeIcon() {
    return largeIcon;
  }

  public void setLargeIcon(String value) {
    String old = largeIcon;
    largeIcon = value;
    checkChange("largeIcon", old, largeIcon);
  }

  public EnterpriseBeansMBean getEnterpriseBeans() {
    return enterpriseBeans;
  }

  public void setEnterpriseBeans(EnterpriseBeansMBean value) {
    EnterpriseBeansMBean old = enterpriseBeans;
    enterpriseBeans = value;
    checkChange("enterpriseBeans", old, enterpriseBeans);
  }

  public AssemblyDescriptorMBean getAssemblyDescriptor() {
    return assemblyDescriptor;
  }

  public void setAssemblyDescriptor(AssemblyDescriptorMBean value) {
    AssemblyDescriptorMBean old = assemblyDescriptor;
    assemblyDescriptor = value;
    checkChange("assemblyDescriptor", old, assemblyDescriptor);
  }

  public String getEJBClientJar() {
    return ejbClientJar;
  }

  public void setEJBClientJar(String value) {
    String old = ejbClientJar;
    ejbClientJar = value;
    checkChange("eJBClientJar", old, ejbClientJar);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (enterpriseBeans != null) {
      enterpriseBeans.setParent(this);
      enterpriseBeans.register();
    }
    if (assemblyDescriptor != null) {
      assemblyDescriptor.setParent(this);
      assemblyDescriptor.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    // the DOCTYPE tells the loaders that this is an EJB 1.1 descriptor
    buf.append("<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN'"
               + " 'http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd'>\n\n");
    open(buf, indent, "ejb-jar");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "display-name", getDisplayName());
    element(buf, indent, "small-icon", getSmallIcon());
    element(buf, indent, "large-icon", getLargeIcon());
    child(buf, indent, "enterprise-beans", enterpriseBeans);
    child(buf, indent, "assembly-descriptor", assemblyDescriptor);
    element(buf, indent, "ejb-client-jar", getEJBClientJar());
    close(buf, indent - 2, "ejb-jar");
    return buf.toString();
  }
}
