package weblogic.drs.internal.transport;

/**
 * This interface defines a class that handles the receipt of DRS messages.
 */
public interface MessageReceiver {
    void receiveMessage(DRSMessage message)
        throws Exception;
    DRSMessage receiveSynchronousMessage(DRSMessage message)
        throws Exception;
    void setDispatcher(MessageDispatcher dispatcher);
}
