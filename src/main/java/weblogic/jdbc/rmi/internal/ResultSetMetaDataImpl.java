package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The metadata of a result set as remote JDBC hands it to a client: everything the driver's
 * ResultSetMetaData says about each column is read once and travels with the object.
 */
public class ResultSetMetaDataImpl implements java.sql.ResultSetMetaData, Serializable {
  private static final long serialVersionUID = 1L;

  private final int count;
  private final boolean[][] flags;  // per column: the nine is* answers below
  private final int[][] ints;       // per column: nullable, display size, precision, scale, type
  private final String[][] strings; // per column: label, name, schema, table, catalog, type name, class name

  private static final int AUTO_INCREMENT = 0, CASE_SENSITIVE = 1, SEARCHABLE = 2, CURRENCY = 3,
    SIGNED = 4, READ_ONLY = 5, WRITABLE = 6, DEFINITELY_WRITABLE = 7;
  private static final int NULLABLE = 0, DISPLAY_SIZE = 1, PRECISION = 2, SCALE = 3, TYPE = 4;
  private static final int LABEL = 0, NAME = 1, SCHEMA = 2, TABLE = 3, CATALOG = 4, TYPE_NAME = 5,
    CLASS_NAME = 6;

  public ResultSetMetaDataImpl(java.sql.ResultSetMetaData md) throws SQLException {
    count = md.getColumnCount();
    flags = new boolean[count][8];
    ints = new int[count][5];
    strings = new String[count][7];
    for (int i = 0; i < count; i++) {
      int c = i + 1;
      flags[i][AUTO_INCREMENT] = md.isAutoIncrement(c);
      flags[i][CASE_SENSITIVE] = md.isCaseSensitive(c);
      flags[i][SEARCHABLE] = md.isSearchable(c);
      flags[i][CURRENCY] = md.isCurrency(c);
      flags[i][SIGNED] = md.isSigned(c);
      flags[i][READ_ONLY] = md.isReadOnly(c);
      flags[i][WRITABLE] = md.isWritable(c);
      flags[i][DEFINITELY_WRITABLE] = md.isDefinitelyWritable(c);
      ints[i][NULLABLE] = md.isNullable(c);
      ints[i][DISPLAY_SIZE] = md.getColumnDisplaySize(c);
      ints[i][PRECISION] = md.getPrecision(c);
      ints[i][SCALE] = md.getScale(c);
      ints[i][TYPE] = md.getColumnType(c);
      strings[i][LABEL] = md.getColumnLabel(c);
      strings[i][NAME] = md.getColumnName(c);
      strings[i][SCHEMA] = md.getSchemaName(c);
      strings[i][TABLE] = md.getTableName(c);
      strings[i][CATALOG] = md.getCatalogName(c);
      strings[i][TYPE_NAME] = md.getColumnTypeName(c);
      strings[i][CLASS_NAME] = md.getColumnClassName(c);
    }
  }

  private int col(int column) throws SQLException {
    if (column < 1 || column > count) {
      throw new SQLException("Column index " + column + " out of range 1.." + count);
    }
    return column - 1;
  }

  public int getColumnCount() {
    return count;
  }

  public boolean isAutoIncrement(int column) throws SQLException {
    return flags[col(column)][AUTO_INCREMENT];
  }

  public boolean isCaseSensitive(int column) throws SQLException {
    return flags[col(column)][CASE_SENSITIVE];
  }

  public boolean isSearchable(int column) throws SQLException {
    return flags[col(column)][SEARCHABLE];
  }

  public boolean isCurrency(int column) throws SQLException {
    return flags[col(column)][CURRENCY];
  }

  public int isNullable(int column) throws SQLException {
    return ints[col(column)][NULLABLE];
  }

  public boolean isSigned(int column) throws SQLException {
    return flags[col(column)][SIGNED];
  }

  public int getColumnDisplaySize(int column) throws SQLException {
    return ints[col(column)][DISPLAY_SIZE];
  }

  public String getColumnLabel(int column) throws SQLException {
    return strings[col(column)][LABEL];
  }

  public String getColumnName(int column) throws SQLException {
    return strings[col(column)][NAME];
  }

  public String getSchemaName(int column) throws SQLException {
    return strings[col(column)][SCHEMA];
  }

  public int getPrecision(int column) throws SQLException {
    return ints[col(column)][PRECISION];
  }

  public int getScale(int column) throws SQLException {
    return ints[col(column)][SCALE];
  }

  public String getTableName(int column) throws SQLException {
    return strings[col(column)][TABLE];
  }

  public String getCatalogName(int column) throws SQLException {
    return strings[col(column)][CATALOG];
  }

  public int getColumnType(int column) throws SQLException {
    return ints[col(column)][TYPE];
  }

  public String getColumnTypeName(int column) throws SQLException {
    return strings[col(column)][TYPE_NAME];
  }

  public boolean isReadOnly(int column) throws SQLException {
    return flags[col(column)][READ_ONLY];
  }

  public boolean isWritable(int column) throws SQLException {
    return flags[col(column)][WRITABLE];
  }

  public boolean isDefinitelyWritable(int column) throws SQLException {
    return flags[col(column)][DEFINITELY_WRITABLE];
  }

  public String getColumnClassName(int column) throws SQLException {
    return strings[col(column)][CLASS_NAME];
  }

  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this)) return iface.cast(this);
    throw new SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) {
    return iface.isInstance(this);
  }
}
