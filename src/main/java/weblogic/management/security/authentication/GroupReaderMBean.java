package weblogic.management.security.authentication;

/** An authentication provider that can list its groups and their members. */
public interface GroupReaderMBean extends AuthenticationProviderMBean {
}
