package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface MethodParamsMBean extends XMLElementMBean {
  void addMethodParam(String value);

  String[] getMethodParams();

  void setMethodParams(String[] value);
}
