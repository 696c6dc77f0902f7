package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.extensions.WLConnection;
import weblogic.jdbc.vendor.oracle.OracleConnection;
import weblogic.rmi.Remote;

/**
 * A connection of remote JDBC: the server's pooled connection reached from a client JVM.
 */
public interface Connection extends OracleConnection, WLConnection, Remote {
}
