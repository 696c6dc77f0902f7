package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.vendor.oracle.OraclePreparedStatement;

/**
 * A prepared statement of remote JDBC, kept on the server: a client's stream parameter is read
 * from the client block by block through a getter, by the id the client registered it under.
 */
public interface PreparedStatement extends Statement, OraclePreparedStatement {

  void setAsciiStream(int parameterIndex, BlockGetter reader, int id, int length) throws SQLException;

  void setBinaryStream(int parameterIndex, BlockGetter reader, int id, int length) throws SQLException;

  void setUnicodeStream(int parameterIndex, BlockGetter reader, int id, int length) throws SQLException;

  void setCharacterStream(int parameterIndex, ReaderBlockGetter reader, int id, int length) throws SQLException;
}
