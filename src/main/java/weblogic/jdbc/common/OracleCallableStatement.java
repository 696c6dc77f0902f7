package weblogic.jdbc.common;

import java.sql.SQLException;

/**
 * A callable statement that hands out the result set of a cursor parameter. The server's
 * statement wrappers implement it, so a result set can be asked of the statement they wrap,
 * whichever layer (pool, remote, driver) that statement belongs to.
 */
public interface OracleCallableStatement extends java.sql.CallableStatement {

    java.sql.ResultSet getResultSet(int parameterIndex) throws SQLException;
}
