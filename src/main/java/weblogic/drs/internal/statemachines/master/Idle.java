/*
 * Starting master state: registerMaster moves the update to the cached Registered state, a timeout
 * is logged and ignored, and every other event falls back to MasterState's rejecting defaults.
 */
package weblogic.drs.internal.statemachines.master;

import weblogic.drs.RegisterException;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.Update;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;

public class Idle extends MasterState {

	public MasterState registerMaster() throws RegisterException {

		Update update = (MasterUpdate) getUpdate();

		fireStateTransitionEvent(this, "registerMaster");
		// Registered comes from the same cached list as this object, so the new state is already
		// bound to this update.
		update.setCurrentState(StateMachinesManager.getMasterState(
				StateMachinesManager.REGISTERED, update));

		return (MasterState) getCurrentState();
	}

	public String toString() {
		return "Master:Idle";
	}

	/**
	 * Overrides the base handler so no timeout reaches the update while nothing is under way.
	 */
	public State updateTimedout() {

		fireStateTransitionEvent(this, "updateTimedout");

		// no update is under way in Idle state, so the timeout is ignored
		
		DRSDebug.log( "Master Idle state received an update "
				+ "timeout -  ignoring the timeout since there is "
				+ "no update under way");
		
		return getCurrentState();
	}
}
