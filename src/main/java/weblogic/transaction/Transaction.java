package weblogic.transaction;

import java.io.Serializable;

import javax.transaction.xa.Xid;

/**
 * A transaction of the server's transaction manager: its id, its name, its properties and the
 * time it has left before it times out.
 */
public interface Transaction extends javax.transaction.Transaction {
    Xid getXID();

    String getName();

    /** The status as a name, e.g. "Active" (TxHelper.status2String). */
    String getStatusAsString();

    Serializable getProperty(String name);

    void setProperty(String name, Serializable value);

    /** Milliseconds left before the transaction times out; 0 when it has. */
    long getTimeToLiveMillis();
}
