package weblogic.jdbc.common.internal;

import java.sql.Connection;

/**
 * The ConnectionHolder holds the physical JDBC connection of a pooled connection and the holder
 * of its DatabaseMetaData, both in fields which can be set.
 */
public final class ConnectionHolder
{
    public Connection jconn = null;
    public DatabaseMetaDataHolder dbmetadata = new DatabaseMetaDataHolder();
}
