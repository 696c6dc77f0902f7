package weblogic.management.configuration;

/**
 * The configuration MBean of Password Policy.
 */
public interface PasswordPolicyMBean extends ConfigurationMBean {
}
