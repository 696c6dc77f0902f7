package weblogic.management.runtime;

/**
 * The runtime MBean of Execute Queue Runtime.
 */
public interface ExecuteQueueRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
