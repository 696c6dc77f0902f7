package weblogic.management.runtime;

/**
 * The runtime MBean of JDBCConnection Pool Runtime.
 */
public interface JDBCConnectionPoolRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
