package weblogic.management.descriptors.cmp20;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <weblogic-relationship-role> element of a descriptor, held as a bean.
 */
public class WeblogicRelationshipRoleMBeanImpl extends XMLElementMBeanDelegate implements WeblogicRelationshipRoleMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "relationship-role-name", "setRelationshipRoleName", null,
    "group-name", "setGroupName", null,
    "relationship-role-map", "setRelationshipRoleMap", "weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl",
    "db-cascade-delete", "setDBCascadeDelete", null,
  };

  private String relationshipRoleName;
  private String groupName;
  private RelationshipRoleMapMBean relationshipRoleMap;
  private String dbCascadeDelete;

  public WeblogicRelationshipRoleMBeanImpl() {
  }

  public String getRelationshipRoleName() {
    return relationshipRoleName;
  }

  public void setRelationshipRoleName(String value) {
    String old = relationshipRoleName;
    relationshipRoleName = value;
    checkChange("relationshipRoleName", old, relationshipRoleName);
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String value) {
    String old = groupName;
    groupName = value;
    checkChange("groupName", old, groupName);
  }

  public RelationshipRoleMapMBean getRelationshipRoleMap() {
    return relationshipRoleMap;
  }

  public void setRelationshipRoleMap(RelationshipRoleMapMBean value) {
    RelationshipRoleMapMBean old = relationshipRoleMap;
    relationshipRoleMap = value;
    checkChange("relationshipRoleMap", old, relationshipRoleMap);
  }

  public String getDBCascadeDelete() {
    return dbCascadeDelete;
  }

  public void setDBCascadeDelete(String value) {
    String old = dbCascadeDelete;
    dbCascadeDelete = value;
    checkChange("dBCascadeDelete", old, dbCascadeDelete);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (relationshipRoleMap != null) {
      relationshipRoleMap.setParent(this);
      relationshipRoleMap.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-relationship-role");
    indent += 2;
    element(buf, indent, "relationship-role-name", getRelationshipRoleName());
    element(buf, indent, "group-name", getGroupName());
    child(buf, indent, "relationship-role-map", relationshipRoleMap);
    element(buf, indent, "db-cascade-delete", getDBCascadeDelete());
    close(buf, indent - 2, "weblogic-relationship-role");
    return buf.toString();
  }
}
