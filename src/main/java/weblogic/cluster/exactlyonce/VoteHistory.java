package weblogic.cluster.exactlyonce;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.rjvm.JVMID;

/**
 * The ledgers that the agents report in answer to a leader's next ballot (phase 1b): from them the
 * leader learns the last generation and any value already voted for in it.
 */
final class VoteHistory {
    private final QuorumMonitor monitor;
    /** JVMID -> AgentLedger */
    private final Map ledgers = new HashMap();

    VoteHistory(QuorumMonitor monitor) {
        this.monitor = monitor;
    }

    synchronized void recordAgentLedger(JVMID from, AgentLedger ledger) {
        ledgers.put(from, ledger);
        monitor.addMember(from);
    }

    boolean hasQuorumReported() {
        return monitor.hasQuorumReported();
    }

    /** The highest generation any reported agent has voted in. */
    synchronized int getLastGeneration() {
        int last = 0;
        for (Iterator it = ledgers.values().iterator(); it.hasNext(); ) {
            last = Math.max(last, ((AgentLedger) it.next()).getLastGeneration());
        }
        return last;
    }

    /**
     * The value voted for in the given generation under the highest ballot reported, null when no
     * reported agent voted in it.
     */
    synchronized Object getLiveBallotValue(int generation) {
        BallotID best = null;
        Object value = null;
        for (Iterator it = ledgers.values().iterator(); it.hasNext(); ) {
            AgentLedger l = (AgentLedger) it.next();
            if (l.getLastGeneration() == generation && l.getLastBallot() != null
                && (best == null || l.getLastBallot().compareTo(best) > 0)) {
                best = l.getLastBallot();
                value = l.getLastValue();
            }
        }
        return value;
    }

    public synchronized String toString() {
        return monitor + " " + ledgers;
    }
}
