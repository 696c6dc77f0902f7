package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface ConnectionParamsMBean extends XMLElementMBean {
  void addParameter(ParameterMBean value);

  ParameterMBean[] getParameters();

  void setParameters(ParameterMBean[] value);
}
