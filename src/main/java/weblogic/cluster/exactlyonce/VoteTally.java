package weblogic.cluster.exactlyonce;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.rjvm.JVMID;

/**
 * The votes on a ballot (phase 2b); a majority of the cluster voting for it carries it.
 */
final class VoteTally {
    private final QuorumMonitor monitor;
    /** JVMID -> Boolean; a later vote of the same agent replaces its earlier one */
    private final Map votes = new HashMap();

    VoteTally(QuorumMonitor monitor) {
        this.monitor = monitor;
    }

    synchronized void addVote(JVMID from, boolean voteFor) {
        votes.put(from, Boolean.valueOf(voteFor));
    }

    synchronized boolean majorityAgrees() {
        int yes = 0;
        for (Iterator it = votes.values().iterator(); it.hasNext(); ) {
            if (((Boolean) it.next()).booleanValue()) yes++;
        }
        return yes > monitor.clusterSize() / 2;
    }

    public synchronized String toString() {
        return votes.toString();
    }
}
