package weblogic.management.configuration;

/**
 * An RMI object that runs on one server of a cluster at a time and can move to another.
 */
public interface MigratableRMIServiceMBean extends DeploymentMBean {
}
