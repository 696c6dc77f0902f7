package weblogic.management.configuration;

/**
 * The configuration MBean of JDBCPool Component.
 */
public interface JDBCPoolComponentMBean extends ConfigurationMBean {
}
