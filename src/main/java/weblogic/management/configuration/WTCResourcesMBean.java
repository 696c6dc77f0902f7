package weblogic.management.configuration;

/**
 * The configuration MBean of WTCResources.
 */
public interface WTCResourcesMBean extends ConfigurationMBean {
}
