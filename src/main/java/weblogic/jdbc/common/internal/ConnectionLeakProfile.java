package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * A record of a connection that was not given back to its pool: the pool's name and the stack
 * trace of where the connection was reserved.
 */
public final class ConnectionLeakProfile implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String poolName;
  private final String stackTrace;

  public ConnectionLeakProfile(String poolName, String stackTrace) {
    this.poolName = poolName;
    this.stackTrace = stackTrace;
  }

  public String getPoolName() {
    return poolName;
  }

  public String getStackTrace() {
    return stackTrace;
  }

  public String toString() {
    return "ConnectionLeakProfile[" + poolName + "]\n" + stackTrace;
  }
}
