package weblogic.jdbc.common.internal;

import javax.sql.DataSource;

import weblogic.rmi.Remote;

/**
 * A data source of the server reached from a client JVM: its connections are reserved in the
 * server, and reach the client as remote JDBC connections.
 */
public interface RemoteDataSource extends DataSource, Remote {
}
