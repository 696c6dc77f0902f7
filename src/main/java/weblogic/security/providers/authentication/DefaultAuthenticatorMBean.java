package weblogic.security.providers.authentication;

import weblogic.management.security.authentication.AuthenticatorMBean;
import weblogic.management.security.authentication.GroupEditorMBean;
import weblogic.management.security.authentication.UserEditorMBean;

/** The realm's own authenticator: users and groups kept by the server. */
public interface DefaultAuthenticatorMBean extends AuthenticatorMBean, UserEditorMBean, GroupEditorMBean {
}
