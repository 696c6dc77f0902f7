/*
 * Sets a socket read timeout in milliseconds when built; a SocketException is logged through
 * DriverManager, not thrown.
 */
package weblogic.jdbc.mssqlserver4;

import java.net.Socket;
import java.net.SocketException;
import java.sql.DriverManager;

import weblogic.jdbc.JDBCTextTextFormatter;

public final class SocketTimeout {


	public SocketTimeout(Socket sock, int timeout) {
		try {
			sock.setSoTimeout(timeout);
		} catch (SocketException se) {
				DriverManager.println(
		     new JDBCTextTextFormatter().setConnTimeoutError(se.getMessage()));
		}
	}

}
