/*
 * Drives the transaction manager obtained from TxHelper with recording XA resources and checks the
 * exact order of XA calls for two-phase commit, one-phase commit, a failed prepare, and a rollback
 * after suspend and resume. Each test begins a transaction on the current thread, enlists
 * resources through TxHelper.getTransaction, and ends the transaction through the manager. The
 * last test also registers a static resource and unregisters it in a finally block.
 */
package weblogic.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.Test;

public class TxHelperTest {

    /** Records the XA calls it gets; prepare fails when asked to. */
    static final class Resource implements XAResource {
        /**
         * Name compared by isSameRM; resources with distinct names count as separate resource
         * managers and therefore separate branches.
         */
        final String rm;
        final boolean failPrepare;
        /**
         * Call names in arrival order; tests compare its toString, such as "[start, end, prepare,
         * commit]", with the expected sequence.
         */
        final List calls = new ArrayList();

        Resource(String rm, boolean failPrepare) {
            this.rm = rm;
            this.failPrepare = failPrepare;
        }

        public void start(Xid xid, int flags) { calls.add("start"); }
        /**
         * Only a TMSUCCESS end is recorded as end; any other flag, as on a rollback, is recorded
         * as end-fail.
         */
        public void end(Xid xid, int flags) { calls.add(flags == TMSUCCESS ? "end" : "end-fail"); }
        public int prepare(Xid xid) throws XAException {
            calls.add("prepare");
            // XA_RBROLLBACK reports that the branch was rolled back during prepare, which makes
            // the manager abandon the commit.
            if (failPrepare) throw new XAException(XAException.XA_RBROLLBACK);
            return XA_OK;
        }
        public void commit(Xid xid, boolean onePhase) { calls.add(onePhase ? "commit1" : "commit"); }
        public void rollback(Xid xid) { calls.add("rollback"); }
        public void forget(Xid xid) { }
        public Xid[] recover(int flag) { return new Xid[0]; }
        public boolean isSameRM(XAResource other) { return other instanceof Resource && ((Resource) other).rm.equals(rm); }
        public int getTransactionTimeout() { return 0; }
        public boolean setTransactionTimeout(int seconds) { return false; }
    }

    /** Two resource managers commit in two phases; the thread has no transaction after. */
    @Test
    public void twoPhaseCommit() throws Exception {
        TransactionManager tm = TxHelper.getTransactionManager();
        Resource a = new Resource("a", false);
        Resource b = new Resource("b", false);
        tm.begin();
        TxHelper.getTransaction().enlistResource(a);
        TxHelper.getTransaction().enlistResource(b);
        tm.commit();
        // Two resource managers are enlisted, so each branch is prepared before either one
        // commits.
        assertEquals("[start, end, prepare, commit]", a.calls.toString());
        assertEquals("[start, end, prepare, commit]", b.calls.toString());
        assertNull(TxHelper.getTransaction());
    }

    /** One resource manager commits in one phase. */
    @Test
    public void onePhaseCommit() throws Exception {
        TransactionManager tm = TxHelper.getTransactionManager();
        Resource a = new Resource("a", false);
        tm.begin();
        TxHelper.getTransaction().enlistResource(a);
        tm.commit();
        // With a single branch, prepare is skipped and commit is called with onePhase set.
        assertEquals("[start, end, commit1]", a.calls.toString());
    }

    /** A failed prepare rolls every branch back and the commit reports the rollback. */
    @Test
    public void failedPrepareRollsBack() throws Exception {
        TransactionManager tm = TxHelper.getTransactionManager();
        Resource a = new Resource("a", false);
        Resource b = new Resource("b", true);
        tm.begin();
        TxHelper.getTransaction().enlistResource(a);
        TxHelper.getTransaction().enlistResource(b);
        try {
            tm.commit();
            fail("commit after a failed prepare");
        } catch (javax.transaction.RollbackException expected) {
        }
        // Resource a was prepared successfully, yet b's failed prepare makes the manager roll back
        // both branches.
        assertEquals("[start, end, prepare, rollback]", a.calls.toString());
        assertEquals("[start, end, prepare, rollback]", b.calls.toString());
    }

    /** A suspended transaction can be resumed on the thread, and a static resource joins each. */
    @Test
    public void suspendResumeAndStaticResource() throws Exception {
        TransactionManager tm = TxHelper.getTransactionManager();
        Resource s = new Resource("static", false);
        // The registered static resource joins each transaction begun afterwards without an
        // explicit enlistResource call.
        tm.registerStaticResource("static-pool", s);
        try {
            tm.begin();
            Transaction tx = tm.forceSuspend();
            // After forceSuspend the thread carries no transaction until forceResume hands the
            // same object back.
            assertNull(TxHelper.getTransaction());
            tm.forceResume(tx);
            assertSame(tx, TxHelper.getTransaction());
            tm.rollback();
            // The static resource was ended with a non-success flag and then rolled back, with no
            // prepare, because the transaction was rolled back.
            assertEquals("[start, end-fail, rollback]", s.calls.toString());
        } finally {
            tm.unregisterResource("static-pool");
        }
    }
}
