/*
 * Runs the follower side of a Paxos-style leader election among cluster members. Membership
 * changes update a QuorumMonitor, and a scheduled trigger fires onEvent every PERIOD; ballot,
 * success and heartbeat messages arrive through the on*Message methods. The agent moves between
 * LEADERLESS and FOLLOWING. Votes go into a persistent AgentLedger and are sent by send(), which
 * executes each message locally before multicasting it. When quorum holds and the local JVM has
 * the highest ID, becomeLeader hands control to the Leader subclass; start() must run before
 * events are acted on.
 */
package weblogic.cluster.exactlyonce;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import weblogic.cluster.ClusterMemberInfo;
import weblogic.cluster.ClusterMembersChangeEvent;
import weblogic.cluster.ClusterMembersChangeListener;
import weblogic.cluster.ClusterService;
import weblogic.cluster.GroupMessage;
import weblogic.cluster.MulticastSession;
import weblogic.rjvm.JVMID;
import weblogic.server.Server;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.ScheduledTrigger;
import weblogic.utils.Debug;

public class Agent implements ClusterMembersChangeListener, Triggerable, Schedulable
{
  /**
   * Set by the constructor; getAgent returns it so that incoming group messages reach the running
   * agent.
   */
  private static Agent singleton = null;

  protected final static long PERIOD = 10000;
  /**
   * A follower that gets no success message or leader heartbeat for longer than this (3 × 10000 =
   * 30000) drops back to LEADERLESS.
   */
  protected static final long LEADER_LEASE_TIME = 3 * PERIOD;
  private static final int DORMANT = 0; // when not started
  private static final int LEADERLESS = 1;
  private static final int FOLLOWING = 2;

  /**
   * Holds DORMANT, LEADERLESS or FOLLOWING; the Leader subclass keeps its own separate state
   * field.
   */
  private int state;
  /**
   * Set last in start() and volatile so membership callbacks see it; until then, membership
   * changes only update the monitor.
   */
  private volatile boolean started = false;

  private AgentLedger ledger;
  /**
   * Value from the last accepted success message; onRemoveMember compares it with the host address
   * of a member that leaves.
   */
  private Object agreedValue;
  /**
   * Marked on each accepted success message; following() measures the lease against it.
   */
  private TimeMark timeMark;

  private MulticastSession sender;
  private ScheduledTrigger scheduledTrigger;
  private QuorumMonitor monitor;
  private DateFormat dformat;

  public Agent() throws IOException
  {
    this.singleton = this;
    this.timeMark = new TimeMark();
    this.sender = ClusterService.getServices().createMulticastSession(null);
    // The ledger restores its state from, and writes it back to, a file named after this server.
    ledger = new AgentLedger(Server.getConfig().getName());
    state = DORMANT;
    dformat = DateFormat.getTimeInstance();
  }

  protected void becomeLeader()
  {
    // Leaves this agent's state DORMANT, which onEvent here rejects; Leader overrides this method
    // to run the ballot itself.
    changeState(DORMANT);
  }

  protected void becomeLeaderless()
  {
    changeState(LEADERLESS);
  }

  private void changeState(int newState)
  {
    debug("Agent (" + stateToString(state) + " --> " + stateToString(newState) + ")");
    state = newState;
  }

  /**
   * Handle adds and removals from the view layer. Forward to the monitor and notify if the
   * monitor reports a change.
   */
  public final void clusterMembersChanged(ClusterMembersChangeEvent event)
  {
    ClusterMemberInfo memberInfo = event.getClusterMemberInfo();
    switch (event.getAction()) {
    case ClusterMembersChangeEvent.ADD:
      // The monitor is always updated, but the handlers run only when it reports a change and
      // start() has finished.
      if (monitor.addMember(memberInfo.jvmid()) && started) {
        onAddMember(memberInfo.jvmid());
      }
      break;
    case ClusterMembersChangeEvent.REMOVE:
      if (monitor.removeMember(memberInfo.jvmid()) && started) {
        onRemoveMember(memberInfo.jvmid());
      }
      break;
    }
  }

  protected void debug(String s)
  {
    // Prints only when leader-election debugging is on, prefixing each line with the local time.
    if (Server.getDebug().getDebugLeaderElection()) {
      String t = dformat.format(new Date(System.currentTimeMillis()));
      System.out.println("<" + t + "> " + s);
    }
  }

  private final void following()
  {

    // Losing quorum or letting the lease expire both end following.
    if (!monitor.hasQuorumReported()) {
      changeState(LEADERLESS);
    }
    else if (timeMark.elapsed() > LEADER_LEASE_TIME) {
      changeState(LEADERLESS);
    }
  }

  public static Agent getAgent()
  {
    // Fails if no Agent has been constructed yet.
    Debug.assertion(singleton != null);
    return singleton;
  }

  public Object getAgreedValue()
  {
    return agreedValue;
  }

  private final void leaderless()
  {
    // Only a member that sees quorum and, per the monitor, holds the highest ID tries to lead; the
    // others wait in LEADERLESS for a success message.
    if (monitor.hasQuorumReported()) {
      if (monitor.isHighestID(JVMID.localID())) {
        becomeLeader();
      }
    }
  }

  protected AgentLedger ledger()
  {
    return ledger;
  }

  protected QuorumMonitor monitor()
  {
    return monitor;
  }

  /** Notification of member adds. */
  protected void onAddMember(JVMID newMember)
  {
    onEvent();
  }

  void onAgentHeartbeat(JVMID from, AgentLedger state)
  {

  }

  /**
   * Handle BeginBallot messages
   */
  void onBeginBallotMessage(int generation, BallotID ballot, Object value)
  {
    // recordVote refuses when the ledger has already agreed to a later ballot or generation; a
    // refusal is still reported, as a negative VotedMessage.
    if (ledger.recordVote(generation, ballot, value)) {
      send(new VotedMessage(generation, ballot, true));
    }
    else {
      send(new VotedMessage(generation, ballot, false));
    }
  }

  protected void onEvent()
  {
    switch (state) {
    case LEADERLESS:
      leaderless();
      break;
    case FOLLOWING:
      following();
      break;
    default:
      // Reached only before start() or after becomeLeader; Leader handles its own states before
      // delegating here.
      throw new weblogic.utils.AssertionError("Called on DORMANT state");
    }
  }

  /**
   * LastVote messages are handled by the Leader; a plain agent ignores them.
   */
  void onLastVoteMessage(JVMID from, BallotID lastVote, AgentLedger ledger)
  {

  }

  /**
   * Handle leader heartbeats as success messages carrying the leader's address.
   */
  void onLeaderHeartbeat(JVMID leaderID, int generation, BallotID ballot, LeaseMap leases)
  {
    // A heartbeat counts as a success message whose value is the leader's host address, so it both
    // renews the lease and sets agreedValue; the lease map is not used here.
    onSuccessMessage(leaderID, generation, ballot, leaderID.getHostAddress());
  }

  /**
   * Handle phase 1a messages
   */
  void onNextBallotMessage(BallotID nextBallot)
  {
    // Phase 1b reply: the whole ledger goes back so the leader can learn this agent's last vote.
    send(new LastVoteMessage(nextBallot, ledger));
  }

  /** Notification of member removals. */
  protected void onRemoveMember(JVMID leaver)
  {
    // the member we've been following has left
    if ((state == FOLLOWING) && (leaver.getHostAddress().equals(agreedValue))) {
      // Losing the followed leader skips the lease wait and goes straight to LEADERLESS.
      becomeLeaderless();
    }
    else {
      onEvent();
    }
  }

  /**
   * Process a SUCCESS message.
   * @param leaderID jvmID of leader
   */
  void onSuccessMessage(JVMID leaderID, int generation, BallotID ballot, Object value)
  {
    // we are in Phase 2b
    if (monitor.hasQuorumReported()) {
      // Without quorum the success message is ignored entirely, so neither the value nor the lease
      // is updated.
      agreedValue = value;

      if (state == LEADERLESS) {
        // Only the first success moves LEADERLESS to FOLLOWING and records the vote; later ones,
        // such as heartbeats, only refresh the value and the mark.
        changeState(FOLLOWING);
        // if we got a success, then we must have voted for it.
        ledger.recordVote(generation, ballot, value);
      }

      // Every accepted success resets the lease, so heartbeats arriving each period keep the
      // follower well inside 30000.
      timeMark.mark();
    }
  }

  /**
   * Handle Voted messages
   */
  void onVotedMessage(JVMID from, int generation, BallotID ballot, boolean voteFor)
  {

  }

  /**
   * Calculate when we need to be triggered again.
   */
  public final long schedule(long now)
  {
    // repeat heartbeat forever
    return (now + PERIOD);
  }

  protected final void send(GroupMessage gm)
  {
    debug("Sending " + gm);
    // ALWAYS process our own message
    try {
      // Local execution comes first, so the sender handles its own message even when multicasting
      // fails; a send failure is printed and not rethrown.
      gm.execute(JVMID.localID());
      sender.send(gm);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void start()
  {
    // monitor is set up before registering as a members listener
    monitor = new QuorumMonitor(JVMID.localID());
    // The monitor must exist before this registration, because clusterMembersChanged uses it at
    // once.
    ClusterService.getServices().addClusterMembersListener(this);
    // make trigger and adjust in the handler

    scheduledTrigger = new ScheduledTrigger(this, this, TimeEventGenerator.getHighPriorityOne());
    try {
      // The trigger asks schedule for each next run, PERIOD after now (now 5000 gives 15000), and
      // each run calls trigger, which calls onEvent.
      scheduledTrigger.schedule();
    }
    catch (TimeTriggerException e) {
      throw new weblogic.utils.AssertionError("Error starting timer", e);
    }

    AgentHeartbeat hbht = new AgentHeartbeat(ledger);
    // Adds this ledger to the cluster heartbeat, so other members receive it as an AgentHeartbeat.
    ClusterService.getServices().addHeartbeatMessage(hbht);
    changeState(LEADERLESS);
    // Set only after the state leaves DORMANT, so membership handlers never call onEvent while the
    // state is DORMANT.
    started = true;
  }

  private static String stateToString(int s)
  {
    String name;
    switch (s) {
    case LEADERLESS:
      name = "LEADERLESS";
      break;
    case FOLLOWING:
      name = "FOLLOWING";
      break;
    default:
      // Any value other than LEADERLESS or FOLLOWING prints as DORMANT.
      name = "DORMANT";
    }
    return name;
  }

  public String toString()
  {
    String s = "Agent (" + stateToString(state) + ") " + monitor;

    switch (state) {
    default: 
      break;
    case FOLLOWING:
      // The agreed value is shown only while following.
      s += ", agreed to " + agreedValue;
      break;
    }

    return s;
  }

  public final void trigger(Schedulable task)
  {
    // Each periodic tick re-evaluates the current state.
    onEvent();
  }
}
