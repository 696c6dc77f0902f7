package weblogic.management.runtime;

/**
 * A thread of an execute queue, as the monitoring pages show it.
 */
public interface ExecuteThread {
  String getName();
  String getExecuteQueueRuntimeName();
}
