package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface TransactionDescriptorMBean extends XMLElementMBean {
  Integer getTransTimeoutSeconds();

  void setTransTimeoutSeconds(Integer value);
}
