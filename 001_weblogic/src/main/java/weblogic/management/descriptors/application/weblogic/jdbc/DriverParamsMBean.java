package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface DriverParamsMBean extends XMLElementMBean {
  PreparedStatementMBean getPreparedStatement();

  void setPreparedStatement(PreparedStatementMBean value);

  StatementMBean getStatement();

  void setStatement(StatementMBean value);
}
