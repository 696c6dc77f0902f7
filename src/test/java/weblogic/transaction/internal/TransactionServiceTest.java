package weblogic.transaction.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.Test;

import weblogic.jndi.Environment;
import weblogic.rjvm.JVMID;
import weblogic.server.ServerLifeCycle;
import weblogic.server.SuspendCompletedCallback;
import weblogic.socket.JVMSocketManager;
import weblogic.transaction.TxHelper;

/**
 * The transaction services of the server's service list: the server's components find the
 * transaction manager by name, and a client on loopback begins and commits a transaction through
 * the UserTransaction it looks up, with the resource its driver enlists; a suspended server
 * hands out no UserTransaction.
 */
public class TransactionServiceTest {

    static final class Resource implements XAResource {
        final List calls = new ArrayList();

        public void start(Xid xid, int flags) { calls.add("start"); }
        public void end(Xid xid, int flags) { calls.add("end"); }
        public int prepare(Xid xid) { calls.add("prepare"); return XA_OK; }
        public void commit(Xid xid, boolean onePhase) { calls.add(onePhase ? "commit1" : "commit"); }
        public void rollback(Xid xid) { calls.add("rollback"); }
        public void forget(Xid xid) { }
        public Xid[] recover(int flag) { return new Xid[0]; }
        public boolean isSameRM(XAResource other) { return other == this; }
        public int getTransactionTimeout() { return 0; }
        public boolean setTransactionTimeout(int seconds) { return false; }
    }

    @Test
    public void clientTransactionThroughServices() throws Exception {
        JVMID.setLocalID("127.0.0.1", null,
            JVMSocketManager.makePortArray(7001, 7001, -1, -1, -1, -1, -1), "mydomain", "myserver", null);
        TransactionService tx = new TransactionService();
        ClientInitiatedTransactionService clients = new ClientInitiatedTransactionService();
        tx.initialize(null);
        clients.initialize(null);
        clients.resume();
        try {
            Context server = new Environment().getInitialContext();
            assertSame(TxHelper.getTransactionManager(), server.lookup("javax.transaction.TransactionManager"));

            Environment env = new Environment();
            env.setProviderUrl("t3://127.0.0.1:7001");
            UserTransaction ut = (UserTransaction) env.getInitialContext().lookup("javax.transaction.UserTransaction");
            Resource r = new Resource();
            ut.begin();
            TxHelper.getTransaction().enlistResource(r);
            ut.commit();
            assertEquals("[start, end, commit1]", r.calls.toString());
            assertNull(TxHelper.getTransaction());

            clients.prepareToSuspend(new SuspendCompletedCallback() {
                public void suspendSuccessfullyCompleted(ServerLifeCycle source) {}
                public void suspendFailed(ServerLifeCycle source) {}
            });
            try {
                env.getInitialContext().lookup("javax.transaction.UserTransaction");
                fail("a suspended server handed out a UserTransaction");
            } catch (NameNotFoundException expected) {
            }
        } finally {
            clients.shutdown();
            tx.shutdown();
        }
        try {
            new Environment().getInitialContext().lookup("javax.transaction.TransactionManager");
            fail("the transaction manager is still bound after shutdown");
        } catch (NameNotFoundException expected) {
        }
    }
}
