package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface URLMatchMapMBean extends XMLElementMBean {
  String getClassName();

  void setClassName(String value);

  /** The class name, as the builder names it. */
  String getURLMatchMap();

  void setURLMatchMap(String value);
}
