package weblogic.management.configuration;

/**
 * The configuration MBean of COM.
 */
public interface COMMBean extends ConfigurationMBean {
}
