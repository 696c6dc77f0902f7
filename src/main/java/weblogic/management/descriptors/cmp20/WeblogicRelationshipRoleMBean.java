package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicRelationshipRoleMBean extends XMLElementMBean {
  String getDBCascadeDelete();

  void setDBCascadeDelete(String value);

  String getGroupName();

  void setGroupName(String value);

  RelationshipRoleMapMBean getRelationshipRoleMap();

  void setRelationshipRoleMap(RelationshipRoleMapMBean value);

  String getRelationshipRoleName();

  void setRelationshipRoleName(String value);
}
