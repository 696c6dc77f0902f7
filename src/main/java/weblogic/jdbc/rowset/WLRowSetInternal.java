package weblogic.jdbc.rowset;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.BitSet;
import java.util.List;

import javax.sql.RowSetInternal;

/**
 * What a row set writer needs from a CachedRowSet besides RowSetInternal: the cached rows, the
 * metadata, the optimistic policy and the batching settings.
 */
public interface WLRowSetInternal extends RowSetInternal {
  ResultSetMetaData getMetaData() throws SQLException;

  List getCachedRows();

  void setCachedRows(List rows);

  boolean getBatchInserts();

  boolean getBatchDeletes();

  boolean getVerboseSQL();

  int getOptimisticPolicy();

  String getOptimisticPolicyAsString();

  /** Bit n marks column n + 1 as selected for VERIFY_SELECTED_COLUMNS. */
  BitSet getSelectedColumns();

  Object clone();
}
