package weblogic.jdbc.rowset;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * A row set that holds all of its rows in memory, can be edited while disconnected and writes its
 * changes back with acceptChanges. The optimistic policy decides which columns must still hold
 * their read values for an update to succeed.
 */
public interface CachedRowSet extends RowSet {
  /** Every column that was read must be unchanged in the database. */
  int VERIFY_READ_COLUMNS = 1;
  /** The primary key and the modified columns must be unchanged. */
  int VERIFY_MODIFIED_COLUMNS = 2;
  /** The primary key and the columns marked with setVerifySelectedColumn must be unchanged. */
  int VERIFY_SELECTED_COLUMNS = 3;
  /** Only the primary key is matched. */
  int VERIFY_NONE = 4;

  void populate(ResultSet rs) throws SQLException;

  void acceptChanges() throws SQLException, OptimisticConflictException;

  int getOptimisticPolicy();

  void setOptimisticPolicy(int policy) throws SQLException;

  void setVerifySelectedColumn(int column, boolean verify) throws SQLException;

  boolean getCommitLocalTxOnConflict();

  void setCommitLocalTxOnConflict(boolean commit);
}
