package weblogic.management.configuration;

/**
 * The configuration MBean of WTCRemote Tux Dom.
 */
public interface WTCRemoteTuxDomMBean extends ConfigurationMBean {
}
