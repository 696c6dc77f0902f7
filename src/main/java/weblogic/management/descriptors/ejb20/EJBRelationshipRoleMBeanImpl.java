package weblogic.management.descriptors.ejb20;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb-relationship-role> element of a descriptor, held as a bean.
 */
public class EJBRelationshipRoleMBeanImpl extends XMLElementMBeanDelegate implements EJBRelationshipRoleMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-relationship-role-name", "setEJBRelationshipRoleName", null,
    "relationship-role-source", "setRelationshipRoleSource", "weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl",
    "cmr-field", "setCMRField", "weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl",
    "multiplicity", "setMultiplicity", null,
    "cascade-delete", "setCascadeDelete", null,
  };

  private String description;
  private String ejbRelationshipRoleName;
  private RelationshipRoleSourceMBean relationshipRoleSource;
  private CMRFieldMBean cmrField;
  private String multiplicity;
  private String cascadeDelete;

  public EJBRelationshipRoleMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEJBRelationshipRoleName() {
    return ejbRelationshipRoleName;
  }

  public void setEJBRelationshipRoleName(String value) {
    String old = ejbRelationshipRoleName;
    ejbRelationshipRoleName = value;
    checkChange("eJBRelationshipRoleName", old, ejbRelationshipRoleName);
  }

  public RelationshipRoleSourceMBean getRelationshipRoleSource() {
    return relationshipRoleSource;
  }

  public void setRelationshipRoleSource(RelationshipRoleSourceMBean value) {
    RelationshipRoleSourceMBean old = relationshipRoleSource;
    relationshipRoleSource = value;
    checkChange("relationshipRoleSource", old, relationshipRoleSource);
  }

  public CMRFieldMBean getCMRField() {
    return cmrField;
  }

  public void setCMRField(CMRFieldMBean value) {
    CMRFieldMBean old = cmrField;
    cmrField = value;
    checkChange("cMRField", old, cmrField);
  }

  public String getMultiplicity() {
    return multiplicity;
  }

  public void setMultiplicity(String value) {
    String old = multiplicity;
    multiplicity = value;
    checkChange("multiplicity", old, multiplicity);
  }

  public String getCascadeDelete() {
    return cascadeDelete;
  }

  public void setCascadeDelete(String value) {
    String old = cascadeDelete;
    cascadeDelete = value;
    checkChange("cascadeDelete", old, cascadeDelete);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (relationshipRoleSource != null) {
      relationshipRoleSource.setParent(this);
      relationshipRoleSource.register();
    }
    if (cmrField != null) {
      cmrField.setParent(this);
      cmrField.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-relationship-role");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "ejb-relationship-role-name", getEJBRelationshipRoleName());
    element(buf, indent, "multiplicity", getMultiplicity());
    element(buf, indent, "cascade-delete", getCascadeDelete());
    child(buf, indent, "relationship-role-source", relationshipRoleSource);
    child(buf, indent, "cmr-field", cmrField);
    close(buf, indent - 2, "ejb-relationship-role");
    return buf.toString();
  }
}
