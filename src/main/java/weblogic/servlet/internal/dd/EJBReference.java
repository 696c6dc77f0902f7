package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.EjbRefMBean;

/**
 * The <ejb-ref> element of a descriptor, held as a bean.
 */
public class EJBReference extends BaseServletDescriptor implements EjbRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-ref-name", "setEJBRefName", null,
    "ejb-ref-type", "setEJBRefType", null,
    "home", "setHomeInterfaceName", null,
    "remote", "setRemoteInterfaceName", null,
    "ejb-link", "setEJBLinkName", null,
    "run-as", "setRunAs", null,
    "local-link", "setLocalLink", null,
  };

  private String description;
  private String ejbRefName;
  private String ejbRefType;
  private String homeInterfaceName;
  private String remoteInterfaceName;
  private String ejbLinkName;
  private String runAs;
  private boolean localLink;

  public EJBReference() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEJBRefName() {
    return ejbRefName;
  }

  public void setEJBRefName(String value) {
    String old = ejbRefName;
    ejbRefName = value;
    checkChange("eJBRefName", old, ejbRefName);
  }

  public String getEJBRefType() {
    return ejbRefType;
  }

  public void setEJBRefType(String value) {
    String old = ejbRefType;
    ejbRefType = value;
    checkChange("eJBRefType", old, ejbRefType);
  }

  public String getHomeInterfaceName() {
    return homeInterfaceName;
  }

  public void setHomeInterfaceName(String value) {
    String old = homeInterfaceName;
    homeInterfaceName = value;
    checkChange("homeInterfaceName", old, homeInterfaceName);
  }

  public String getRemoteInterfaceName() {
    return remoteInterfaceName;
  }

  public void setRemoteInterfaceName(String value) {
    String old = remoteInterfaceName;
    remoteInterfaceName = value;
    checkChange("remoteInterfaceName", old, remoteInterfaceName);
  }

  public String getEJBLinkName() {
    return ejbLinkName;
  }

  public void setEJBLinkName(String value) {
    String old = ejbLinkName;
    ejbLinkName = value;
    checkChange("eJBLinkName", old, ejbLinkName);
  }

  public String getRunAs() {
    return runAs;
  }

  public void setRunAs(String value) {
    String old = runAs;
    runAs = value;
    checkChange("runAs", old, runAs);
  }

  public boolean isLocalLink() {
    return localLink;
  }

  public void setLocalLink(boolean value) {
    boolean old = localLink;
    localLink = value;
    checkChange("localLink", old, localLink);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-ref");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "ejb-ref-name", getEJBRefName());
    element(buf, indent, "ejb-ref-type", getEJBRefType());
    element(buf, indent, "home", getHomeInterfaceName());
    element(buf, indent, "remote", getRemoteInterfaceName());
    element(buf, indent, "ejb-link", getEJBLinkName());
    element(buf, indent, "run-as", getRunAs());
    element(buf, indent, "local-link", isLocalLink() ? "True" : null);
    close(buf, indent - 2, "ejb-ref");
    return buf.toString();
  }
}
