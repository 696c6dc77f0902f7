package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * JDBC result set metadata that also exposes TDS column metadata and reads extra metadata from a
 * TdsInputStream.
 */
public interface ITdsResultSetMetaData extends ResultSetMetaData
{
	/**
   * Gets the metadata for the selected column.
   *
   * @param column the column number
   * @return    The TDS column metadata
   */
  public TdsColumnMetaData getColumn(int column) throws SQLException;


  /**
   * Parses secondary output from the TDS input stream.
   */
  public void parseExtras(TdsInputStream in) throws IOException;
}
