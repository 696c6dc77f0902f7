package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * A statement of a driver that writes text and image columns through the text pointer of a row
 * (the Sybase and Microsoft SQL Server way): the value goes straight to the column named in the
 * target table, for the row whose text pointer is given, optionally with logging.
 */
public interface Textable {

  int executeWriteText(String target, String column, byte[] rowKey, boolean flag,
                       InputStream data, int length, byte[] extra) throws SQLException;

  int executeWriteText(String target, String column, byte[] rowKey, boolean flag,
                       byte[] data, int offset, int length, byte[] extra) throws SQLException;

  /** The text timestamp of the last text write. */
  byte[] getTextTimestamp() throws SQLException;
}
