package weblogic.management.security.authentication;

/** An authentication provider that can list and read its users. */
public interface UserReaderMBean extends AuthenticationProviderMBean {
}
