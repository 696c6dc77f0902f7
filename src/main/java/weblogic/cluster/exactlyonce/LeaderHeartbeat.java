package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * Sent by the leader with each cluster heartbeat: its generation, ballot and leases.
 */
final class LeaderHeartbeat implements GroupMessage
{
  private int generation;
  private BallotID ballot;
  private LeaseMap leases;

  LeaderHeartbeat(int generation, BallotID ballot, LeaseMap leases)
  {
    this.generation = generation;
    this.ballot = ballot;
    this.leases = leases;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onLeaderHeartbeat(from, generation, ballot, leases);
  }

  public String toString()
  {
    return "LeaderHeartbeat(" + generation + ", " + ballot + ", " + leases + ")";
  }
}
