package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ResourceRefMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;

/**
 * The <resource-description> element of a descriptor, held as a bean.
 */
public class ResourceDescription extends BaseServletDescriptor implements ResourceDescriptionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "res-ref-name", "setResourceReference", "=weblogic.servlet.internal.dd.ResourceReference:setRefName",
    "jndi-name", "setJndiName", null,
  };

  private ResourceRefMBean resourceReference;
  private String jndiName;

  public ResourceDescription() {
  }

  public ResourceRefMBean getResourceReference() {
    return resourceReference;
  }

  public void setResourceReference(ResourceRefMBean value) {
    ResourceRefMBean old = resourceReference;
    resourceReference = value;
    checkChange("resourceReference", old, resourceReference);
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
    open(buf, indent, "resource-description");
    indent += 2;
    element(buf, indent, "res-ref-name", resourceReference == null ? null : resourceReference.getRefName());
    element(buf, indent, "jndi-name", getJndiName());
    close(buf, indent - 2, "resource-description");
    return buf.toString();
  }
}
