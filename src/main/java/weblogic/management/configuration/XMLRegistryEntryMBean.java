package weblogic.management.configuration;

/**
 * The configuration MBean of XMLRegistry Entry.
 */
public interface XMLRegistryEntryMBean extends ConfigurationMBean {
}
