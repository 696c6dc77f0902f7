package weblogic.jdbc.common;

/**
 * A value that the pool drivers hand to their users in place of the driver's own object (a LOB,
 * array, structure or reference); the driver's object goes back to the driver when the value is
 * set on a statement.
 */
public interface OracleDataWrapper {

  /** The driver's own object behind the wrapper. */
  Object getOracleObject();
}
