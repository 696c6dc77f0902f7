package weblogic.security;

import java.security.AccessController;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/** What server code may ask about the identity that the current thread runs as. */
public final class Security {

    private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private Security() {
    }

    public static AuthenticatedSubject getCurrentSubject() {
        return SecurityServiceManager.getCurrentSubject(kernelId);
    }
}
