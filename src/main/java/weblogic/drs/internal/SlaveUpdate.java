package weblogic.drs.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import weblogic.drs.DRSLogger;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.NotificationException;
import weblogic.drs.Slave;
import weblogic.drs.Version;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.statemachines.slave.SlaveState;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.server.Server;

/** Encapsulates information pertaining to the
 *  replicating DRSIdentifier object for which an DRS Update is active
 *  on the slave, such as the master, the pending update and the
 *  pending cancels.
 *
 */

public class SlaveUpdate extends Update {
	private String master;
	private Slave callback = null;
	private DRSMessage pendingUpdate = null;
	private HashSet cancelledUpdates = new HashSet();
	
	/**
	 * Milliseconds, used when a prepare message carries a timeout of zero or less.
	 */
	public static long DEFAULT_TIMEOUT = 120000; // 120 sec
	private Version catchUpVersionTarget = null;
	private boolean catchingUp = false;
	
	private SlaveUpdate(Version fromVersion, Slave callback) {
		super(fromVersion);
		this.callback = callback;
	}

	/** Called when a CANCEL message is received from the Master
	 * @param message the message describing the cancel
	 */
	public void cancel(DRSMessage message) {

		Comparable toVersionOfCancel = message.toVersion();

		// The version check and the reset happen under this lock; recording a pending cancel for a
		// different version happens outside it.
		synchronized (this) {
			if (toVersionOfCancel.compareTo(fromVersion()) < 0) {
				DRSDebug.log("Trying to cancel version " +
							 toVersionOfCancel +
							 " that is older than the current version " +
							 fromVersion() + " - operation will not succeed");
			}
			// A cancel for the version currently being applied ends this update at once; any other
			// version is remembered so the update can be recognised later through isCancelled.
			if (toVersionOfCancel.equals(toVersion())) {
				((SlaveState) getCurrentState()).receivedCancel(message);
				reset();
				return;
			}
		}
		if (!cancelledUpdates.contains(toVersionOfCancel)) {
			if (Server.getDebug().getDebugDRSUpdateStatus()) {
				DRSDebug.log("Adding version " + toVersionOfCancel +
							 " to list " +  " of pending cancels" +
							 " on slave for " + getDataIdentifier());
			}
			cancelledUpdates.add(toVersionOfCancel);	
		}
	}


	public static final SlaveUpdate createUpdate(Version fromVersion, Slave callback) {
		// Every slave callback is wrapped so that cancel, commit and prepare reach the application
		// asynchronously on kernel threads.
		return new SlaveUpdate(fromVersion, new SlaveCallbackHandler(callback));
	}

	/**
	 * Passes on the cancel update request received from the master to
	 * the user application.
	 * 
	 * @param message
	 */
	public void deliverCancelUpdate(DRSMessage message) {

		// Here is where we call the callback function 
		// cancelUpdate
		// to return the outcome of the cancel
		callback.cancelUpdate(message.toVersion(), message.fromVersion());
	
	}


	public void deliverCommitUpdate(DRSMessage message) {

		// Here is where we call the callback function 
		// commitUpdate
		// to return the outcome of the commit
		callback.commitUpdate(message.toVersion());

	}

	

	/** Delivers the prepare update message to the user callback
	 * @param message
	 */
	public void deliverPrepareUpdate(DRSMessage message, boolean autoCommit) {

		long timeout = message.getTimeoutValue();
		// The raw value is stored before validation and replaced by the default when it is
		// zero or negative.
		setTimeout(timeout);

		//
		// the timeout has to greater than 0
		//
		if (timeout > 0) {
			startUpdateTimer();
		} else {
			DRSLogger.logInvalidTimeoutValue(String.valueOf(timeout));
			timeout = DEFAULT_TIMEOUT;
			setTimeout(timeout);
			startUpdateTimer();
		}
		
		// Here is where we call to the callback function
		// prepareUpdate
		// to which we pass the ArrayList with delta descriptors,
		// which the user application needs to integrate in its data structure
		if (Server.getDebug().getDebugDRSUpdateStatus()) {
			DRSDebug.log("SlaveUpdate delivering prepare update message " +
						 message.getItems() + " , autoCommit: " + autoCommit);
		}

		callback.prepareUpdate(message.getItems(), autoCommit);

	}

	/** Delivers the prepare update messages in batch to the user callback
	 * The delivery occurs asynchronously.
	 * @param messages
	 */
	public void deliverPrepareUpdates(ArrayList messages, Version toVersion) {
				

		// An empty batch has nothing to prepare, so the update is committed straight to toVersion
		// without calling the slave application.
		if ((messages == null) || (messages.isEmpty())) {
			
			// this completes the update and hence we need to send a commit success message
			if (Server.getDebug().getDebugDRSUpdateStatus()) {
				DRSDebug.log("Empty list to be delivered to move to " + toVersion);
			}

			final SlaveState currentState = (SlaveState) getCurrentState();
			try {
				currentState.commitSucceeded(toVersion);
			} catch (NotificationException ne) {
				DRSLogger.logFailedToCommitEmptyUpdateList(toVersion.getDataIdentifier().toString(),
														   toVersion.toString());
			}
			return;
		}

		boolean autoCommit = true;	
		ArrayList pendingUpdates = new ArrayList();

		Iterator iter = messages.iterator();
		while (iter.hasNext()) {
			DRSMessage message = (DRSMessage) iter.next();
			// Only the first delta descriptor of each message is taken, so each message is
			// expected to hold at least one item.
			pendingUpdates.add((DeltaDescriptor) message.getItems().get(0));
		}

		if (Server.getDebug().getDebugDRSUpdateStatus()) {
			DRSDebug.log("SlaveUpdate delivering prepare update messages " +
						 pendingUpdates + " , autoCommit: " + autoCommit);
		}

		// here is where we'd pass the list of delta descriptors in a pull mode
		// autoCommit is always true
		callback.prepareUpdate(pendingUpdates, true); 

	}


	/** Handles a timeout of this update
	 * 
	 */
	public void deliverUpdateTimeout() {
		
		if (Server.getDebug().getDebugDRSUpdateStatus()) {
			DRSDebug.log("Slave update to " + 
						 getDataIdentifier() +
						 " timed out");
		}
		
		// check if this was a catch up pull request
		// if so, log it
		if (catchingUp) {
			Version catchUpTarget = null;
			String target;
			if (catchUpVersionTarget == null) {
				target = "";
			} else {
				target = catchUpVersionTarget.toString();
			}
			DRSLogger.logGetDeltasRequestTimedOut(fromVersion().toString(),
												  target);
		} else  {
			// send over a cancel to the user
			callback.cancelUpdate(toVersion(), fromVersion());
		}
		
		reset();
	}

	/** Gets the master address from which the updates for this
	 * object came
	 * 
	 */
	public String getMaster() {
		return master;
	}
	

	public DRSMessage getPendingUpdate() {
		return pendingUpdate;
	}
	

	/** Determines whether the requested update was encountered earlier
	 * from a CANCEL message
	 *
	 * @param version the potential version we need to verify
	 *
	 */
	public boolean isCancelled(Version version) {
		return cancelledUpdates.contains(version);
	}
	

	/** Removes an incoming cancel message from the list of
	 * pending cancels on the slave
	 */
	public void removeCancelledUpdate(Version version) {
		if (cancelledUpdates.contains(version)) {
			cancelledUpdates.remove(version);
		}
	}


	/**
	 * Recycle the slave update in case the update needs to be reused.
	 */
	public void reset() {
		// Set when a pending update exists, so the base reset is skipped and updateInProgress
		// stays true until that update completes.
		boolean lastUpdate = false;

		synchronized (this) {
			catchUpVersionTarget = null;
			catchingUp = false;
			if (pendingUpdate == null) {
				super.reset();
			} else {
				// we have an update pending, let this complete before we finally can say that it's over.
				lastUpdate = true;
				setToVersion(null);
			}
		
			master 					= null;
			
			resetPendingUpdate();
			// Returns the state machine to slave state 1, whereas a freshly created update starts
			// in state 0.
			setCurrentState(StateMachinesManager.getSlaveState(1, this));
			if (!lastUpdate) {
				setUpdateInProgress(false);
			}
		}
		// Called after the lock is released; serviceNextUpdate takes the same lock and starts the
		// next queued request when nothing is in progress.
		serviceNextUpdate(); // go and process pending actions
	}

	/** Resets the catch up version flag
	 *	
	 */
	public void resetCatchVersion() {
		cancelUpdateTimeoutTrigger();
		catchUpVersionTarget = null;
		catchingUp = false;
	}
	

	/**
	 * Cleans state of the deferred update.
	 */
	public void resetPendingUpdate() {
		pendingUpdate = null;
	}
	

	/** Sets the catch up version target for a slave when it receives
	 * a from version ahead of it
	 * @param targetVersion the version where the slave should catch up
	 *
	 */
	public void setCatchUpVersion(Version targetVersion) {
		// Only the first target is kept until resetCatchVersion or reset clears it; later calls
		// are ignored.
		if (catchUpVersionTarget == null) {
			if (Server.getDebug().getDebugDRSUpdateStatus()) {
				DRSDebug.log("Slave update to " + 
							 getDataIdentifier() +
							 " setting " +
							 "catch up version to " + targetVersion);
			}
			catchUpVersionTarget = targetVersion;
			catchingUp = true;
		}
	}
	
	/** Sets the address of the master for this object
	 *	
	 */
	public void setMaster(String master) {
		this.master = master;
	}
	

	/**
	 * Stores an update as pending unless one is already pending.
	 * 
	 * @param message
	 * 
	 */
	public void setPendingUpdate(DRSMessage message) {
		// A second pending update is logged and dropped, never queued, so the first one stored
		// wins.
		if (pendingUpdate == null) {
			pendingUpdate = message;
			if (Server.getDebug().getDebugDRSUpdateStatus()) {
				DRSDebug.log("Setting pending update to " + message);
			}
		} else {
			// programming error, log it
			DRSLogger.logPendingUpdateAlreadyPresent(
							message.getDataIdentifier().toString());
			return;
		}
	}
	
}
