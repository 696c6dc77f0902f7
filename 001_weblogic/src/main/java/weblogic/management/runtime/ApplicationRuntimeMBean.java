package weblogic.management.runtime;

/**
 * The runtime MBean of Application Runtime.
 */
public interface ApplicationRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
