package weblogic.management.security.credentials;

/** A credential mapper whose user/password mappings can be changed. */
public interface UserPasswordCredentialMapEditorMBean extends UserPasswordCredentialMapReaderMBean {
    /** Sets the remote user and password that the server user presents (creating the mapping when new). */
    void setUserPasswordCredential(String wlsUserName, String remoteUserName, String remotePassword);
}
