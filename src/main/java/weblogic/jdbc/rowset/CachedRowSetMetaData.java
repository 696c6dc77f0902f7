package weblogic.jdbc.rowset;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The column descriptions of a CachedRowSet, copied from the result set it was populated from or
 * set one by one, plus the primary key columns the writer matches rows on.
 */
public final class CachedRowSetMetaData implements WLRowSetMetaData, Serializable {

  private static final class Column implements Serializable {
    boolean autoIncrement, caseSensitive, searchable, currency, signed, primaryKey;
    boolean readOnly, writable, definitelyWritable;
    int nullable = columnNullableUnknown, displaySize, precision, scale, type;
    String label, name, schemaName, tableName, catalogName, typeName, className;
  }

  private Column[] columns = new Column[0];

  public CachedRowSetMetaData() {
  }

  public CachedRowSetMetaData(ResultSet rs) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    setColumnCount(md.getColumnCount());
    for (int i = 1; i <= columns.length; i++) {
      Column c = columns[i - 1];
      c.autoIncrement = md.isAutoIncrement(i);
      c.caseSensitive = md.isCaseSensitive(i);
      c.searchable = md.isSearchable(i);
      c.currency = md.isCurrency(i);
      c.signed = md.isSigned(i);
      c.readOnly = md.isReadOnly(i);
      c.writable = md.isWritable(i);
      c.definitelyWritable = md.isDefinitelyWritable(i);
      c.nullable = md.isNullable(i);
      c.displaySize = md.getColumnDisplaySize(i);
      c.precision = md.getPrecision(i);
      c.scale = md.getScale(i);
      c.type = md.getColumnType(i);
      c.label = md.getColumnLabel(i);
      c.name = md.getColumnName(i);
      c.schemaName = md.getSchemaName(i);
      c.tableName = md.getTableName(i);
      c.catalogName = md.getCatalogName(i);
      c.typeName = md.getColumnTypeName(i);
      c.className = md.getColumnClassName(i);
    }
  }

  private Column col(int column) throws SQLException {
    if (column < 1 || column > columns.length) {
      throw new SQLException("Column index " + column + " is out of range 1.." + columns.length);
    }
    return columns[column - 1];
  }

  /** The 1-based index of the column with this name or label, ignoring case. */
  public int findColumn(String name) throws SQLException {
    for (int i = 0; i < columns.length; i++) {
      if (name.equalsIgnoreCase(columns[i].name) || name.equalsIgnoreCase(columns[i].label)) {
        return i + 1;
      }
    }
    throw new SQLException("No column named " + name);
  }

  public void setPrimaryKeyColumn(int column, boolean isPrimaryKey) throws SQLException {
    col(column).primaryKey = isPrimaryKey;
  }

  public boolean isPrimaryKeyColumn(int column) throws SQLException {
    return col(column).primaryKey;
  }

  public boolean haveSetPKColumns() {
    for (int i = 0; i < columns.length; i++) {
      if (columns[i].primaryKey) return true;
    }
    return false;
  }

  // RowSetMetaData

  /** Keeps the descriptions of the columns that remain and adds empty ones. */
  public void setColumnCount(int count) throws SQLException {
    if (count < 0) throw new SQLException("Negative column count " + count);
    Column[] grown = new Column[count];
    for (int i = 0; i < count; i++) grown[i] = i < columns.length ? columns[i] : new Column();
    columns = grown;
  }

  public void setAutoIncrement(int column, boolean value) throws SQLException { col(column).autoIncrement = value; }
  public void setCaseSensitive(int column, boolean value) throws SQLException { col(column).caseSensitive = value; }
  public void setSearchable(int column, boolean value) throws SQLException { col(column).searchable = value; }
  public void setCurrency(int column, boolean value) throws SQLException { col(column).currency = value; }
  public void setNullable(int column, int value) throws SQLException { col(column).nullable = value; }
  public void setSigned(int column, boolean value) throws SQLException { col(column).signed = value; }
  public void setColumnDisplaySize(int column, int value) throws SQLException { col(column).displaySize = value; }
  public void setColumnLabel(int column, String value) throws SQLException { col(column).label = value; }
  public void setColumnName(int column, String value) throws SQLException { col(column).name = value; }
  public void setSchemaName(int column, String value) throws SQLException { col(column).schemaName = value; }
  public void setPrecision(int column, int value) throws SQLException { col(column).precision = value; }
  public void setScale(int column, int value) throws SQLException { col(column).scale = value; }
  public void setTableName(int column, String value) throws SQLException { col(column).tableName = value; }
  public void setCatalogName(int column, String value) throws SQLException { col(column).catalogName = value; }
  public void setColumnType(int column, int value) throws SQLException { col(column).type = value; }
  public void setColumnTypeName(int column, String value) throws SQLException { col(column).typeName = value; }

  // ResultSetMetaData

  public int getColumnCount() { return columns.length; }
  public boolean isAutoIncrement(int column) throws SQLException { return col(column).autoIncrement; }
  public boolean isCaseSensitive(int column) throws SQLException { return col(column).caseSensitive; }
  public boolean isSearchable(int column) throws SQLException { return col(column).searchable; }
  public boolean isCurrency(int column) throws SQLException { return col(column).currency; }
  public int isNullable(int column) throws SQLException { return col(column).nullable; }
  public boolean isSigned(int column) throws SQLException { return col(column).signed; }
  public int getColumnDisplaySize(int column) throws SQLException { return col(column).displaySize; }
  public String getColumnLabel(int column) throws SQLException {
    Column c = col(column);
    return c.label != null ? c.label : c.name;
  }
  public String getColumnName(int column) throws SQLException { return col(column).name; }
  public String getSchemaName(int column) throws SQLException { return col(column).schemaName; }
  public int getPrecision(int column) throws SQLException { return col(column).precision; }
  public int getScale(int column) throws SQLException { return col(column).scale; }
  public String getTableName(int column) throws SQLException { return col(column).tableName; }
  public String getCatalogName(int column) throws SQLException { return col(column).catalogName; }
  public int getColumnType(int column) throws SQLException { return col(column).type; }
  public String getColumnTypeName(int column) throws SQLException { return col(column).typeName; }
  public boolean isReadOnly(int column) throws SQLException { return col(column).readOnly; }
  public boolean isWritable(int column) throws SQLException { return col(column).writable; }
  public boolean isDefinitelyWritable(int column) throws SQLException { return col(column).definitelyWritable; }
  public String getColumnClassName(int column) throws SQLException { return col(column).className; }

  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this)) return iface.cast(this);
    throw new SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) {
    return iface.isInstance(this);
  }
}
