package weblogic.transaction.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.transaction.RollbackException;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * A transaction of this server: the XA resources enlisted in it, each as a branch of its global
 * id (resources of one resource manager share a branch), and its synchronizations. Commit is one
 * phase with one branch and two phase (prepare, then commit) with more; a failure to prepare, a
 * time out or a rollback-only mark rolls every branch back.
 */
public class TransactionImpl implements Transaction {

    private static long counter;

    private final byte[] gtrid;
    private final String name;
    private final long deadline;
    private int status = Status.STATUS_ACTIVE;
    /** [XAResource, Xid, Boolean ended] per enlisted resource */
    private final List branches = new ArrayList();
    private final List syncs = new ArrayList();
    private final Map properties = new HashMap();

    TransactionImpl(int timeoutSecs) {
        long n;
        synchronized (TransactionImpl.class) {
            n = ++counter;
        }
        String id = System.currentTimeMillis() + "." + n + "." + System.identityHashCode(this);
        this.gtrid = id.getBytes();
        this.name = "tx" + n;
        this.deadline = timeoutSecs > 0 ? System.currentTimeMillis() + timeoutSecs * 1000L : 0;
    }

    public Xid getXID() {
        return new XidImpl(gtrid, new byte[] { 0 });
    }

    public String getName() {
        return name;
    }

    public synchronized int getStatus() {
        return status;
    }

    public String getStatusAsString() {
        return TxHelper.status2String(getStatus());
    }

    public synchronized Serializable getProperty(String name) {
        return (Serializable) properties.get(name);
    }

    public synchronized void setProperty(String name, Serializable value) {
        properties.put(name, value);
    }

    synchronized Map getProperties() {
        return new HashMap(properties);
    }

    /** Each enlisted resource with the state of its work: "started", or "ended" once delisted. */
    synchronized Map getResourceStates() {
        Map states = new HashMap();
        for (int i = 0; i < branches.size(); i++) {
            Object[] b = (Object[]) branches.get(i);
            states.put(b[0], ((Boolean) b[2]).booleanValue() ? "ended" : "started");
        }
        return states;
    }

    public long getTimeToLiveMillis() {
        if (deadline == 0) return Long.MAX_VALUE;
        return Math.max(0, deadline - System.currentTimeMillis());
    }

    private boolean timedOut() {
        return deadline != 0 && System.currentTimeMillis() >= deadline;
    }

    public synchronized boolean enlistResource(XAResource xares)
        throws javax.transaction.RollbackException, IllegalStateException, SystemException {
        if (status == Status.STATUS_MARKED_ROLLBACK) {
            throw new RollbackException("Transaction " + name + " is marked for rollback");
        }
        if (status != Status.STATUS_ACTIVE) {
            throw new IllegalStateException("Transaction " + name + " is " + getStatusAsString());
        }
        try {
            for (int i = 0; i < branches.size(); i++) {
                Object[] b = (Object[]) branches.get(i);
                XAResource other = (XAResource) b[0];
                if (other == xares || other.isSameRM(xares)) {
                    if (other == xares && !((Boolean) b[2]).booleanValue()) return true;
                    xares.start((Xid) b[1], XAResource.TMJOIN);
                    if (other != xares) branches.add(new Object[] { xares, b[1], Boolean.FALSE });
                    else b[2] = Boolean.FALSE;
                    return true;
                }
            }
            Xid xid = new XidImpl(gtrid, new byte[] { (byte) (branches.size() + 1) });
            xares.start(xid, XAResource.TMNOFLAGS);
            branches.add(new Object[] { xares, xid, Boolean.FALSE });
            return true;
        } catch (XAException e) {
            throw systemException("enlist " + xares, e);
        }
    }

    public synchronized boolean delistResource(XAResource xares, int flag)
        throws IllegalStateException, SystemException {
        for (int i = 0; i < branches.size(); i++) {
            Object[] b = (Object[]) branches.get(i);
            if (b[0] == xares && !((Boolean) b[2]).booleanValue()) {
                try {
                    xares.end((Xid) b[1], flag);
                } catch (XAException e) {
                    throw systemException("delist " + xares, e);
                }
                b[2] = Boolean.TRUE;
                if (flag == XAResource.TMFAIL) status = Status.STATUS_MARKED_ROLLBACK;
                return true;
            }
        }
        return false;
    }

    public synchronized void registerSynchronization(Synchronization sync)
        throws javax.transaction.RollbackException, IllegalStateException, SystemException {
        if (status == Status.STATUS_MARKED_ROLLBACK) {
            throw new RollbackException("Transaction " + name + " is marked for rollback");
        }
        if (status != Status.STATUS_ACTIVE) {
            throw new IllegalStateException("Transaction " + name + " is " + getStatusAsString());
        }
        syncs.add(sync);
    }

    public synchronized void setRollbackOnly() throws IllegalStateException {
        if (status == Status.STATUS_ACTIVE || status == Status.STATUS_MARKED_ROLLBACK) {
            status = Status.STATUS_MARKED_ROLLBACK;
        } else {
            throw new IllegalStateException("Transaction " + name + " is " + getStatusAsString());
        }
    }

    private void endAll(int flag) {
        for (int i = 0; i < branches.size(); i++) {
            Object[] b = (Object[]) branches.get(i);
            if (!((Boolean) b[2]).booleanValue()) {
                try {
                    ((XAResource) b[0]).end((Xid) b[1], flag);
                } catch (XAException e) {
                    if (flag == XAResource.TMSUCCESS) status = Status.STATUS_MARKED_ROLLBACK;
                }
                b[2] = Boolean.TRUE;
            }
        }
    }

    /** The first resource of each branch (the resource manager that commits it). */
    private List branchOwners() {
        List owners = new ArrayList();
        List xids = new ArrayList();
        for (int i = 0; i < branches.size(); i++) {
            Object[] b = (Object[]) branches.get(i);
            if (!xids.contains(b[1])) {
                xids.add(b[1]);
                owners.add(b);
            }
        }
        return owners;
    }

    public void commit() throws javax.transaction.RollbackException, HeuristicMixedException,
        HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        Object[] ss;
        synchronized (this) {
            if (status != Status.STATUS_ACTIVE && status != Status.STATUS_MARKED_ROLLBACK) {
                throw new IllegalStateException("Transaction " + name + " is " + getStatusAsString());
            }
            ss = syncs.toArray();
        }
        for (int i = 0; i < ss.length && getStatus() == Status.STATUS_ACTIVE; i++) {
            try {
                ((Synchronization) ss[i]).beforeCompletion();
            } catch (RuntimeException e) {
                setRollbackOnly();
            }
        }
        synchronized (this) {
            if (timedOut() && status == Status.STATUS_ACTIVE) status = Status.STATUS_MARKED_ROLLBACK;
            endAll(status == Status.STATUS_ACTIVE ? XAResource.TMSUCCESS : XAResource.TMFAIL);
            if (status == Status.STATUS_MARKED_ROLLBACK) {
                rollbackBranches();
                afterCompletion();
                throw new RollbackException("Transaction " + name
                    + (timedOut() ? " timed out" : " was marked for rollback") + " and was rolled back");
            }
            List owners = branchOwners();
            if (owners.size() == 1) {
                status = Status.STATUS_COMMITTING;
                Object[] b = (Object[]) owners.get(0);
                try {
                    ((XAResource) b[0]).commit((Xid) b[1], true);
                } catch (XAException e) {
                    status = Status.STATUS_ROLLEDBACK;
                    afterCompletion();
                    throw new RollbackException("One-phase commit of " + name + " failed", e);
                }
            } else if (owners.size() > 1) {
                status = Status.STATUS_PREPARING;
                List toCommit = new ArrayList();
                for (int i = 0; i < owners.size(); i++) {
                    Object[] b = (Object[]) owners.get(i);
                    try {
                        if (((XAResource) b[0]).prepare((Xid) b[1]) == XAResource.XA_OK) toCommit.add(b);
                    } catch (XAException e) {
                        rollbackBranches();
                        afterCompletion();
                        throw new RollbackException("Prepare of " + name + " failed on " + b[0], e);
                    }
                }
                status = Status.STATUS_COMMITTING;
                boolean failed = false;
                for (int i = 0; i < toCommit.size(); i++) {
                    Object[] b = (Object[]) toCommit.get(i);
                    try {
                        ((XAResource) b[0]).commit((Xid) b[1], false);
                    } catch (XAException e) {
                        failed = true;
                    }
                }
                if (failed) {
                    status = Status.STATUS_COMMITTED;
                    afterCompletion();
                    throw new HeuristicMixedException("Some branches of " + name + " failed to commit");
                }
            }
            status = Status.STATUS_COMMITTED;
        }
        afterCompletion();
    }

    public void rollback() throws IllegalStateException, SystemException {
        synchronized (this) {
            if (status != Status.STATUS_ACTIVE && status != Status.STATUS_MARKED_ROLLBACK) {
                throw new IllegalStateException("Transaction " + name + " is " + getStatusAsString());
            }
            endAll(XAResource.TMFAIL);
            rollbackBranches();
        }
        afterCompletion();
    }

    private void rollbackBranches() {
        status = Status.STATUS_ROLLING_BACK;
        List owners = branchOwners();
        for (int i = 0; i < owners.size(); i++) {
            Object[] b = (Object[]) owners.get(i);
            try {
                ((XAResource) b[0]).rollback((Xid) b[1]);
            } catch (XAException ignore) {
                // the resource manager rolls back what it did not prepare
            }
        }
        status = Status.STATUS_ROLLEDBACK;
    }

    private void afterCompletion() {
        Object[] ss;
        int st;
        synchronized (this) {
            ss = syncs.toArray();
            st = status;
        }
        for (int i = 0; i < ss.length; i++) {
            try {
                ((Synchronization) ss[i]).afterCompletion(st);
            } catch (RuntimeException ignore) {
            }
        }
    }

    private static SystemException systemException(String what, XAException e) {
        SystemException se = new SystemException("Could not " + what + ": " + e + " (XA error " + e.errorCode + ")");
        se.initCause(e);
        return se;
    }

    public String toString() {
        return "Transaction " + name + " (" + getXID() + ", " + getStatusAsString() + ")";
    }
}
