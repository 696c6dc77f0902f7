package weblogic.management.configuration;

/**
 * The configuration MBean of XMLEntity Cache.
 */
public interface XMLEntityCacheMBean extends ConfigurationMBean {
}
