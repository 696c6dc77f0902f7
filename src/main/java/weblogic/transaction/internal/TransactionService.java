package weblogic.transaction.internal;

import java.io.File;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ServerMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's transaction service: at its start the server's transaction manager, with its
 * transaction log ("prefix" + server name + ".tlog", the prefix from the server's
 * configuration) and its runtime MBean under the server's, takes the place of the JVM's, and the
 * server's components find it in the naming tree under the names given here; shutdown takes them
 * out.
 */
public final class TransactionService implements ServerLifeCycle {

    static final String[] NAMES = {
        "javax.transaction.TransactionManager", "weblogic.transaction.TransactionManager"
    };

    public TransactionService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        ServerMBean config = Server.getConfig();
        if (config != null) {
            String prefix = config.getTransactionLogFilePrefix();
            File log = new File((prefix == null ? "" : prefix) + config.getName() + ".tlog");
            try {
                TransactionManagerImpl.setTransactionManager(new ServerTransactionManagerImpl(log));
            } catch (ManagementException e) {
                throw new ServerLifecycleException("Could not register the JTA runtime", e);
            }
        }
        bind(NAMES);
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
        unbind(NAMES);
    }

    /** Binds the transaction manager under each name, in place of what was there. */
    static void bind(String[] names) throws ServerLifecycleException {
        try {
            Environment env = new Environment();
            env.setCreateIntermediateContexts(true);
            Context ctx = env.getInitialContext();
            for (int i = 0; i < names.length; i++) {
                ctx.rebind(names[i], TransactionManagerImpl.getTransactionManager());
            }
        } catch (NamingException e) {
            throw new ServerLifecycleException("Could not bind the transaction manager", e);
        }
    }

    /** Takes the names out of the naming tree; a name that is not bound is passed over. */
    static void unbind(String[] names) throws ServerLifecycleException {
        try {
            Context ctx = new Environment().getInitialContext();
            for (int i = 0; i < names.length; i++) {
                try {
                    ctx.unbind(names[i]);
                } catch (javax.naming.NameNotFoundException notBound) {
                    // already out
                }
            }
        } catch (NamingException e) {
            throw new ServerLifecycleException("Could not unbind the transaction manager", e);
        }
    }
}
