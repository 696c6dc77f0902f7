package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;

/**
 * The <ejb-reference-description> element of a descriptor, held as a bean.
 */
public class EjbReferenceDescription extends BaseServletDescriptor implements EjbReferenceDescriptionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-ref-name", "setEjbReference", "=weblogic.servlet.internal.dd.EJBLocalReference:setEJBRefName",
    "jndi-name", "setJndiName", null,
  };

  private EjbRefMBean ejbReference;
  private String jndiName;

  public EjbReferenceDescription() {
  }

  public EjbRefMBean getEjbReference() {
    return ejbReference;
  }

  public void setEjbReference(EjbRefMBean value) {
    EjbRefMBean old = ejbReference;
    ejbReference = value;
    checkChange("ejbReference", old, ejbReference);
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
    open(buf, indent, "ejb-reference-description");
    indent += 2;
    element(buf, indent, "ejb-ref-name", ejbReference == null ? null : ejbReference.getEJBRefName());
    element(buf, indent, "jndi-name", getJndiName());
    close(buf, indent - 2, "ejb-reference-description");
    return buf.toString();
  }
}
