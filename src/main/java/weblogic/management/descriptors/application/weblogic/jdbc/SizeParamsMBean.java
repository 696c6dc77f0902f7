package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface SizeParamsMBean extends XMLElementMBean {
  boolean isShrinkingEnabled();

  int getCapacityIncrement();

  void setCapacityIncrement(int value);

  int getInitialCapacity();

  void setInitialCapacity(int value);

  int getMaxCapacity();

  void setMaxCapacity(int value);

  int getShrinkPeriodMinutes();

  void setShrinkPeriodMinutes(int value);

  void setShrinkingEnabled(boolean value);
}
