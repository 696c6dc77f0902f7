package com.soldarex.CORBA.pool.weblogic;

import com.soldarex.CORBA.pool.PooledConnectionImpl;

import java.text.DateFormat;
import java.util.Date;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.WLECConnectionRuntimeMBean;

/** Pooled connection runtime MBean implementation.
 */
public class ConnectionRuntimeMBeanImpl extends RuntimeMBeanDelegate implements WLECConnectionRuntimeMBean {
  
  private PooledConnectionImpl s_conn = null;

  /** * Creates a new RuntimeMBean for PooledConnection */
  public ConnectionRuntimeMBeanImpl(PooledConnectionImpl con, ConnectionPoolRuntimeMBeanImpl pool, int connNumber) throws ManagementException {
    // Named by its connection number, under the pool MBean as parent.
    super(String.valueOf(connNumber), pool);
    s_conn = con;
  }

  /** < read-only >
   * Gets the address of the pooled connection.
   * @return pooledConnectionAddress
   */
  public String getAddress() {
    // Every getter returns a neutral value ("", 0 or false) when isValidConnection fails.
    return isValidConnection() ? s_conn.getAddr() : "";
  }

  /** < read-only >
   * Gets number of errors that have occurred on this connection.
   * @return errorCount 
   */
  public int getErrorCount() {
    return isValidConnection() ? s_conn.getErrorCount() : 0;
  }

  /** < read-only >
   * Gets the timestamp of the last time the pooled connection was used. It could 
   * return the empty string if the connection was never used.
   * @return lastAccessTime */

  public String getLastAccessTime() {
    String acs_time = null;

    if (isValidConnection()) {
      // Medium date and time style in the JVM's default locale.
      DateFormat dformat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
      Date d = s_conn.getAccessTime();
      // An access time of 0 ms marks a connection that was never used, reported as "".
      if (d.getTime() == 0) {
        acs_time = "";
      } else {
        acs_time = dformat.format(d);
      }
    } else {
      acs_time = "";
    }

    return acs_time;
  }

  /** < read-only >
   * Gets the number of requests that are currently active on this connection.
   * @return pendingRequestCount
   */
  public int getPendingRequestCount() {
    return isValidConnection() ? s_conn.getRequestsOutstanding() : 0;
  }

  /** < read-only >
   * Gets the number of requests that have been serviced by this connection.
   * @return requestCount
   */
  public int getRequestCount() {
    int reqCount = 0;

    if (isValidConnection()) {
      reqCount = s_conn.getRequestsDone();

      if (reqCount > 0) {
        // Positive counts are reported 2 lower, so 10 done requests report 8. A count of 0 stays
        // 0.
        reqCount -= 2;
      }
    }

    return reqCount;
  }
 
  /** < read-only >
   * Gets information (true/false) about whether this connection is alive.
   * true = alive, false = dead
   * @return connectionState
   */
  public boolean isAlive() {
    return isValidConnection() ? s_conn.isAlive() : false;
  }

  /** < read-only >
   * Is this connection involved in an ongoing transaction?
   * @return inTransaction
   */
  public boolean isInTransaction() {
    return isValidConnection() ? s_conn.inTransaction() : false;
  }

  /**
   * Valid only with a non-empty address and when the connection is alive or has been restarted at
   * least once. A dead connection that was never restarted counts as invalid.
   */
  private boolean isValidConnection() {
    boolean valid = true;

    if (s_conn == null) {
      valid = false;
    } else {
      String addr = s_conn.getAddr();

      if ((addr == null) || (addr.equals("")) || (!s_conn.isAlive() && s_conn.getRestartCount() == 0)) {
        valid = false;
      }
    }

    return valid;
  }

}
