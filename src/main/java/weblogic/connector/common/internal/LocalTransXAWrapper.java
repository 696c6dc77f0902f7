package weblogic.connector.common.internal;

import javax.resource.ResourceException;
import javax.resource.spi.LocalTransaction;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * Presents a resource adapter's local transaction as an XAResource, so that a connection of an
 * adapter with local transaction support takes part in a global transaction as its one-phase
 * resource: start begins the local transaction, commit and rollback end it. It has nothing to
 * prepare or recover.
 */
public final class LocalTransXAWrapper implements XAResource {

  private final LocalTransaction lt;
  private final ResourceFactory factory;

  public LocalTransXAWrapper(LocalTransaction lt, ResourceFactory factory) {
    this.lt = lt;
    this.factory = factory;
  }

  private static XAException xaError(ResourceException e, int code) {
    XAException xe = new XAException(code);
    xe.initCause(e);
    return xe;
  }

  public void start(Xid xid, int flags) throws XAException {
    if (flags != TMNOFLAGS) return; // joining or resuming the transaction already begun
    try {
      lt.begin();
      factory.setLocalTransactionInProgress(true);
    } catch (ResourceException e) {
      throw xaError(e, XAException.XAER_RMERR);
    }
  }

  public void end(Xid xid, int flags) throws XAException {
  }

  /** A local transaction can't be prepared; it takes part only as the one-phase resource. */
  public int prepare(Xid xid) throws XAException {
    throw new XAException(XAException.XAER_PROTO);
  }

  public void commit(Xid xid, boolean onePhase) throws XAException {
    try {
      lt.commit();
    } catch (ResourceException e) {
      throw xaError(e, XAException.XA_RBROLLBACK);
    } finally {
      factory.setLocalTransactionInProgress(false);
    }
  }

  public void rollback(Xid xid) throws XAException {
    try {
      lt.rollback();
    } catch (ResourceException e) {
      throw xaError(e, XAException.XAER_RMERR);
    } finally {
      factory.setLocalTransactionInProgress(false);
    }
  }

  public void forget(Xid xid) throws XAException {
  }

  public Xid[] recover(int flag) throws XAException {
    return new Xid[0];
  }

  public boolean isSameRM(XAResource other) throws XAException {
    return other == this;
  }

  public int getTransactionTimeout() throws XAException {
    return 0;
  }

  public boolean setTransactionTimeout(int seconds) throws XAException {
    return false;
  }
}
