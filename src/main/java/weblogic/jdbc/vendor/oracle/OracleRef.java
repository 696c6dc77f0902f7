package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * The Oracle extensions of a REF value that the server's JDBC wrappers pass on to the driver.
 */
public interface OracleRef {
  OracleConnection getConnection() throws SQLException;

  StructDescriptor getDescriptor() throws SQLException;

  STRUCT getSTRUCT() throws SQLException;

  Object getValue() throws SQLException;

  Object getValue(Map map) throws SQLException;

  void setValue(Object value) throws SQLException;
}
