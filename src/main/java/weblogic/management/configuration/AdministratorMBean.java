package weblogic.management.configuration;

/**
 * Configuration MBean Administrator: an administrator of the domain, an element of its own under
 * Domain in config.xml with the name and notes of every configuration MBean.
 */
public interface AdministratorMBean extends ConfigurationMBean {
}
