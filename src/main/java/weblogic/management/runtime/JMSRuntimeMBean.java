package weblogic.management.runtime;

/**
 * The runtime MBean of JMSRuntime.
 */
public interface JMSRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
