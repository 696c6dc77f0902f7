package weblogic.security.providers.authentication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;

/**
 * The default authenticator's login module: asks the user's name and password and checks them
 * against its user store; on commit the subject gets the user and all the user's groups. With the
 * option "IdentityAssertion" set it is the assertion module: the name alone, of a user that exists,
 * is enough.
 */
public final class DefaultLoginModuleImpl implements LoginModule {

    static final String STORE = "UserStore";
    static final String ASSERTION = "IdentityAssertion";

    private Subject subject;
    private CallbackHandler handler;
    private UserStore store;
    private boolean assertion;
    private String user;
    private List principals;

    public void initialize(Subject subject, CallbackHandler handler, Map sharedState, Map options) {
        this.subject = subject;
        this.handler = handler;
        this.store = (UserStore) options.get(STORE);
        this.assertion = "true".equals(options.get(ASSERTION));
    }

    public boolean login() throws LoginException {
        if (handler == null || store == null) throw new LoginException("Login module not set up");
        NameCallback name = new NameCallback("username: ");
        PasswordCallback pass = new PasswordCallback("password: ", false);
        try {
            handler.handle(assertion ? new Callback[] { name } : new Callback[] { name, pass });
        } catch (IOException e) {
            throw new LoginException(e.toString());
        } catch (UnsupportedCallbackException e) {
            throw new LoginException(e.toString());
        }
        String n = name.getName();
        if (n == null || n.length() == 0) throw new FailedLoginException("No user name given");
        boolean ok = assertion ? store.userExists(n) : store.checkPassword(n, pass.getPassword());
        pass.clearPassword();
        if (!ok) throw new FailedLoginException("Authentication failed for user " + n);
        user = n;
        return true;
    }

    public boolean commit() {
        if (user == null) return false;
        principals = new ArrayList();
        principals.add(new WLSUserImpl(user));
        for (Iterator i = store.groupsOf(user).iterator(); i.hasNext(); ) {
            principals.add(new WLSGroupImpl((String) i.next()));
        }
        subject.getPrincipals().addAll(principals);
        return true;
    }

    public boolean abort() {
        return logout();
    }

    public boolean logout() {
        if (principals != null && !subject.isReadOnly()) subject.getPrincipals().removeAll(principals);
        principals = null;
        user = null;
        return true;
    }
}
