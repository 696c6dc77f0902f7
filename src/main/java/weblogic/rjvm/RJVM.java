package weblogic.rjvm;

/**
 * A remote JVM that this one is connected to.
 */
public interface RJVM {
    JVMID getID();

    /** The listener is told when the connection to the JVM is lost. */
    void addPeerGoneListener(PeerGoneListener listener);

    void removePeerGoneListener(PeerGoneListener listener);
}
