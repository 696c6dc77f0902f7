package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The client's ResultSetMetaData of remote JDBC: every call goes to the metadata that the server
 * sent.
 */
public final class SerialResultSetMetaData implements ResultSetMetaData, Serializable {
  private static final long serialVersionUID = 1L;

  private final ResultSetMetaData md;

  public SerialResultSetMetaData(ResultSetMetaData md) {
    this.md = md;
  }

  public boolean isReadOnly(int column) throws java.sql.SQLException {
    return md.isReadOnly(column);
  }

  public boolean isSigned(int column) throws java.sql.SQLException {
    return md.isSigned(column);
  }

  public int getPrecision(int column) throws java.sql.SQLException {
    return md.getPrecision(column);
  }

  public boolean isWritable(int column) throws java.sql.SQLException {
    return md.isWritable(column);
  }

  public boolean isCaseSensitive(int column) throws java.sql.SQLException {
    return md.isCaseSensitive(column);
  }

  public int getColumnCount() throws java.sql.SQLException {
    return md.getColumnCount();
  }

  public boolean isAutoIncrement(int column) throws java.sql.SQLException {
    return md.isAutoIncrement(column);
  }

  public boolean isSearchable(int column) throws java.sql.SQLException {
    return md.isSearchable(column);
  }

  public boolean isCurrency(int column) throws java.sql.SQLException {
    return md.isCurrency(column);
  }

  public int isNullable(int column) throws java.sql.SQLException {
    return md.isNullable(column);
  }

  public int getColumnDisplaySize(int column) throws java.sql.SQLException {
    return md.getColumnDisplaySize(column);
  }

  public String getColumnLabel(int column) throws java.sql.SQLException {
    return md.getColumnLabel(column);
  }

  public String getColumnName(int column) throws java.sql.SQLException {
    return md.getColumnName(column);
  }

  public String getSchemaName(int column) throws java.sql.SQLException {
    return md.getSchemaName(column);
  }

  public int getScale(int column) throws java.sql.SQLException {
    return md.getScale(column);
  }

  public String getTableName(int column) throws java.sql.SQLException {
    return md.getTableName(column);
  }

  public String getCatalogName(int column) throws java.sql.SQLException {
    return md.getCatalogName(column);
  }

  public int getColumnType(int column) throws java.sql.SQLException {
    return md.getColumnType(column);
  }

  public String getColumnTypeName(int column) throws java.sql.SQLException {
    return md.getColumnTypeName(column);
  }

  public boolean isDefinitelyWritable(int column) throws java.sql.SQLException {
    return md.isDefinitelyWritable(column);
  }

  public String getColumnClassName(int column) throws java.sql.SQLException {
    return md.getColumnClassName(column);
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    return md.unwrap(iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    return md.isWrapperFor(iface);
  }
}
