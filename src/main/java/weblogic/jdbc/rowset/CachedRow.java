package weblogic.jdbc.rowset;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.BitSet;
import java.util.Map;

/**
 * One row of a CachedRowSet: the values as read (the old columns), the values as edited (the
 * columns), the 0-based indexes of the edited columns, and whether the row was inserted, updated
 * or deleted since it was read or last written.
 */
final class CachedRow implements Serializable {
  private Object[] oldColumns;
  private Object[] columns;
  private BitSet modified = new BitSet();
  private boolean insertRow;
  private boolean updatedRow;
  private boolean deletedRow;

  /** An empty row for the insert buffer. */
  CachedRow(CachedRowSetMetaData metaData) throws SQLException {
    int count = metaData == null ? 0 : metaData.getColumnCount();
    columns = new Object[count];
    oldColumns = new Object[count];
  }

  /** The current row of rs; user-defined types are mapped through typeMap when there is one. */
  CachedRow(ResultSet rs, CachedRowSetMetaData metaData, Map typeMap) throws SQLException {
    int count = metaData.getColumnCount();
    columns = new Object[count];
    for (int i = 0; i < count; i++) {
      columns[i] = typeMap == null ? rs.getObject(i + 1) : rs.getObject(i + 1, typeMap);
    }
    oldColumns = columns.clone();
  }

  private int index(int column) throws SQLException {
    if (column < 1 || column > columns.length) {
      throw new SQLException("Column index " + column + " is out of range 1.." + columns.length);
    }
    return column - 1;
  }

  Object getColumn(int column) throws SQLException {
    return columns[index(column)];
  }

  void updateColumn(int column, Object value) throws SQLException {
    int i = index(column);
    columns[i] = value;
    modified.set(i);
  }

  /** Puts back the values as read and forgets the edits and the update mark. */
  void cancelRowUpdates() {
    columns = oldColumns.clone();
    modified.clear();
    updatedRow = false;
  }

  Object[] getColumns() {
    return columns;
  }

  Object[] getOldColumns() {
    return oldColumns;
  }

  BitSet getModifiedColumns() {
    return modified;
  }

  /**
   * After a write the edited values become the values as read. A deleted row is no longer in the
   * database, so it is left like a row inserted and deleted again, which the writer skips.
   */
  void acceptChanges() {
    oldColumns = columns.clone();
    modified.clear();
    insertRow = deletedRow;
    updatedRow = false;
  }

  boolean isInsertRow() {
    return insertRow;
  }

  void setInsertRow(boolean insertRow) {
    this.insertRow = insertRow;
  }

  boolean isUpdatedRow() {
    return updatedRow;
  }

  void setUpdatedRow(boolean updatedRow) {
    this.updatedRow = updatedRow;
  }

  boolean isDeletedRow() {
    return deletedRow;
  }

  void setDeletedRow(boolean deletedRow) {
    this.deletedRow = deletedRow;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("[CachedRow]");
    if (insertRow) sb.append(" inserted");
    if (updatedRow) sb.append(" updated");
    if (deletedRow) sb.append(" deleted");
    for (int i = 0; i < columns.length; i++) {
      sb.append(i == 0 ? ": " : ", ").append(columns[i]);
      if (modified.get(i)) sb.append(" (was ").append(oldColumns[i]).append(')');
    }
    return sb.append('\n').toString();
  }
}
