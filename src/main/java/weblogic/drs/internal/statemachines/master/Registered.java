/*
 * Master state after registration and before an update starts. Starting a one-phase or two-phase
 * update sets the update's autocommit flag, moves it to SendingUpdate and sends the prepare
 * message. Acks for the current target version are counted, and once all arrive this state
 * delivers success directly, where AwaitingAcks sends a commit instead. A repeated registerMaster
 * is accepted and changes nothing; timeouts go to a kernel worker thread.
 */
package weblogic.drs.internal.statemachines.master;

import weblogic.drs.DeltaDescriptor;
import weblogic.drs.RegisterException;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.InvalidStateException;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;

public class Registered extends MasterState {

	public MasterState receivedACK(String serverID, Version versionID) {

		fireStateTransitionEvent(this, "receivedACK");

		MasterUpdate update = (MasterUpdate) getUpdate();

		// A null target version means no update has a version to match, so every ack counts as
		// stale; e.g. version 3 against a target of 4 is also dropped.
		if (update.toVersion() == null || !(update.toVersion().equals(versionID))) {
			DRSDebug.log("Registered state"
					+ " received a ACK for DataID "
					+ update.getDataIdentifier() + " from " + serverID + " for "
					+ "proposed version " + versionID + " - this is "
					+ "likely an acks for a prior update attempt - ignoring the"
					+ " ack");

			return (MasterState) getCurrentState();
		}

		update.receivedAck(serverID);
		if (update.receivedAllAcks()) {
			update.deliverUpdateSuccess();
		}
		return (MasterState) getCurrentState();
	}

	public MasterState registerMaster() throws RegisterException {

		fireStateTransitionEvent(this, "registerMaster");
		return (MasterState) getCurrentState();
	}

	private MasterState sendUpdate(MasterUpdate update, DeltaDescriptor deltas) {

		// The state is switched before the prepare message goes out, so anything the update
		// handles after the switch finds SendingUpdate rather than Registered.
		update.setCurrentState(StateMachinesManager.getMasterState(
				StateMachinesManager.SENDING_UDPATE, update));

		sender.sendUpdatePrepareMsg(deltas, update);

		return (MasterState) getCurrentState();		
	}
	
	public MasterState startOnePhaseUpdate(DeltaDescriptor deltas) throws InvalidStateException {

		fireStateTransitionEvent(this, "startOnePhaseUpdate");
	
		MasterUpdate update = (MasterUpdate) getUpdate();
		// One-phase sets autocommit true; startTwoPhaseUpdate below differs only in setting it
		// false.
		update.setAutoCommit(true);
		
		return sendUpdate(update, deltas);
	}

	public MasterState startTwoPhaseUpdate(DeltaDescriptor deltas) throws InvalidStateException {

		fireStateTransitionEvent(this, "startTwoPhaseUpdate");

		MasterUpdate update = (MasterUpdate) getUpdate();
		update.setAutoCommit(false);
		
		return sendUpdate(update, deltas);
	}
	
	
	public String toString() {
		return "Master:Registered";
	}

	/**
	 * Always logs, unlike AwaitingAcks, then delivers the timeout on a worker and returns without
	 * waiting for it.
	 */
	public State updateTimedout() {

		fireStateTransitionEvent(this, "updateTimedout");

		final MasterUpdate update = (MasterUpdate) getUpdate();
		DRSDebug.log( "Master Registered state received an update "
				+ "timeout  for " + update);

		// the timeout is processed on a worker thread
		Kernel.execute(new ExecuteRequest() {
			public void execute(ExecuteThread thread) throws Exception {
				update.deliverUpdateTimeout();
			}});

		return (MasterState) getCurrentState();
	}
}
