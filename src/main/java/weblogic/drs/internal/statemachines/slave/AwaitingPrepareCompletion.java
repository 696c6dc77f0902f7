package weblogic.drs.internal.statemachines.slave;

import weblogic.drs.NotificationException;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.transport.DRSMessage;

/**
 * Slave state after a non-auto-commit prepare was delivered, waiting for the application's
 * prepareSucceeded or prepareFailed.
 */
public class AwaitingPrepareCompletion extends SlaveState{


  /**
   * Application code should call this method if it failed to delta update.
   * @param exception - the error that happened if there was one
   */
  public SlaveState prepareFailed(Exception exception)
    throws NotificationException{
      SlaveUpdate update = (SlaveUpdate)getUpdate();

      fireStateTransitionEvent(this, "prepareFailed");

      // The NAK carries the target and from versions, so the master can match it to the update
      // attempt.
      sender.sendPrepareNakMsg(exception,
                               update.getMaster(),
                               update.toVersion(),
                               update.fromVersion());

        // After a failed prepare the update is reset; this method makes no state switch.
        update.reset();
      return (SlaveState)getCurrentState();
  }

  /**
   * Application code should call this method if it could successfully
   * incorporte the diffs into the slave data store
   */
  public SlaveState prepareSucceeded()
    throws NotificationException{
      SlaveUpdate update = (SlaveUpdate)getUpdate();

      fireStateTransitionEvent(this, "prepareSucceeded");

      // 3: awaiting commit state
      SlaveState nextSlaveState =
        StateMachinesManager.getSlaveState(3, update);
      // The switch to AwaitingCommit (3) comes before the ACK, so a commit that arrives right
      // after the ACK finds the slave ready for it.
      update.setCurrentState(nextSlaveState);

      sender.sendPrepareAckMsg(update.getMaster(),
                               update.toVersion(),update.fromVersion());

      return (SlaveState)getCurrentState();

  }

  /**
   * A cancel for a different version is only logged.
   */
  public SlaveState receivedCancel(DRSMessage message){

    SlaveUpdate update = (SlaveUpdate)getUpdate();

    fireStateTransitionEvent(this, "receivedCancel");

    // As a safety measure, make sure the update is to the version being cancelled
    if (update.toVersion().equals(message.toVersion())){

        // 1. Deliver to the application that the update has been cancelled
        // 2. Reset data partition
        update.deliverCancelUpdate(message);
        update.reset();
    }
    else {
      DRSDebug.log("Slave AwaitingPrepareCompletion state received a cancel message for update to " +
                    update.getDataIdentifier() + " to version " + message.toVersion() +
                    " - current update for " + "that data identifier is to version " +
                    update.toVersion());
    }

    return (SlaveState)getCurrentState();
  }

  public String toString(){
    return "Slave:AwaitingPrepareCompletion";
  }
}
