package weblogic.security.spi;

/** A credential provider that stores the user/password mappings that deployed connectors define. */
public interface DeployableCredentialProvider extends CredentialProvider {
    void deployCredentialMapping(Resource resource, String initiatingPrincipal, String remoteUser,
                                 String remotePassword);

    void undeployCredentialMappings(Resource resource);
}
