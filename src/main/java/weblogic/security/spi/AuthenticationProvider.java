package weblogic.security.spi;

import javax.security.auth.login.AppConfigurationEntry;

/**
 * A provider that logs users in through a JAAS login module, and may assert identities from
 * tokens.
 */
public interface AuthenticationProvider extends SecurityProvider {
    AppConfigurationEntry getLoginModuleConfiguration();

    /** The login module used for asserted and impersonated identities (no password asked). */
    AppConfigurationEntry getAssertionModuleConfiguration();

    IdentityAsserter getIdentityAsserter();

    PrincipalValidator getPrincipalValidator();
}
