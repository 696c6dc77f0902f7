package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-local-reference-description> element of a descriptor, held as a bean.
 */
public class EJBLocalReferenceDescriptionMBeanImpl extends XMLElementMBeanDelegate implements EJBLocalReferenceDescriptionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "jndi-name", "setJNDIName", null,
    "ejb-ref-name", "setEJBRefName", null,
  };

  private String jndiName;
  private String ejbRefName;

  public EJBLocalReferenceDescriptionMBeanImpl() {
  }

  public String getJNDIName() {
    return jndiName;
  }

  public void setJNDIName(String value) {
    String old = jndiName;
    jndiName = value;
    checkChange("jNDIName", old, jndiName);
  }

  public String getEJBRefName() {
    return ejbRefName;
  }

  public void setEJBRefName(String value) {
    String old = ejbRefName;
    ejbRefName = value;
    checkChange("eJBRefName", old, ejbRefName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-local-reference-description");
    indent += 2;
    element(buf, indent, "jndi-name", getJNDIName());
    element(buf, indent, "ejb-ref-name", getEJBRefName());
    close(buf, indent - 2, "ejb-local-reference-description");
    return buf.toString();
  }
}
