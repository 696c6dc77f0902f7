package weblogic.management.configuration;

/**
 * The configuration MBean of JTARecovery Service.
 */
public interface JTARecoveryServiceMBean extends ConfigurationMBean {
}
