package weblogic.transaction;

import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

/**
 * The server's transaction manager: the JTA operations, plus the XA resources it knows by name
 * and the suspend and resume that skip the JTA checks.
 */
public interface TransactionManager extends javax.transaction.TransactionManager {

    /**
     * Makes a resource known by name; it takes part in the transactions it is enlisted in.
     */
    void registerResource(String name, XAResource resource) throws SystemException;

    /** Makes a resource known by name; it takes part in every transaction begun from now on. */
    void registerStaticResource(String name, XAResource resource) throws SystemException;

    void unregisterResource(String name) throws SystemException;

    /** Detaches the thread's transaction and returns it (null when there is none). */
    Transaction forceSuspend();

    /** Attaches the transaction (null for none) to the thread, whatever it had. */
    void forceResume(javax.transaction.Transaction tx);
}
