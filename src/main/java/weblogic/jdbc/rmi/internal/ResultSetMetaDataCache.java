package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Types;

/**
 * What a client of remote JDBC needs to know about the columns of a result set whose rows the
 * server sends ahead in blocks: their number, names and types.
 */
public class ResultSetMetaDataCache implements Serializable {
  private static final long serialVersionUID = 1L;

  private final ResultSetMetaDataImpl md;

  public ResultSetMetaDataCache(java.sql.ResultSet rs) throws SQLException {
    md = new ResultSetMetaDataImpl(rs.getMetaData());
  }

  public int getColumnCount() {
    return md.getColumnCount();
  }

  public int getColumnType(int column) throws SQLException {
    return md.getColumnType(column);
  }

  /** The index of a column by its label or name, ignoring case. */
  public int findColumn(String name) throws SQLException {
    for (int i = 1; i <= md.getColumnCount(); i++) {
      if (name.equalsIgnoreCase(md.getColumnLabel(i))) return i;
    }
    for (int i = 1; i <= md.getColumnCount(); i++) {
      if (name.equalsIgnoreCase(md.getColumnName(i))) return i;
    }
    throw new SQLException("Column " + name + " not found");
  }

  /**
   * Whether a column's values can be copied into a row cache: values that are handles on the
   * database (LOBs, streams, arrays, refs, structs, objects) can't.
   */
  boolean isCacheableType(int column) throws SQLException {
    switch (md.getColumnType(column)) {
    case Types.BLOB: case Types.CLOB: case Types.NCLOB: case Types.LONGVARBINARY:
    case Types.LONGVARCHAR: case Types.LONGNVARCHAR: case Types.ARRAY: case Types.REF:
    case Types.STRUCT: case Types.JAVA_OBJECT: case Types.DISTINCT: case Types.OTHER:
    case Types.DATALINK: case Types.SQLXML: case Types.ROWID:
      return false;
    default:
      return true;
    }
  }
}
