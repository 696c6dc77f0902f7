package weblogic.jdbc.jta;

import java.sql.Connection;

/**
 * The debug output of the JTA driver: each data source has a debug level (its jdbcxaDebugLevel
 * property); messages of a level up to it go to the data source's log, with counts of the
 * connections, statements and result sets it has open.
 */
final class JdbcDebug {

  private JdbcDebug() {
  }

  static boolean isEnabled(DataSource ds, int level) {
    return ds != null && ds.getDebugLevel() >= level;
  }

  static void log(DataSource ds, String msg) {
    ds.getLog().debug(msg);
  }

  static void enter(DataSource ds, String msg) {
    log(ds, "enter " + msg);
  }

  static void leave(DataSource ds, String msg) {
    log(ds, "leave " + msg);
  }

  static void err(DataSource ds, String msg, Throwable t) {
    ds.getLog().error(msg, t);
  }

  static void incNumConn(DataSource ds) {
    log(ds, "open connections: " + ds.countConn(1));
  }

  static void decNumConn(DataSource ds) {
    log(ds, "open connections: " + ds.countConn(-1));
  }

  static void incNumStmt(DataSource ds) {
    log(ds, "open statements: " + ds.countStmt(1));
  }

  static void decNumStmt(DataSource ds) {
    log(ds, "open statements: " + ds.countStmt(-1));
  }

  static void incNumRS(DataSource ds) {
    log(ds, "open result sets: " + ds.countRS(1));
  }

  static void decNumRS(DataSource ds) {
    log(ds, "open result sets: " + ds.countRS(-1));
  }

  static String txIsolationToString(int level) {
    switch (level) {
    case Connection.TRANSACTION_NONE: return "TRANSACTION_NONE";
    case Connection.TRANSACTION_READ_UNCOMMITTED: return "TRANSACTION_READ_UNCOMMITTED";
    case Connection.TRANSACTION_READ_COMMITTED: return "TRANSACTION_READ_COMMITTED";
    case Connection.TRANSACTION_REPEATABLE_READ: return "TRANSACTION_REPEATABLE_READ";
    case Connection.TRANSACTION_SERIALIZABLE: return "TRANSACTION_SERIALIZABLE";
    default: return "unknown isolation level " + level;
    }
  }
}
