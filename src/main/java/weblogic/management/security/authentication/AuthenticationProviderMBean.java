package weblogic.management.security.authentication;

import weblogic.management.security.ProviderMBean;

/** An authentication provider (authenticator or identity asserter) of the realm. */
public interface AuthenticationProviderMBean extends ProviderMBean {
}
