package weblogic.management.runtime;

/**
 * The runtime MBean of EJBComponent Runtime.
 */
public interface EJBComponentRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
