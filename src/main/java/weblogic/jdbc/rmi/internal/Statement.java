package weblogic.jdbc.rmi.internal;

import weblogic.jdbc.rmi.RmiStatement;
import weblogic.jdbc.vendor.oracle.OracleStatement;
import weblogic.rmi.Remote;

/**
 * A statement of remote JDBC, kept on the server.
 */
public interface Statement extends OracleStatement, RmiStatement, Remote {
}
