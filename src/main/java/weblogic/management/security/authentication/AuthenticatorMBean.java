package weblogic.management.security.authentication;

/** An authenticator: it logs users in through its JAAS login module with the given control flag. */
public interface AuthenticatorMBean extends AuthenticationProviderMBean {
    /** REQUIRED, REQUISITE, SUFFICIENT or OPTIONAL. */
    String getControlFlag();
}
