/*
 * Master state while slaves acknowledge a prepared update. An ack whose version matches the
 * update's target version is recorded, and once the update reports every ack received, the commit
 * message is sent; checkState re-runs that test without a new ack. Cancel sends a cancel message
 * to the slaves, and a timeout is passed to a kernel worker thread. Each handler returns the
 * update's current state rather than choosing one itself.
 */
package weblogic.drs.internal.statemachines.master;

import java.util.Iterator;

import weblogic.drs.CancelUpdateException;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.statemachines.State;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.server.Server;

public class AwaitingAcks extends MasterState {

	public MasterState cancelUpdate(Version version)
			throws CancelUpdateException {

		fireStateTransitionEvent(this, "cancelUpdate");

		MasterUpdate update = (MasterUpdate) getUpdate();
		// This sends the cancel but does not switch state here; the returned state is whatever the
		// update holds.
		sender.sendUpdateCancelMsg(update, "Update cancelled on master");

		return (MasterState) getCurrentState();
	}

	/**
	 * Re-tests completion without a new ack and commits when all acks are in.
	 */
	public void checkState() {

		MasterUpdate update = (MasterUpdate) getUpdate();

		if (update.receivedAllAcks()) {
			update.sendCommitMessage();
		}
	}

	public MasterState receivedACK(String serverID, Version version) {

		fireStateTransitionEvent(this, "receivedACK");

		MasterUpdate update = (MasterUpdate) getUpdate();

		// An ack for another version, e.g. version 4 while the target is 5, is logged and dropped
		// without being recorded.
		if (!update.toVersion().equals(version)) {
			DRSDebug.log( "AwaitingAcks state received a ACK call for DataID "
					+ update.getDataIdentifier()
					+ " from "
					+ serverID
					+ " for "
					+ "proposed version "
					+ version
					+ " while handling "
					+ "an update to "
					+ update.toVersion()
					+ "- this is "
					+ "likely an ack for a prior update attempt - ignoring the ack");
			return (MasterState) getCurrentState();
		}

		// Recording before the test lets the final ack trigger the commit within this same call.
		update.receivedAck(serverID);
		if (update.receivedAllAcks()) {
			update.sendCommitMessage();
		}
		return (MasterState) getCurrentState();
	}

	public String toString() {
		return "Master:AwaitingAcks";
	}

	public State updateTimedout() {

		fireStateTransitionEvent(this, "updateTimedout");

		// final so the anonymous ExecuteRequest can capture it.
		final MasterUpdate update = (MasterUpdate) getUpdate();
		
		// the timeout is processed on a worker thread
		Kernel.execute(new ExecuteRequest() {
			public void execute(ExecuteThread thread) throws Exception {
				if (Server.getDebug().getDebugDRSUpdateStatus()) {
					DRSDebug.log("AwaitingAcks state received an updateTimedout");
				}

				// describe the servers with pending acks
				StringBuffer str = new StringBuffer();

				str.append("Received update timeout in AwaitingAcks state ");

				Iterator i = update.getUnackedServers().iterator();

				if (!update.getUnackedServers().isEmpty())
					str.append("with pending acks from ");

				while (i.hasNext()) {
					str.append("'");
					str.append((String) i.next());
					str.append("' ");
				}				
				
				update.deliverUpdateTimeout();
			}});
		
		// Returns without waiting for the worker, so the state returned may precede the effect of
		// deliverUpdateTimeout.
		return (MasterState) getCurrentState();
	}

}
