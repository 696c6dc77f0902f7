package weblogic.drs.internal.statemachines.slave;

import weblogic.drs.DRSLogger;
import weblogic.drs.NotificationException;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.server.Server;

/**
 * Slave state while the application applies a commit; the application ends it with commitSucceeded
 * or commitFailed.
 */
public class AwaitingCommitCompletion extends SlaveState{

  /*
   Application should call this method to indicate that
   the commit failed on the slave.
  */
  public SlaveState commitFailed(Exception e)
     throws NotificationException{

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "commitFailed");

    Version versionToRollbackTo = update.toVersion();

    if (Server.getDebug().getDebugDRSUpdateStatus()) {
      DRSDebug.log("Commit to version " + versionToRollbackTo + " failed ");
    }

    // Sent before setFromVersion below, so the message carries the version the slave was at before
    // the commit.
    sender.sendCommitFailedMsg(update.getMaster(),
                               versionToRollbackTo,
                               update.fromVersion(),
                               e);

    synchronized (update) {
        // Record the fact that the update failed by changing to the
        // fromVersion to the version we would be transitioning to
        update.setFromVersion(versionToRollbackTo);
    }

    // After a failed commit, a prepare queued behind this update is dropped and logged rather than
    // run.
    if (update.getPendingUpdate() != null) {
        DRSLogger.logCommitFailedAbortingPendingUpdate(versionToRollbackTo.toString(),
                                                       update.getPendingUpdate().toVersion().toString());
        update.resetPendingUpdate();
    }

    update.reset();
    return (SlaveState)getCurrentState();
  }

  /*
   Application should call this method to indicate that
   the commit succeeded on the slave.

   param committedVersion  The version to which the slave
   successfully commited.
  */
  public SlaveState commitSucceeded(Version committedVersion)
    throws NotificationException{

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "commitSucceeded");
    if (Server.getDebug().getDebugDRSUpdateStatus()) {
       DRSDebug.log("Commit to version " + committedVersion + " succeeded ");
    }

    // This is now the version we are at
    synchronized (update) {
        // Written under the update's lock, the same lock Registered.receivedPrepare holds when it
        // reads fromVersion.
        update.setFromVersion(committedVersion);
    }

    return handlePendingUpdate(update);
 }

  /* Checks if there is a pending update and, unless it was cancelled,
     hands its prepare to the current state.
  */
  private SlaveState handlePendingUpdate(SlaveUpdate update){
    // The current update is done; reset it and see if there is an
    // update waiting
    DRSMessage pendingUpdate = update.getPendingUpdate();
    // Reset comes before the pending prepare is replayed, so that prepare is handled as a fresh
    // update.
    update.reset();

    if (pendingUpdate != null) {
      if (Server.getDebug().getDebugDRSUpdateStatus()) {
        DRSDebug.log("Dealing with pending update " + pendingUpdate);
      }

      Version pendingVersion = pendingUpdate.toVersion();

      // See if the update has been cancelled before
      if (update.isCancelled(pendingVersion)) {
        DRSDebug.log("Update to " + pendingVersion + " for " +
                     pendingUpdate.getDataIdentifier() +
                     " has been cancelled");
        // The cancelled entry is removed, so that cancellation is used up once.
        update.removeCancelledUpdate(pendingVersion);
        update.reset();

        return (SlaveState)getCurrentState();
      }

      // Let the current state handle the prepare request
      update.setMaster(pendingUpdate.getMessageSrc());
      // Master and target come from the pending message, so replies go to the server that sent it.
      update.setToVersion(pendingVersion);

      ((SlaveState)getCurrentState()).receivedPrepare(pendingUpdate);
    }

    return (SlaveState)getCurrentState();
  }

  public SlaveState receivedCancel(DRSMessage message){

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedCancel");

    // Read before the cancel is handled, for the pending check further down.
    DRSMessage pendingUpdate = update.getPendingUpdate();

    // As a safety measure, make sure the update is to the version being cancelled
    if (update.toVersion().equals(message.toVersion())){

        // 1. Deliver to the application that the update has been cancelled
        // 2. Reset data partition
        update.deliverCancelUpdate(message);
        update.reset();
    }
    else {
      DRSDebug.log("Slave AwaitingCommitCompletion state received a cancel message for update to " +
                    update.getDataIdentifier() + " to version " + message.toVersion() +
                    " - current update for " + "that data identifier is to version " +
                    update.toVersion());
    }

    // A pending prepare to the cancelled version is discarded as well.
    if ( (pendingUpdate != null) &&
         (message.toVersion().equals(pendingUpdate.toVersion())) ){
      update.resetPendingUpdate();
      update.reset();
    }

    return (SlaveState)getCurrentState();
  }

  public String toString(){
    return "Slave:AwaitingCommitCompletion";
  }
}
