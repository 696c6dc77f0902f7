package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-reference-description> element of a descriptor, held as a bean.
 */
public class EJBReferenceDescriptionMBeanImpl extends XMLElementMBeanDelegate implements EJBReferenceDescriptionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-ref-name", "setEJBRefName", null,
    "jndi-name", "setJNDIName", null,
  };

  private String ejbRefName;
  private String jndiName;

  public EJBReferenceDescriptionMBeanImpl() {
  }

  public String getEJBRefName() {
    return ejbRefName;
  }

  public void setEJBRefName(String value) {
    String old = ejbRefName;
    ejbRefName = value;
    checkChange("eJBRefName", old, ejbRefName);
  }

  public String getJNDIName() {
    return jndiName;
  }

  public void setJNDIName(String value) {
    String old = jndiName;
    jndiName = value;
    checkChange("jNDIName", old, jndiName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-reference-description");
    indent += 2;
    element(buf, indent, "ejb-ref-name", getEJBRefName());
    element(buf, indent, "jndi-name", getJNDIName());
    close(buf, indent - 2, "ejb-reference-description");
    return buf.toString();
  }
}
