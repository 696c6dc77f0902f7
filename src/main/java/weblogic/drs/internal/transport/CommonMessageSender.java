package weblogic.drs.internal.transport;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import weblogic.drs.DRSLogger;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.DataReplicationService;
import weblogic.drs.internal.DeltaDescriptorImpl;
import weblogic.drs.internal.HeartbeatMessage;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.statemachines.master.MasterState;
import weblogic.drs.internal.statemachines.master.SendingUpdate;
import weblogic.drs.internal.transport.rmi.RMIMessageSender;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ServerMBean;
import weblogic.server.Server;

/**
 * Facade that builds DRS messages and forwards them through a single delegate MessageSender. Most
 * send methods log and swallow failures; only sendMessage, sendSynchronousGetDeltasMsg and
 * sendHeartbeatMsg let exceptions reach the caller.
 */
public class CommonMessageSender implements MasterMessageSender,
		SlaveMessageSender {
	private static volatile CommonMessageSender singleton = null;
	MessageSender delegate = null;

	private byte drsVersion;
	private MBeanHome adminMBeanHome = null;
	private StateMachinesManager stateMachinesManager = null;
	private Admin adminInstance = null;

	private CommonMessageSender() {
		drsVersion = DataReplicationService.getDataReplicationService()
				.getVersion();
		stateMachinesManager = StateMachinesManager.getStateMachinesManager();
		adminInstance = Admin.getInstance();
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so the lookup can be used inside the
	 * synchronized expression below.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
	}

	static Class commonMessageSenderClass;

	public static CommonMessageSender getMessageSender() {
		if (singleton == null) {
			// The lock is this class's Class object, resolved on first use and then cached in
			// commonMessageSenderClass.
			synchronized (commonMessageSenderClass != null ? commonMessageSenderClass
					: (commonMessageSenderClass = classForName("weblogic.drs.internal.transport.CommonMessageSender"))) {
				// Two threads can both pass the outer check; this inner check under the lock keeps
				// the constructor from running twice.
				if (singleton == null) { // Make sure that
											// singleton is still null after
											// getting the lock
					CommonMessageSender instance = new CommonMessageSender();
					// The first instance is always wired to the RMI sender. setDelegate ignores
					// later calls, so this choice stays fixed.
					instance
							.setDelegate(RMIMessageSender.getMessageSender());
					singleton = instance;
				}
			}
		}
		return singleton;
	}

	/**
	 * @param slave
	 *            the (primary) address of the slave to send this to
	 * @param version
	 *            the version that the commit to cancel was for
	 * @param e
	 *            the Exception that occured to cause the failure
	 */
	public void sendCancelFailedMsg(String slave, Version version, Exception e) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer(
					"sendCancelFailedMsg:  of ").append(version)
					.append(" with reason ").append(e).append(" at ").append(
							new Date(System.currentTimeMillis())).toString());
		ArrayList exceptionList = new ArrayList();
		exceptionList.add(e);

		// A cancel reply covers a single version, so the same version is both ends of the range.
		// The exception travels as a one-element list.
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(version, version,
				exceptionList);
		DRSMessage cancelFailedMsg = new DRSMessage(drsVersion,
				DRSMessage.CANCEL_FAILED, dd);
		try {
			delegate.sendMessage(cancelFailedMsg, slave);
		} catch (Exception exc) {
			if (Server.getDebug().getDebugDRSMessages())
				DRSDebug.log(new StringBuffer("Failed to send cancel failed message to ").append(slave)
						.append(", ").append(exc.toString()).toString());
		}
	}

	/**
	 * @param slave
	 *            the (primary) address of the slave to send this to
	 * @param version
	 *            the version that the commit to cancel was for
	 */
	public void sendCancelSucceededMsg(String slave, Version version) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendCancelSucceededMsg: of ")
					.append(version).append(" at ").append(
							new Date(System.currentTimeMillis())).toString());
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(version, version, null);
		DRSMessage cancelSucceededMsg = new DRSMessage(drsVersion,
				DRSMessage.CANCEL_SUCCEEDED, dd);
		try {
			delegate.sendMessage(cancelSucceededMsg, slave);
		} catch (Exception e) {
			if (Server.getDebug().getDebugDRSMessages()) {
				DRSDebug
						.log(new StringBuffer("Failed to send cancel succeeded message to ")
								.append(slave).append(", ").append(
										e.toString()).toString());
			}
		}
	}

	/**
	 * Send a commit failed message to the slave that sent the prepare message.
	 * 
	 * @param slave
	 *            Address of the slave to which this message is to be sent.
	 * @param fromVersion
	 *            The commit that failed.
	 * @param toVersion
	 *            The number of the version that was attempted to be committed.
	 * @param e
	 *            Exception that occurred while committing the update
	 */
	public void sendCommitFailedMsg(String slave, Version fromVersion,
			Version toVersion, Exception e) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendCommitFailedMsg: from ").append(
					toVersion).append(" to ").append(fromVersion).append(
					" with reason ").append(e).append(" at ").append(
					new Date(System.currentTimeMillis())).toString());

		ArrayList exceptionList = new ArrayList();
		exceptionList.add(e);

		// The attempted version goes first and fromVersion second, the same order the prepare ack
		// and nak replies use. The receiver reads the descriptor in that order.
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(toVersion,
				fromVersion, exceptionList);
		DRSMessage commitFailureMsg = new DRSMessage(drsVersion,
				DRSMessage.COMMIT_FAILED, dd);
		try {
			delegate.sendMessage(commitFailureMsg, slave);
		} catch (Exception exc) {
			if (Server.getDebug().getDebugDRSMessages())
				DRSDebug.log(new StringBuffer("Failed to send commit failed message to ").append(slave)
						.append(", ").append(exc.toString()).toString());
		}
	}

	/**
	 * Send a get-deltas request covering the given version range.
	 * 
	 * @param slave
	 *            Address to which the request is sent
	 * @param fromVersion
	 *            First version of the requested range
	 * @param toVersion
	 *            Last version of the requested range
	 */
	public void sendGetDeltasMsg(String slave, Version fromVersion,
			Version toVersion) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendGetDeltasMsg: from ").append(
					fromVersion).append(" at ").append(
					new Date(System.currentTimeMillis())).toString());
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(fromVersion,
				toVersion, null);
		DRSMessage m = new DRSMessage(drsVersion, DRSMessage.GET_DELTAS, dd);
		try {
			delegate.sendMessage(m, slave);
		} catch (Exception e) {
			DRSLogger.logFailedToSendGetDeltasRequest(m.toString(), e.toString());
		}
	}

	/**
	 * Send the given deltas to the designated slave. From/to versions cover the
	 * range of these deltas.
	 * 
	 * @param deltaList
	 *            List containing the deltas to be sent
	 * @param slave
	 *            The address of the host to which this message is to be
	 *            sent.
	 * @param fromVersion
	 *            From version that covers the list of deltas.
	 * @param toVersion
	 *            To version that covers the list of deltas.
	 */
	public void sendGetDeltasResponse(ArrayList deltaList, String slave,
			Version fromVersion, Version toVersion) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer(
					"sendGetDeltasResponse: sending ").append(deltaList)
					.append(" to ").append(slave).append(" fromV ").append(
							fromVersion).append(" to: ").append(toVersion)
					.toString());
		// The data identifier comes from fromVersion, so fromVersion must not be null here.
		DRSMessage m = new DRSMessage(drsVersion, DRSMessage.GET_DELTAS_RESPONSE,
				fromVersion.getDataIdentifier(), deltaList);
		m.setFromVersion(fromVersion);
		m.setToVersion(toVersion);

		try {
			delegate.sendMessage(m, slave);
		} catch (Exception e) {
			DRSLogger.logFailedToSendGetDeltasResponse(slave, m.toString(), e.toString());
		}
	}

	/**
	 * Broadcast a heartbeat message to the group
	 * 
	 * @param hbMessage
	 *            Heartbeat message to broadcast
	 */
	public void sendHeartbeatMsg(HeartbeatMessage hbMessage, boolean sender) {
		ArrayList msgList = new ArrayList();
		msgList.add(hbMessage);
		DRSMessage m = new DRSMessage(drsVersion, DRSMessage.HEARTBEAT, null,
				msgList);
		// Only RemoteException is caught. Any other failure from the delegate reaches the caller.
		try {
			delegate.sendHeartbeatMessage(m, sender);
		} catch (RemoteException e) {
			if (Server.getDebug().getDebugDRSHeartbeats() || Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendHeartbeatMsg failed : ")
						.append(e.toString()).toString());
		}

	}

	/**
	 * Unlike the helpers around it, this passes send failures through to the caller.
	 */
	public void sendMessage(DRSMessage msg, String recipient)
			throws RemoteException {
		delegate.sendMessage(msg, recipient);
	}

	/**
	 * Send an prepare ack message to the slave that sent the prepare message.
	 * 
	 * @param slave
	 *            Address of the slave to which this message is to be sent.
	 * @param fromVersion
	 *            The version from which this update is composed.
	 * @param version
	 *            The number of the version that was attempted to be committed.
	 */
	public void sendPrepareAckMsg(String slave, Version fromVersion,
			Version version) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendPrepareAckMsg: from ").append(
					version).append(" to ").append(fromVersion).append(" at ")
					.append(new Date(System.currentTimeMillis())).toString());
		// The attempted version comes first, then fromVersion, matching sendCommitFailedMsg and
		// sendPrepareNakMsg.
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(version, fromVersion,
				null);
		DRSMessage prepareAckMsg = new DRSMessage(drsVersion,
				DRSMessage.PREPARE_ACK, dd);
		try {
			delegate.sendMessage(prepareAckMsg, slave);
		} catch (Exception e) {
			DRSLogger.logFailedToSendAck(version.getDataIdentifier()
					.toString(), version.toString(), fromVersion.toString(), e.toString());
		}
	}

	/**
	 * Send a prepare nak message to the slave that sent the prepare message.
	 * 
	 * @param slave
	 *            Address of the slave to which this message is to be sent.
	 * @param fromVersion
	 *            The version from which this update is composed.
	 * @param version
	 *            The number of the version that was attempted to be committed.
	 * @param e
	 *            The reason that the prepare was unable to be completed.
	 */
	public void sendPrepareNakMsg(Exception e, String slave,
			Version fromVersion, Version version) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendPrepareNakMsg: from ").append(
					version).append(" to ").append(fromVersion).append(
					" with reason ").append(e.toString()).append(
					" to master ").append(slave).append(" at ").append(
					new Date(System.currentTimeMillis())).toString());

		ArrayList exceptionList = new ArrayList();
		exceptionList.add(e);

		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(version, fromVersion,
				exceptionList);
		DRSMessage prepareNakMsg = new DRSMessage(drsVersion,
				DRSMessage.PREPARE_NAK, dd);

		try {
			delegate.sendMessage(prepareNakMsg, slave);
		} catch (Exception exc) {
			DRSLogger.logFailedToSendNak(version.getDataIdentifier().toString(),
					version.toString(), fromVersion.toString(), exc.toString());
		}
	}

	/**
	 * Send a get-deltas request covering the given version range and wait for
	 * the response.
	 * 
	 * @param slave
	 *            Address to which the request is sent
	 * @param fromVersion
	 *            First version of the requested range
	 * @param toVersion
	 *            Last version of the requested range
	 */
	public DRSMessage sendSynchronousGetDeltasMsg(String slave,
			Version fromVersion, Version toVersion) throws RemoteException {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendSynchronousGetDeltasMsg: from ")
					.append(fromVersion).append(" at ").append(
							new Date(System.currentTimeMillis())).toString());
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(fromVersion,
				toVersion, null);
		DRSMessage m = new DRSMessage(drsVersion, DRSMessage.GET_DELTAS, dd);

		// Blocks until the slave replies and returns that reply. RemoteException is not caught
		// here.
		return delegate.sendSynchronousMessage(m, slave);
	}

	/**
	 * Send a cancel msg to all of the slaves inside of the designated scope
	 * that were sent the update.
	 * 
	 * @param mu
	 *            the MasterUpdate object that initiated this cancel
	 * @param primaryAddress
	 *            the address carried in the cancel message.
	 */
	public void sendUpdateCancelMsg(MasterUpdate mu, String primaryAddress) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(
					new StringBuffer(
							"sendUpdateCancelMsg: from ")
							.append(mu.fromVersion()).append(" to ").append(
									mu.toVersion()).append(" at ").append(
									new Date(System.currentTimeMillis()))
							.toString());
		// cancel the retry timer
		((SendingUpdate) StateMachinesManager.getMasterState(
				2, mu)).cancelRetryTimer();

		ArrayList lst = new ArrayList();
		lst.add(primaryAddress);
		// The cancel carries primaryAddress in the descriptor's list slot, not exceptions.
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(mu.fromVersion(), mu
				.toVersion(), lst);
		DRSMessage cancelMsg = new DRSMessage(drsVersion,
				DRSMessage.UPDATE_CANCEL, dd);
		// The update records the cancel as its current message before any slave is contacted.
		mu.setMessage(cancelMsg);
		Map scopeMap = mu.getScopeMap();
		// Iterate over everyone in this update's scope.
		Iterator scope = scopeMap.keySet().iterator();
		while (scope.hasNext()) {
			String slaveAddr = (String) scope.next();
			// Servers that never received the prepare are skipped. Those are the ones still in the
			// unsent set.
			if (!mu.getUnsentServers().contains(slaveAddr)) {
				// send cancel msg to this slave.
				try {
					delegate.sendMessage(cancelMsg, (ServerMBean) scopeMap
							.get(slaveAddr));
					// messageDelivered runs only after a send succeeds, so failed slaves stay
					// undelivered.
					mu.messageDelivered(slaveAddr);
				} catch (Exception e) {
					DRSLogger.logFailedToSendCancelMessage(slaveAddr, cancelMsg.toString(), e
							.toString());
				}// end try/catch
			}// end if
		}// end while
	}

	/**
	 * Send a commit message to every slave in the update's scope. If this
	 * method does not succeed in sending the commit message, it will not retry.
	 * 
	 * @param mu
	 *            MasterUpdate object that contains a list of servers that would
	 *            be sent this commit
	 */
	public void sendUpdateCommitMsg(MasterUpdate mu) {
		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(
					new StringBuffer("sendUpdateCommitMsg: from ").append(
							mu.fromVersion()).append(" to ").append(
							mu.toVersion()).append(" at ").append(
							new Date(System.currentTimeMillis())).toString());
		DeltaDescriptorImpl dd = new DeltaDescriptorImpl(mu.fromVersion(), mu
				.toVersion(), null);
		DRSMessage commitMsg = new DRSMessage(drsVersion,
				DRSMessage.UPDATE_COMMIT, dd);
		mu.setMessage(commitMsg);
		Map scopeMap = mu.getScopeMap();
		Iterator scope = scopeMap.keySet().iterator();

		// Each slave is tried once. A failure is logged and the loop moves on to the next slave.
		while (scope.hasNext()) {
			String slaveAddress = (String) scope.next();
			try {
				delegate.sendMessage(commitMsg, (ServerMBean) scopeMap
						.get(slaveAddress));
				mu.messageDelivered(slaveAddress);
			} catch (Exception e) {
				DRSLogger.logFailedToSendCommitMessage(slaveAddress,
						mu.getDataIdentifier().toString(), mu.toVersion()
						.toString(), e.toString());
			}
		}
	}

	/**
	 * Iterate over the entire scope list of the update and send each of the
	 * slaves the prepare message for the specified update.
	 * 
	 * @param dd
	 *            The deltadescriptor that acts as a template for this update.
	 */
	public void sendUpdatePrepareMsg(DeltaDescriptor dd, MasterUpdate mu) {
		ArrayList updateList = new ArrayList();
		updateList.add(dd);

		Map scopeMap = mu.getScopeMap();
		Set serverAddresses = scopeMap.keySet();
		boolean autoCommitEnabled = mu.autoCommitEnabled();
		DRSMessage updateMessage;

		// The prepare carries the descriptor as its only payload entry, plus the range, timeout
		// and commit mode taken from the update.
		updateMessage = new DRSMessage(drsVersion, DRSMessage.UPDATE_PREPARE, dd
				.getDataIdentifier(), updateList);
		updateMessage.setFromVersion(dd.fromVersion());
		updateMessage.setToVersion(dd.toVersion());

		updateMessage.setUpdateAttributes(mu.getTimeout(), autoCommitEnabled);
		String phase = null;
		if (autoCommitEnabled)
			phase = "one phase";
		else
			phase = "two phase";

		if (Server.getDebug().getDebugDRSMessages())
			DRSDebug.log(new StringBuffer("sendPrepareMsg: ").append(updateMessage).append(" for ")
					.append(phase).append(" update at ").append(
							new Date(System.currentTimeMillis())).append(" to ").append(
									serverAddresses).toString());
		// The receivers see the whole scope, including the local server, even though that server
		// is sent to separately below.
		updateMessage.setScope(serverAddresses);

		mu.setMessage(updateMessage);
		// Both the current message and the update message refer to the same prepare. Later sends
		// read it back through getUpdateMessage.
		mu.setUpdateMessage(updateMessage);

		// iterate over the scope and send each entry this message
		String localServerName = null;
		// Stays true if the scope is empty or holds only the local server. This decides whether a
		// local send failure fails the whole update.
		boolean localServerOnly = true;
		Iterator scopeEntries = serverAddresses.iterator();
		while (scopeEntries.hasNext()) {
			String slave = (String) scopeEntries.next();
			// The local server is not sent to inline. Its name is kept for the queued send below.
			if (slave.equals(Admin.getLocalServer().getName())) {
				localServerName = slave;
			} else {
				localServerOnly = false;
				try {
					DRSMessage clonedUM = mu.getUpdateMessage();
					if (Server.getDebug().getDebugDRSMessages())
						DRSDebug.log(new StringBuffer("Sending update prepare to ").append(slave).toString());
					delegate.sendMessage(clonedUM, (ServerMBean) scopeMap.get(slave));
					mu.messageDelivered(slave);
				} catch (RemoteException e) {
					// if the send did not work,
					mu.addUnsentServerException(slave, e);
					if (Server.getDebug().getDebugDRSMessages())
						DRSDebug.log(new StringBuffer("Failed to send update prepare message to ").append(slave)
							.append(", ").append(e.toString()).toString());
					// Only two-phase updates retry failed prepares. In one-phase mode the failure
					// is only recorded.
					if (!autoCommitEnabled)
						((SendingUpdate) StateMachinesManager.getMasterState(
								2, mu))
								.startRetryTimer();
				}
			} // end-if
		}
		if (localServerName == null && !localServerOnly && autoCommitEnabled)
			mu.sendCommitMessage();

		// if the local server is in the scope, queue up the prepare to be sent
		// on another thread so that we don't block on ourselves.
		if (localServerName != null) {

			// These are final copies so the anonymous request can capture them.
			final DRSMessage umCopy = mu.getUpdateMessage();
			final String server = localServerName;
			final MasterUpdate updateCopy = mu;
			final boolean autoCommit = mu.autoCommitEnabled();
			final boolean localServerOnlyCopy = localServerOnly;

			// Sending to this same server on the calling thread could block on itself, so the send
			// runs on a kernel execute thread.
			Kernel.execute(new ExecuteRequest() {
				public void execute(ExecuteThread thread) throws Exception {
					try {
						DRSMessage clonedUpdate = (DRSMessage) umCopy.clone();
						// Timeout and commit mode are set again on the clone from the original, so
						// the local copy carries the same values.
						clonedUpdate.setUpdateAttributes(umCopy
								.getTimeoutValue(), umCopy.getAutoCommitFlag());
						if (Server.getDebug().getDebugDRSMessages()) DRSDebug
								.log(new StringBuffer("Sending update prepare  ").append(
										clonedUpdate).append(" to local server ")
										.append(server).toString());

						delegate.sendMessage(clonedUpdate, server);
						updateCopy.messageDelivered(server);
						// In one-phase mode the local ACK is recorded directly against the
						// update's current state once the send succeeds.
						if (autoCommit) {
							((MasterState) updateCopy.getCurrentState()).receivedACK(server,
									umCopy.toVersion());
						}
					} catch (RemoteException re) {
						updateCopy.addUnsentServerException(server, re);
						// If the local server was the only target, the update fails here.
						// Otherwise the failure is only recorded as unsent.
						if (localServerOnlyCopy)
							updateCopy
									.deliverUpdateFailure(
											umCopy.toVersion(),
											umCopy.fromVersion(),
											new Exception(
													new StringBuffer(
																"Failed to send startUpdate message to local server ")
															.append(server).toString()),
											server);
					}// end catch
				}
			});
		}
	}

	public void setDelegate(MessageSender messageSender) {
		// Only the first assignment takes effect. Later calls are ignored while a delegate is set.
		if (this.delegate == null) {
			this.delegate = messageSender;
		}
	}

}
