package weblogic.management.runtime;

/**
 * The runtime MBean of Connector Connection Pool Runtime.
 */
public interface ConnectorConnectionPoolRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
