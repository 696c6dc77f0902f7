package weblogic.management.configuration;

/**
 * The configuration MBean of WTCPassword.
 */
public interface WTCPasswordMBean extends ConfigurationMBean {
}
