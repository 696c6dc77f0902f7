package weblogic.drs.internal;

import weblogic.drs.DRSLogger;
import weblogic.drs.DataIdentifier;
import weblogic.drs.Version;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.transport.CommonMessageSender;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.server.Server;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.ScheduledTrigger;
import weblogic.utils.UnsyncCircularQueue;

/** Each update has an associated queue of pending update
 * requests to be processed.
 */

public abstract class Update {
	

	protected String  serverName = null;
	State  currentState;
	DataIdentifier dataIdentifier;
	Version    fromVersion = null; // version that the update advances from
	Version    toVersion   = null; // version that the update advances to

	private CommonMessageSender		messageSender	        = null;
	protected static StateMachinesManager 	stateMachinesManager 	= null;

	private long timeout = 0L; // time in milliseconds - matches what the user passed
	private boolean isMaster = false;
	private ScheduledTrigger updateTimeoutTrigger;
	private UpdateQueue incomingMessagesQueue = null;

	/** Helps the update manager decide whether
	 * it needs to launch the next update
	 */
	private boolean updateInProgress = false;


	public Update(Version fromVersion) {
		this.fromVersion = fromVersion;
		this.toVersion = fromVersion;
		dataIdentifier  = fromVersion.getDataIdentifier();
		
		Admin admin = Admin.getInstance();				
		
		serverName      = admin.getLocalServer().getName();
		stateMachinesManager = StateMachinesManager.getStateMachinesManager();
		// Master or slave is fixed at construction and also decides equality and the queue name.
		isMaster = (this instanceof MasterUpdate) ? true : false;
		String name = null;

		if (isMaster) {
			name = "master updates for " + dataIdentifier;
		} else {
			name = "slave updates for " + dataIdentifier;
		}
		incomingMessagesQueue = new UpdateQueue(name);
		
	}


	/**
	 * Adding and servicing share this lock, so a request added while one is running waits until
	 * reset clears updateInProgress.
	 */
	public synchronized void addIncomingMessage(UpdateRequest updateRequest) {
		incomingMessagesQueue.add(updateRequest);
		serviceNextUpdate();
	}


	protected void cancelUpdateTimeoutTrigger() {
		try {
			if (updateTimeoutTrigger != null) {
				if (Server.getDebug().getDebugDRSUpdateStatus()) {
					DRSDebug.log("Cancelling update timer for " + this);
				}
				updateTimeoutTrigger.cancel();
				updateTimeoutTrigger = null;
			}
		} catch (TimeTriggerException te) {
			// Any TimeTriggerException from cancel is turned into an assertion error instead of
			// being passed to the caller.
			throw new weblogic.utils.AssertionError("Impossible exception",te);
		}
		
	}


	/** This abstract method allows the update to process a timeout that fired
	 *  from the trigger associated with that timeout.
	 */
	public abstract void deliverUpdateTimeout();


	/**
	 * Equality uses only the data identifier and the master or slave kind; versions and state are
	 * ignored. hashCode is not overridden.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof Update)) {
			return false;
		}

		Update u = (Update) o;
		if (!dataIdentifier.equals(u.getDataIdentifier())) {
			return false;
		}

		// make sure we're not comparing a master update to a slave one
		boolean isUMaster = u instanceof MasterUpdate;
		if (isMaster != isUMaster) {
			return false;
		}

		return true;
	}


	/** Returns the version from which this update initially started
	 *
	 */
	public Version fromVersion() {
		return fromVersion;
	}


	public State getCurrentState() {
		return currentState;
	}
			

	public DataIdentifier getDataIdentifier() {
		return dataIdentifier;
	}

	public CommonMessageSender  getMessageSender() {
		if (messageSender == null) {
			messageSender = CommonMessageSender.getMessageSender();
		}
		return messageSender;
	}

	/** Returns the timeout for this update
	 * Expressed in milliseconds
	 */
	public long getTimeout() {
		return timeout;
	}


	protected synchronized boolean isUpdateInProgress() {
		return updateInProgress;
	}


	/**
	 * Cleans the update from old state. This can be used to restart a slave update
	 * or for a fresh update.
	 *
	 */
	
	public synchronized void reset() {
		cancelUpdateTimeoutTrigger();
		timeout = 0L;	
		// toVersion becomes null, not fromVersion; code that reads toVersion after a reset has to
		// handle null.
		toVersion = null;
		
		// last thing is to set updateInProgress to false
		updateInProgress = false;
	}
			

	/* When there is no update in progress, and we have messages on
	 * the queue, start the next update.
	 */
	public synchronized void serviceNextUpdate() {
		
		if (updateInProgress) {
			return;
		}
		UpdateRequest nextUpdate = incomingMessagesQueue.getNextQueuedUpdate();
		if (nextUpdate != null) {
			// Now that we know that we have an update to start, let's set the flag
			setUpdateInProgress(true);
			Kernel.execute(nextUpdate, "DRS");
		}
		return;
	}



	public State setCurrentState(State newState) {
		if (Server.getDebug().getDebugDRSStateTransitions()) {
			DRSDebug.log("DRS state transition: from '" + currentState + "'" + 
						 " to '" + newState + "'" + 
						 " for " + getDataIdentifier());
		}
		currentState = newState;
		return currentState;
	}

	public void setFromVersion(Version fromVersion) {
		this.fromVersion = fromVersion;
	}

	/** Sets the timeout for this update
	 * @param timeout Expressed in milliseconds
	 */

	public void setTimeout(long timeout) {		
		this.timeout = timeout;
	}
	


	public void setToVersion(Version toVersion) {
		this.toVersion = toVersion;
	}

	/**
	 * This method is synchronized so that callers already holding
	 * the lock of this update can treat it and their own
	 * synchronized block as one atomic operation.
	 */
	public synchronized void setUpdateInProgress(boolean state) {
		updateInProgress = state;
	}
			

	/** This method starts an update timeout trigger
	 *
	 */
	public void startUpdateTimer() {

		// we are already timing
		if (updateTimeoutTrigger != null) {
			return;
		}
		// The period is captured now, so a later setTimeout does not change a timer already
		// scheduled.
		UpdateTimeoutChecker timeoutChecker = new UpdateTimeoutChecker(timeout);
		updateTimeoutTrigger = new ScheduledTrigger(
							   timeoutChecker, // schedulable
							   timeoutChecker, // triggerable							   
							   TimeEventGenerator.getHighPriorityOne()); // systemtrigger						   
		try {
			if (Server.getDebug().getDebugDRSUpdateStatus()) {
				DRSDebug.log("Starting update timer for " + this);
			}
			updateTimeoutTrigger.setDaemon(true);
			updateTimeoutTrigger.schedule();
		} catch (TimeTriggerException e) {
			throw new weblogic.utils.AssertionError("Could not schedule update trigger ");
		}
	}


	public String toString() {
		StringBuffer buffer = new StringBuffer();
		if (isMaster) {
			buffer.append("Master update ");
		} else {
			buffer.append("Slave update ");
		}
		buffer.append("from Version: ");
		buffer.append(fromVersion);
		buffer.append(" to Version: ");
		buffer.append(toVersion);		
		buffer.append(" is in ");
		buffer.append(currentState);
		buffer.append(" state ");
		buffer.append(" with a timeout of ");
		buffer.append(timeout);
		buffer.append(" millisecs");
		buffer.append(" updateInProgress: ");
		buffer.append(updateInProgress);
		buffer.append(" queue length: ");
		buffer.append(incomingMessagesQueue.size());

		return buffer.toString();
	}

	public Version toVersion() {
		return toVersion;
	}

	private class UpdateQueue {

		private UnsyncCircularQueue queue = null;
		private String queueName;
		
		UpdateQueue(String name) {
			queue = new UnsyncCircularQueue();
			queueName = name;
		}


		void add(UpdateRequest update) {
			queue.put(update);
			if (Server.getDebug().getDebugDRSQueues()) {
				DRSDebug.log("Adding update " + update.toString() +
							 " to " + queueName + " Queue: " + queue);
			}
		}

		String getName() {
			return queueName;
		}
		

		/* returns the next queued update that needs to
		 * be serviced
		 */
		UpdateRequest getNextQueuedUpdate() {
			
			if (queue.empty()) {
				if (Server.getDebug().getDebugDRSQueues()) {
					DRSDebug.log(queueName + " queue empty - getNextQueuedUpdate " +
								 "returning 'null'");
				}
				return null;
			}

			UpdateRequest nextUpdateRequest = (UpdateRequest) queue.get();
			if (Server.getDebug().getDebugDRSQueues()) {
				DRSDebug.log("DRS " + queueName + ": returning queued update "
						 + nextUpdateRequest.toString() + 
						 " to be serviced, Queue: " + queue);
			}
			return nextUpdateRequest;
		}

		int size() {
			return queue.size();
		}
	}

	/** 
	 * This class checks if the update timed out 
	 */
	private class UpdateTimeoutChecker 
		implements Schedulable, Triggerable  {

		private long period;
		
		UpdateTimeoutChecker(long period) {
			this.period = period;
		}

		/**	
		 * This method is called by the TimeEventGenerator to determine
		 * if we are to be scheduled in the first place.
		 */
		 
		public final long schedule(long currentTimeMillis) {
			// Zero means not scheduled; otherwise the trigger fires once, for example at now +
			// 120000 for a 120 second timeout.
			if (period == 0) {
				// a period of zero means that we should not be scheduled at all;
				return 0L;
			} 
			return currentTimeMillis + period; 
		}

		public final void trigger(Schedulable trigger) {
			try {
				// the update is not recurring
				period = 0L;
				currentState.updateTimedout();
			} catch (Throwable t) {
				try {
					// A failure while logging is swallowed too, so nothing thrown here reaches the
					// timer thread.
					DRSLogger.logUpdateTimeoutTriggerFailure(
								dataIdentifier.toString(), fromVersion.toString(),
								toVersion.toString(), t.toString());
				} catch (Throwable ignore) { }
			}
		}
	}
		
}
