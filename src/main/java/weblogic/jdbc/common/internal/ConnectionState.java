package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * The state of a remote JDBC connection that a DriverMsg carries when a client reconnects. The
 * current drivers send none.
 */
public final class ConnectionState implements Serializable {
  private static final long serialVersionUID = 1L;
}
