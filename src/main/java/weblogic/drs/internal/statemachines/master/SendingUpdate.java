package weblogic.drs.internal.statemachines.master;

import java.util.Iterator;

import weblogic.drs.CancelUpdateException;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.Update;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.server.Server;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.ScheduledTrigger;

/**
 * Master state while prepare messages are still going out to slaves. It moves to AwaitingAcks
 * (state 3) once no unsent servers remain, whether an ACK or a retry tick notices first.
 */
public class SendingUpdate extends MasterState{

  /**
   * 25 * 1000 ms is a 25 second gap between retry passes.
   */
  private static final long RETRY_TIMEOUT_INTERVAL = 25 * 1000;

  /**
   * Null while no retry timer is scheduled; startRetryTimer relies on this to avoid scheduling a
   * second one.
   */
  private ScheduledTrigger retryTimeoutTrigger;

  /**
   * Can be called with no timer running. Clearing the field lets a later startRetryTimer schedule
   * again. A cancel failure becomes an unchecked AssertionError.
   */
  public void cancelRetryTimer() {
    if (Server.getDebug().getDebugDRSUpdateStatus()) {
      DRSDebug.log("Cancelling retry timer for " + this.getUpdate());
    }

    try {
      if (retryTimeoutTrigger != null) {
        retryTimeoutTrigger.cancel();
        retryTimeoutTrigger = null;
      }
    } catch (TimeTriggerException e) {
      throw new weblogic.utils.AssertionError("Could not cancel retry trigger " +
                               e.toString());
    }
  }

  /**
   * Tells every slave the update is cancelled but makes no state change here; the current state is
   * returned as is.
   */
  public MasterState cancelUpdate(Version cancelToVersion)
    throws CancelUpdateException {

    fireStateTransitionEvent(this, "cancelUpdate");
    MasterUpdate update = (MasterUpdate)getUpdate();

    // Send Cancel request to all slaves
    sender.sendUpdateCancelMsg(update,"Update cancelled on master");

    return (MasterState)getCurrentState();
  }

    /**
     * Two SendingUpdate states are equal exactly when their updates are equal.
     */
    public boolean equals(Object o){
	 if (o == null)
            return false;

	if ((o instanceof SendingUpdate) &&
	    this.getUpdate().equals(((SendingUpdate)o).getUpdate())){
	    return true;
	}
	return false;
    }

    protected Update getUpdate() {
        return super.getUpdate();
    }

  /**
   * This method is an entry point that is triggered
   * when a slave answers with an ACK for a prepare message previously
   * sent to that slave.
   *
   * Once no servers are left to send to, the retry timer is cancelled
   * and the update moves to the AwaitingAcks state.
   *
   * @param server the slave that sent the ACK
   * @param proposedVersion the version the ACK refers to
   */
  public MasterState receivedACK(String server,
                                 Version proposedVersion){
    fireStateTransitionEvent(this, "receivedACK");
    MasterUpdate update = (MasterUpdate)getUpdate();

    // Make sure we are responding to an update to the version the user requested
    // This may happen if the user stopped an update to a version either because
    // of a timeout or because of a cancelToVersion
    if (!update.toVersion().equals(proposedVersion)) {
      DRSDebug.log("SendingUpdate state received a ACK for DataID " +
                   update.getDataIdentifier() + " from " + server +
                   " for " + "proposed version " + proposedVersion +
                   " while handling " + "an update to " + update.toVersion() +
                   "- this is " + "likely an ack for a prior update attempt - ignoring the ack");
      return (MasterState)getCurrentState();
    }

    // Recording the ack and the check-and-switch to AwaitingAcks run under this state's lock, so
    // concurrent receivedACK calls on this state do not interleave.
    synchronized (this) {
      update.receivedAck(server);

      // Toggle state when the last server has been sent to
      if (update.getUnsentServers().isEmpty()) {
        // Retries stop before the switch, so the timer does not keep resending once nothing is
        // left unsent.
        cancelRetryTimer();

        // 3: awaiting acks state
        MasterState awaitingAcksState = StateMachinesManager.getMasterState(3, update);

        // The new state is installed before checkState runs, so the update already reports
        // AwaitingAcks during that check.
        update.setCurrentState(awaitingAcksState);
        ((AwaitingAcks)awaitingAcksState).checkState();
      }

        return (MasterState)getCurrentState();
    }
   }

  /**
   * Start a timer that will check if we have messages to send
   * (i.e. we have not been able to send PREPARE messages to all slaves)
   * Send those that have not been sent yet. Can potentially introduce
   * a delay in the move from SendingUpdate state to AwaitingAcks State
   */
  public void startRetryTimer() {

    // Only one retry timer per state; repeated calls are no-ops while one is scheduled.
    if (retryTimeoutTrigger != null)
      return;

    if (Server.getDebug().getDebugDRSUpdateStatus()) {
      DRSDebug.log("Starting retry timer for " + this.getUpdate());
    }

    // The checker is both the Schedulable that picks the next run time and the Triggerable that
    // does the resend.
    RetryTimeoutChecker timeoutChecker = new RetryTimeoutChecker(RETRY_TIMEOUT_INTERVAL);
    retryTimeoutTrigger =
      new ScheduledTrigger(timeoutChecker,
                           timeoutChecker,
                           TimeEventGenerator.getHighPriorityOne());

    try {
      retryTimeoutTrigger.setDaemon(true);
      retryTimeoutTrigger.schedule();
    } catch (TimeTriggerException e) {
      throw  new weblogic.utils.AssertionError("Could not schedule retry trigger ");
    }
  }

  /**
   * Every period ms, resends to servers still unsent. Setting period to 0 makes schedule return 0,
   * which ends the retries.
   */
  class RetryTimeoutChecker implements Schedulable, Triggerable {
    private long period;

    RetryTimeoutChecker(long period) { this.period = period; }

    public final long schedule(long currentTimeMillis) {
      if (period == 0)
        return 0;

      // For example, at currentTimeMillis 1,000,000 the next pass is due at 1,025,000.
      return (currentTimeMillis + period);
    }

    public final void trigger(final Schedulable trigger) {
      try {
        final MasterUpdate update = (MasterUpdate)getUpdate();

        // Send the proposed Version message on the wire
        Iterator itr = update.getUnsentServers().iterator();

        // Each resend is queued on its own execute thread, so one slow slave does not hold up the
        // others. messageDelivered is reached only after sendMessage returns, so a failed send
        // leaves that server for the next pass.
        while (itr.hasNext()) {
          // Copy the server so the inner class can work off a non-changing
          // variable
          final String serverCopy = (String)itr.next();
          // Sends are queued, not awaited. The empty check below may run before they finish, and
          // then a later pass makes the switch.
          Kernel.execute(new ExecuteRequest() {
            public void execute(ExecuteThread thd) throws Exception {
              if (Server.getDebug().getDebugDRSUpdateStatus()) {
                DRSDebug.log("Attempting to retry sending update message " +
                             update.getUpdateMessage() + " to " +
                             serverCopy);
              }

              try {
                update.sendMessage(serverCopy);
                update.messageDelivered(serverCopy);
              } catch (Exception e) {
                if (Server.getDebug().getDebugDRSUpdateStatus()) {
                  DRSDebug.log("Retry attempt failed to send update to " +
                               serverCopy + ", " + e.toString());
                }
              }
            }
          });
        }

        // Since the current thread could be held up because there is no
        // ExecuteThread available, we check if the state of the update
        // is the SendingUpdate state (i.e. not Rollback or anything else
        // that could have come in the mean time) and all messages have been
        // sent - if so we toggle the state
        synchronized (SendingUpdate.this) {
          if (getCurrentState() instanceof SendingUpdate &&
              update.getUnsentServers().isEmpty()) {
            // Clear the period to exit - we don't wait until the current thread
            // finishes
            period = 0;

            // 3: awaiting acks state
            MasterState awaitingAcksState =
              StateMachinesManager.getStateMachinesManager().getMasterState(3, update);
            // As in receivedACK, the state is installed before checkState runs.
            update.setCurrentState(awaitingAcksState);
            ((AwaitingAcks)awaitingAcksState).checkState();
          }
        }

      } catch (Throwable th) {
        // Make sure the retry thread does not throw any UnExpectedException
        // Prevents a circular relationship between DRS exception logic
        // and this thread
        try {
          DRSDebug.log("Retry trigger failed to execute " + th.toString());
        }
        // Let next retry happen
        catch (Throwable th2) {
        }
      }
    }
  }


  public String toString(){
    return "Master:SendingUpdate";
  }
  /**
   * Returns the current state at once; stopping retries and delivering the timeout happen later on
   * an execute thread.
   */
  public State updateTimedout() {

    fireStateTransitionEvent(this, "updateTimedout");
    final MasterUpdate update = (MasterUpdate)getUpdate();

    Kernel.execute(new ExecuteRequest() {
                     public void execute(ExecuteThread thd) throws Exception {
                       // Retries stop before the timeout is delivered, so no resend follows it.
                       cancelRetryTimer();
                       StringBuffer pendingAcksDebug = new StringBuffer();
                       pendingAcksDebug.append(
                               "Received update timeout in SendingUpdate state ");

                       Iterator itr = update.getUnackedServers().iterator();
                       if (!update.getUnackedServers().isEmpty())
                         pendingAcksDebug.append("with pending acks from ");
                       while (itr.hasNext()) {
                         pendingAcksDebug.append("'");
                         pendingAcksDebug.append((String)itr.next());
                         pendingAcksDebug.append("' ");
                       }

                       itr = update.getUnsentServers().iterator();
                       if (!update.getUnsentServers().isEmpty())
                         pendingAcksDebug.append(" while waiting to send to ");

                       while (itr.hasNext()) {
                         pendingAcksDebug.append("'");
                         pendingAcksDebug.append((String)itr.next());
                         pendingAcksDebug.append("' ");
                       }

                       update.deliverUpdateTimeout();
                     }
                   });

    return (MasterState)getCurrentState();

  }


}
