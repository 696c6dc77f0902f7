package weblogic.security.providers.realmadapter;

import weblogic.management.security.authentication.AuthenticatorMBean;

/** An authenticator that logs users in against a realm of the earlier (ACL based) security API. */
public interface RealmAdapterAuthenticatorMBean extends AuthenticatorMBean {
}
