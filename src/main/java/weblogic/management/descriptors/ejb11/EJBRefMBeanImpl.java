package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-ref> element of a descriptor, held as a bean.
 */
public class EJBRefMBeanImpl extends XMLElementMBeanDelegate implements EJBRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-ref-name", "setEJBRefName", null,
    "ejb-link", "setEJBLink", null,
    "remote", "setRemote", null,
    "home", "setHome", null,
    "ejb-ref-type", "setEJBRefType", null,
  };

  private String description;
  private String ejbRefName;
  private String ejbLink;
  private String remote;
  private String home;
  private String ejbRefType;

  public EJBRefMBeanImpl() {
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

  public String getEJBLink() {
    return ejbLink;
  }

  public void setEJBLink(String value) {
    String old = ejbLink;
    ejbLink = value;
    checkChange("eJBLink", old, ejbLink);
  }

  public String getRemote() {
    return remote;
  }

  public void setRemote(String value) {
    String old = remote;
    remote = value;
    checkChange("remote", old, remote);
  }

  public String getHome() {
    return home;
  }

  public void setHome(String value) {
    String old = home;
    home = value;
    checkChange("home", old, home);
  }

  public String getEJBRefType() {
    return ejbRefType;
  }

  public void setEJBRefType(String value) {
    String old = ejbRefType;
    ejbRefType = value;
    checkChange("eJBRefType", old, ejbRefType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-ref");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "ejb-ref-name", getEJBRefName());
    element(buf, indent, "ejb-ref-type", getEJBRefType());
    element(buf, indent, "home", getHome());
    element(buf, indent, "remote", getRemote());
    element(buf, indent, "ejb-link", getEJBLink());
    close(buf, indent - 2, "ejb-ref");
    return buf.toString();
  }
}
