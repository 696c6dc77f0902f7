package weblogic.jdbc.rmi;

import java.sql.SQLException;

/**
 * A statement of remote JDBC: how many rows its result sets bring over to the client at a time.
 */
public interface RmiStatement {

  int getRmiFetchSize() throws SQLException;

  void setRmiFetchSize(int rows) throws SQLException;
}
