package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.rmi.Remote;

/**
 * An Array of remote JDBC, kept on the server; getRealArray gives the value it wraps.
 */
public interface Array extends java.sql.Array, Remote {

  java.sql.Array getRealArray() throws SQLException;
}
