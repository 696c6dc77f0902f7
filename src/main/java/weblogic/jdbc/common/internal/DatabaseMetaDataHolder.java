package weblogic.jdbc.common.internal;

import java.sql.DatabaseMetaData;

/**
 * The DatabaseMetaDataHolder holds a single
 * DatabaseMetaData reference in a field which can be set.
 */
public final class DatabaseMetaDataHolder 
{
    public DatabaseMetaData jmetadata = null;
}
