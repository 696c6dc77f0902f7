package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;

public interface IdempotentMethodsMBean extends XMLElementMBean {
  void addMethod(MethodMBean value);

  MethodMBean[] getMethods();

  void setMethods(MethodMBean[] value);
}
