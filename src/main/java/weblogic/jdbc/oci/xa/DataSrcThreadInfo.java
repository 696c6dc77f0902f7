/*
 * Collects the statements and result sets run through the XA wrappers so that closeCursors can
 * release them in one pass. Execute methods register each statement before running it and each
 * result set after a query. closeCursors closes the result sets first, then each statement's OCI
 * cursor and its connection's LOBs, then empties both lists. A failure on one item is logged at
 * debug level and skipped, so the rest still close.
 */
package weblogic.jdbc.oci.xa;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/* Keeps track of the statements and result sets opened on a thread so
 * that their cursors can be closed together.
 */
final class DataSrcThreadInfo {

  // ==========================================================================
  // Variables
  // ==========================================================================

  int state = 1;
	List rsets;
	/**
	 * Entries must be weblogic.jdbc.oci.Statement objects, because closeCursors casts each one to
	 * that type.
	 */
	List stmts;

  // ==========================================================================
  // Constructor & Method
  // ==========================================================================

	DataSrcThreadInfo() {
		rsets = new ArrayList(5);
		stmts = new ArrayList(5);
	}
	
	final void addResultSet(XADataSource dataSrc, ResultSet rset) {

		if ((Debug.debug) && (Debug.debug(dataSrc, 10))) {
			Debug.log(dataSrc, "addResultSet: " + rset);
		}
		
		rsets.add(rset);
	}

	final void addStatement(XADataSource dataSrc, java.sql.Statement stmt) {

		if ((Debug.debug) && (Debug.debug(dataSrc, 10))) {
			Debug.log(dataSrc, "addStatement with cursor: "
					+ ((weblogic.jdbc.oci.Statement)stmt).ocicursor);
		}
		
		stmts.add(stmt);
	}
	
	final void closeCursors(XADataSource dataSrc) {
		int i, sz;

		for (i = 0, sz = rsets.size(); i < sz; i++) {
			try {
				ResultSet rset = (ResultSet)rsets.get(i);
				if ((Debug.debug) && (Debug.debug(dataSrc, 10))) {
					Debug.log(dataSrc, "close ResultSet: " + rset);
				}
				rset.close();
			} catch (Exception e) {
				if ((Debug.debug) && (Debug.debug(dataSrc, 10))) {
					Debug.err(dataSrc, "", e);
				}
			}
		}
		// The list is cleared even when some closes failed, so failed entries are not retried
		// later.
		rsets.clear();

		for (i = 0, sz = stmts.size(); i < sz; i++) {
			try {
			  weblogic.jdbc.oci.Statement stmt = (weblogic.jdbc.oci.Statement)stmts.get(i);
				if ((Debug.debug) && (Debug.debug(dataSrc, 10))) {
					Debug.log(dataSrc, "close_cursor: " + stmt.ocicursor);
				}
				stmt.close_cursor(true);
				((weblogic.jdbc.oci.Connection)stmt.getConnection()).closeLob();
			} catch (Exception e) {
				if ((Debug.debug) && (Debug.debug(dataSrc, 10))) {
					Debug.err(dataSrc, "", e);
				}
			}
		}
		// After this both lists are empty, and a second call closes nothing.
		stmts.clear();
	}
}
