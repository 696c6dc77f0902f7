package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean;

/**
 * The <resource-env-description> element of a descriptor, held as a bean.
 */
public class ResourceEnvDescription extends BaseServletDescriptor implements ResourceEnvDescriptionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "res-env-ref-name", "setResEnvRefName", null,
    "jndi-name", "setJndiName", null,
  };

  private String resEnvRefName;
  private String jndiName;

  public ResourceEnvDescription() {
  }

  public String getResEnvRefName() {
    return resEnvRefName;
  }

  public void setResEnvRefName(String value) {
    String old = resEnvRefName;
    resEnvRefName = value;
    checkChange("resEnvRefName", old, resEnvRefName);
  }

  public String getJndiName() {
    return jndiName;
  }

  public void setJndiName(String value) {
    String old = jndiName;
    jndiName = value;
    checkChange("jndiName", old, jndiName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "resource-env-description");
    indent += 2;
    element(buf, indent, "res-env-ref-name", getResEnvRefName());
    element(buf, indent, "jndi-name", getJndiName());
    close(buf, indent - 2, "resource-env-description");
    return buf.toString();
  }
}
