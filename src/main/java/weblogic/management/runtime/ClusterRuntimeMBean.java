package weblogic.management.runtime;

/**
 * The runtime MBean of Cluster Runtime.
 */
public interface ClusterRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
