package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.vendor.oracle.OracleCallableStatement;

/**
 * A callable statement of remote JDBC, kept on the server: an OUT parameter can be read as a
 * stream, block by block (registerStream, then the getter's nextBlock).
 */
public interface CallableStatement extends PreparedStatement, OracleCallableStatement {

  BlockGetter getBlockGetter() throws SQLException;

  /** Opens an OUT parameter as a stream of the given type; its id in the getter, -1 for NULL. */
  int registerStream(int parameterIndex, int streamType) throws SQLException;
}
