package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ValidatorMBean extends XMLElementMBean {
  String getClassname();

  ParameterMBean[] getParams();

  void setParams(ParameterMBean[] value);
}
