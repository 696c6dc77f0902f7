package weblogic.management.runtime;

/**
 * A statement run through a JDBC pool, with its timing.
 */
public interface JDBCStatementProfile {
}
