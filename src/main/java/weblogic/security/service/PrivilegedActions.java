package weblogic.security.service;

import java.security.Principal;
import java.security.PrivilegedAction;

import weblogic.security.spi.PrincipalValidator;

/**
 * The privileged actions that hand out the kernel identity and sign principals. Callers run them
 * with AccessController.doPrivileged, so a security manager can keep application code from them.
 */
public final class PrivilegedActions {

    private static final PrivilegedAction KERNEL_IDENTITY_ACTION = new PrivilegedAction() {
        public Object run() {
            return SecurityServiceManager.getKernelIdentity();
        }
    };

    private PrivilegedActions() {
    }

    /** Its run() returns the server's kernel identity, an AuthenticatedSubject. */
    public static PrivilegedAction getKernelIdentityAction() {
        return KERNEL_IDENTITY_ACTION;
    }

    /** Its run() has the validator sign the principal and returns the principal. */
    public static PrivilegedAction getSignPrincipalAction(final PrincipalValidator validator,
                                                          final Principal principal) {
        return new PrivilegedAction() {
            public Object run() {
                validator.sign(principal);
                return principal;
            }
        };
    }
}
