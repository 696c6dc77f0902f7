package weblogic.management.configuration;

/**
 * The settings of the EJB container that an EJB component runs in.
 */
public interface EJBContainerMBean extends ConfigurationMBean {
}
