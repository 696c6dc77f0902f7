package weblogic.transaction;

import javax.transaction.xa.Xid;

/**
 *<code>InterposedTransactionManager</code> provides a transaction manager
 * interposer access to an associated XA transaction manager.
 */

public interface InterposedTransactionManager {
    /**
     * Returns the transaction associated with the calling thread.
     *
     * @return the <code>Transaction</code> instance
     */
    public javax.transaction.Transaction getTransaction();

    /**
     * Returns the transaction associated with the specified transaction id.
     *
     * @param xid the <code>Xid</code> of the transaction
     * @return the <code>Transaction</code> instance associated with the
     * transaction id
     */
    public javax.transaction.Transaction getTransaction(Xid xid);

    /**
     * Returns the <code>XAResource</code> for the associated XA transaction
     * manager.
     *
     * @return the <code>XAResource</code> instance for the XA transaction
     * manager
     */
    public javax.transaction.xa.XAResource getXAResource ();


}
