package weblogic.management.configuration;

/**
 * The configuration MBean of IIOP.
 */
public interface IIOPMBean extends ConfigurationMBean {
}
