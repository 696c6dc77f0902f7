/*
 * Carries a Paxos phase 2a proposal of a generation, a ballot and a value; executing it on any
 * member hands these to the local Agent, whose ledger decides the vote and answers with a
 * VotedMessage.
 */
package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * BeginBallotMessage in the paxos protocol (aka phase 2a)
 */
final class BeginBallotMessage implements GroupMessage
{
  private BallotID ballot;
  private Object value;
  private int generation;

  BeginBallotMessage(int generation, BallotID ballot, Object value)
  {
    this.generation = generation;
    this.ballot = ballot;
    this.value = value;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onBeginBallotMessage(generation, ballot, value);
  }

  public String toString()
  {
    return "BeginBallotMessage" + "(" + generation + ", " + ballot + ", " + value + ")";
  }
}
