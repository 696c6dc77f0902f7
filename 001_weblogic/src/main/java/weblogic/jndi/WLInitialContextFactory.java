package weblogic.jndi;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.AccessController;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.security.auth.login.LoginException;

import weblogic.common.T3User;
import weblogic.jndi.internal.NamingService;
import weblogic.jndi.internal.WLContext;
import weblogic.rjvm.JVMID;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * Makes initial contexts over the naming tree of this JVM (the server's, in a server). A
 * provider URL must name this JVM (one of its addresses and ports, e.g. t3://localhost:7001):
 * this JVM has no client of another server's naming service. A security principal and credentials
 * (a password, or a T3User holding both) sign the user in through the security service: the
 * thread that made the context runs as that user until the context is closed.
 */
public class WLInitialContextFactory implements InitialContextFactory {

    private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    public Context getInitialContext(Hashtable env) throws NamingException {
        String url = env == null ? null : (String) env.get(Context.PROVIDER_URL);
        if (url != null && !namesThisJVM(url)) {
            throw new CommunicationException("Cannot reach the naming service of " + url
                + ": it is not this server");
        }
        AuthenticatedSubject user = login(env);
        Context ctx = NamingService.getRoot().getContext(env);
        if (user != null) ((WLContext) ctx).pushSubject(kernelId, user);
        return ctx;
    }

    /**
     * The user of the environment as the default realm authenticates it; null when no user is
     * given or this JVM's security service is not running (the thread keeps its identity).
     */
    private static AuthenticatedSubject login(Hashtable env) throws AuthenticationException {
        Object name = env == null ? null : env.get(Context.SECURITY_PRINCIPAL);
        Object password = env == null ? null : env.get(Context.SECURITY_CREDENTIALS);
        if (password instanceof T3User) {
            name = ((T3User) password).getName();
            password = ((T3User) password).getPassword();
        }
        if (name == null || !SecurityServiceManager.isSecurityServiceInitialized()) return null;
        try {
            return SecurityServiceManager.getPrincipalAuthenticator(kernelId, "weblogicDEFAULT")
                .authenticate(new SimpleCallbackHandler(name.toString(), (String) password));
        } catch (LoginException e) {
            AuthenticationException ae = new AuthenticationException("Authentication of " + name + " failed");
            ae.setRootCause(new SecurityException(e.getMessage(), e));
            throw ae;
        }
    }

    /** True when one of the URL's host:port pairs is an address and port of this JVM. */
    private static boolean namesThisJVM(String url) {
        String rest = url.indexOf("://") >= 0 ? url.substring(url.indexOf("://") + 3) : url;
        int[] ports = JVMID.localID().getPorts();
        for (StringTokenizer st = new StringTokenizer(rest, ","); st.hasMoreTokens(); ) {
            String hp = st.nextToken().trim();
            int c = hp.lastIndexOf(':');
            if (c <= 0) continue;
            int port;
            try {
                port = Integer.parseInt(hp.substring(c + 1).replaceAll("/.*", ""));
            } catch (NumberFormatException e) {
                continue;
            }
            boolean ourPort = false;
            for (int i = 0; i < ports.length; i++) if (ports[i] == port) ourPort = true;
            if (!ourPort) continue;
            try {
                InetAddress a = InetAddress.getByName(hp.substring(0, c));
                if (a.isLoopbackAddress() || a.isAnyLocalAddress()
                    || NetworkInterface.getByInetAddress(a) != null) {
                    return true;
                }
            } catch (Exception e) {
                // an unknown host is not this JVM
            }
        }
        return false;
    }
}
