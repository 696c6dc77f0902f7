package weblogic.jdbc.oci.xa;

import java.io.PrintWriter;
import java.sql.SQLException;

import weblogic.utils.StackTraceUtils;

/* Debugging and tracing utilities for the XA connections. 
 * It will log to both stdout and the data source's PrintWriter.
 * Callers guard each call with
 * if (Debug.debug && Debug.debug(ds, 10)) ...
 * so that no message strings are built when debugging is off.
 */
public final class Debug {

  // ==========================================================================
  // Variables
  // ========================================================================== 

  /* global switch for the debug output */
  static boolean debug = false;	

  // ==========================================================================
  // Public methods
  // ==========================================================================

	static boolean debug(XADataSource ds, int debugLevel) {
	  // A null data source never enables output, so guarded calls with no data source log nothing.
	  if ((ds != null) && (ds.debug(debugLevel))) return true;
	  return false;
	}

	final static void enter(XADataSource ds, String msg) {
	  // Prefix with the thread name so interleaved XA calls from several threads can be told
	  // apart; ">" marks entry, "<" marks leave.
	  String logString = "<OCI XA> " + Thread.currentThread().getName() + " > " + msg ;

		// With no data source there is no log writer, so the message goes to stdout only.
		if (ds == null) {
		  System.out.println(logString);
		  return;
		}
		
		// A failure to get the log writer is ignored; the stdout copy has already been written by
		// then.
		try {
		  System.out.println(logString);
		  PrintWriter p = ds.getLogWriter();
			if (p != null) p.println(logString);
		} catch(SQLException e) {
		  //do nothing
		}
	}
	
	final static void err(XADataSource ds, String msg, Exception e) {
		// The full stack trace of e is appended on a new line after the message.
		String logString = "<OCI XA> " + Thread.currentThread().getName() + " ERROR: " +
			msg + "\n"  + StackTraceUtils.throwable2StackTrace(e);

		if (ds == null) {
		  System.out.println(logString);
		  return;
		}
		
		try {
		  System.out.println(logString);
		  PrintWriter p = ds.getLogWriter();
			if (p != null) p.println(logString);
		} catch(SQLException exception) {
		  //do nothing
		}
	}

	final static void leave(XADataSource ds, String msg) {
	  String logString = "<OCI XA> " + Thread.currentThread().getName() + " < " + msg ;

		if (ds == null) {
		  System.out.println(logString);
		  return;
		}
		
		try {
		  System.out.println(logString);
		  PrintWriter p = ds.getLogWriter();
			if (p != null) p.println(logString);
		} catch(SQLException exception) {
		  //do nothing
		}
	}

	final static void log(XADataSource ds, String msg) {
	  String logString = "<OCI XA> " + Thread.currentThread().getName() + " " + msg ;

		if (ds == null) {
		  System.out.println(logString);
		  return;
		}
		
		try {
		  System.out.println(logString);
		  PrintWriter p = ds.getLogWriter();
			if (p != null) p.println(logString);
		} catch(SQLException exception) {
		  //do nothing
		}
	}
}
