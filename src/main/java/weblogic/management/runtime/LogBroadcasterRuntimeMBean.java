package weblogic.management.runtime;

/**
 * The runtime MBean of Log Broadcaster Runtime.
 */
public interface LogBroadcasterRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
