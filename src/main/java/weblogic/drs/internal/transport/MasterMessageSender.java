/*
 * Operations the master uses to send messages: heartbeats, the prepare, commit and cancel steps of
 * an update, and replies carrying deltas between two versions. Cancel messages and delta replies
 * name one target through their ip argument, while the other sends take no target.
 */
package weblogic.drs.internal.transport;

import java.util.ArrayList;

import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Version;
import weblogic.drs.internal.HeartbeatMessage;
import weblogic.drs.internal.MasterUpdate;

interface MasterMessageSender {
    void sendHeartbeatMsg(HeartbeatMessage heartbeatMessage,
                          boolean transactionInProgress);
    void sendUpdateCancelMsg(MasterUpdate masterUpdate,
                             String ip);
    void sendUpdateCommitMsg(MasterUpdate masterUpdate);
    void sendUpdatePrepareMsg(DeltaDescriptor delta,
                              MasterUpdate masterUpdate);

    void sendGetDeltasResponse(ArrayList deltas,
                               String ip,
                               Version fromV,
                               Version toV);
}
