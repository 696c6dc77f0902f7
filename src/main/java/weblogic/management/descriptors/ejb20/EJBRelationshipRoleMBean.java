package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface EJBRelationshipRoleMBean extends XMLElementMBean {
  String getDescription();
  void setDescription(String value);
  CMRFieldMBean getCMRField();

  void setCMRField(CMRFieldMBean value);

  String getCascadeDelete();

  void setCascadeDelete(String value);

  String getEJBRelationshipRoleName();

  void setEJBRelationshipRoleName(String value);

  String getMultiplicity();

  void setMultiplicity(String value);

  RelationshipRoleSourceMBean getRelationshipRoleSource();

  void setRelationshipRoleSource(RelationshipRoleSourceMBean value);
}
