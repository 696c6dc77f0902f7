package weblogic.management.configuration;

/**
 * The configuration MBean of WTCImport.
 */
public interface WTCImportMBean extends ConfigurationMBean {
}
