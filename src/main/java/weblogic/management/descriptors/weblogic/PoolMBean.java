package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface PoolMBean extends XMLElementMBean {
  int getInitialBeansInFreePool();

  void setInitialBeansInFreePool(int value);

  int getMaxBeansInFreePool();

  void setMaxBeansInFreePool(int value);
}
