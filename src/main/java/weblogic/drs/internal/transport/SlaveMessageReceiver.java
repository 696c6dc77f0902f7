/*
 * Handlers on the slave side, one for each message type the master sends: heartbeats, update
 * prepare, commit and cancel, and delta responses.
 */
package weblogic.drs.internal.transport;

interface SlaveMessageReceiver {
    void receiveGetDeltasResponse(DRSMessage getDeltasResponseMessage);
    void receiveHeartbeatMsg(DRSMessage heartbeatMsg);
    void receiveUpdateCancelMsg(DRSMessage updateCancelMsg);
    void receiveUpdateCommitMsg(DRSMessage updateCommitMsg);
    void receiveUpdatePrepareMsg(DRSMessage updatePrepareMsg);
}
