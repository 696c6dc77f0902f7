package weblogic.jdbc.extensions;

import java.sql.SQLException;

/**
 * Thrown to an application when a connection pool has no connection to give (disabled, shut
 * down, or every connection in use past the wait), so that it can be told apart from an error of
 * the database.
 */
public class PoolUnavailableSQLException extends SQLException {

    public PoolUnavailableSQLException(String reason) {
        super(reason);
    }
}
