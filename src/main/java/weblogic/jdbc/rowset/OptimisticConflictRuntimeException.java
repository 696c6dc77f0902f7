package weblogic.jdbc.rowset;

/**
 * Carries an OptimisticConflictException out of RowSetWriter.writeData, whose signature allows
 * only SQLException, to acceptChanges.
 */
public class OptimisticConflictRuntimeException extends RuntimeException {
  private final OptimisticConflictException oce;

  public OptimisticConflictRuntimeException(String message, CachedRowSet readOnlyRows,
                                            CachedRowSet successfulRows, CachedRowSet conflictingRows) {
    super(message);
    oce = new OptimisticConflictException(message, readOnlyRows, successfulRows, conflictingRows);
  }

  public OptimisticConflictException getOCE() {
    return oce;
  }
}
