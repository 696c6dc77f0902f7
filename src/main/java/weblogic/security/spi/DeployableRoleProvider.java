package weblogic.security.spi;

/** A role provider that stores the roles that deployed applications define. */
public interface DeployableRoleProvider extends RoleProvider {
    void deployRole(Resource resource, String roleName, String[] principalNames) throws RoleCreationException;

    void undeployRole(Resource resource, String roleName) throws RoleRemovalException;
}
