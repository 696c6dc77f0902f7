package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/** A statement whose running call can be cancelled from another thread. */
public interface Cancelable {

  void cancel() throws SQLException;
}
