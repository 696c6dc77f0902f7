package weblogic.management.security.authentication;

/** An identity asserter: it turns tokens of its active types into identities. */
public interface IdentityAsserterMBean extends AuthenticationProviderMBean {
    String[] getSupportedTypes();

    String[] getActiveTypes();

    boolean getBase64DecodingRequired();
}
