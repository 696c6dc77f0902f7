package weblogic.cluster.exactlyonce;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.rjvm.JVMID;

/**
 * The members that have reported, counted against the size of the cluster: a quorum has
 * reported when they are more than half of it.
 */
final class QuorumMonitor {
    private final AgentInfo info;
    private final Set members = new HashSet();

    /** A monitor of the cluster's members, the local one reporting from the start. */
    QuorumMonitor(JVMID local) {
        this.info = new AgentInfo();
        members.add(local);
    }

    /** A monitor of the same cluster with no member reported yet. */
    QuorumMonitor(QuorumMonitor other) {
        this.info = other.info;
    }

    /** False when the member had already reported. */
    synchronized boolean addMember(JVMID member) {
        return members.add(member);
    }

    /** False when the member had not reported. */
    synchronized boolean removeMember(JVMID member) {
        return members.remove(member);
    }

    synchronized int reporting() {
        return members.size();
    }

    int clusterSize() {
        return info.clusterSize();
    }

    boolean hasQuorumReported() {
        return reporting() > clusterSize() / 2;
    }

    /** True when no reporting member ranks before the given one. */
    synchronized boolean isHighestID(JVMID id) {
        for (Iterator it = members.iterator(); it.hasNext(); ) {
            if (((JVMID) it.next()).precedes(id)) return false;
        }
        return true;
    }

    public synchronized String toString() {
        return members.size() + "/" + clusterSize() + " reporting";
    }
}
