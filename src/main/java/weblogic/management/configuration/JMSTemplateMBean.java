package weblogic.management.configuration;

/**
 * The configuration MBean of JMSTemplate.
 */
public interface JMSTemplateMBean extends ConfigurationMBean {
}
