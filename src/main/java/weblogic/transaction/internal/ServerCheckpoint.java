package weblogic.transaction.internal;

import java.io.Serializable;
import java.util.List;

import weblogic.transaction.TransactionLogger;

/**
 * The coordinator URLs of the servers that took part in transactions lately, as stored in the
 * transaction log: after a crash, recovery asks these servers about the transactions in doubt.
 */
final class ServerCheckpoint implements Serializable {

    private static final long serialVersionUID = 4526394658398720631L;

    private final List servers;

    ServerCheckpoint() {
        servers = ServerCoordinatorDescriptor.getAllCheckpointServers();
    }

    /** Stores this checkpoint in the log and makes it the latest, releasing the one before. */
    void blockingStore(TransactionLogger tl) {
        tl.store(this);
        ServerCoordinatorDescriptor.setLatestServerCheckpoint(tl, this);
    }

    public String toString() {
        return "ServerCheckpoint" + servers;
    }
}
