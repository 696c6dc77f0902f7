/*
 * Handles the slave's idle state. Registering fires a transition event and makes the state the
 * manager returns for index 1 the update's current state. A timeout only fires an event and logs,
 * leaving the state as it was.
 */
package weblogic.drs.internal.statemachines.slave;

import weblogic.drs.RegisterException;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;

public class Idle extends SlaveState{

  public SlaveState registerSlave()
    throws RegisterException
  {

    SlaveUpdate update = (SlaveUpdate)getUpdate();
    fireStateTransitionEvent(this, "registerSlave");
    // 1: registered state
    SlaveState registeredState =
      StateMachinesManager.getSlaveState(1, update);

    update.setCurrentState(registeredState);

    return (SlaveState)getCurrentState();
  }

    public String toString(){
      return "Slave:Idle";
    }

  /**
   * A timeout in this state is not treated as an error: the event still fires, but no transition
   * happens and the current state is returned unchanged.
   */
  public State updateTimedout() {

    fireStateTransitionEvent(this, "updateTimedout");

    DRSDebug.log("Slave Idle state received an update timeout -" +
                 "  ignoring the timeout since there is no update under way");

    return getCurrentState();
  }
}
