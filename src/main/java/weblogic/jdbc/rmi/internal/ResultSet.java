package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.vendor.oracle.OracleResultSet;
import weblogic.rmi.Remote;

/**
 * A result set of remote JDBC, kept on the server: besides JDBC, its stream columns are read
 * block by block (registerStream, then the getters' nextBlock) and its rows can come to the client
 * in blocks (isRowCaching, getNextRowCache).
 */
public interface ResultSet extends OracleResultSet, Remote {

  BlockGetter getBlockGetter() throws SQLException;

  ReaderBlockGetter getReaderBlockGetter() throws SQLException;

  /** Opens a column as a stream of the given type; the id of the stream in the getter, -1 for NULL. */
  int registerStream(int columnIndex, int streamType) throws SQLException;

  int registerStream(String columnName, int streamType) throws SQLException;

  /** Whether the rows come in blocks; the first block is read here. */
  boolean isRowCaching() throws SQLException;

  ResultSetRowCache getNextRowCache() throws SQLException;

  ResultSetMetaDataCache getMetaDataCache() throws SQLException;
}
