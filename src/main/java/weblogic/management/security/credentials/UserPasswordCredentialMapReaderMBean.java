package weblogic.management.security.credentials;

/**
 * A credential mapper that can read its user/password mappings. Lists are read through a cursor
 * (a name that listCredentials or listMappings gives): haveCurrent, getCurrent..., advance.
 */
public interface UserPasswordCredentialMapReaderMBean extends CredentialMapperMBean {
    /** A cursor over the remote credentials of a server user. */
    String listCredentials(String wlsUserName);

    /** A cursor over the mappings (server user to remote user) of a resource. */
    String listMappings(String resourceId);

    boolean haveCurrent(String cursor);

    void advance(String cursor);

    String getCurrentCredentialRemoteUserName(String cursor);

    String getCurrentMappingWLSUserName(String cursor);

    String getCurrentMappingRemoteUserName(String cursor);
}
