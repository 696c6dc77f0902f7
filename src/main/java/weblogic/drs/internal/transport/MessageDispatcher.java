package weblogic.drs.internal.transport;

/**
 * This interface defines a class that handles dispatching incoming DRS messages.
 */
public interface MessageDispatcher {
    void dispatch(DRSMessage message);

    DRSMessage synchronousDispatch(DRSMessage message);
}
