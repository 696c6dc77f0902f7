package weblogic.security.spi;

import java.security.Principal;

/**
 * Signs the principals of its base class when they are authenticated, and checks the signature
 * when a subject is presented again.
 */
public interface PrincipalValidator {
    boolean validate(Principal principal) throws SecurityException;

    boolean sign(Principal principal);

    Class getPrincipalBaseClass();
}
