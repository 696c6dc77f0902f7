/*
 * Handlers on the master side, one for each incoming message type, from prepare and commit
 * outcomes to delta requests; the synchronous delta request returns its reply message directly.
 */
package weblogic.drs.internal.transport;

interface MasterMessageReceiver {
    void receiveCancelFailedMsg(DRSMessage cancelFailedMsg);

    void receiveCancelSucceededMsg(DRSMessage cancelSucceededMsg);

    void receiveCommitFailedMsg(DRSMessage commitFailedMsg);

    void receiveGetDeltasRequest(DRSMessage getDeltasRequest);

    void receivePrepareAckMsg(DRSMessage prepareAckMsg);

    void receivePrepareNakMsg(DRSMessage prepareNakMsg);

    DRSMessage receiveSynchronousGetDeltasRequest(DRSMessage getDeltasRequest);
}
