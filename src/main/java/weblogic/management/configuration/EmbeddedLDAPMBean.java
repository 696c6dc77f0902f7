package weblogic.management.configuration;

/**
 * The configuration MBean of Embedded LDAP.
 */
public interface EmbeddedLDAPMBean extends ConfigurationMBean {
}
