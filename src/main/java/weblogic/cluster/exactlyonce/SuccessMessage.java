package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * Phase 3: the value that a majority agreed on in the generation and ballot.
 */
final class SuccessMessage implements GroupMessage
{
  private int generation;
  private BallotID ballot;
  private Object value;

  SuccessMessage(int generation, BallotID ballot, Object value)
  {
    this.generation = generation;
    this.ballot = ballot;
    this.value = value;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onSuccessMessage(from, generation, ballot, value);
  }

  public String toString()
  {
    return "SuccessMessage(" + generation + ", " + ballot + ", " + value + ")";
  }
}
