package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The settings of a JNDI initial context to the server: provider URL, security principal and
 * credentials, and the server's own options; getInitialContext() makes the context with them.
 */
public class Environment {

    public static final String DEFAULT_INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
    public static final String CREATE_INTERMEDIATE_CONTEXTS = "weblogic.jndi.createIntermediateContexts";
    public static final String REPLICATE_BINDINGS = "weblogic.jndi.replicateBindings";

    private final Hashtable env = new Hashtable();

    public Environment() {
        env.put(Context.INITIAL_CONTEXT_FACTORY, DEFAULT_INITIAL_CONTEXT_FACTORY);
    }

    public void setProviderUrl(String url) {
        env.put(Context.PROVIDER_URL, url);
    }

    public void setSecurityPrincipal(String principal) {
        env.put(Context.SECURITY_PRINCIPAL, principal);
    }

    public void setSecurityCredentials(Object credentials) {
        env.put(Context.SECURITY_CREDENTIALS, credentials);
    }

    /** Whether binding a name creates the contexts missing on its path. */
    public void setCreateIntermediateContexts(boolean create) {
        env.put(CREATE_INTERMEDIATE_CONTEXTS, String.valueOf(create));
    }

    /** Whether bindings are replicated to the other servers of a cluster. */
    public void setReplicateBindings(boolean replicate) {
        env.put(REPLICATE_BINDINGS, String.valueOf(replicate));
    }

    public Context getInitialContext() throws NamingException {
        return new InitialContext((Hashtable) env.clone());
    }
}
