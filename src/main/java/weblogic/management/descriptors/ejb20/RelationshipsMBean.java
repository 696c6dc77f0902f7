package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface RelationshipsMBean extends XMLElementMBean {
  String getDescription();
  void setDescription(String value);
  void addEJBRelation(EJBRelationMBean value);

  EJBRelationMBean[] getEJBRelations();

  void setEJBRelations(EJBRelationMBean[] value);
}
