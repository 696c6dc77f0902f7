/*
 * Declares a remote JDBC Ref that is also an OracleRef and can hand back its underlying
 * java.sql.Ref.
 */
package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;
import java.sql.SQLException;

import weblogic.jdbc.vendor.oracle.OracleRef;

public interface Ref extends Remote, java.sql.Ref, OracleRef {

  public java.sql.Ref getRealRef() throws SQLException;
}
