package weblogic.jdbc.extensions;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * What the server's pooled connections offer beyond JDBC: dropping statements from the pooled
 * connection's statement cache, the name of its pool, and the driver's own connection underneath
 * (which the pool then replaces when the connection comes back).
 */
public interface WLConnection {

  void clearCallableStatement(String sql) throws SQLException;

  void clearCallableStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException;

  void clearPreparedStatement(String sql) throws SQLException;

  void clearPreparedStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException;

  void clearStatementCache() throws SQLException;

  String getPoolName();

  Connection getVendorConnection() throws SQLException;
}
