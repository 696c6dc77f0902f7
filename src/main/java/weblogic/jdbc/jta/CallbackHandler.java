/*
 * Synchronization callback that, after a transaction completes, returns the XA connection to its
 * pool only if it is still tied to that transaction.
 */
package weblogic.jdbc.jta;

import javax.transaction.Synchronization;

import weblogic.transaction.Transaction;

public class CallbackHandler implements Synchronization {
    private XAConnection xaConn;
    private Transaction tx;

    public CallbackHandler(Transaction tx, XAConnection xaConn) {
        this.tx = tx;
        this.xaConn = xaConn;
    }

    @Override // javax.transaction.Synchronization
    public void beforeCompletion() {
    }

    @Override // javax.transaction.Synchronization
    public void afterCompletion(int status) {
        Transaction xaTx = this.xaConn.getTransaction();
        // A null on either side skips the release.
        if (xaTx != null && this.tx != null && this.tx.equals(xaTx)) {
            this.xaConn.releaseToPool();
        }
    }
}
