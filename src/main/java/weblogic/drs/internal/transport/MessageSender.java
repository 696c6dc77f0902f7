package weblogic.drs.internal.transport;

import weblogic.management.configuration.ServerMBean;

/**
 * This interface defines a class that handles sending DRS messages.
 */
public interface MessageSender {
    void sendHeartbeatMessage(DRSMessage message,
                              boolean transactionInProgress)
        throws java.rmi.RemoteException;

    void sendMessage(DRSMessage message,
                     String serverName)
        throws java.rmi.RemoteException;

    void sendMessage(DRSMessage message,
                     ServerMBean serverMBean)
        throws java.rmi.RemoteException;

    // Returns the reply received (if any).
    DRSMessage sendSynchronousMessage(DRSMessage message,
                                      String serverName)
        throws java.rmi.RemoteException;
}
