package weblogic.jdbc.common.internal;

import java.sql.Connection;

/**
 * The ConnectionHolder holds the physical JDBC connection of a pooled connection and the holder
 * of its DatabaseMetaData, both in fields which can be set; for a pool of an XA driver, also the
 * XA connection that the physical connection belongs to.
 */
public final class ConnectionHolder
{
    public Connection jconn = null;
    public DatabaseMetaDataHolder dbmetadata = new DatabaseMetaDataHolder();
    public javax.sql.XAConnection xaconn = null;
}
