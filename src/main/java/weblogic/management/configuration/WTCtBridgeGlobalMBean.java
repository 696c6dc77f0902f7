package weblogic.management.configuration;

/**
 * The configuration MBean of WTCt Bridge Global.
 */
public interface WTCtBridgeGlobalMBean extends ConfigurationMBean {
}
