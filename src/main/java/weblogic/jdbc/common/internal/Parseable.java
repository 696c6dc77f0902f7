package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/** A statement (Oracle's) that parses SQL on the server without running it; returns the SQL's code. */
public interface Parseable {

  int parse(String sql) throws SQLException;
}
