package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface ContainerTransactionMBean extends XMLElementMBean {
  void addMethod(MethodMBean value);

  String getDescription();

  void setDescription(String value);

  MethodMBean[] getMethods();

  void setMethods(MethodMBean[] value);

  String getTransAttribute();

  void setTransAttribute(String value);
}
