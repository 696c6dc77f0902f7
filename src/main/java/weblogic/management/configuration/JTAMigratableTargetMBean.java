package weblogic.management.configuration;

/**
 * The configuration MBean of JTAMigratable Target.
 */
public interface JTAMigratableTargetMBean extends ConfigurationMBean {
}
