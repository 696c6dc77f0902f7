package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface UserDataConstraintMBean extends XMLElementMBean {
  String getDescription();
  void setDescription(String value);
  String getTransportGuarantee();

  void setTransportGuarantee(String value);
}
