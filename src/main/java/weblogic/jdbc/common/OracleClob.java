package weblogic.jdbc.common;

import java.io.OutputStream;
import java.io.Writer;
import java.sql.SQLException;

/** Oracle's extension of a CLOB: streams that write the CLOB from its start. */
public interface OracleClob {

  OutputStream getAsciiOutputStream() throws SQLException;

  Writer getCharacterOutputStream() throws SQLException;
}
