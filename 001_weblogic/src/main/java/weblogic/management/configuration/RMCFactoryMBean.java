package weblogic.management.configuration;

/**
 * A resource factory (such as a mail session) that is deployed on targets and handed to
 * applications.
 */
public interface RMCFactoryMBean extends DeploymentMBean {
}
