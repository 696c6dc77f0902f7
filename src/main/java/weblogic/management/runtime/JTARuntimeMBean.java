package weblogic.management.runtime;

/**
 * The transaction service of a server and the resources registered with it: the transactions
 * active now and the counts of those begun and ended since the server started.
 */
public interface JTARuntimeMBean extends RuntimeMBean {
  String[] getRegisteredResourceNames();

  /** The transactions begun and not yet ended. */
  JTATransaction[] getJTATransactions();

  long getTransactionTotalCount();
  long getTransactionCommittedTotalCount();
  long getTransactionRolledBackTotalCount();
  long getTransactionHeuristicsTotalCount();
  long getTransactionRolledBackResourceTotalCount();
  long getTransactionRolledBackAppTotalCount();
  long getTransactionRolledBackSystemTotalCount();
  long getTransactionRolledBackTimeoutTotalCount();

  /** The seconds the ended transactions were active, all together. */
  long getSecondsActiveTotalCount();
}
