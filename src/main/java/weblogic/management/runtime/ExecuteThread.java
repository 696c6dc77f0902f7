package weblogic.management.runtime;

/**
 * A thread of an execute queue, as the monitoring pages show it.
 */
public interface ExecuteThread {
  String getName();
  String getExecuteQueueRuntimeName();

  /** The requests the thread has finished. */
  long getServicedRequestTotalCount();

  /** The request the thread runs, null while it is idle. */
  String getCurrentRequest();

  /** The name of the thread's transaction, null when it has none. */
  String getTransaction();

  /** The user the running request runs as, null while the thread is idle. */
  String getUser();
}
