package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.rmi.Remote;

/**
 * A Blob of remote JDBC, kept on the server; getTheRealBlob gives the driver's own value.
 */
public interface Blob extends java.sql.Blob, Remote {

  java.sql.Blob getTheRealBlob() throws SQLException;

  /** Lets go of the value when its connection closes. */
  void internalClose();
}
