package weblogic.management.configuration;

/**
 * The configuration MBean of JMSDestination Key.
 */
public interface JMSDestinationKeyMBean extends ConfigurationMBean {
}
