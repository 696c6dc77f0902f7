package weblogic.connector.common.internal;

import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

/**
 * Tells a resource factory when the global transaction of its managed connection has ended, so
 * the connection can go back to the pool. A synchronizer that was deregistered tells nothing.
 */
public final class TransSynchronizer implements Synchronization {

  private final ResourceFactory factory;
  private boolean registered = true;

  private TransSynchronizer(ResourceFactory factory) {
    this.factory = factory;
  }

  /** Registers a synchronizer for the factory with the transaction. */
  public static TransSynchronizer registerSynchronization(Transaction tx, ResourceFactory factory)
      throws RollbackException, SystemException {
    TransSynchronizer ts = new TransSynchronizer(factory);
    tx.registerSynchronization(ts);
    return ts;
  }

  /** Undoes a registration whose enlistment failed. */
  public synchronized void deregister() {
    registered = false;
  }

  public void beforeCompletion() {
  }

  public void afterCompletion(int status) {
    synchronized (this) {
      if (!registered) return;
      registered = false;
    }
    factory.transactionCompleted();
  }
}
