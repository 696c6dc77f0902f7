package weblogic.transaction;

import weblogic.kernel.AuditableThread;
import weblogic.management.runtime.JTATransaction;

/**
 * Server-side transaction manager adding per-thread JTA monitoring and access to the transaction
 * logger.
 */
public interface ServerTransactionManager extends TransactionManager{

  /** Gets a JTA transaction interface for the given thread.
   *  <p>Gets the JTA transaction for the given thread, if any. If no JTA 
   *  transaction is active for the thread, then return null. 
   *  <p>You should only use this method to get a JTA transaction
   *  for a thread you know to have a transaction.  The JTA interface is used
   *  to monitor the runtime interface of a transaction, not to actually create
   *  or manage a transaction (use TransactionHelper to do that).
   */
  public JTATransaction getJTATransactionForThread(AuditableThread thread);
  
  /**
   *  returns the current transaction logger
   */
  public TransactionLogger getTransactionLogger();
  
}
