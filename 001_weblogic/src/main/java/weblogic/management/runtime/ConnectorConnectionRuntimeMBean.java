package weblogic.management.runtime;

/**
 * The runtime MBean of Connector Connection Runtime.
 */
public interface ConnectorConnectionRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
