package weblogic.transaction.internal;

import java.util.ArrayList;

import weblogic.management.runtime.JTATransaction;

/**
 * A transaction of the server's transaction manager: the servers taking part in it (this
 * server's coordinator where there is one) and the timeout it was begun with.
 */
final class ServerTransactionImpl extends TransactionImpl implements JTATransaction {

    private final int timeoutSecs;
    private final ArrayList scInfoList = new ArrayList();

    ServerTransactionImpl(int timeoutSecs) {
        super(timeoutSecs);
        this.timeoutSecs = timeoutSecs;
    }

    /** The servers taking part: this server's coordinator, where it has one. */
    synchronized ArrayList getSCInfoList() {
        if (scInfoList.isEmpty()) {
            ServerCoordinatorDescriptor local = ServerCoordinatorDescriptor.getLocalCoordinatorDescriptor();
            if (local != null && local.getCoordinatorURL() != null) scInfoList.add(new ServerSCInfo(local));
        }
        return scInfoList;
    }

    /** The timeout in seconds, at least one. */
    int getNormalizedTimeoutSeconds() {
        return Math.max(1, timeoutSecs);
    }
}
