/*
 * Wraps a resource adapter's XAResource so the transaction manager can drive it through this
 * object. Each XA call is forwarded unchanged to the wrapped resource, logged under the connection
 * pool name when XA debugging is on, and has its stack trace printed on failure. XAExceptions are
 * rethrown as they are; most methods also turn any other exception into a new XAException. start
 * adds one check before forwarding: through the factory, it refuses to begin a fresh global branch
 * while a local transaction is in progress. The pool name is also the key under which the wrapper
 * registers with and unregisters from the transaction manager.
 */
package weblogic.connector.common.internal;

import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

public final class XATransXAWrapper
  implements XAResource
{
  /**
   * Factory that created this wrapper; start consults it to learn whether a local transaction is
   * active on the connection.
   */
  XATransResourceFactory resFac;
  /**
   * Adapter-supplied resource that receives every forwarded XA call; isSameRM compares these inner
   * resources rather than the wrappers.
   */
  XAResource wrappedXARes;
  /**
   * Pool name, read once at construction; it tags every debug line, is returned by toString and is
   * the transaction manager registration key.
   */
  String connPoolName;

  /**
   * Reads the pool name from the factory's connection pool before storing the factory, so a
   * factory or pool that is null fails here rather than on the first XA call.
   */
  public XATransXAWrapper(XAResource xares, XATransResourceFactory resFac) 
  {
    wrappedXARes = xares;
    connPoolName = resFac.connPool.getPoolName();
    this.resFac = resFac;
  }
 
  /**
   * Forwards the commit; onePhase is passed through untouched, so the adapter alone decides how to
   * complete a one-phase commit.
   */
  public void commit(Xid xid, boolean onePhase)
    throws XAException
  {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, "XATransXAWrapper: " + this + 
        " - commit request for xid: " + xid + 
        " with onePhase=: "    + (onePhase ? "true" : "false"));
      }
      wrappedXARes.commit(xid, onePhase);
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, "XATransXAWrapper: " + this + 
        "XAException during commit request with Errorcode: " + 
        ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + "  - commit for xid: " + 
        xid + " with onePhase: " + onePhase + 
        " Resource Adapter's implementation of XAResource.commit threw an unexpected exception: " + 
        ex.getMessage());
      }
      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.commit threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Ends the association with xid using the caller's flag, for example TMSUCCESS, TMFAIL or
   * TMSUSPEND; no flag checking is done here.
   */
  public void end(Xid xid, int flag)
    throws XAException
  {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + "  - end request for xid: " + 
        xid + " with flags=: " + flagsToString(flag));
      }
      wrappedXARes.end(xid, flag);
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + "  - end for xid: " + 
        xid + " with flags: " + flagsToString(flag) + 
        " XAException with Errorcode: " + ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + "  - end for xid: " + 
        xid + " with flags: " + flagsToString(flag) + 
        " Resource Adapter's implementation of XAResource.end threw an unexpected exception: " + ex.getMessage());
      }
      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.end threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Maps a single XAResource flag constant to its name for log output; TMNOFLAGS is 0 and so
   * prints as "TMNOFLAGS".
   */
  static String flagsToString(int flag)
  {
    switch (flag) {
    case XAResource.TMJOIN:
      return "TMJOIN";
    case XAResource.TMRESUME:
      return "TMRESUME";
    case XAResource.TMSUCCESS:
      return "TMSUCCESS";
    case XAResource.TMONEPHASE:
      return "TMONEPHASE";
    case XAResource.TMFAIL:
      return "TMFAIL";
    case XAResource.TMNOFLAGS:
      return "TMNOFLAGS";
    case XAResource.TMSUSPEND:
      return "TMSUSPEND";
    }

    // Flags that are not listed, or combined values, fall through to uppercase hex: TMSTARTRSCAN
    // (0x01000000) gives "1000000", and TMSTARTRSCAN|TMENDRSCAN (0x01800000) gives "1800000".
    return Integer.toHexString(flag).toUpperCase(); }

  /**
   * Asks the adapter to discard what it knows about a heuristically completed branch, with the
   * same log-and-wrap handling as commit.
   */
  public void forget(Xid xid) throws XAException {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + 
        "  - forget request for xid: " + xid);
      }
      wrappedXARes.forget(xid);
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + 
        "  - forget for xid: " + xid + " XAException with Errorcode: " + 
        ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + 
        "  - forget for xid: " + xid + 
        " Resource Adapter's implementation of XAResource.forget threw an unexpected exception: " + ex.getMessage());
      }
      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.forget threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Only XAException is caught here, so a runtime exception from the adapter reaches the caller
   * unwrapped and without the debug line.
   */
  public int getTransactionTimeout() throws XAException {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + 
        "  - getTransactionTimeout request");
      }
      return wrappedXARes.getTransactionTimeout();
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(connPoolName, 
        "XATransXAWrapper: " + this + 
        "  - getTransactionTimeout XAException with Errorcode: " + ex.errorCode);
      }

      ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * Delegates to the factory; holding this wrapper's monitor does not lock the factory, whose own
   * method decides what the answer is based on.
   */
  private synchronized boolean isLocalTransactionInProgress() {
    return this.resFac.isLocalTransactionInProgress();
  }

  /**
   * Decides whether two wrappers front the same resource manager by asking the inner resources,
   * not by comparing the wrappers themselves.
   */
  public boolean isSameRM(XAResource xares)
    throws XAException
  {
    try
    {
      boolean sameRM = false;

      // Any other XAResource type, a null argument or a null inner resource on either side yields
      // false without calling the adapter; for example, passing a raw adapter XAResource returns
      // false even if it is the very object wrapped here.
      if ((xares != null) && (this.wrappedXARes != null) && 
        ((xares instanceof XATransXAWrapper)) && 
        (((XATransXAWrapper)xares).wrappedXARes != null)) {
        sameRM = this.wrappedXARes.isSameRM(((XATransXAWrapper)xares).wrappedXARes);

        if (ConnectorDebug.debugConnectorXAResource) {
          ConnectorDebug.debug(this.connPoolName, 
            "XATransXAWrapper: " + this.wrappedXARes + 
            "  - isSameRM request for xares: " + 
            ((XATransXAWrapper)xares).wrappedXARes + 
            " returning: " + sameRM);
        }
      }
      // The debug line is written only when the adapter was actually consulted, so a false answer
      // from the guard above leaves no log entry.
      return sameRM;
    }
    catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + "  - isSameRM for xares: " + xares + 
          " XAException with Errorcode: " + ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + "  - isSameRM for xares: " + xares + 
          " Resource Adapter's implementation of XAResource.isSameRM threw an unexpected exception: " + ex.getMessage());
      }

      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.isSameRM threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Returns the adapter's vote unchanged: XA_OK (0) or XA_RDONLY (3); a veto arrives as an
   * XAException.
   */
  public int prepare(Xid xid)
   throws XAException
  {
    try
    {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - prepare request for xid: " + xid);
      }
      int prepCode = this.wrappedXARes.prepare(xid);
      // 3 is XA_RDONLY, meaning the branch made no changes; the transaction manager will not send
      // commit or rollback for it, which is why that outcome is logged separately.
      if ((prepCode == 3) && 
        (ConnectorDebug.debugConnectorXAResource)) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - prepare request for xid: " + xid + 
          " returned XA_RDONLY");
      }

      return prepCode;
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - prepare for xid: " + xid + 
          " XAException with Errorcode: " + 
          ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - prepare for xid: " + xid + 
          " Resource Adapter's implementation of XAResource.prepare threw an unexpected exception: " + 
          ex.getMessage());
      }

      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.prepare threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * The flag is logged as a raw integer rather than through flagsToString; the returned Xid array
   * comes straight from the adapter.
   */
  public Xid[] recover(int flag) throws XAException {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - recover request with flag: " + flag);
      }
      return this.wrappedXARes.recover(flag);
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - recover with flag: " + flag + 
          " XAException with Errorcode: " + 
          ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - recover with flag: " + flag + 
          " Resource Adapter's implementation of XAResource.recover threw an unexpected exception: " + 
          ex.getMessage());
      }
      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.recover threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Registers this wrapper with the transaction manager as a dynamically enlisted resource under
   * the pool name; the SystemException is logged, printed and rethrown.
   */
  public void registerDynamic()
    throws SystemException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(this.connPoolName, 
        "XATransXAWrapper:   - registerDynamicResource for " + 
        toString());
    }
    try {
      TxHelper.getTransactionManager().registerResource(this.connPoolName, this);
    } catch (SystemException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, 
          "XATransXAWrapper:   - registerDynamicResource for " + 
          toString() + 
          " threw SystemException:  " + ex.getMessage());
      }
      ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * Same as registerDynamic but uses the manager's static registration; unregister later removes
   * either kind by the same pool-name key.
   */
  public void registerStatic()
    throws SystemException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(this.connPoolName, 
        "XATransXAWrapper:   - registerStaticResource for " + 
        toString());
    }
    try {
      TxHelper.getTransactionManager().registerStaticResource(this.connPoolName, this);
    } catch (SystemException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, 
          "XATransXAWrapper:   - registerStaticResource for " + 
          toString() + 
          " threw SystemException:  " + ex.getMessage());
      }
      ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * Rolls back the branch for xid, with the same log-and-wrap handling as commit.
   */
  public void rollback(Xid xid) throws XAException {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - rollback request for xid: " + xid);
      }
      this.wrappedXARes.rollback(xid);
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - rollback for xid: " + xid + 
          " XAException with Errorcode: " + 
          ex.errorCode);
      }
      ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - rollback for xid: " + xid + 
          " Resource Adapter's implementation of XAResource.rollback threw an unexpected exception: " + 
          ex.getMessage());
      }
      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.rollback threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Returns the adapter's answer on whether the timeout was accepted; as in getTransactionTimeout,
   * only XAException is caught.
   */
  public boolean setTransactionTimeout(int seconds)
    throws XAException
  {
    try {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - setTransactionTimeout request with seconds value: " + 
          seconds);
      }return this.wrappedXARes.setTransactionTimeout(seconds);
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - setTransactionTimeout with value: " + 
          seconds + 
          " XAException with Errorcode: " + 
          ex.errorCode);
      }ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * Begins or rejoins work on xid, after checking that the connection is not already inside a
   * local transaction.
   */
  public void start(Xid xid, int flag)
    throws XAException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
        this + 
        "  - start request for xid: " + xid + 
        " with flags: " + flagsToString(flag));
    }
    try {
      // Resuming (TMRESUME) or joining (TMJOIN) is allowed even while a local transaction is in progress
      if ((flag == XAResource.TMRESUME) || 
        (flag == XAResource.TMJOIN) || 
        (!isLocalTransactionInProgress())) {
        this.wrappedXARes.start(xid, flag);
      } else {
        // Example: a local transaction is active and flag is TMNOFLAGS, so the call is refused
        // here; with TMJOIN or TMRESUME the factory is not even consulted, because of the
        // short-circuit evaluation above.
        XAException xaex = new XAException("XATransXAWrapper.start:  Attempt to start global transaction while local transaction is already in progress");

        if (ConnectorDebug.debugConnectorXAResource) {
          ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
            this + 
            "  - start for xid: " + xid + 
            " with flags: " + flagsToString(flag) + 
            " XAException:  " + xaex.getMessage());
        }
        xaex.printStackTrace();
        // This exception is caught by the XAException handler just below, which logs and prints it
        // a second time before rethrowing it unchanged.
        throw xaex;
      }
    } catch (XAException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - start for xid: " + xid + 
          " with flags: " + flagsToString(flag) + 
          " XAException with Errorcode: " + ex.errorCode);
      }ex.printStackTrace();
      throw ex;
    } catch (Exception ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, "XATransXAWrapper: " + 
          this + 
          "  - start for xid: " + xid + 
          " with flags: " + flagsToString(flag) + 
          " Resource Adapter's implementation of XAResource.start threw an unexpected exception: " + ex.getMessage());
      }

      ex.printStackTrace();
      throw new XAException("Resource Adapter's implementation of XAResource.start threw an unexpected exception:  " + 
        ex.getMessage());
    }
  }

  /**
   * Returns only the pool name, so the debug lines that print this and unregister's lookup key
   * both resolve to that name.
   */
  public String toString() {
    return this.connPoolName;
  }

  /**
   * Removes this wrapper's registration from the transaction manager.
   */
  public void unregister()
    throws SystemException
  {
    if (ConnectorDebug.debugConnectorXAResource) {
      ConnectorDebug.debug(this.connPoolName, 
        "XATransXAWrapper: " + 
        this + 
        "  - unregisterResource for " + 
        toString());
    }
    try {
      // The key is toString(), which equals the connPoolName passed to registerResource or
      // registerStaticResource, so the entry made by either register method is the one removed.
      TxHelper.getTransactionManager().unregisterResource(toString());
    } catch (SystemException ex) {
      if (ConnectorDebug.debugConnectorXAResource) {
        ConnectorDebug.debug(this.connPoolName, 
          "XATransXAWrapper: " + 
          this + 
          "  - unregisterResource for " + 
          toString() + 
          " threw SystemException:  " + ex.getMessage());
      }
      ex.printStackTrace();
      throw ex;
    }
  }
}
