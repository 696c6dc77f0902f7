package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.rmi.Remote;

/**
 * An Oracle CLOB of remote JDBC, kept on the server; getTheRealClob gives the driver's own value.
 */
public interface OracleTClob extends java.sql.Clob, Remote {

  java.sql.Clob getTheRealClob() throws SQLException;

  /** Lets go of the value when its connection closes. */
  void internalClose();
}
