package weblogic.security.spi;

/** A provider of credential mapping (the credentials a user presents to remote systems). */
public interface CredentialProvider extends SecurityProvider {
}
