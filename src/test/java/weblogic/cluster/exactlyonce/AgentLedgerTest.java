package weblogic.cluster.exactlyonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.rjvm.JVMID;

/**
 * The rules the election rests on: an agent's ledger refuses a ballot below the one it voted for
 * and an earlier generation, and keeps its vote across a restart; the leader takes the value
 * voted for under the highest ballot, and ballots of one round are ordered by their proposer.
 */
public class AgentLedgerTest {

    @Test
    public void ledgerRefusesLowerBallotsAndKeepsItsVoteAcrossARestart() throws Exception {
        String name = new File(Files.createTempDirectory("ledger").toFile(), "s1").getPath();
        AgentLedger ledger = new AgentLedger(name);
        BallotID low = new BallotID(0);
        BallotID high = new BallotID(low);
        assertTrue(ledger.recordVote(1, high, "127.0.0.2"));
        assertFalse(ledger.recordVote(1, low, "127.0.0.1"));
        assertFalse(ledger.recordVote(0, new BallotID(high), "127.0.0.1"));

        AgentLedger restarted = new AgentLedger(name);
        assertEquals(1, restarted.getLastGeneration());
        assertEquals(high, restarted.getLastBallot());
        assertEquals("127.0.0.2", restarted.getLastValue());
        assertTrue(restarted.recordVote(1, high, "127.0.0.2"));
        assertFalse(restarted.recordVote(1, low, "127.0.0.1"));
    }

    @Test
    public void ledgerKeepsItsLatestVoteAcrossTwoRestarts() throws Exception {
        String name = new File(Files.createTempDirectory("ledger").toFile(), "s1").getPath();
        AgentLedger ledger = new AgentLedger(name);
        BallotID first = new BallotID(0);
        BallotID second = new BallotID(first);
        assertTrue(ledger.recordVote(1, first, "127.0.0.1"));
        assertTrue(ledger.recordVote(2, second, "127.0.0.2"));

        new AgentLedger(name);
        AgentLedger restarted = new AgentLedger(name);
        assertEquals(2, restarted.getLastGeneration());
        assertEquals(second, restarted.getLastBallot());
        assertEquals("127.0.0.2", restarted.getLastValue());
    }

    @Test
    public void leaderTakesTheValueOfTheHighestBallotOfTheRound() throws Exception {
        File dir = Files.createTempDirectory("ledger").toFile();
        long[] proposers = { 0L, 1500000000L, 3000000000L };
        VoteHistory history = new VoteHistory(new QuorumMonitor(JVMID.localID()));
        BallotID[] ballots = new BallotID[proposers.length];
        Field differentiator = BallotID.class.getDeclaredField("differentiator");
        differentiator.setAccessible(true);
        for (int i = 0; i < proposers.length; i++) {
            ballots[i] = new BallotID(0);
            differentiator.setLong(ballots[i], proposers[i]);
            AgentLedger ledger = new AgentLedger(new File(dir, "s" + i).getPath());
            ledger.recordVote(1, ballots[i], "127.0.0." + (i + 1));
            String id = JVMID.localID().objectToString();
            history.recordAgentLedger(JVMID.stringToObject(i + id.substring(id.indexOf('/'))), ledger);
        }
        assertTrue(ballots[0].compareTo(ballots[1]) < 0);
        assertTrue(ballots[1].compareTo(ballots[2]) < 0);
        assertTrue(ballots[0].compareTo(ballots[2]) < 0);
        assertEquals("127.0.0.3", history.getLiveBallotValue(1));
    }
}
