package weblogic.cluster.exactlyonce;

import java.io.IOException;

import weblogic.cluster.ClusterService;
import weblogic.cluster.GroupMessage;
import weblogic.rjvm.JVMID;

/**
 * Proposer states extend the Agent states; Leader's DORMANT (0) means fall back to the Agent state
 * machine.
 */
public final class Leader extends Agent
{
  private static final int DORMANT = 0;
  private static final int COLLECTING_HISTORY = 1;
  private static final int COLLECTING_VOTES = 2;
  private static final int LEADING = 3;
  /**
   * A single heartbeat period (10000 ms) is allowed for each phase.
   */
  private static final long COLLECTION_TIMEOUT = PERIOD;

  private int state;

  private int generation;
  private BallotID proposedBallot;
  private Object proposedValue;
  private VoteHistory voteHistory;
  private VoteTally voteTally;
  private LeaseMap leaseMap;
  private GroupMessage leaderHeartbeat;
  private TimeMark timeMark;

  public Leader() throws IOException
  {
    super();
    timeMark = new TimeMark();
  }

  protected void becomeLeader()
  {
    // Moves the Agent part to DORMANT so that the base follower logic is not run while this node
    // leads.
    super.becomeLeader();
    this.generation = ledger().getLastGeneration();
    // The proposal goes one round above the highest ballot this node has promised.
    this.proposedBallot = new BallotID(ledger().getNextBallot());
    this.voteHistory = new VoteHistory(new QuorumMonitor(monitor()));
    changeState(COLLECTING_HISTORY);
    timeMark.mark();
    // Phase 1a: asks every agent, itself included, for its last vote.
    send(new NextBallotMessage(proposedBallot));
  }

  protected void becomeLeaderless()
  {
    // Leader state is reset first so that onEvent sends events back to the Agent states.
    changeState(DORMANT);
    super.becomeLeaderless();
  }

  private void beginBallot()
  {
    debug("history before beginBallot\n" + voteHistory);
    
    // find the generation we need to prepare for:
    int lastGeneration = voteHistory.getLastGeneration();
    // The proposal follows the highest generation in the history: it takes a higher one, or moves
    // past one that was reached.
    if (generation < lastGeneration) {
      // (i.e., there was a commitment past the generation we were planning for)
      generation = lastGeneration;
    }
    else if (generation == lastGeneration) {
      // i.e., the generations were the same, and if there was an open ballot, it had no vote
      // so we have to advance
      generation++;
    }
    // if generation > lastGeneration, then we should be fine to send out ballot with generation
    // (assuming there isn't a conflict at a higher ballot id...)
    proposedValue = voteHistory.getLiveBallotValue(generation);
    if (proposedValue == null) {
      // the leader can always vote for itself
      proposedValue = JVMID.localID().getHostAddress();
    }
    
    // change state, start collecting results, 
    this.voteTally = new VoteTally(monitor());
    changeState(COLLECTING_VOTES);
    timeMark.mark();
    send(new BeginBallotMessage(generation, proposedBallot, proposedValue));
  }

  private void changeState(int newState)
  {
    debug("Leader (" + stateToString(state) + " --> " + stateToString(newState) + ")");
    state = newState;
  }

  private void collectingHistory()
  {
    if (!monitor().hasQuorumReported()) {
      becomeLeaderless();
    }
    else if (!voteHistory.hasQuorumReported()) {
      // make sure it isn't taking too long
      if (timeMark.elapsed() > COLLECTION_TIMEOUT) {
        becomeLeaderless();
      }
    }
    else {
      beginBallot();
    }
  }

  private final void collectingVotes()
  {
    if (!monitor().hasQuorumReported()) {
      // leader is no longer in quorum, terminate
      becomeLeaderless();
    }
    else if (voteTally.majorityAgrees()) {
      debug(toString());
      reportSuccess();
    }
    else {
      if (timeMark.elapsed() >= COLLECTION_TIMEOUT) {
        // give up, start with a new proposedBallot
        becomeLeaderless();
      }
    }
  }

  private final void leading()
  {
    if (!monitor().hasQuorumReported()) {
      // The heartbeat is removed before stepping down so the cluster stops seeing leases from this
      // node.
      ClusterService.getServices().removeHeartbeatMessage(leaderHeartbeat);
      becomeLeaderless();
    }
  }

  /** Member adds are ignored by the leader. */
  protected void onAddMember(JVMID newMember)
  {
  }

  void onAgentHeartbeat(JVMID from, AgentLedger replicaState)
  {
  }

  protected void onEvent()
  {
    switch (state) {
    default:
      super.onEvent();
      break;
    case COLLECTING_HISTORY:
      collectingHistory();
      break;
    case COLLECTING_VOTES:
      collectingVotes();
      break;
    case LEADING:
      leading();
      break;
    }
    debug(toString());
  }

  /**
   * Records the last votes reported by agents while collecting history for the proposed ballot.
   */
  void onLastVoteMessage(JVMID from, BallotID ballot, AgentLedger state)
  {
    // Replies to an older proposal are ignored so that they cannot affect the history.
    if ((this.state == COLLECTING_HISTORY) && (ballot.equals(proposedBallot))) {
      voteHistory.recordAgentLedger(from, state);
    }
    onEvent();
  }

  /** Member removals are ignored by the leader. */
  protected void onRemoveMember(JVMID leaver)
  {
  }

  void onVotedMessage(JVMID from, int generation, BallotID ballot, boolean vote)
  {
    // Votes from other ballots are ignored.
    if (state == COLLECTING_VOTES && (ballot.equals(proposedBallot)))
      voteTally.addVote(from, vote);
    onEvent();
  }

  private void proposeBallot()
  {
  }

  private void reportSuccess()
  {
    send(new SuccessMessage(generation, proposedBallot, proposedValue));
    debug("local address is " + JVMID.localID().getHostAddress());
    // If another host won, this node takes no role as leader and goes back to following that host.
    if (!proposedValue.equals(JVMID.localID().getHostAddress())) {
      becomeLeaderless();
    }
    else {
      // the local node was agreed on: start leading and send leader heartbeats
      changeState(LEADING);
      leaseMap = new LeaseMap();
      leaderHeartbeat = new LeaderHeartbeat(generation, proposedBallot, leaseMap);
      ClusterService.getServices().addHeartbeatMessage(leaderHeartbeat);
    }
  }

  private static String stateToString(int s)
  {
    String name;
    switch (s) {
    case COLLECTING_HISTORY:
      name = "COLLECTING_HISTORY";
      break;
    case COLLECTING_VOTES:
      name = "COLLECTING_VOTES";
      break;
    case LEADING:
      name = "LEADING";
      break;
    case DORMANT:
    default:
      name = "DORMANT";
    }
    return name;
  }

  public String toString()
  {
    String s = "Leader (" + stateToString(state) + ") ";

    switch (state) {
    default:
      s = super.toString();
      break;
    case COLLECTING_HISTORY:
      s += "for nextBallot " + proposedBallot + "\n" + "  voteHistory: " + voteHistory;
      break;
    case COLLECTING_VOTES:
      // generation, ballot, proposed for
      s += generation + ", " + proposedBallot + ", " + proposedValue + "; tally: " + voteTally;
      break;
    case LEADING:
      s += generation + ", " + proposedBallot + ", " + proposedValue;
      break;
    }

    return s;
  }
}
