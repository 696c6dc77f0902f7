package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicRDBMSRelationMBean extends XMLElementMBean {
  void addWeblogicRelationshipRole(WeblogicRelationshipRoleMBean value);

  String getRelationName();

  void setRelationName(String value);

  String getTableName();

  void setTableName(String value);

  WeblogicRelationshipRoleMBean[] getWeblogicRelationshipRoles();

  void setWeblogicRelationshipRoles(WeblogicRelationshipRoleMBean[] value);
}
