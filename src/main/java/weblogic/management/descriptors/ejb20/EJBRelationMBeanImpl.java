package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-relation> element of a descriptor, held as a bean.
 */
public class EJBRelationMBeanImpl extends XMLElementMBeanDelegate implements EJBRelationMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-relation-name", "setEJBRelationName", null,
    "ejb-relationship-role", "addEJBRelationshipRole", "weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl",
  };

  private String description;
  private String ejbRelationName;
  private List ejbRelationshipRoles = new ArrayList();

  public EJBRelationMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEJBRelationName() {
    return ejbRelationName;
  }

  public void setEJBRelationName(String value) {
    String old = ejbRelationName;
    ejbRelationName = value;
    checkChange("eJBRelationName", old, ejbRelationName);
  }

  public EJBRelationshipRoleMBean[] getEJBRelationshipRoles() {
    return (EJBRelationshipRoleMBean[]) ejbRelationshipRoles.toArray(new EJBRelationshipRoleMBean[ejbRelationshipRoles.size()]);
  }

  public void setEJBRelationshipRoles(EJBRelationshipRoleMBean[] value) {
    EJBRelationshipRoleMBean[] old = getEJBRelationshipRoles();
    ejbRelationshipRoles.clear();
    if (value != null)
      ejbRelationshipRoles.addAll(Arrays.asList(value));
    checkChange("eJBRelationshipRoles", old, getEJBRelationshipRoles());
  }

  public void addEJBRelationshipRole(EJBRelationshipRoleMBean value) {
    EJBRelationshipRoleMBean[] old = getEJBRelationshipRoles();
    ejbRelationshipRoles.add(value);
    checkChange("eJBRelationshipRoles", old, getEJBRelationshipRoles());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < ejbRelationshipRoles.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbRelationshipRoles.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-relation");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "ejb-relation-name", getEJBRelationName());
    for (int i = 0; i < ejbRelationshipRoles.size(); i++)
      child(buf, indent, "ejb-relationship-role", (XMLElementMBean) ejbRelationshipRoles.get(i));
    close(buf, indent - 2, "ejb-relation");
    return buf.toString();
  }
}
