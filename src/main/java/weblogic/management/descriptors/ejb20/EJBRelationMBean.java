package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface EJBRelationMBean extends XMLElementMBean {
  String getDescription();
  void setDescription(String value);
  void addEJBRelationshipRole(EJBRelationshipRoleMBean value);

  String getEJBRelationName();

  void setEJBRelationName(String value);

  EJBRelationshipRoleMBean[] getEJBRelationshipRoles();

  void setEJBRelationshipRoles(EJBRelationshipRoleMBean[] value);
}
