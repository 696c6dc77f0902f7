package weblogic.transaction.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;

import weblogic.transaction.Transaction;
import weblogic.transaction.TransactionManager;

/**
 * The server's transaction manager: one transaction per thread at most, begun here with the
 * static resources enlisted in it, committed or rolled back through it. Clients use it as their
 * UserTransaction.
 */
public class TransactionManagerImpl implements TransactionManager, UserTransaction {

    /** seconds before a transaction times out when none is set */
    static final int DEFAULT_TIMEOUT = 30;

    /** this JVM's; the server's transaction service puts the server's in its place */
    private static volatile TransactionManagerImpl theOne = new TransactionManagerImpl();

    private final ThreadLocal current = new ThreadLocal();
    private final ThreadLocal timeout = new ThreadLocal();
    /** name -> XAResource */
    private final Map resources = new HashMap();
    private final List staticResources = new ArrayList();

    protected TransactionManagerImpl() {
    }

    public static TransactionManagerImpl getTransactionManager() {
        return theOne;
    }

    static void setTransactionManager(TransactionManagerImpl tm) {
        theOne = tm;
    }

    TransactionImpl newTransaction(int timeoutSecs) {
        return new TransactionImpl(timeoutSecs);
    }

    /** Attaches the transaction (null: none) to the current thread. */
    void setCurrent(javax.transaction.Transaction tx) {
        current.set(tx);
    }

    public void begin() throws NotSupportedException, SystemException {
        if (current.get() != null) {
            throw new NotSupportedException("The thread already has transaction " + current.get());
        }
        Integer t = (Integer) timeout.get();
        TransactionImpl tx = newTransaction(t == null ? DEFAULT_TIMEOUT : t.intValue());
        setCurrent(tx);
        XAResource[] statics;
        synchronized (resources) {
            statics = (XAResource[]) staticResources.toArray(new XAResource[staticResources.size()]);
        }
        for (int i = 0; i < statics.length; i++) {
            try {
                tx.enlistResource(statics[i]);
            } catch (RollbackException e) {
                throw new SystemException(e.toString());
            }
        }
    }

    private TransactionImpl requireCurrent() {
        TransactionImpl tx = (TransactionImpl) current.get();
        if (tx == null) throw new IllegalStateException("The thread has no transaction");
        return tx;
    }

    public void commit() throws RollbackException, HeuristicMixedException,
        HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        TransactionImpl tx = requireCurrent();
        try {
            tx.commit();
        } finally {
            setCurrent(null);
        }
    }

    public void rollback() throws IllegalStateException, SecurityException, SystemException {
        TransactionImpl tx = requireCurrent();
        try {
            tx.rollback();
        } finally {
            setCurrent(null);
        }
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException {
        requireCurrent().setRollbackOnly();
    }

    public int getStatus() throws SystemException {
        TransactionImpl tx = (TransactionImpl) current.get();
        return tx == null ? Status.STATUS_NO_TRANSACTION : tx.getStatus();
    }

    public Transaction getTransaction() {
        return (Transaction) current.get();
    }

    /** Seconds before the transactions the thread begins from now on time out; 0 for the default. */
    public void setTransactionTimeout(int seconds) throws SystemException {
        if (seconds < 0) throw new SystemException("Negative transaction timeout " + seconds);
        timeout.set(seconds == 0 ? null : new Integer(seconds));
    }

    public javax.transaction.Transaction suspend() throws SystemException {
        return forceSuspend();
    }

    public void resume(javax.transaction.Transaction tx)
        throws InvalidTransactionException, IllegalStateException, SystemException {
        if (!(tx instanceof TransactionImpl)) {
            throw new InvalidTransactionException("Not a transaction of this server: " + tx);
        }
        if (current.get() != null) {
            throw new IllegalStateException("The thread already has transaction " + current.get());
        }
        setCurrent(tx);
    }

    public Transaction forceSuspend() {
        Transaction tx = (Transaction) current.get();
        setCurrent(null);
        return tx;
    }

    public void forceResume(javax.transaction.Transaction tx) {
        setCurrent(tx instanceof TransactionImpl ? tx : null);
    }

    /** The registered resources by name. */
    Map getRegisteredResources() {
        synchronized (resources) {
            return new HashMap(resources);
        }
    }

    public void registerResource(String name, XAResource resource) throws SystemException {
        synchronized (resources) {
            if (resources.containsKey(name)) throw new SystemException("Resource " + name + " is already registered");
            resources.put(name, resource);
        }
    }

    public void registerStaticResource(String name, XAResource resource) throws SystemException {
        synchronized (resources) {
            registerResource(name, resource);
            staticResources.add(resource);
        }
    }

    public void unregisterResource(String name) throws SystemException {
        synchronized (resources) {
            Object r = resources.remove(name);
            if (r == null) throw new SystemException("Resource " + name + " is not registered");
            for (Iterator it = staticResources.iterator(); it.hasNext(); ) {
                if (it.next() == r) it.remove();
            }
        }
    }
}
