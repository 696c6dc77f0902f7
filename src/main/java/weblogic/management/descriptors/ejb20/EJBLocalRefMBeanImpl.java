package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-local-ref> element of a descriptor, held as a bean.
 */
public class EJBLocalRefMBeanImpl extends XMLElementMBeanDelegate implements EJBLocalRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-ref-name", "setEJBRefName", null,
    "ejb-link", "setEJBLink", null,
    "ejb-ref-type", "setEJBRefType", null,
    "local", "setLocal", null,
    "local-home", "setLocalHome", null,
  };

  private String ejbRefName;
  private String ejbLink;
  private String ejbRefType;
  private String local;
  private String localHome;

  public EJBLocalRefMBeanImpl() {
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

  public String getEJBRefType() {
    return ejbRefType;
  }

  public void setEJBRefType(String value) {
    String old = ejbRefType;
    ejbRefType = value;
    checkChange("eJBRefType", old, ejbRefType);
  }

  public String getLocal() {
    return local;
  }

  public void setLocal(String value) {
    String old = local;
    local = value;
    checkChange("local", old, local);
  }

  public String getLocalHome() {
    return localHome;
  }

  public void setLocalHome(String value) {
    String old = localHome;
    localHome = value;
    checkChange("localHome", old, localHome);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-local-ref");
    indent += 2;
    element(buf, indent, "ejb-ref-name", getEJBRefName());
    element(buf, indent, "ejb-ref-type", getEJBRefType());
    element(buf, indent, "local-home", getLocalHome());
    element(buf, indent, "local", getLocal());
    element(buf, indent, "ejb-link", getEJBLink());
    close(buf, indent - 2, "ejb-local-ref");
    return buf.toString();
  }
}
