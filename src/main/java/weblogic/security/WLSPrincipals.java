package weblogic.security;

import java.security.Principal;

import weblogic.security.principal.WLSUserImpl;

/**
 * Names of the server's well-known principals. The anonymous user's name can be set with the
 * weblogic.security.anonymousUserName property.
 */
public final class WLSPrincipals {

    private static final String ANONYMOUS_USERNAME =
        System.getProperty("weblogic.security.anonymousUserName", "<anonymous>");

    private static final Principal ANONYMOUS_USER = new WLSUserImpl(ANONYMOUS_USERNAME);

    private WLSPrincipals() {
    }

    public static String getAnonymousUsername() {
        return ANONYMOUS_USERNAME;
    }

    public static Principal getAnonymousUserPrincipal() {
        return ANONYMOUS_USER;
    }
}
