package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * Phase 2b: an agent's vote on the ballot a leader began.
 */
final class VotedMessage implements GroupMessage
{
  private int generation;
  private BallotID ballot;
  private boolean voteFor;

  VotedMessage(int generation, BallotID ballot, boolean voteFor)
  {
    this.generation = generation;
    this.ballot = ballot;
    this.voteFor = voteFor;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onVotedMessage(from, generation, ballot, voteFor);
  }

  public String toString()
  {
    return "VotedMessage(" + generation + ", " + ballot + ", " + voteFor + ")";
  }
}
