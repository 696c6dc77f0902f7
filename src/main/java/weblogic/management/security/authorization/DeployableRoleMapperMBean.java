package weblogic.management.security.authorization;

/** A role mapper that stores the roles that applications deploy. */
public interface DeployableRoleMapperMBean extends RoleMapperMBean {
    boolean isRoleDeploymentEnabled();
}
