package weblogic.management.runtime;

/**
 * The runtime MBean of Execute Queue Runtime.
 */
public interface ExecuteQueueRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {

  /** The threads of the queue. */
  ExecuteThread[] getExecuteThreads();

  /** The threads of the queue waiting for work. */
  int getExecuteThreadCurrentIdleCount();

  /** When the oldest request waiting in the queue was queued (milliseconds since 1970); 0 when none waits. */
  long getPendingRequestOldestTime();

  /** The requests waiting in the queue. */
  int getPendingRequestCurrentCount();

  /** The requests the queue's threads have finished since the server started. */
  long getServicedRequestTotalCount();
}
