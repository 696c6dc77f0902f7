package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;

public interface TransactionIsolationMBean extends XMLElementMBean {
  String getIsolationLevel();

  MethodMBean[] getMethods();
}
