package weblogic.management.runtime;

/**
 * The runtime MBean of Entity Cache Current State Runtime.
 */
public interface EntityCacheCurrentStateRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
