package weblogic.jndi;

import java.io.IOException;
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
import weblogic.jndi.internal.NamingNode;
import weblogic.jndi.internal.NamingService;
import weblogic.jndi.internal.RootNamingNode_WLStub;
import weblogic.jndi.internal.WLContext;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.StubFactory;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.ClientRuntimeDescriptor;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.StubInfo;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * Makes initial contexts over the naming tree of this JVM (the server's, in a server), or, for a
 * provider URL that names another JVM (e.g. t3://host:7001), over the root naming node of the
 * server there, called through its generated stub. A security principal and credentials (a
 * password, or a T3User holding both) sign the user in through the security service: the thread
 * that made a context of this JVM runs as that user until the context is closed; the calls of a
 * remote context run as that user in the server, which refuses a wrong password at login.
 */
public class WLInitialContextFactory implements InitialContextFactory {

    private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    public Context getInitialContext(Hashtable env) throws NamingException {
        String url = env == null ? null : (String) env.get(Context.PROVIDER_URL);
        if (url != null && !namesThisJVM(url)) {
            Context ctx = remoteContext(url, env);
            if (ctx != null) return ctx;
        }
        AuthenticatedSubject user = login(env);
        Context ctx = NamingService.getRoot().getContext(env);
        if (user != null) ((WLContext) ctx).pushSubject(kernelId, user);
        return ctx;
    }

    /** A context over the root naming node of the server at the URL; null when it is this JVM. */
    private static Context remoteContext(String url, Hashtable env) throws NamingException {
        Object name = env.get(Context.SECURITY_PRINCIPAL);
        Object password = env.get(Context.SECURITY_CREDENTIALS);
        if (password instanceof T3User) {
            name = ((T3User) password).getName();
            password = ((T3User) password).getPassword();
        }
        RJVM rjvm;
        try {
            rjvm = new ServerURL(url).findOrCreateRJVM(name == null ? null : name.toString(), (String) password);
        } catch (SecurityException e) {
            AuthenticationException ae = new AuthenticationException("Authentication of " + name + " failed");
            ae.setRootCause(e);
            throw ae;
        } catch (IOException e) {
            CommunicationException ce = new CommunicationException("Cannot reach the naming service of " + url);
            ce.setRootCause(e);
            throw ce;
        }
        if (rjvm == LocalRJVM.getLocalRJVM()) return null;
        BasicRemoteRef ref = new BasicRemoteRef(InitialReferenceConstants.ROOT_NAMING_NODE_ID, rjvm.getID());
        ref.setRJVM(rjvm);
        try {
            NamingNode root = (NamingNode) StubFactory.getStub(new StubInfo(ref,
                new ClientRuntimeDescriptor(new String[] { NamingNode.class.getName() }),
                RootNamingNode_WLStub.class.getName()));
            return new WLContext(root, env);
        } catch (java.rmi.RemoteException e) {
            CommunicationException ce = new CommunicationException("Cannot reach the naming service of " + url);
            ce.setRootCause(e);
            throw ce;
        }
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
