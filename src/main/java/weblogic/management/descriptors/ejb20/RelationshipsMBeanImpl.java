package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <relationships> element of a descriptor, held as a bean.
 */
public class RelationshipsMBeanImpl extends XMLElementMBeanDelegate implements RelationshipsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-relation", "addEJBRelation", "weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl",
  };

  private String description;
  private List ejbRelations = new ArrayList();

  public RelationshipsMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public EJBRelationMBean[] getEJBRelations() {
    return (EJBRelationMBean[]) ejbRelations.toArray(new EJBRelationMBean[ejbRelations.size()]);
  }

  public void setEJBRelations(EJBRelationMBean[] value) {
    EJBRelationMBean[] old = getEJBRelations();
    ejbRelations.clear();
    if (value != null)
      ejbRelations.addAll(Arrays.asList(value));
    checkChange("eJBRelations", old, getEJBRelations());
  }

  public void addEJBRelation(EJBRelationMBean value) {
    EJBRelationMBean[] old = getEJBRelations();
    ejbRelations.add(value);
    checkChange("eJBRelations", old, getEJBRelations());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < ejbRelations.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbRelations.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "relationships");
    indent += 2;
    element(buf, indent, "description", getDescription());
    for (int i = 0; i < ejbRelations.size(); i++)
      child(buf, indent, "ejb-relation", (XMLElementMBean) ejbRelations.get(i));
    close(buf, indent - 2, "relationships");
    return buf.toString();
  }
}
