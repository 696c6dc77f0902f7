package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.RunAsMBean;

/**
 * The <run-as> element of a descriptor, held as a bean.
 */
public class RunAsDescriptor extends BaseServletDescriptor implements RunAsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "role-name", "setRoleName", null,
  };

  private String roleName;

  public RunAsDescriptor() {
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String value) {
    String old = roleName;
    roleName = value;
    checkChange("roleName", old, roleName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "run-as");
    indent += 2;
    element(buf, indent, "role-name", getRoleName());
    close(buf, indent - 2, "run-as");
    return buf.toString();
  }
}
