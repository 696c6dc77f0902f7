package weblogic.management.configuration;

/**
 * The configuration MBean of WTCLocal Tux Dom.
 */
public interface WTCLocalTuxDomMBean extends ConfigurationMBean {
}
