/*
 * Carries an agent's ledger in cluster heartbeats; executing it passes the sender's ID and ledger
 * to the local Agent's onAgentHeartbeat.
 */
package weblogic.cluster.exactlyonce;

import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

final class AgentHeartbeat implements GroupMessage
{
  private AgentLedger state;

  AgentHeartbeat(AgentLedger state)
  {
    this.state = state;
  }

  public void execute(JVMID from)
  {
    Agent agent = Agent.getAgent();
    agent.onAgentHeartbeat(from, state);
  }
}
