package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface MethodPermissionMBean extends XMLElementMBean {
  void addMethod(MethodMBean value);

  void addRoleName(String value);

  String getDescription();

  void setDescription(String value);

  MethodMBean[] getMethods();

  void setMethods(MethodMBean[] value);

  String[] getRoleNames();

  void setRoleNames(String[] value);
}
