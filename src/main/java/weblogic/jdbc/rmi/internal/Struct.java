package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;
import java.sql.SQLException;

import weblogic.jdbc.vendor.oracle.OracleStruct;

/**
 * A STRUCT value held on the server and used remotely; getRealStruct gives the driver's own value.
 */
public interface Struct extends Remote, java.sql.Struct, OracleStruct {
  java.sql.Struct getRealStruct() throws SQLException;
}
