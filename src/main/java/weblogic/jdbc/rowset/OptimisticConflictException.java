package weblogic.jdbc.rowset;

import java.sql.SQLException;

/**
 * Thrown by acceptChanges when rows could not be written because the database no longer held the
 * values they were read with. The rows are handed back sorted into three row sets.
 */
public class OptimisticConflictException extends SQLException {
  private final CachedRowSet readOnlyRows;
  private final CachedRowSet successfulRows;
  private final CachedRowSet conflictingRows;

  public OptimisticConflictException(String message, CachedRowSet readOnlyRows,
                                     CachedRowSet successfulRows, CachedRowSet conflictingRows) {
    super(message);
    this.readOnlyRows = readOnlyRows;
    this.successfulRows = successfulRows;
    this.conflictingRows = conflictingRows;
  }

  /** The rows that had nothing to write. */
  public CachedRowSet getReadOnlyRows() {
    return readOnlyRows;
  }

  /** The rows that were written. */
  public CachedRowSet getSuccessfulRows() {
    return successfulRows;
  }

  /** The rows whose write found changed data. */
  public CachedRowSet getConflictingRows() {
    return conflictingRows;
  }
}
