/*
 * Receives replication protocol messages from the transport and routes each one, by message type,
 * to the master-side or slave-side update for the message's data identifier, looked up in the
 * master or slave updates manager. Master-role messages (prepare acks and naks, commit and cancel
 * results, get-deltas requests) go to the MasterUpdate or its MasterState. Slave-role messages
 * (prepare, commit, cancel, heartbeat, get-deltas responses) go to the SlaveUpdate or its
 * SlaveState. Heartbeats and prepares are not handled on the calling thread; they are wrapped as
 * UpdateRequest objects and queued on the slave update through addIncomingMessage. One shared
 * instance comes from getMessageReceiver, which also hands it to the RMI receiver as its
 * dispatcher, and replies go out through CommonMessageSender.
 */
package weblogic.drs.internal.transport;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import weblogic.drs.DRSLogger;
import weblogic.drs.DataIdentifier;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.DataReplicationService;
import weblogic.drs.internal.DeltaDescriptorImpl;
import weblogic.drs.internal.HeartbeatManager;
import weblogic.drs.internal.HeartbeatMessage;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.MasterUpdatesManager;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.SlaveUpdatesManager;
import weblogic.drs.internal.Update;
import weblogic.drs.internal.UpdateRequest;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.statemachines.master.MasterState;
import weblogic.drs.internal.statemachines.slave.SlaveState;
import weblogic.drs.internal.transport.rmi.RMIMessageReceiverImpl;
import weblogic.kernel.ExecuteThread;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.server.Server;

/** 
 * This class represents a common message receiver for all transports. 
 */
public class CommonMessageReceiver implements MasterMessageReceiver, 
                                              SlaveMessageReceiver,
                                              MessageDispatcher {

    /**
     * Shared instance; it is assigned inside the constructor and again by getMessageReceiver, both
     * with the same object.
     */
    private static volatile CommonMessageReceiver singleton = null;

    /**
     * Protocol version byte stamped on the messages this class builds itself: the cancel in
     * receivePrepareAckMsg and the empty response in receiveSynchronousGetDeltasRequest.
     */
    private byte drsVersion;

    private MBeanHome adminMBeanHome = null;
    private MasterUpdatesManager masterUpdatesManager =  null;
    private SlaveUpdatesManager  slaveUpdatesManager =  null;
    /**
     * Package-private sender used for every reply this receiver emits: get-deltas requests and
     * responses, prepare naks and cancels.
     */
    CommonMessageSender messageSender =  null;
    /**
     * Local server name; it keeps the local server from being added to the heartbeat manager and
     * is put into the text of the prepare nak sent when no slave update exists.
     */
    private String serverName = null;
    private StateMachinesManager stateMachinesManager =  null;
    private Admin adminInstance = null;
    private HeartbeatManager heartbeatManager = null;


    /**
     * Construct the singleton CommonMessageReceiver 
     */
    private CommonMessageReceiver() {
        // Each collaborator is resolved once from its own accessor, so the handlers below use
        // these cached references instead of looking them up per message.
        drsVersion = DataReplicationService.getDataReplicationService().getVersion();
        masterUpdatesManager = MasterUpdatesManager.getMasterUpdatesManager();
        slaveUpdatesManager = SlaveUpdatesManager.getSlaveUpdatesManager();
        messageSender = CommonMessageSender.getMessageSender();
        stateMachinesManager = StateMachinesManager.getStateMachinesManager();
        adminInstance = Admin.getInstance();
        serverName = Admin.getLocalServer().getName();
        heartbeatManager = HeartbeatManager.getHeartbeatManager();
        // The instance is published here, before construction finishes; getMessageReceiver then
        // stores the same reference again.
        singleton = this;
    }


    /**
     * Dispatches DRS Message.
     *
     * @param m - DRS message to be dispatched.
     */
    public void dispatch(DRSMessage m) {
        // GET_DELTAS here takes the asynchronous path, where the answer leaves as a separate
        // message; the blocking form is handled only by synchronousDispatch. Unknown types are
        // logged and dropped without an exception.
        switch(m.getMessageType()) {
            case DRSMessage.HEARTBEAT:
                receiveHeartbeatMsg(m);
                break;
            case DRSMessage.UPDATE_PREPARE:
                receiveUpdatePrepareMsg(m);
                break;
            case DRSMessage.UPDATE_COMMIT:
                receiveUpdateCommitMsg(m);
                break;
            case DRSMessage.UPDATE_CANCEL:
                receiveUpdateCancelMsg(m);
                break;
            case DRSMessage.GET_DELTAS:
                receiveGetDeltasRequest(m);
                break;
            case DRSMessage.GET_DELTAS_RESPONSE:
                receiveGetDeltasResponse(m);
                break;
            case DRSMessage.PREPARE_ACK:
                receivePrepareAckMsg(m);
                break;
            case DRSMessage.PREPARE_NAK:
                receivePrepareNakMsg(m);
                break;
            case DRSMessage.COMMIT_FAILED:
                receiveCommitFailedMsg(m);
                break;
            case DRSMessage.CANCEL_SUCCEEDED:
                receiveCancelSucceededMsg(m);
                break;
            case DRSMessage.CANCEL_FAILED:
                receiveCancelFailedMsg(m);
                break;
            default:
                DRSLogger.logReceivedIllegalMessage(m.toString());
        }
    }

    /**
     * Returns a singleton CommonMessageReceiver
     */
    public static synchronized CommonMessageReceiver getMessageReceiver() {

        // The method is synchronized on the class and the inner block takes the same class
        // monitor, so the check, the construction and the RMI registration run under one lock and
        // happen at most once.
        if(singleton == null) {
            synchronized(CommonMessageReceiver.class) {
                if(singleton == null) {
                    // After construction the instance is given to the RMI receiver as its
                    // dispatcher, so messages arriving over RMI reach dispatch and
                    // synchronousDispatch.
                    singleton = new CommonMessageReceiver();

                    // register the common message dispatcher with RMI
                    // receiver
                    RMIMessageReceiverImpl.getMessageReceiver().setDispatcher(singleton);
                }
            }
        }

        // Every caller gets the same instance once it exists.
        return singleton;
    }

    /**
     * Handles the received heartbeat message.
     * Compares the slave version with the master version: if they are
     * equal, the next update is serviced; if the slave is behind, it
     * requests the deltas from the master to catch up; if the slave is
     * ahead, the master is logged as out of sync.
     */
    final void handleHeartbeatMessage(final Version masterVersion, 
	                                  final SlaveUpdate imposterSlaveUpdate,
                                      final DRSMessage heartbeatMessage) {

        // Runs from a queued HeartbeatRequest on the slave update; the slave's current version is
        // the update's fromVersion, and its pending target, if any, is its toVersion.
        Version slaveVersion =  imposterSlaveUpdate.fromVersion();
        
        if (Server.getDebug().getDebugDRSHeartbeats() || Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log("handleHeartbeatMessage: handling heartbeat message " + 
                    " with master version " + masterVersion +
                    " and slave version " + slaveVersion);
        }

        // For example, with versions read as ordered numbers, slave 3 against master 5 gives a
        // negative result and takes the catch-up branch, 5 against 5 gives zero, and 6 against 5
        // is logged as the master being out of sync.
        int versionComparison = slaveVersion.compareTo(masterVersion);
        
        if (versionComparison == 0) {
            // slave in sync with master
            imposterSlaveUpdate.setUpdateInProgress(false);
            // In sync: the in-progress flag is cleared and the update moves on to its next queued
            // request.
            imposterSlaveUpdate.serviceNextUpdate();

        } else if (versionComparison < 0) {
            // slave out of sync with master - call GetDeltas
            if (Server.getDebug().getDebugDRSUpdateStatus()) {
                DRSDebug.log(
		                "Slave version " + slaveVersion +
		                " is lower than that on the master " + masterVersion + 
		                " - attempt to catch up to master");
            } // end if - debug
            
            // if in the pending update version equal to the master version 
            // received we can safely skip catch up to master operation.
            Version pendingUpdateVersion = imposterSlaveUpdate.toVersion();
            // Example: slave at 3 with a pending update to 5 and a master at 5 skips catch-up,
            // because the pending update already reaches the master's version.
            if (pendingUpdateVersion != null && pendingUpdateVersion.equals(masterVersion)) {
                imposterSlaveUpdate.setUpdateInProgress(false);
                imposterSlaveUpdate.serviceNextUpdate();
                return; // early exit
            }
            
            // set corrective data state info
            imposterSlaveUpdate.setCurrentState(StateMachinesManager.getSlaveState(5, imposterSlaveUpdate));
            // The state switch, catch-up target and timer are all set before the request is sent,
            // so a response arriving afterwards finds the update already in its catch-up setup.
            // Unlike the other branches, this one neither clears the in-progress flag nor calls
            // serviceNextUpdate.
            imposterSlaveUpdate.setCatchUpVersion(masterVersion);
            imposterSlaveUpdate.setTimeout(
                   StateMachinesManager.getDefaultGetDeltasTimeout());
            imposterSlaveUpdate.startUpdateTimer();
            // Asks the heartbeat's sender for the deltas from the slave's version to the master's;
            // the answer arrives as GET_DELTAS_RESPONSE and is handled in
            // receiveGetDeltasResponse.
            messageSender.sendGetDeltasMsg(
                      heartbeatMessage.getMessageSrc(), 
                      slaveVersion, masterVersion);
        } else {                       
            // slave version is ahead of the master version - log an error
            DRSLogger.logMasterOutOfSync(
		                imposterSlaveUpdate.getDataIdentifier().toString(),
		                slaveVersion.toString(),
		                masterVersion.toString());
            // The slave keeps its version; the mismatch is only logged, and the update is released
            // just as in the in-sync case.
            imposterSlaveUpdate.setUpdateInProgress(false);
            imposterSlaveUpdate.serviceNextUpdate();
        } // end if     
    } 
    
    /**
     * Master side: a slave reports that cancelling the update to toVersion failed. The slave's
     * exception is carried as the first item descriptor of the first delta descriptor in the
     * message.
     */
    public void receiveCancelFailedMsg(DRSMessage fail_msg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log("ReceiveCancelFailedMsg: " + fail_msg +
                    " from " + fail_msg.getMessageSrc() + " at: " 
                    + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = fail_msg.getDataIdentifier();
        MasterUpdate currUpdate = masterUpdatesManager.findUpdate(
                                    dataIdent);
 
        // Without a matching master update the message is dropped, with a log line only under
        // message debugging.
        if (currUpdate != null) {
            DeltaDescriptorImpl dd = (DeltaDescriptorImpl)fail_msg.getItems().get(0);
            Exception ex = 
                (Exception)dd.getDeltaItemDescriptors().get(0);
            // Delivered with the cancelled version and the reporting server, so the master update
            // can attribute the failure to that slave.
            currUpdate.deliverCancelFailure(fail_msg.toVersion(), ex,
                    fail_msg.getMessageSrc());
        } else {
            if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log("Could not find update associated with "
                             + dataIdent.toString() + " to deliver the " +
			     "cancel failed message for the update version " + 
			     fail_msg.toVersion());
            } // end if
        } // end if
    } // end of receiveCancelFailedMsg


    /**
     * Master side: a slave confirms it cancelled the update to toVersion; the result is dropped
     * when no master update exists for the identifier.
     */
    public void receiveCancelSucceededMsg(DRSMessage cancelSuccessMsg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log("ReceiveCancelSucceededMsg: " + cancelSuccessMsg +
                    " from " + cancelSuccessMsg.getMessageSrc() + 
                    " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = cancelSuccessMsg.getDataIdentifier();
        MasterUpdate currUpdate = masterUpdatesManager.findUpdate(
                                    dataIdent);
        if (currUpdate != null) {
            currUpdate.deliverCancelSuccess(cancelSuccessMsg.toVersion(),
                                            cancelSuccessMsg.getMessageSrc());
        } else {
            if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log("Could not find update associated with "
                             + dataIdent.toString() + " to deliver the " +
			     "cancel success message for the cancelled " +
			     "update version " + cancelSuccessMsg.toVersion());
            } // end if
        } // end if
    } // end of receiveCancelSucceededMsg


    /**
     * Master side: a slave failed to commit. The exception travels in the same place as in
     * receiveCancelFailedMsg, the first item descriptor of the first delta descriptor.
     */
    public void receiveCommitFailedMsg(DRSMessage commit_fail_msg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log("ReceiveCommitFailedMsg: " + commit_fail_msg +
                    " from " + commit_fail_msg.getMessageSrc() + 
                    " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = commit_fail_msg.getDataIdentifier();
        MasterUpdate currUpdate = masterUpdatesManager.findUpdate(
                                    dataIdent);
 
        if (currUpdate != null) {

            // first item always includes the exception
            DeltaDescriptorImpl dd = (DeltaDescriptorImpl)commit_fail_msg.getItems().get(0);
            Exception ex = 
                (Exception)dd.getDeltaItemDescriptors().get(0);
            // The argument order is the target version first, then the starting version, then the
            // exception and the reporting server.
            currUpdate.deliverCommitFailure(commit_fail_msg.toVersion(), 
                                         commit_fail_msg.fromVersion(),
                                         ex,
                                         commit_fail_msg.getMessageSrc());
        } else {
            if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log("Could not find update associated with "
                             + dataIdent.toString() + " to deliver the " +
			     "commit failed message for the update from " +
			     "version " + commit_fail_msg.fromVersion() +
			     " to version " + commit_fail_msg.toVersion());
            } // end if
        } // end of if

    } // end of receiveCommitFailedMsg


    /**
     * Master side, asynchronous form: a slave asks for the deltas between two versions, and the
     * answer is sent back as a separate message rather than returned.
     */
    public void receiveGetDeltasRequest(DRSMessage getDeltasReqMsg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log("ReceiveGetDeltasRequest: " + getDeltasReqMsg +
                    " from " + getDeltasReqMsg.getMessageSrc() + 
                    " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = getDeltasReqMsg.getDataIdentifier();
        MasterUpdate ongoingMasterUpdate = 
            this.masterUpdatesManager.findUpdate(dataIdent);
 
        if (ongoingMasterUpdate != null) {

            // The final false selects the asynchronous form; receiveSynchronousGetDeltasRequest
            // passes true and returns the message it gets back.
            ongoingMasterUpdate.deliverGetDeltasRequest( 
                                       getDeltasReqMsg.fromVersion(), 
                                       getDeltasReqMsg.toVersion(),
                                       getDeltasReqMsg.getMessageSrc(), 
                                       false);

        } else {
            // With no master update for the identifier, the slave still gets an answer so it is
            // not left waiting for one.
            DRSLogger.logRequestDeltasFromMissingUpdate(dataIdent.toString());

            // An empty item to indicate delta not available
            ArrayList items = new ArrayList();

            // The response carries no items and uses the request's fromVersion for both ends, e.g.
            // a request for 3 to 5 is answered with 3 to 3, the same no-deltas signal used in the
            // synchronous path.
            messageSender.sendGetDeltasResponse(items,
                getDeltasReqMsg.getMessageSrc(), 
                getDeltasReqMsg.fromVersion(), 
                getDeltasReqMsg.fromVersion());
        }      
    }

    
    /**
     * Slave side: the answer to a get-deltas request, handed to whatever SlaveState the update
     * currently holds, normally the one set up by the catch-up branch of handleHeartbeatMessage.
     */
    public void receiveGetDeltasResponse(DRSMessage getDeltasRespMsg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log ("ReceiveGetDeltasResponse: " + getDeltasRespMsg +
                                   " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = getDeltasRespMsg.getDataIdentifier();
        Update update = slaveUpdatesManager.findUpdate(dataIdent);

        if (update != null) {
            ArrayList items = getDeltasRespMsg.getItems();
            SlaveState state = (SlaveState)update.getCurrentState();
            state.receivedGetDeltasResponse(
                       items, getDeltasRespMsg.fromVersion(), 
                       getDeltasRespMsg.toVersion());
        } else {
            if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log ("Could not find update associated with "
                                       + dataIdent.toString());
            }
        }
    } //end of receiveGetDeltasResponse


    /**
     * Slave side: a heartbeat carries one item, a HeartbeatMessage listing the master's current
     * Version for each of its data identifiers; each version is queued on the matching slave
     * update, and identifiers with no slave update are skipped.
     */
    public void receiveHeartbeatMsg(DRSMessage heartbeatMessage) {

        if (Server.getDebug().getDebugDRSHeartbeats() || Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log ("ReceiveHeartbeatMsg: " + heartbeatMessage 
                                   + " at: " + new Date(System.currentTimeMillis()));
        }

        Iterator i = heartbeatMessage.getItems().iterator();
        try {
            // An empty item list makes next() throw NoSuchElementException, which the catch below
            // logs as a failed heartbeat.
            Object currItem = i.next();

            //process the one and only item in the message
            if (!(currItem instanceof HeartbeatMessage)) {
                // something is wrong -- log critical message to indicate erro
                DRSLogger.logNotAHeartbeatMessage(heartbeatMessage.toString());
                // A first item of the wrong type ends processing; no slave update is touched.
                return;
            }

            // Each entry is cast to Version below; a different type throws, and the catch below
            // then abandons the remaining entries.
            ArrayList dataIdentifierList = ((HeartbeatMessage)currItem).getItems();
            Iterator iter = dataIdentifierList.iterator();
                /**
                 * Looping for each dataItem of the current master.
                 * Each item is added to the working queue of its slave
                 * update. Since slave updates are shared by all the
                 * heartbeats, this prevents concurrent access of the
                 * slave update.
                 */
	   
            class HeartbeatRequest implements UpdateRequest {
                /**
                 * Captured per queued request so the heartbeat can be handled later on the
                 * update's own turn, with the values it carried on arrival.
                 */
                final private Version masterVersion;
                final private SlaveUpdate imposterSlaveUpdate;
                final private DRSMessage heartbeatMessage;
                final private String updateId;

                HeartbeatRequest(Version item, SlaveUpdate slaveUpdate, 
                                 DRSMessage heartbeatMessage) {
                    this.masterVersion =  item;
                    this.imposterSlaveUpdate = slaveUpdate;
                    this.heartbeatMessage =  heartbeatMessage;
                    // Built once and returned by toString, so queue logging names the identifier
                    // and master version.
                    updateId = "Heartbeat item for " 
								+ this.masterVersion.getDataIdentifier()
								+ " with version " +  this.masterVersion;
                }        
                
                /**
                 * Delegates to the enclosing receiver, which is why handleHeartbeatMessage is an
                 * instance method and not called directly from the loop.
                 */
                public void execute(ExecuteThread  currentExecuteThread) throws Exception {
                    // don't care what the input param is
                    handleHeartbeatMessage(masterVersion, imposterSlaveUpdate, 
		                      heartbeatMessage);
                }
                
                public String toString() {
                    return updateId;
                 }
            }; // end of class HeartbeatRequest
            // One request is queued per listed version, so a single heartbeat can feed many slave
            // updates, each in its own queue.
            while (iter.hasNext()) {
                Version item = (Version)iter.next();
                DataIdentifier dataIdentifier =  item.getDataIdentifier();            
                SlaveUpdate slaveUpdate = slaveUpdatesManager.findUpdate(dataIdentifier);
                if (slaveUpdate != null) {
                    // Queued alongside the update's prepare requests, so a heartbeat and a prepare
                    // for the same update are handled in arrival order, not at the same time.
                    slaveUpdate.addIncomingMessage(
                                  new HeartbeatRequest(item, slaveUpdate, 
                                                         heartbeatMessage));
                } // end if            
            } // end while
        } catch (Exception e) {
            // something is wrong -- log critical message to indicate erro
            DRSLogger.logFailedHeartbeatMessageProcessing(heartbeatMessage.toString(),
                                                           e.toString());
        }
    } //end of receiveHeartbeatMsg


    /**
     * Master side: a slave acknowledged the prepare for toVersion, and the master state records
     * the ack from that server.
     */
    public void receivePrepareAckMsg(DRSMessage prepareAckMsg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log ("ReceivePrepareAckMsg from " 
                                   + prepareAckMsg.getMessageSrc()  
                                   + " for update from version " 
                                   + prepareAckMsg.fromVersion() + " to version "
                                   + prepareAckMsg.toVersion());
        }

        DataIdentifier dataIdent = prepareAckMsg.getDataIdentifier();
        MasterUpdate masterUpdate = this.masterUpdatesManager.findUpdate(dataIdent);
        if (masterUpdate != null) {
            MasterState state = (MasterState)masterUpdate.getCurrentState();
            state.receivedACK(prepareAckMsg.getMessageSrc(), 
                               prepareAckMsg.toVersion());
        } else {
            if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log ("receivePrepareAck: Could not find update associated with "
                              + dataIdent.toString());
            }

            // important - send out an update cancel message even though the update
            // doesn't exist at the master; it is built from the ack's versions and goes
            // to the slave that sent the ack
            try {
                // The only item is an explanatory string; it travels inside the delta descriptor
                // built from the ack's own from and to versions.
                ArrayList lst = new ArrayList();
                lst.add("Update could not be found on the master - it is " +
		              "likely that the master unregistered prior servicing this ack");
                // Any failure while building or sending the cancel is caught below and logged only
                // under message debugging, so a lost cancel leaves no other trace.
                messageSender.sendMessage(new DRSMessage(drsVersion, DRSMessage.UPDATE_CANCEL,
                    new DeltaDescriptorImpl(prepareAckMsg.fromVersion(), prepareAckMsg.toVersion(), lst)),
                    prepareAckMsg.getMessageSrc());
            } catch (Exception e) {
                if (Server.getDebug().getDebugDRSMessages()) {
                    DRSDebug.log ("Failed to send cancel update in receivePrepareAck " +
                                   e.toString());
                }
            }
        }
    } // end of receivePrepareAckMsg

    /**
     * Master side: a slave refused the prepare, and the update failure is delivered with the
     * slave's exception and its server name.
     */
    public void receivePrepareNakMsg(DRSMessage prepareNakMsg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log ("ReceivePrepareNakMsg: " + prepareNakMsg
                                   + " from " + prepareNakMsg.getMessageSrc()  
                                   + " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = prepareNakMsg.getDataIdentifier();
        MasterUpdate currUpdate = this.masterUpdatesManager.findUpdate(dataIdent);
 
        if (currUpdate != null) {
            // first item always includes the exception
            DeltaDescriptorImpl dd = (DeltaDescriptorImpl)prepareNakMsg.getItems().get(0);
            // The same first-item layout as the commit and cancel failures; the first item
            // descriptor is the exception.
            Exception ex = 
                (Exception)dd.getDeltaItemDescriptors().get(0);
            currUpdate.deliverUpdateFailure(prepareNakMsg.toVersion(), 
                                            prepareNakMsg.fromVersion(),
                                            ex,
                                            prepareNakMsg.getMessageSrc());
        } else {
            if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log ("receivedPrepareNak: Could not find update associated with "
                               + dataIdent.toString());
            } // end if
        } // end of if

    } // end of receivePrepareNakMsg


    /**
     * Master side, blocking form: the reply is returned to the caller instead of being sent, so
     * the transport can hand it straight back to the requesting slave.
     */
    public DRSMessage receiveSynchronousGetDeltasRequest(DRSMessage getDeltasReqMsg) {
        
        DRSMessage result = null;

        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log ("ReceiveSynchronousGetDeltasRequest: " + getDeltasReqMsg 
                                   + " from " + getDeltasReqMsg.getMessageSrc() 
                                   + " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = getDeltasReqMsg.getDataIdentifier();
        MasterUpdate ongoingMasterUpdate = 
            this.masterUpdatesManager.findUpdate(dataIdent);
 
        if (ongoingMasterUpdate != null) {

            // The true flag selects the synchronous form, and whatever message the master update
            // returns becomes the result.
            result = ongoingMasterUpdate.deliverGetDeltasRequest( 
                                             getDeltasReqMsg.fromVersion(), 
                                             getDeltasReqMsg.toVersion(),
                                             getDeltasReqMsg.getMessageSrc(),
                                             true);

	    // register the requesting slave with the heartbeat manager
	    // unless it is the local server
	    String slaveId = getDeltasReqMsg.getMessageSrc();
	    // Only this synchronous path registers the requester with the heartbeat manager;
	    // receiveGetDeltasRequest does not.
	    if (!serverName.equals(slaveId)) {
                heartbeatManager.addServer(slaveId);
            }
        } else {
            // No master update: an empty response is built here instead of null, so the caller
            // always gets a message on this branch.
            DRSLogger.logSynchronousRequestDeltasFromMissingUpdate(dataIdent.toString());

            // An empty item to indicate delta not available
            ArrayList items = new ArrayList();

            // message type 5: get deltas response
            result = new DRSMessage(drsVersion,
                                    DRSMessage.GET_DELTAS_RESPONSE,
                                    dataIdent,
                                    items);
            // NB: we set the "from" version equal to the "to" version
            //     to indicate that no deltas were supplied.
            result.setFromVersion(getDeltasReqMsg.fromVersion());
            // Example: a request from 3 to 5 is answered with 3 to 3 and no items.
            result.setToVersion(getDeltasReqMsg.fromVersion());
            
        }
        return result;
    } // end of receiveSynchronousGetDeltasRequest


    /**
     * Slave side: the whole cancel message is passed to the slave update, which decides which
     * version it applies to.
     */
    public void receiveUpdateCancelMsg(DRSMessage updateCancelMsg) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log ("ReceiveUpdateCancelMsg: " + updateCancelMsg 
                           + " at: " + new Date(System.currentTimeMillis()));
        }
        DataIdentifier dataIdent = updateCancelMsg.getDataIdentifier();
        SlaveUpdate update = slaveUpdatesManager.findUpdate(dataIdent);
        if (update != null) {
            update.cancel(updateCancelMsg);
        } else {
            if (Server.getDebug().getDebugDRSMessages()) { 
                DRSDebug.log ("Could not find update associated with "
                               + dataIdent.toString());
            }
        }
    } 


    /**
     * Slave side: commit for a prepared update, handled directly on the calling thread rather than
     * queued like prepares.
     */
    public void receiveUpdateCommitMsg(DRSMessage updateCommitMsg) {
        if (Server.getDebug().getDebugDRSMessages()) { 
            DRSDebug.log ("ReceiveUpdateCommitMsg: " + updateCommitMsg 
                                   + " at: " + new Date(System.currentTimeMillis()));
        }

        DataIdentifier dataIdent = updateCommitMsg.getDataIdentifier();
        SlaveUpdate update = slaveUpdatesManager.findUpdate(dataIdent);
        if (update != null) { 
            SlaveState state = (SlaveState) update.getCurrentState();
            // Store the master version info
            update.setMaster(updateCommitMsg.getMessageSrc());
            // The master is recorded first, so the state handling the commit sees the commit's
            // sender as the update's master.
            state.receivedCommit(updateCommitMsg);

        } else {
            if (Server.getDebug().getDebugDRSMessages()) { 
                DRSDebug.log ("Could not find update associated with "
                               + dataIdent.toString());
            }
        }
    } // end of receiveUpdateCommitMsg

    /**
     * Slave side: the checks and the state change for a prepare run later, inside a PrepareRequest
     * queued on the update, so they stay ordered with heartbeats for the same data.
     */
    public void receiveUpdatePrepareMsg(final DRSMessage prepareMessage) {

        final DataIdentifier dataIdent = prepareMessage.getDataIdentifier();
        final SlaveUpdate update = slaveUpdatesManager.findUpdate(dataIdent);

        if (update != null) {
            if (Server.getDebug().getDebugDRSMessages()) { 
                DRSDebug.log ("ReceiveUpdatePrepareMsg: " + prepareMessage 
                                       + " at: " + new Date(System.currentTimeMillis()) 
                                       + " for " + update.toString());
            }


            // Reads the final prepareMessage, update and dataIdent of the enclosing call, which is
            // why they are declared final.
            class PrepareRequest implements UpdateRequest {
                final private String updateId;

                PrepareRequest() {
                    // The message text doubles as the request's name in toString.
                    updateId = prepareMessage.toString();
                }

                public void execute(ExecuteThread  currentExecuteThread) throws Exception {
                    // don't care what the input param is
                    synchronized (update) {
                        // The version checks and the setToVersion below run under the update's
                        // monitor, so any other code locking the update cannot change it between a
                        // check and the assignment.
                        Version newVersion = prepareMessage.toVersion();
                        Version incomingVersion = prepareMessage.fromVersion();
                        // A non-null toVersion means an earlier prepare was accepted and has not
                        // finished; the new one is refused rather than replacing it.
                        if (update.toVersion() != null) {
		                // we received a prepare, but we're already working on an update!
                            Exception e = new Exception("An update is already under way for " 
                                           + prepareMessage.getDataIdentifier() + " - " +
		                    "rejecting the new update " +
		                    "to " + newVersion);
                              // Naks pass the prepare's target version first, then its starting
                              // version, the same order used for the nak sent when no update
                              // exists.
                              messageSender.sendPrepareNakMsg(e,
						   prepareMessage.getMessageSrc(), 
					           newVersion, 
					           incomingVersion);   
                            return;                   
                        } else if (update.fromVersion().compareTo(incomingVersion) > 0) {
		                // incoming version is older than the slave's - reject the prepare
                            Exception e = new Exception("Incoming version " + incomingVersion +
				    		             " is lower than current version " + 
						       	     update.fromVersion() + " on slave");   
                            // Example: a slave at 5 receiving a prepare from 4 to 6 compares
                            // positive and is refused. A prepare starting at 5 passes, and so does
                            // one starting at 6 when the slave is only at 5.
                            messageSender.sendPrepareNakMsg(e,
						   prepareMessage.getMessageSrc(), 
					           newVersion, 
					           incomingVersion);  
                            return;                    
                        }
                        
                        // check if contention occured between slave and master
                        // will do a compare and cancellation to recover
                        if (update.isCancelled(newVersion)) {
                            // clean the flag and reset the same update
                            DRSDebug.log("Update to " + newVersion + " for " 
                                           + dataIdent + " has been cancelled");                    
                            // A cancelled target version is dropped and the update reset with no
                            // nak; the prepare is simply not applied.
                            update.removeCancelledUpdate(newVersion); //prevent contentions
		                    update.reset();
                            return;                            
                        }
                              
                        // Recording the sender as master and the new target version makes later
                        // prepares fail the toVersion check above until that target is cleared.
                        update.setMaster(prepareMessage.getMessageSrc());
                        update.setToVersion(newVersion);
                    }

                    // The state is read after the monitor is released, so receivedPrepare runs
                    // outside the synchronized block.
                    SlaveState state = (SlaveState) update.getCurrentState();

                    state.receivedPrepare(prepareMessage);
                }

                public String toString() {
                    return updateId;
                }
            }; // end of class PrepareRequest

            // Queued rather than executed now, so it runs in turn with the update's other queued
            // requests.
            update.addIncomingMessage(new PrepareRequest());

        } else {
            // put together a prepare nak message
            if (Server.getDebug().getDebugDRSMessages()) { 
                DRSDebug.log ("Could not find update associated with "
                               + dataIdent.toString());
            }
            // No slave update for the identifier: the master is sent a nak at once, naming this
            // slave in the exception text.
            messageSender.sendPrepareNakMsg(
		        new Exception("Could not find update associated with "
                               + dataIdent.toString() + " on slave " + serverName), 
					   prepareMessage.getMessageSrc(), 
				            prepareMessage.toVersion(), 
				            prepareMessage.fromVersion());
        }
    } // end of receiveUpdatePrepareMsg


    /**
     * Blocking counterpart of dispatch: only GET_DELTAS yields a reply, and any other type is
     * logged and answered with null.
     */
    public DRSMessage synchronousDispatch(DRSMessage m) {
        DRSMessage result = null;
        switch(m.getMessageType()) {
            case DRSMessage.GET_DELTAS:
                result = receiveSynchronousGetDeltasRequest(m);
                break;
            default:
                DRSLogger.logReceivedIllegalMessage(m.toString());        
        } // end of switch

        return result;
    } // end of synchronousDispatch

} // end of CommonMessageReceiver class
