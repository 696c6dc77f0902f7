package weblogic.security.providers.authentication;

import weblogic.management.security.authentication.IdentityAsserterMBean;

/** The realm's own identity asserter (X.509 certificates: the user is the subject's CN). */
public interface DefaultIdentityAsserterMBean extends IdentityAsserterMBean {
}
