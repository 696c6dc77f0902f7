package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface RelationshipRoleSourceMBean extends XMLElementMBean {
  String getEJBName();

  void setEJBName(String value);
}
