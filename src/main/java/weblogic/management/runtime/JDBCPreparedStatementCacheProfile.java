package weblogic.management.runtime;

/**
 * A prepared statement held in the statement cache of a JDBC pool.
 */
public interface JDBCPreparedStatementCacheProfile {
}
