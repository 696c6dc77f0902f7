package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * Phase 1a: the leader asks every agent for its last vote before the given ballot.
 */
final class NextBallotMessage implements GroupMessage
{
  private BallotID nextBallot;

  NextBallotMessage(BallotID nextBallot)
  {
    this.nextBallot = nextBallot;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onNextBallotMessage(nextBallot);
  }

  public String toString()
  {
    return "NextBallotMessage(" + nextBallot + ")";
  }
}
