package weblogic.management.runtime;

/**
 * A connection of a JDBC pool that was not given back, with where it was taken.
 */
public interface JDBCConnectionLeakProfile {
}
