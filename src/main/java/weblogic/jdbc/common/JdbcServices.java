package weblogic.jdbc.common;

/**
 * The server's JDBC services as bound in JNDI under weblogic.jdbc.JdbcServices: the connection
 * pools by name.
 */
public interface JdbcServices {
  boolean poolExists(String poolName);

  /** The pool of this name, or null when there is none. */
  Pool getPool(String poolName);
}
