package weblogic.db.oci;

import javax.transaction.xa.XAException;

/**
 * native wrapper for Oracle XA interface
 */
public final class XAUtils {

	/**
	 * loaded?
	 */
	private static boolean loaded = false;

	/**
	 * These flag values are passed straight to the native calls as the flags argument.
	 */
	public static int TMNOFLAGS = 1; /* no resource manager features selected */
	public static int TMJOIN = 2; /* join xid's work */
	public static int JMRESUME = 3; /* resume xid's work */
	/**
	 * rollback return codes
	 */
	private static final int XA_RBBASE = 100; /* lower bound of the rollback codes */
	/**
	 * Rollback codes run from XA_RBBASE to XA_RBEND, 100 to 107, matching the 100..107 cases in
	 * getXaError and getXaErrorName.
	 */
	private static final int XA_RBROLLBACK = XA_RBBASE; /* unspecified rollback reason */
	private static final int XA_RBCOMMFAIL = XA_RBBASE + 1; /*
															 * Comm. failure
															 */
	private static final int XA_RBDEADLOCK = XA_RBBASE + 2; /*
															 * a deadlock was
															 * detected
															 */
	private static final int XA_RBINTEGRITY = XA_RBBASE + 3; /*
															 * an integrity
															 * check was violated
															 */
	private static final int XA_RBOTHER = XA_RBBASE + 4; /*
														 * some other condition caused rollback
														 */
	private static final int XA_RBPROTO = XA_RBBASE + 5; /*
														 * protocol failure such
														 * as violation of
														 * message exchanges
														 */
	private static final int XA_RBTIMEOUT = XA_RBBASE + 6; /*
															 * a time-out
															 * occurred
															 */
	private static final int XA_RBTRANSIENT = XA_RBBASE + 7; /*
															 * transient
															 * resource manager
															 * error occurred
															 */
	private static final int XA_RBEND = XA_RBTRANSIENT; /* maximum rollback code */
	private static final int XA_NOMIGRATE = 9; /* resumption must occur here */
	private static final int XA_HEURHAZ = 8; /*
											 * possibly heuristically completed
											 */
	private static final int XA_HEURCOM = 7; /*
											 * the transaction was heuristically
											 * comitted
											 */
	private static final int XA_HEURRB = 6; /*
											 * the transaction was heuristically
											 * rolled back
											 */
	private static final int XA_HEURMIX = 5; /*
											 * the transaction was heuristically
											 * comitted and rolled back
											 */
	private static final int XA_RETRY = 4; /*
											 * routine returned with no effect:
											 * retry
											 */
	private static final int XA_RDONLY = 3; /*
											 * the transaction was read-only and
											 * committed
											 */
	private static final int XA_OK = 0; /* normal execution */

	/**
	 * error return statuses
	 */
	private static final int XAER_ASYNC = -2; /* asynchronous op already outs. */
	/**
	 * Error statuses are negative, from -2 to -9; each has a case in getXaError and
	 * getXaErrorName.
	 */
	private static final int XAER_RMERR = -3; /* RM error occurred */
	private static final int XAER_NOTA = -4; /* the XID passed is not valid */
	private static final int XAER_INVAL = -5; /* invalid options were given */
	private static final int XAER_PROTO = -6; /*
												 * routine was invoked in an
												 * improper context
												 */
	private static final int XAER_RMFAIL = -7; /* RM unavailable */
	private static final int XAER_DUPID = -8; /* the XID already exists */
	private static final int XAER_OUTSIDE = -9; /*
												 * RM doing work outside
												 * global tx
												 */

	public XAUtils() {
		// The flag is static but not synchronized, so two first constructions at once may both
		// call loadLibrary; the library is loaded once per class loader.
		if (!loaded) {
			java.lang.System.loadLibrary("weblogicoxa34");
			loaded = true;
		}
	}

	/**
	 * Static synchronized, so it locks the class, not the instance the other native calls lock on.
	 */
	public static synchronized native void setDebug(boolean b);

	/**
	 * Close, open and start are not synchronized, unlike commit, end, forget, prepare, recover and
	 * rollback, so they can run while one of those holds the instance lock.
	 */
	public native int native_xa_close(java.lang.String xa_info, int rmid);

	public synchronized native int native_xa_commit(int xid, int rmid,
			int flags, int count);

	public synchronized native int native_xa_end(int xid, int rmid, int flags,
			int count);

	public synchronized native int native_xa_forget(int xid, int rmid,
			int flags, int count);

	public native int native_xa_open(java.lang.String xa_info, int rmid);

	public synchronized native int native_xa_prepare(int xid, int rmid,
			int flags, int count);

	public synchronized native int native_xa_recover(int xid, int rmid,
			int flags, int count, int max_count);

	public synchronized native int native_xa_rollback(int xid, int rmid,
			int flags, int count);

	public native int native_xa_start(int xid, int rmid, int flags, int count,
			int new_flags);

	/**
	 * convenience routine to translate xa-return codes to an error message
	 * 
	 * @param xa_error
	 *            - an error code returned from the native code
	 * @return the error message corresponding to the return code
	 */
	private static String getXaError(int xa_error) {
		// Any code without a case, such as 1, 2 or 108, falls through to the "unknown err" text
		// below.
		switch (xa_error) {
		case 0:
			return "normal execution";
		case 9:
			return "resumption must occur where suspension occurred";
		case 8:
			return "the transaction branch may have been heuristically completed";
		case 7:
			return "the transaction branch has been heuristically comitted";
		case 6:
			return "the transaction branch has been heuristically rolled back";
		case 5:
			return "the transaction branch waS heuristically committed and rolled back";
		case 4:
			return "routine returned with no effect and may be re-issued";
		case 3:
			return "the transaction was read-only and has been committed";

		// -ve status: error codes
		case -2:
			return "asynchronous operation alread outstanding";
		case -3:
			return "a resource manager error occurred in the transaction branch";
		case -4:
			return "the XID is not valid";
		case -5:
			return "invalid arguments were given";
		case -6:
			return "routine invoked in an improper context";
		case -7:
			return "resource manager unavailable";
		case -8:
			return "the XID already exists";
		case -9:
			return "resource manager doing work outside global transaction";

		case 100:
			return "the rollback was caused by an unspecified reason";
		case 101:
			return "the rollback was caused by a communication failure";
		case 102:
			return "a deadlock was detected";
		case 103:
			return "a condition that violates the integrity of the resources was detected";
		case 104:
			return "the RM rolled back the transaction branch for a reason not list";
		case 105:
			return "a protocal error occurred in the resource manager";
		case 106:
			return "a transaction branch took too long";
		case 107:
			return "may retry the transaction branch ";
		}

		return "unknown err: " + xa_error;
	}

	/**
	 * convenience routine to translate xa-return codes to an error message
	 * 
	 * @param xa_error
	 *            - an error code returned from the native code
	 * @return the error symbol associated with the return code
	 */
	private static String getXaErrorName(int xa_error) {
		// Keep these cases in step with getXaError and with the constants above, which hold the
		// same numbers.
		switch (xa_error) {
		case 0:
			return "XA_OK";
		case 9:
			return "XA_NOMIGRATE";
		case 8:
			return "XA_HEURHAZ";
		case 7:
			return "XA_HEURCOM";
		case 6:
			return "XA_HEURRB";
		case 5:
			return "XA_HEURMIX";
		case 4:
			return "XA_RETRY";
		case 3:
			return "XA_RDONLY";

		// -ve status: error codes
		case -2:
			return "XAER_ASYNC";
		case -3:
			return "XAER_RMERR";
		case -4:
			return "XAER_NOTA";
		case -5:
			return "XAER_INVAL";
		case -6:
			return "XAER_PROTO";
		case -7:
			return "XAER_RMFAIL";
		case -8:
			return "XAER_DUPID";
		case -9:
			return "XAER_OUTSIDE";

		case 100:
			return "XA_RBROLLBACK";
		case 101:
			return "XA_RBCOMMFAIL";
		case 102:
			return "XA_RBDEADLOCK";
		case 103:
			return "XA_RBINTEGRITY";
		case 104:
			return "XA_RBOTHER";
		case 105:
			return "XA_RBPROTO";
		case 106:
			return "XA_RBTIMEOUT";
		case 107:
			return "XA_RBTRANSIENT";
		}

		return "unknown err: " + xa_error;
	}

	/**
	 * the external xa interface routine to trigger the native close
	 */
	public void xa_close(java.lang.String xa_info, int rmid) throws XAException {
		int ret;
		// Any nonzero return is thrown, including positive outcomes such as XA_RDONLY (3) or
		// XA_RETRY (4); only XA_OK returns normally.
		if ((ret = native_xa_close(xa_info, rmid)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native commit
	 */
	public void xa_commit(int xid, int rmid, int flags, int count)
			throws XAException {
		int ret;
		// A heuristic outcome such as XA_HEURCOM (7) also ends up as an XAException carrying that
		// code.
		if ((ret = native_xa_commit(xid, rmid, flags, count)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native end
	 */
	public void xa_end(int xid, int rmid, int flags, int count)
			throws XAException {
		int ret;
		if ((ret = native_xa_end(xid, rmid, flags, count)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native forget
	 */
	public void xa_forget(int xid, int rmid, int flags, int count)
			throws XAException {
		int ret;
		if ((ret = native_xa_forget(xid, rmid, flags, count)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native open
	 */
	public void xa_open(java.lang.String xa_info, int rmid) throws XAException {
		int ret;
		if ((ret = native_xa_open(xa_info, rmid)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native prepare
	 */
	public int xa_prepare(int xid, int rmid, int flags, int count)
			throws XAException {
		int ret;
		// XA_RDONLY is a valid vote like XA_OK and is returned, so the caller can skip the commit.
		if ((ret = native_xa_prepare(xid, rmid, flags, count)) != 0 && ret != XA_RDONLY)
			throw new XAException(ret);
		return ret;
	}

	/**
	 * the external xa interface routine to trigger the native recover
	 */
	public void xa_recover(int xid, int rmid, int flags, int count, int max_count)
			throws XAException {
		int ret;
		// Only the status is checked; the recovered transactions are not returned to the caller by
		// this method.
		if ((ret = native_xa_recover(xid, rmid, flags, count, max_count)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native rollback
	 */
	public void xa_rollback(int xid, int rmid, int flags, int count)
			throws XAException {
		int ret;
		if ((ret = native_xa_rollback(xid, rmid, flags, count)) != 0)
			throw new XAException(ret);
	}

	/**
	 * the external xa interface routine to trigger the native start
	 */
	public void xa_start(int xid, int rmid, int flags, int count, int new_flags)
			throws XAException {
		int ret;
		if ((ret = native_xa_start(xid, rmid, flags, count, new_flags)) != 0)
			throw new XAException(ret);
	}
}
