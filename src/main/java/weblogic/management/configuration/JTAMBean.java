package weblogic.management.configuration;

/**
 * The configuration MBean of JTA.
 */
public interface JTAMBean extends ConfigurationMBean {
}
