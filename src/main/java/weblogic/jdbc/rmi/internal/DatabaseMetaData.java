package weblogic.jdbc.rmi.internal;

import weblogic.rmi.Remote;

/**
 * The database metadata of a remote JDBC connection, kept on the server.
 */
public interface DatabaseMetaData extends java.sql.DatabaseMetaData, Remote {
}
