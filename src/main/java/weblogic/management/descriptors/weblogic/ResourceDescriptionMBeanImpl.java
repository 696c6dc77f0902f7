package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <resource-description> element of a descriptor, held as a bean.
 */
public class ResourceDescriptionMBeanImpl extends XMLElementMBeanDelegate implements ResourceDescriptionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "res-ref-name", "setResRefName", null,
    "jndi-name", "setJNDIName", null,
  };

  private String resRefName;
  private String jndiName;

  public ResourceDescriptionMBeanImpl() {
  }

  public String getResRefName() {
    return resRefName;
  }

  public void setResRefName(String value) {
    String old = resRefName;
    resRefName = value;
    checkChange("resRefName", old, resRefName);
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
    open(buf, indent, "resource-description");
    indent += 2;
    element(buf, indent, "res-ref-name", getResRefName());
    element(buf, indent, "jndi-name", getJNDIName());
    close(buf, indent - 2, "resource-description");
    return buf.toString();
  }
}
