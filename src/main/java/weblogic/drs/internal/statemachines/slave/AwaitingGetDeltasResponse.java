package weblogic.drs.internal.statemachines.slave;

import java.util.ArrayList;

import weblogic.drs.DRSLogger;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.server.Server;

/**
 * Slave state while catching up. Registered enters it when the slave's version is behind a
 * prepare's from version, and keeps that prepare as pending.
 */
public class AwaitingGetDeltasResponse extends SlaveState{


  /* Checks if there is a pending update and, unless it was cancelled,
     hands its prepare to the current state.
  */
  private void handlePendingUpdate(SlaveUpdate update){
    // Replays the stored prepare after reset. A version cancelled in the meantime is skipped and
    // its cancel record removed.
    DRSMessage pendingUpdate = update.getPendingUpdate();

    update.reset();

    if (pendingUpdate != null) {

      Version pendingVersion = pendingUpdate.toVersion();

      // See if the update has been cancelled before
      if (update.isCancelled(pendingVersion)) {
        DRSDebug.log("Update to " + pendingVersion + " for " +
                     pendingUpdate.getDataIdentifier() +
                     " has been cancelled");
        update.removeCancelledUpdate(pendingVersion);
        update.reset();

        return;
      }

      if (Server.getDebug().getDebugDRSUpdateStatus()) {
        DRSDebug.log("Dealing with pending update " + pendingUpdate);
      }

      // Let the current state handle the prepare request
      update.setMaster(pendingUpdate.getMessageSrc());
      update.setToVersion(pendingVersion);

      ((SlaveState)getCurrentState()).receivedPrepare(pendingUpdate);
    }
  }

  /**
   * A cancel message has been received by the slave while waiting for
   * all the deltas to be sent over
   * @param message - the master's cancel request
   */
  public SlaveState receivedCancel(DRSMessage message){

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedCancel");

    // A cancel here only drops the pending prepare; the deltas request stays outstanding and the
    // state does not change.
    if (update.getPendingUpdate() != null)
        update.resetPendingUpdate();

    return (SlaveState)getCurrentState();
  }

  /*
  The deltas have been received
  We can now deliver the prepare to the application
  */
  public SlaveState receivedGetDeltasResponse(ArrayList deltas,
                                              Version responseVersion,
                                              Version proposedVersion){
    SlaveUpdate update = (SlaveUpdate)getUpdate();
    // The catch-up version is cleared first, whichever branch follows.
    update.resetCatchVersion();

    fireStateTransitionEvent(this, "receivedGetDeltasResponse");

    SlaveState nextSlaveState = null;
    // Deltas apply only if they were built from this slave's version. At 5, a response from 5 is
    // used; a response from 4 is rejected.
    if (responseVersion.equals(update.fromVersion())){
        if (Server.getDebug().getDebugDRSUpdateStatus()) {
          DRSDebug.log("Get response received correct version updates");
        }
        // 4: awaiting commit completion state
        nextSlaveState =
          StateMachinesManager.getSlaveState(4, update);
        // The state moves straight to AwaitingCommitCompletion (4) before the deltas are delivered
        // for prepare.
        update.setCurrentState(nextSlaveState);

        update.deliverPrepareUpdates(deltas, proposedVersion);
    }
    else {
        // the versions did not match up

        if (Server.getDebug().getDebugDRSUpdateStatus()) {
          DRSDebug.log("Get deltas request from version " +
                       update.fromVersion() + " failed due to receipt of " +
                       "wrong update version " + responseVersion);
        }

        // Remove the pending update, but log it to the server logs
        DRSMessage pendingUpdate = update.getPendingUpdate();
        // On a mismatch, a pending prepare is logged and dropped, and the update is reset.
        if (pendingUpdate != null) {
          DRSLogger.logGetDeltasFailedAbortingPendingUpdate(pendingUpdate.toVersion().toString(),
                                                            update.fromVersion().toString(),
                                                            responseVersion.toString());
          update.resetPendingUpdate();
        }
        update.reset();
    }

    return (SlaveState)getCurrentState();
 }

  /**
    * If the application needs to start a new update while a get deltas
    * operation is taking place, we need to wait for that get deltas operation
    * to finish.
    * In order to do this, we will accept the update and store it so that it
    * can be handled after the get deltas result has been received.
    * If an update is already pending, the new one is rejected.
    */
  public SlaveState receivedPrepare(DRSMessage message){

      SlaveUpdate update = (SlaveUpdate)getUpdate();

      fireStateTransitionEvent(this, "receivedPrepare");

      if (update.getPendingUpdate() != null) {
          sender.sendPrepareNakMsg(new Exception("Cannot start an update while another " +
                                                 " is pending"),
                                   update.getMaster(),
                                   message.toVersion(),
                                   message.fromVersion());
      }
      else {
        // This update will be handled after the get deltas message returns
        update.setPendingUpdate(message);
      }

      return (SlaveState)getCurrentState();
  }

  public String toString(){
    return "Slave:AwaitingGetDeltasResponse";
  }

  /**
   * Drops any pending prepare before delivering the timeout; the pending one is only logged
   * afterwards.
   */
  public State updateTimedout() {

    fireStateTransitionEvent(this, "updateTimedout");
    SlaveUpdate update = (SlaveUpdate)getUpdate();

    DRSMessage pendingUpdate = update.getPendingUpdate();
    update.resetPendingUpdate();

    update.deliverUpdateTimeout();
    if (pendingUpdate != null) {
      DRSLogger.logGetDeltasTimedOutAbortingPendingUpdate(pendingUpdate.toVersion().toString(),
                                                          update.fromVersion().toString());
    }
    // No state change due to a timeout

    return getCurrentState();
  }
}
