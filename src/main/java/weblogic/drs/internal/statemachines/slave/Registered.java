package weblogic.drs.internal.statemachines.slave;

import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.server.Server;

/**
 * Slave state with no update in progress; a prepare either starts a catch-up or is delivered.
 */
public class Registered extends SlaveState{


  public SlaveState receivedCancel(DRSMessage message){

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedCancel");

    // A null target version means no update is in progress, so the cancel is only logged.
    if (update.toVersion() != null){
        // As a safety measure, make sure the update is to the version being cancelled
        if (update.toVersion().equals(message.toVersion())){

            // 1. Deliver to the application that the update has been cancelled
            // 2. Reset data partition
            update.deliverCancelUpdate(message);
            update.reset();
        }
        else {
          DRSDebug.log("Slave Registered state received a cancel message for update to " +
                       update.getDataIdentifier() + " to version " + message.toVersion() +
                       " - current update " + "for that data identifier is to version " +
                       update.toVersion());
        }
    }
    else {
      DRSDebug.log("Slave Registered state received a cancel message for " +
                   update.getDataIdentifier() + " - however no update " +
                   "is in progress for that data identifier");
    }
    return (SlaveState)getCurrentState();
  }

  public SlaveState receivedPrepare(DRSMessage message){

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedPrepare");

    message.toVersion();
    Version fromVersion = message.fromVersion();


    // If out of date, then do a data transfer
    boolean areVersionsMismatched = false;
    Version currentVersion = null;
    // The read and compare run under the update's lock, which the commit callbacks also hold when
    // they set fromVersion.
    synchronized(update){
      currentVersion = update.fromVersion();
        // For example, at 3 with a prepare from 5, 3 < 5: request deltas from 3 to 5 and keep the
        // prepare pending. At 5 or later it is delivered directly.
        if (currentVersion.compareTo(fromVersion) < 0){
          areVersionsMismatched = true;

          if (Server.getDebug().getDebugDRSUpdateStatus()) {
            DRSDebug.log("Slave needs to catch up from " + currentVersion +
                         " to " + fromVersion);
          }
          // 5: awaiting get deltas response state
          update.setCurrentState(StateMachinesManager.getSlaveState(5,
                                                                    update));
          // The prepare is kept so it can run after the deltas arrive.
          update.setPendingUpdate(message);
        }
    }
    if(areVersionsMismatched){
      // remember version requested
      update.setCatchUpVersion(fromVersion);
      // Set an update timer
      update.setTimeout(StateMachinesManager.getDefaultGetDeltasTimeout());
      update.startUpdateTimer();

      // Deltas are requested from the prepare's sender, from this slave's version up to the
      // prepare's from version.
      sender.sendGetDeltasMsg(message.getMessageSrc(),
                              currentVersion,fromVersion);
      // Exit Registered.receivedPrepare
      areVersionsMismatched = false;
      return (SlaveState)getCurrentState();
    }

    // If versions match, then we deliver the message and move
    // into Awaiting/Confirm prepare completion state
    SlaveState nextSlaveState = null;
    // With auto-commit the prepare skips prepare completion and goes straight to commit completion
    // (4); otherwise it goes to prepare completion (2).
    boolean autoCommit = message.getAutoCommitFlag();

    if (autoCommit)
      // 4: awaiting commit completion state
      nextSlaveState =
      StateMachinesManager.getSlaveState(4, update);
    else
      // 2: awaiting prepare completion state
      nextSlaveState =
      StateMachinesManager.getSlaveState(2, update);

    // The state is set before delivery, so the application's callbacks land in the new state.
    update.setCurrentState(nextSlaveState);

    update.deliverPrepareUpdate(message, autoCommit);

    return (SlaveState)getCurrentState();

  }
  public String toString(){
    return "Slave:Registered";
  }
}
