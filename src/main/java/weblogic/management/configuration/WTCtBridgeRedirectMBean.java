package weblogic.management.configuration;

/**
 * The configuration MBean of WTCt Bridge Redirect.
 */
public interface WTCtBridgeRedirectMBean extends ConfigurationMBean {
}
