package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface PreparedStatementMBean extends XMLElementMBean {
  int getCacheSize();

  void setCacheSize(int value);
}
