package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.Datum;
import oracle.sql.StructDescriptor;

/**
 * The Oracle extensions of a STRUCT value that the server's JDBC wrappers pass on to the driver.
 */
public interface OracleStruct {
  boolean getAutoBuffering() throws SQLException;

  void setAutoBuffering(boolean autoBuffering) throws SQLException;

  OracleConnection getConnection() throws SQLException;

  StructDescriptor getDescriptor() throws SQLException;

  Datum[] getOracleAttributes() throws SQLException;
}
