package weblogic.management.configuration;

/**
 * The configuration MBean of WTCServer.
 */
public interface WTCServerMBean extends ConfigurationMBean {
}
