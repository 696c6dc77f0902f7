package weblogic.management.runtime;

/**
 * The runtime MBean of JMSServer Runtime.
 */
public interface JMSServerRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
