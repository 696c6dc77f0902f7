package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <relationship-role-source> element of a descriptor, held as a bean.
 */
public class RelationshipRoleSourceMBeanImpl extends XMLElementMBeanDelegate implements RelationshipRoleSourceMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-name", "setEJBName", null,
  };

  private String description;
  private String ejbName;

  public RelationshipRoleSourceMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "relationship-role-source");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "ejb-name", getEJBName());
    close(buf, indent - 2, "relationship-role-source");
    return buf.toString();
  }
}
