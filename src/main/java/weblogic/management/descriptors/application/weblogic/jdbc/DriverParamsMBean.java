package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface DriverParamsMBean extends XMLElementMBean {
  boolean isRowPrefetchEnabled();

  void setRowPrefetchEnabled(boolean value);

  int getRowPrefetchSize();

  void setRowPrefetchSize(int value);

  int getStreamChunkSize();

  void setStreamChunkSize(int value);

  PreparedStatementMBean getPreparedStatement();

  void setPreparedStatement(PreparedStatementMBean value);

  StatementMBean getStatement();

  void setStatement(StatementMBean value);
}
