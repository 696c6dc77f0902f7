/*
 * Carries an agent's Paxos phase 1b reply, made of the ballot it answers and its ledger. Executing
 * it hands both to the local Agent; only a Leader collecting history records them.
 */
package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * LastVote message in paxos protocol
 */
final class LastVoteMessage implements GroupMessage
{
  private AgentLedger ledger;
  private BallotID nextBallot;

  LastVoteMessage(BallotID nextBallot, AgentLedger ledger)
  {
    this.ledger = ledger;
    this.nextBallot = nextBallot;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onLastVoteMessage(from, nextBallot, ledger);
  }

  public String toString()
  {
    return "LastVoteMessage(\n" +
        "  " + nextBallot + ",\n" +
        "  " + ledger + "\n" + ")";
  }
}
