package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface QueryMethodMBean extends XMLElementMBean {
  String getMethodIntf();

  void setMethodIntf(String value);

  String getMethodName();

  void setMethodName(String value);

  MethodParamsMBean getMethodParams();

  void setMethodParams(MethodParamsMBean value);
}
