package weblogic.jdbc.rowset;

import java.sql.SQLException;

import javax.sql.RowSetMetaData;

/**
 * Row set metadata that also records which columns form the primary key, which the writer needs
 * for every optimistic policy other than VERIFY_READ_COLUMNS.
 */
public interface WLRowSetMetaData extends RowSetMetaData {
  void setPrimaryKeyColumn(int column, boolean isPrimaryKey) throws SQLException;

  boolean isPrimaryKeyColumn(int column) throws SQLException;

  boolean haveSetPKColumns();
}
