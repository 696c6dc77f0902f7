package weblogic.drs.internal;

import weblogic.drs.CancelUpdateException;
import weblogic.drs.DRSLogger;
import weblogic.drs.DataIdentifier;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Master;
import weblogic.drs.MasterCoordinator;
import weblogic.drs.NotificationException;
import weblogic.drs.RegisterException;
import weblogic.drs.Slave;
import weblogic.drs.SlaveCoordinator;
import weblogic.drs.UpdateNotFoundException;
import weblogic.drs.Version;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.statemachines.master.MasterState;
import weblogic.drs.internal.statemachines.slave.SlaveState;
import weblogic.drs.internal.transport.CommonMessageReceiver;
import weblogic.drs.internal.transport.CommonMessageSender;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * This singleton class has two primary purviews. It implements the publicly
 * exposed APIs as defined by DRS architecture, and acts as a repository for
 * functions common to two {@link weblogic.drs.internal.Update updates} - such as collections to
 * hold references to all current outstanding
 * {@link weblogic.drs.internal.MasterUpdate master} and
 * {@link weblogic.drs.internal.SlaveUpdate slave} updates.
 * 
 */
public class DataReplicationService
		implements MasterCoordinator, SlaveCoordinator, ServerLifeCycle {
	/**
	 * Reported by getVersion as the binary DRS protocol version this server speaks.
	 */
	private static final byte DRS_VERSION = 1;
	/**
	 * Name of the execute queue registered in initialize with two threads.
	 */
	static final String DRS_QUEUE = "DRS";
	/**
	 * Set by the constructor, so it stays null until an instance is created; the most recent
	 * instance wins.
	 */
	private static DataReplicationService singleton = null;

	/**
	 * Method to get the handle of the DRS singleton. This facilitates access to
	 * the common methods that could otherwise not have been centralised.
	 * 
	 * @return the hande of the DRS singleton.
	 */
	public static DataReplicationService getDataReplicationService() {
		return singleton;
	}
	
	
	/**
	 * Instance of the MasterManager responsible for managing matching master
	 * updates.
	 */
	private MasterUpdatesManager masterUpdatesManager = null;

	/**
	 * Instance of the SlaveManager responsible for managing matching slave
	 * updates.
	 */
	private SlaveUpdatesManager slaveUpdatesManager = null;

	/**
	 * Instance of the message sender responsible for transmitting messages over
	 * the different transports. The sender is responsible for transmitting all
	 * DRS-related outbound messages.
	 */
	private CommonMessageSender messageSender = null;

	/**
	 * Instance of the message receiver responsible for receiving messages over
	 * the different transports. The msg receiver is responsible for receiving
	 * all DRS-related inbound messages.
	 */
	private CommonMessageReceiver messageReceiver = null;

	/** Name of the AdminServer */
	private String adminServerName = null;
	
	/** HeartbeatManager instance that will actually do the heartbeating */
	HeartbeatManager heartbeatManager = null;


	//////////////////////////////////////////////////////////////////////////

    public DataReplicationService() {
    	// Publishes this instance as the singleton before initialize has run, so the managers and
    	// heartbeatManager may still be null when it is fetched.
    	this.singleton = this;
    }

	/**
	 * Cancels the outstanding master update to the given version.
	 * 
	 * @param version
	 * @exception CancelUpdateException if no update exists for the version's
	 *            DataIdentifier
	 */
	public void cancelUpdate(Version version) throws CancelUpdateException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Cancelling update for " + dID
					+ " to " + version);

		// Only the admin server has a masterUpdatesManager; elsewhere this call throws
		// NullPointerException rather than CancelUpdateException.
		MasterUpdate update = masterUpdatesManager.findUpdate(dID);
		if (update == null)
			throw new CancelUpdateException(
				new UpdateNotFoundException("cancelUpdate: Could not find " +
					"update for DataIdentifier " + dID.toString())
					);

		 // Runs outside any lock on the update; the handle methods read the cancelled state while
		 // holding the update's monitor.
		 update.cancel(version);
	}

	/**
	 * Not implemented.
	 */
	public void forceSuspend() throws ServerLifecycleException {
	}

	/**
	 * Returns the instance of the {@link weblogic.drs.internal.transport.CommonMessageReceiver} 
	 * that manages the Queue for incoming messages for DRS.
	 * 
	 * @return the instance of CommonMessageReceiver that manages incoming
	 *         DRS message queue.
	 */
	public CommonMessageReceiver getMessageReceiver() {
		return messageReceiver;
	}

	/**
	 * Returns the instance of the {@link weblogic.drs.internal.transport.CommonMessageSender} 
	 * that handles all outgoing messages for DRS.
	 * 
	 * @return the instance of CommonMessageSender that handles all outgoing 
	 * 			messages for DRS.
	 */
	public CommonMessageSender getMessageSender() {
		return messageSender;
	}

	/**
	 * Returns the binary version of DRS the server is communicating with.
	 * 
	 * @return version of DRS the server is conforming to.
	 */
	public byte getVersion() {
		return DRS_VERSION;
	}


	/** 
	 * One phase update support.
	 */
	final void handleOnePhaseUpdate(DeltaDescriptor deltas, long timeout ) {
		// Runs on the update's own incoming-message path, queued by startOnePhaseUpdate, not on
		// the caller's thread.
		DataIdentifier dID = ( deltas.fromVersion() ).getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Starting one phase update for " + dID
					+ " from " + deltas.fromVersion() + ", to "
					+ deltas.toVersion() + " with timeout of " + timeout
					+ " msecs");

		MasterUpdate update = masterUpdatesManager.findUpdate(dID);

		// The update may have been unregistered between queuing and execution; this is logged and
		// dropped instead of thrown because no caller is waiting.
		if (update == null) {
			DRSLogger.logMissingOnePhaseUpdate( dID.toString(),null );
			return;
		}

		Version from = null;
		Version to = null;
		// Holding the update's monitor makes the cancel check and the to-version change one step
		// with respect to other code that locks the same update.
		synchronized ( update ) {
			to = deltas.toVersion();
	
			// A cancel that arrived before the queued request ran wins: the request is dropped,
			// the cancel is reported as successful and the update is reset.
			if ( update.isCancelled( to ) ) {
				update.removeCancelledUpdate( to );
				update.deliverCancelSuccess( to, null );
				update.reset();
	
				// cancel the update
				return;
			}
	
			// get the to-version from the delta itself
			update.setToVersion( to );
	
			// validate the from-versions
			from = update.fromVersion();        // expected fromVersion
			// A mismatch is only logged; the update still proceeds with the delta as given.
			Version fromInDelta = deltas.fromVersion();  // fromVersion in the delta
			if ( ! from.equals( fromInDelta ) )
				DRSLogger.logOnePhaseUpdateVersionMismatch( from.toString(),
															fromInDelta.toString(),
															dID.toString()
														  );
			}
		
		// set the scope of the update after determining the "from" version from
		// the deltas
		update.setScope(deltas);

		// Ensure that the HeartbeatManager is alive unless its a local-only 
		// update
		if(!update.isOnlyTargettedLocally())
			heartbeatManager.ensureInitialized();

		// Set before startUpdateTimer so the timer uses this call's timeout.
		update.setTimeout(timeout);

		// set up the update timer for handling timeouts
		update.startUpdateTimer();

		// The state is read outside the lock, so it reflects whatever state the update holds at
		// this point.
		MasterState state = (MasterState) update.getCurrentState();

		try {
			// An illegal transition is reported back through the update as a failure instead of
			// being thrown to the queue thread.
			state.startOnePhaseUpdate(deltas);
		} catch (InvalidStateException ise) {
			// report the exception
			update.deliverUpdateFailure(to, from, ise, adminServerName);
		}
	}


	/**
	 * Two phase update support.
	 */
	final void handleTwoPhaseUpdate(DeltaDescriptor deltas, long timeout ) {
		// Same flow as handleOnePhaseUpdate, but scope, timeout, prepare flag and timer are all
		// set inside the lock.
		DataIdentifier dID = ( deltas.fromVersion() ).getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Starting two phase update for " + dID
					+ " from " + deltas.fromVersion() + ", to "
					+ deltas.toVersion() + " with timeout of " + timeout
					+ " msecs");

		MasterUpdate update = masterUpdatesManager.findUpdate(dID);

		// Logged and dropped, since the request runs asynchronously and nobody can receive an
		// exception.
		if (update == null) {
			DRSLogger.logMissingTwoPhaseUpdate( dID.toString(), null );
			return;
		}

		Version from = null;
		Version to = null;

		// Unlike the one-phase path, every setup step stays under the monitor so the update is
		// fully prepared before another thread can see it.
		synchronized (update) {
			to = deltas.toVersion();

			// A pending cancel for this to-version consumes the request: cancel success is
			// delivered and the update reset.
			if ( update.isCancelled( to ) ) {
				update.removeCancelledUpdate( to );
				update.deliverCancelSuccess( to, null );
				update.reset();
				return;
			}

			// get the to-version from the delta itself
			update.setToVersion( to );

			// validate the from-versions	
			from = update.fromVersion(); // expected fromVersion
			// A from-version mismatch is logged only and does not stop the update.
			Version fromInDelta = deltas.fromVersion(); // fromVersion in the
														// delta
			if (!from.equals(fromInDelta))
			DRSLogger.logTwoPhaseUpdateVersionMismatch(from.toString(),fromInDelta.toString(), dID.toString());

			// set the scope of the update after determining the "from" version from
			// the deltas
			update.setScope(deltas);

			// Ensure that the HeartbeatManager is alive unless its a local-only
			// update
			if (!update.isOnlyTargettedLocally())
				heartbeatManager.ensureInitialized();

			// Must precede startUpdateTimer so the new timeout is used.
			update.setTimeout(timeout);

			// tell the update that prepare has started.
			update.setPrepareUnderway();

			// set up the update timer for handling timeouts
			update.startUpdateTimer();
		}

		// Read after the lock is released.
		MasterState state = (MasterState) update.getCurrentState();

		// A rejected transition becomes an update failure naming the admin server as sender.
		try {
			state.startTwoPhaseUpdate(deltas);
		} catch (InvalidStateException ise) {
			// report the exception
			update.deliverUpdateFailure(to, from, ise, adminServerName);
		}
	}



	////////////////////////////  Life Cycle Methods ///////////////////////

	/**
	 * Initializes the DRS instance on an individual server. Is responsible for
	 * identifiying whether the server instance is an Admin server or not, and
	 * sets up the appropriate data structures accordingly. Admin specific data
	 * structures are not initialized at slave servers.
	 * 
	 */
	public void initialize(FailedStateCallback failStateCb) throws ServerLifecycleException {
		// Master-side structures exist only on the admin server; elsewhere masterUpdatesManager
		// and adminServerName stay null.
		Admin localAdmin = Admin.getInstance();

		if ( localAdmin.isAdminServer() ) {
			// get the unique instance of the MasterUpdateManager singleton
			this.masterUpdatesManager = MasterUpdatesManager
					.getMasterUpdatesManager();

			// Determine the server name for this host to uniquely identify the
			// transmitter of messages
			this.adminServerName = localAdmin.getLocalServer().getName();
		}

		// get the unique instance of the SlaveUpdateManager singleton
		this.slaveUpdatesManager = SlaveUpdatesManager.getSlaveUpdatesManager();

		// get the instance of the MessageSender singleton
		this.messageSender = CommonMessageSender.getMessageSender();

		// get the instance of the CommonMessageReceiver singleton
		this.messageReceiver = CommonMessageReceiver.getMessageReceiver();

        // Creates the DRS execute queue with two threads; DRS_QUEUE is its name.
        Kernel.addExecuteQueue(DRS_QUEUE, 2);
	}

	/**
	 * Slave notifications forward to the current slave state; an unknown data identifier is
	 * reported as UpdateNotFoundException wrapped in NotificationException.
	 */
	public void notifyCancelFailure(Version version, Slave slave, Exception e)
			throws NotificationException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Notifying cancel failure of " + version
					+ " for " + dID + " on slave " + Admin.getInstance().getLocalServer().getName());

		// slave is unused; the update is found by data identifier alone.
		Update update = slaveUpdatesManager.findUpdate(dID);

		if (update != null)
			((SlaveState) update.getCurrentState()).cancelFailed(version, e);
		else
			throw new NotificationException(
					new UpdateNotFoundException("notifyCancelFailure: Could not find "
							+ "update associated with " + dID.toString()));
	}

	public void notifyCancelSuccess(Version version, Slave slave)
			throws NotificationException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Notifying cancel success of " + version
					+ " for " + dID + " on slave " + Admin.getInstance().getLocalServer().getName());

		Update update = slaveUpdatesManager.findUpdate(dID);

		if (update != null)
			((SlaveState) update.getCurrentState()).cancelSucceeded(version);
		else
			throw new NotificationException(
					new UpdateNotFoundException("notifyCancelSuccess: Could not find "
							+ "update associated with " + dID.toString())
					);
	}

	/**
	 * The exception is concatenated into the debug text, so e must not be null when DRS call
	 * debugging is on.
	 */
	public void notifyCommitFailure(Version version, Slave slave, Exception e)
			throws NotificationException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Notifying commit failure to " + version
					+ " for " + dID + " on slave " + Admin.getInstance().getLocalServer().getName() + " due to " + e.toString() );

		Update update = slaveUpdatesManager.findUpdate(dID);

		if (update != null)
			((SlaveState) update.getCurrentState()).commitFailed(e);
		else
			throw new NotificationException(
					new UpdateNotFoundException("notifyCommitSuccess: Could not find "
							+ "update associated with " + dID.toString())
					);
	}

	public void notifyCommitSuccess(Version version, Slave slave)
			throws NotificationException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Notifying commit success to " + version
					+ " for " + dID + " on slave " + Admin.getInstance().getLocalServer().getName());

		Update update = slaveUpdatesManager.findUpdate(dID);

		if (update != null)
			((SlaveState) update.getCurrentState()).commitSucceeded(version);
		else
			throw new NotificationException(
					new UpdateNotFoundException("notifyCommitSuccess: Could not find "
							+ "update associated with " + dID.toString())
					);
	}

	/**
	 * Same lookup and error wrapping as the other notifications; e must not be null while call
	 * debugging is on.
	 */
	public void notifyPrepareFailure(Version version, Slave slave, Exception e)
			throws NotificationException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Notifying failure in preparing to " + version
					+ " for " + dID + " on slave " + Admin.getInstance().getLocalServer().getName() + " due to " + e.toString() );

		Update update = slaveUpdatesManager.findUpdate(dID);

		if (update != null)
			((SlaveState) update.getCurrentState()).prepareFailed(e);
		else
			throw new NotificationException(
					new UpdateNotFoundException("notifyPrepareFailure: Could not find "
							+ "update associated with " + dID.toString())
					);
	}

	public void notifyPrepareSuccess(Version version, Slave slave)
			throws NotificationException {
		DataIdentifier dID = version.getDataIdentifier();

		if (Server.getDebug().getDebugDRSCalls())
			DRSDebug.log("DRS call: Notifying prepare success to " + version
					+ " for " + dID + " on slave " + Admin.getInstance().getLocalServer().getName());

		Update update = slaveUpdatesManager.findUpdate(dID);

		if (update != null)
			((SlaveState) update.getCurrentState()).prepareSucceeded();
		else
			throw new NotificationException(
					new UpdateNotFoundException("notifyPrepareSuccess: Could not find "
							+ "update associated with " + dID.toString())
					);
	}

	/**
	 * Reports the suspension as completed right away.
	 * 
	 * @param callback
	 * 
	 * @exception ServerLifecycleException
	 */
	public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
		// DRS holds no work to drain, so suspension completes at once.
		callback.suspendSuccessfullyCompleted(this);
	}


	/**
	 * -1 leaves the cached-update limit at its default, because only values of zero or more are
	 * applied.
	 */
	public void registerMaster(Version toVersion, Master master) throws RegisterException  {
		registerMaster(toVersion, master, -1 );
	}

	/**
	 * The registration is logged before the admin-server check, so a rejected call still appears
	 * in the log.
	 */
	public void registerMaster(Version toVersion, Master master, int maxUpdates) throws RegisterException {
		DRSLogger.logMasterRegistered( toVersion.getDataIdentifier().toString(), toVersion.toString() );

		Admin localAdmin = Admin.getInstance();
		if (!localAdmin.isAdminServer())
			throw new RegisterException(
					"registerMaster call can only be called on an Admin server");

		MasterUpdate update = null;

		try {
			update = masterUpdatesManager.findOrCreateUpdate( toVersion, master );

			// if this master is caching a few updates then set that value
			if( maxUpdates >= 0 )
				update.setMaxCachedUpdates( maxUpdates );


			MasterState state = (MasterState) update.getCurrentState();

			// A failed creation resets any partly built update so that a later registration starts
			// clean.
			state.registerMaster();
		} catch (UpdateCreateException uce) {
			// Reset the update object
			if (update != null)
				update.reset();
			throw new RegisterException(uce);
		}
	}

	/**
	 * Registers a slave and synchronously catches it up by fetching deltas from the reference
	 * server.
	 */
	public void registerSlave(Version toVersion, Slave slave) throws RegisterException {
		DRSLogger.logSlaveRegistered( toVersion.getDataIdentifier().toString(), toVersion.toString() );

		SlaveUpdate update = null;
		try {
			update = slaveUpdatesManager.findOrCreateUpdate(toVersion, slave);

			// state 5: fetch the deltas from the reference server
			SlaveState state = StateMachinesManager.getStateMachinesManager().getSlaveState(5, update);

			// The register step, the switch to state 5 and the timer start happen as one step
			// under the update's monitor.
			synchronized(update)
			{
				update.setUpdateInProgress(true);
				((SlaveState) update.getCurrentState()).registerSlave();
				// Replaces the state entered by registerSlave with the delta-fetching state looked
				// up above.
				update.setCurrentState(state);
				update.setCatchUpVersion(null);
				// The timer bounds the synchronous fetch that follows.
				update.setTimeout(StateMachinesManager.getDefaultGetDeltasTimeout());
				update.startUpdateTimer();
			}

			DRSMessage response = null;
			String referenceServer = null;
			// The admin server names itself, while other servers use the admin T3 URL as the
			// reference.
			if (Admin.getInstance().isAdminServer()) referenceServer = Admin.getInstance().getLocalServer().getName();
			else referenceServer = Admin.getInstance().getAdminT3Url();

			// Blocks the registering thread until the response arrives; passing null as the last
			// argument is part of this call.
			response = messageSender.sendSynchronousGetDeltasMsg(referenceServer,toVersion,null );
			
			// Feeds the response straight into the state obtained before the lock, not the
			// update's current state.
			state.receivedGetDeltasResponse(response.getItems(),response.fromVersion(),response.toVersion());

		} catch (UpdateCreateException uce) {
			// Nothing needs resetting here because creation itself failed.
			throw new RegisterException(uce);
		} catch (Exception e) {
			// Reset the update object
			if (update != null)
				update.reset();
			// Any send or state failure resets the update and is rethrown as RegisterException.
			throw new RegisterException(e);
		}
	}

	/**
	 * Not implemented.
	 */
	public void resume() throws ServerLifecycleException {
	}


	/**
	 * Intentionally empty; nothing is torn down on shutdown.
	 */
	public void shutdown() throws ServerLifecycleException {
	}


	/**
	 * Starts the HeartbeatManager on the current server.
	 * 
	 */
	public void startCommunication() { 
		// Must run before any update that is not local-only, because handleOnePhaseUpdate and
		// handleTwoPhaseUpdate dereference heartbeatManager.
		heartbeatManager = HeartbeatManager.getHeartbeatManager();
		heartbeatManager.startHeartbeating();
	}

	/**
	 * This method is called by DRS users to initiate a one phase update from
	 * a Master. The update is queued on the update and handled later.
	 * 
	 * @param deltas the fromVersion and toVersion identifying the Deltas to be applied
	 * @param timeout the timeout of the update in msecs.
	 */
	public void startOnePhaseUpdate( final DeltaDescriptor deltas, final long timeout )
		throws UpdateNotFoundException
	{
		// The update is found by the from-version's data identifier, so the two versions are
		// expected to name the same data.
		DataIdentifier dID = ( deltas.fromVersion() ).getDataIdentifier();

		Update update = masterUpdatesManager.findUpdate(dID);

		// Built up front so the queued request can describe itself without touching the delta
		// again.
		final String updateId = "One phase call for " + dID
			+ " from " + deltas.fromVersion() + ", to "
			+ deltas.toVersion() + " with timeout of " + timeout
			+ " msecs";

		if (update == null)
			throw new UpdateNotFoundException(
							"startOnePhaseUpdate: Could not find "
							+ "update for DataIdentifier " + dID.toString() );

		final DeltaDescriptor localDescriptor = deltas;
  		final long localTimeOut = timeout;

		// The work is only queued here; failures after this point are logged or delivered through
		// the update, never thrown to this caller.
		update.addIncomingMessage(new UpdateRequest() {
			public void execute(ExecuteThread thread) throws Exception { 
				handleOnePhaseUpdate( localDescriptor, localTimeOut );
			}
			public String toString() {
				return updateId;
			}
		});
	}


	public void startTwoPhaseUpdate(final DeltaDescriptor deltas, final long timeout)
		throws UpdateNotFoundException
	{
		DataIdentifier dID = ( deltas.fromVersion() ).getDataIdentifier();

		Update update = masterUpdatesManager.findUpdate(dID);

		// The message names startOnePhaseUpdate even though this is the two-phase entry point.
		if (update == null)
			throw new UpdateNotFoundException(
							"startOnePhaseUpdate: Could not find "
							+ "update for DataIdentifier " + dID.toString() );

		final DeltaDescriptor localDescriptor = deltas;
		final long localTimeOut = timeout;
		final String updateId = "Two phase call for " + dID
									+ " from " + deltas.fromVersion() + ", to "
									+ deltas.toVersion() + " with timeout of " + timeout
									+ " msecs";

		// Queued like the one-phase request; handleTwoPhaseUpdate runs later and rechecks for a
		// cancel.
		update.addIncomingMessage(
			new UpdateRequest() 
			{
				public void execute(ExecuteThread thread) throws Exception { 
					handleTwoPhaseUpdate( localDescriptor, localTimeOut  );
				}

				public String toString() {
					return updateId;
				}
			} );
	}


	public void unregisterMaster(DataIdentifier dataIdentifier, Master master)
			throws UpdateNotFoundException {
		DRSLogger.logMasterUnregistered( dataIdentifier.toString() );

		MasterUpdate update = masterUpdatesManager.findUpdate(dataIdentifier);
		if (update == null)
			throw new UpdateNotFoundException(
							"unregisterMaster: Could not find "
							+ "update for DataIdentifier " + dataIdentifier.toString()
						);

		// unregister all associated data with an update
		update.reset();
		// The update is reset before the master is unregistered, so no state is left on an update
		// that has no master.
		masterUpdatesManager.unregisterMaster( dataIdentifier, master );
	}


	public void unregisterSlave(DataIdentifier dataIdentifier, Slave slave)
			throws UpdateNotFoundException {
		DRSLogger.logSlaveUnregistered( dataIdentifier.toString() );

		SlaveUpdate update = slaveUpdatesManager.findUpdate(dataIdentifier);
		if (update == null)
			throw new UpdateNotFoundException(
							"unregisterSlave: Could not find "
							+ "update for DataIdentifier " + dataIdentifier.toString()
						);

		// unregister all associated data with an update
		update.reset();
		// Reset first, then the slave is removed from the manager.
		slaveUpdatesManager.unregisterSlave( dataIdentifier, slave );
	}

}
