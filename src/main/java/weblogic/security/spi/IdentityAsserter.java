package weblogic.security.spi;

import javax.security.auth.callback.CallbackHandler;

/**
 * Turns a token of one of its types into a callback handler that names the user; null stands for
 * the anonymous user.
 */
public interface IdentityAsserter {
    CallbackHandler assertIdentity(String type, Object token) throws IdentityAssertionException;
}
