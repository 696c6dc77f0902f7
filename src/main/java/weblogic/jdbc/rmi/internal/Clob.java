package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.rmi.Remote;

/**
 * A Clob of remote JDBC, kept on the server; getTheRealClob gives the driver's own value.
 */
public interface Clob extends java.sql.Clob, Remote {

  java.sql.Clob getTheRealClob() throws SQLException;

  /** Lets go of the value when its connection closes. */
  void internalClose();
}
