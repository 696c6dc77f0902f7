/*
 * Base class for the per-update state objects that DRS master and slave state machines move
 * between. Each instance is bound to one Update through setUpdate, and its handlers return
 * update.getCurrentState() rather than themselves, so the update decides which state comes next.
 * The constructor picks the master or slave role from the type of the update manager it receives,
 * and fetches the shared message sender, receiver and StateMachinesManager singleton.
 * StateMachinesManager calls reset when it drops a set of states, which clears that binding.
 */
package weblogic.drs.internal.statemachines;

import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.MasterUpdatesManager;
import weblogic.drs.internal.Update;
import weblogic.drs.internal.transport.CommonMessageReceiver;
import weblogic.drs.internal.transport.CommonMessageSender;
import weblogic.server.Server;

/**
 * State of an update on a DRS server. Each update on a master/slave server goes
 * through several DRS server level states. This class encapsulates one such
 * state
 */

public class State {

	protected Update update = null;

	protected Object updateManager = null;

	/**
	 * sender and receiver are static, so every state construction overwrites them for all states
	 * with whatever the getters return at that moment.
	 */
	protected static CommonMessageSender sender = null;

	protected static CommonMessageReceiver receiver = null;

	protected boolean isMaster = false;

	protected StateMachinesManager stateMachinesManager = null;

	public State(Object updateManager) {
		sender = CommonMessageSender.getMessageSender();
		receiver = CommonMessageReceiver.getMessageReceiver();
		this.updateManager = updateManager;
		// Only a MasterUpdatesManager makes a master state; any other object, null included,
		// leaves isMaster false and the state acts as a slave.
		if (updateManager instanceof MasterUpdatesManager)
			isMaster = true;
		stateMachinesManager = StateMachinesManager.getStateMachinesManager();
	}

	/**
	 * Logs only when DRS state-transition debugging is on, as e.g. "DRS event :
	 * 'Master:Idle.registerMaster()' for " plus the data identifier, so setUpdate must have been
	 * called first.
	 */
	protected void fireStateTransitionEvent(State state, String event) {
		if (Server.getDebug().getDebugDRSStateTransitions()) {
			if (isMasterState()) {
				DRSDebug.log("DRS event : '" + state.toString() + "." + event
						+ "()' for " + update.getDataIdentifier());
			} else {
				DRSDebug.log("DRS event : '" + state.toString() + "." + event
						+ "()' for " + update.getDataIdentifier());
			}
		}
	}

	public State getCurrentState() {
		return update.getCurrentState();
	}

	protected Update getUpdate() {
		return update;
	}

	protected Object getUpdateManager() {
		return updateManager;
	}

	public boolean isMasterState() {
		return isMaster;
	}

	public boolean isSlaveState() {
		return isMaster ? false : true;
	}

	/**
	 * After reset the update is null, so handlers on this object that read the update fail until
	 * setUpdate is called again.
	 */
	public void reset() {
		update = null;
		updateManager = null;
		isMaster = false;
	}

	public void setUpdate(Update update) {
		this.update = update;
	}

	/**
	 * Default timeout handling hands the timeout to the update and returns whichever state the
	 * update holds afterwards.
	 */
	public State updateTimedout() {
		fireStateTransitionEvent(this, "updateTimedout");

		update.deliverUpdateTimeout();
		return getCurrentState();
	}

}
