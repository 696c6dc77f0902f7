package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface PreparedStatementMBean extends XMLElementMBean {
  boolean isParameterLoggingEnabled();

  void setParameterLoggingEnabled(boolean value);

  int getMaxParameterLength();

  void setMaxParameterLength(int value);

  boolean isProfilingEnabled();

  void setProfilingEnabled(boolean value);

  int getCacheProfilingThreshold();

  void setCacheProfilingThreshold(int value);

  int getCacheSize();

  void setCacheSize(int value);
}
