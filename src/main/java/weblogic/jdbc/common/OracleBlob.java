package weblogic.jdbc.common;

import java.io.OutputStream;
import java.sql.SQLException;

/** Oracle's extension of a BLOB: a stream that writes the BLOB from its start. */
public interface OracleBlob {

  OutputStream getBinaryOutputStream() throws SQLException;
}
