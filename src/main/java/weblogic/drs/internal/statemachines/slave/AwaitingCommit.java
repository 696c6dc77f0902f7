package weblogic.drs.internal.statemachines.slave;

import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.transport.DRSMessage;

/**
 * Slave state after the prepare was ACKed, waiting for the master's commit or cancel.
 */
public class AwaitingCommit extends SlaveState{


  /**
   * A cancel for any version other than the current target is only logged; the update and state
   * stay as they are.
   */
  public SlaveState receivedCancel(DRSMessage message){

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedCancel");

    // As a safety measure, make sure the update is to the version being cancelled
    if (update.toVersion().equals(message.toVersion())){

        // 1. Deliver to the application that the update has been cancelled
        // 2. Reset data partition
        update.deliverCancelUpdate(message);
        // The cancel is delivered before reset, while the update still holds the version being
        // cancelled.
        update.reset();
    }
    else {
            DRSDebug.log("Slave AwaitingCommit state received a cancel message for update to " +
                          update.getDataIdentifier() + " to version " + message.toVersion() +
                          " - current update for " + "that data identifier is to version " +
                          update.toVersion());
     }

    return (SlaveState)getCurrentState();
  }

  /* Move to the awaiting commit completion state and deliver the
     message to the application for a commit
  */
  public SlaveState receivedCommit(DRSMessage message){
    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedCommit");

    // 4: awaiting commit completion state
    SlaveState awaitingCommitCompletionState =
      StateMachinesManager.getSlaveState(4, update);

    // The state switches before delivery, so if the application reports the commit result during
    // delivery, that report already reaches AwaitingCommitCompletion.
    update.setCurrentState(awaitingCommitCompletionState);
    update.deliverCommitUpdate(message);

    return (SlaveState)getCurrentState();

  }

  public String toString(){
    return "Slave:AwaitingCommit";
  }
}
