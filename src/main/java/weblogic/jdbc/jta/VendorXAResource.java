package weblogic.jdbc.jta;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 *  Wraps a vendor JDBC driver's XAResource.
 *  <p>
 *  Some vendors' JDBC drivers do not allow the same XAResource to
 *  be ended again after it has already been ended (with TMSUSPEND),
 *  so end is passed on to the driver only once after each start.
 */
final class VendorXAResource implements XAResource {

    private DataSource 		ds;
    private XAResource 		rmXARes;
    private boolean 		ended;
    private javax.sql.XAConnection	xaConn;

    VendorXAResource(DataSource ds, XAResource rmXARes, 
	javax.sql.XAConnection xaConn) { 
	this.ds = ds;
	this.rmXARes = rmXARes;
	// Starts as ended, so an end before any start is not passed to the driver.
	this.ended 	= true;
	this.xaConn 	= xaConn;
    }

    public void commit(Xid xid, boolean onePhase) 
    throws XAException { 
	rmXARes.commit(xid, onePhase);
    }

    /**
     *  Delegates to underlying driver's XAResource unless it was
     *  already ended since the last start.
     */
    public void end(Xid xid, int flag) 
    throws XAException {
	// Only the first end after each start reaches the driver. A second end, such as one following
	// a TMSUSPEND end, is ignored except for a debug log at level 10. The flag and xid of the
	// ignored call are never passed on.
	if (!ended) {
	    ended = true;
	    rmXARes.end(xid, flag);
	}
	else {
	    if (JdbcDebug.isEnabled(ds, 10)) {
		JdbcDebug.log(ds, "The current XAResource is a "
		    + ds.getVendorName() + " XAResource, "
		    + "and XAResource.end was already called previously on "
                    + "the same XAResource, possibly with TMSUSPEND flag. "
		    + "Due to a bug in the driver, "
		    + "XAResource.end will not be called again here.");
	    }
	}
    }

    public void forget(Xid xid) 
    throws XAException { 
	rmXARes.forget(xid);
    }

    public int getTransactionTimeout() 
    throws XAException { 
	return rmXARes.getTransactionTimeout();
    }

    public boolean isSameRM(XAResource xaRes) 
    throws XAException { 
	return rmXARes.isSameRM(xaRes);
    }

    public int prepare(Xid xid) 
    throws XAException { 
	return rmXARes.prepare(xid);
    }

    public Xid[] recover(int flag) 
    throws XAException {
	return rmXARes.recover(flag);
    }

    public void rollback(Xid xid) 
    throws XAException {
	rmXARes.rollback(xid);
    }

    public boolean setTransactionTimeout(int timeout) 
    throws XAException {
	return rmXARes.setTransactionTimeout(timeout);
    }

    /**
     *  Delegates to underlying driver's XAResource after
     *  marking this XAResource as not having been ended.
     */
    public void start(Xid xid, int flag) 
    throws XAException {
	// Reset before delegating, so if the driver's start throws, a later end is still passed to the
	// driver.
	ended = false;
	rmXARes.start(xid, flag);
    }

    /** A resource of its transaction, known by its pool (as in the JTA runtime's lists). */
    public String toString() {
	return ds.getPoolName();
    }

}
