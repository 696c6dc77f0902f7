/*
 * Operations a slave uses to answer a master named by masterIP: acknowledging or refusing a
 * prepare, reporting a failed commit or the outcome of a cancel, and requesting the deltas between
 * two versions. Each failure message carries the exception that caused it.
 * sendSynchronousGetDeltasMsg returns the master's reply and may throw, while the other sends
 * declare no checked exceptions.
 */
package weblogic.drs.internal.transport;

import weblogic.drs.Version;

interface SlaveMessageSender {
    void sendCancelFailedMsg(String masterIP,
                             Version fromV,
                             Exception cancelException);
    void sendCancelSucceededMsg(String masterIP,
                                Version v);
    void sendCommitFailedMsg(String masterIP,
                             Version fromV,
                             Version toV,
                             Exception commitFailedException);
    void sendGetDeltasMsg(String masterIP,
                          Version fromV,
                          Version toV);
    void sendPrepareAckMsg(String masterIP,
                           Version fromV,
                           Version toV);
    void sendPrepareNakMsg(Exception prepareNakException,
                           String masterIP,
                           Version fromV,
                           Version toV);
    DRSMessage sendSynchronousGetDeltasMsg(String masterIP,
                                           Version fromV,
                                           Version toV)
        throws Exception;
}
