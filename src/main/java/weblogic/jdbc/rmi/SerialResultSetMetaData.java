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

  public boolean isReadOnly(int p0) throws java.sql.SQLException {
    return md.isReadOnly(p0);
  }

  public boolean isSigned(int p0) throws java.sql.SQLException {
    return md.isSigned(p0);
  }

  public int getPrecision(int p0) throws java.sql.SQLException {
    return md.getPrecision(p0);
  }

  public boolean isWritable(int p0) throws java.sql.SQLException {
    return md.isWritable(p0);
  }

  public boolean isCaseSensitive(int p0) throws java.sql.SQLException {
    return md.isCaseSensitive(p0);
  }

  public int getColumnCount() throws java.sql.SQLException {
    return md.getColumnCount();
  }

  public boolean isAutoIncrement(int p0) throws java.sql.SQLException {
    return md.isAutoIncrement(p0);
  }

  public boolean isSearchable(int p0) throws java.sql.SQLException {
    return md.isSearchable(p0);
  }

  public boolean isCurrency(int p0) throws java.sql.SQLException {
    return md.isCurrency(p0);
  }

  public int isNullable(int p0) throws java.sql.SQLException {
    return md.isNullable(p0);
  }

  public int getColumnDisplaySize(int p0) throws java.sql.SQLException {
    return md.getColumnDisplaySize(p0);
  }

  public String getColumnLabel(int p0) throws java.sql.SQLException {
    return md.getColumnLabel(p0);
  }

  public String getColumnName(int p0) throws java.sql.SQLException {
    return md.getColumnName(p0);
  }

  public String getSchemaName(int p0) throws java.sql.SQLException {
    return md.getSchemaName(p0);
  }

  public int getScale(int p0) throws java.sql.SQLException {
    return md.getScale(p0);
  }

  public String getTableName(int p0) throws java.sql.SQLException {
    return md.getTableName(p0);
  }

  public String getCatalogName(int p0) throws java.sql.SQLException {
    return md.getCatalogName(p0);
  }

  public int getColumnType(int p0) throws java.sql.SQLException {
    return md.getColumnType(p0);
  }

  public String getColumnTypeName(int p0) throws java.sql.SQLException {
    return md.getColumnTypeName(p0);
  }

  public boolean isDefinitelyWritable(int p0) throws java.sql.SQLException {
    return md.isDefinitelyWritable(p0);
  }

  public String getColumnClassName(int p0) throws java.sql.SQLException {
    return md.getColumnClassName(p0);
  }

  public <T> T unwrap(Class<T> p0) throws java.sql.SQLException {
    return md.unwrap(p0);
  }

  public boolean isWrapperFor(Class<?> p0) throws java.sql.SQLException {
    return md.isWrapperFor(p0);
  }
}
