package weblogic.management.runtime;

/**
 * The runtime MBean of Entity Cache Cumulative Runtime.
 */
public interface EntityCacheCumulativeRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
