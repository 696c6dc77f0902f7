package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.UserDataConstraintMBean;

/**
 * The <user-data-constraint> element of a descriptor, held as a bean.
 */
public class UserDataConstraint extends BaseServletDescriptor implements UserDataConstraintMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "transport-guarantee", "setTransportGuarantee", null,
  };

  private String description;
  private String transportGuarantee;

  public UserDataConstraint() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getTransportGuarantee() {
    return transportGuarantee;
  }

  public void setTransportGuarantee(String value) {
    String old = transportGuarantee;
    transportGuarantee = value;
    checkChange("transportGuarantee", old, transportGuarantee);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "user-data-constraint");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "transport-guarantee", getTransportGuarantee());
    close(buf, indent - 2, "user-data-constraint");
    return buf.toString();
  }
}
