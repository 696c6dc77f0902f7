package weblogic.jdbc.common.internal;

import java.sql.Statement;

/**
 * The StatementHolder holds a physical JDBC statement and its current result set in fields which
 * can be set. A statement kept in a connection's statement cache also carries its cache key.
 */
public final class StatementHolder
{
    public Statement jstmt = null;
    public ResultSetHolder resultset = null;
    /** The key of this statement in its connection's statement cache; null when not cacheable. */
    String cacheKey = null;
}
