package weblogic.security.spi;

/** An authorizer that stores the policies (the roles allowed) that deployed applications define. */
public interface DeployableAuthorizationProvider extends AuthorizationProvider {
    void deployPolicy(Resource resource, String[] roleNames) throws ResourceCreationException;

    void undeployPolicy(Resource resource) throws ResourceRemovalException;
}
