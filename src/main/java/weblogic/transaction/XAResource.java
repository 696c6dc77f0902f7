package weblogic.transaction;

/**
 * An XA resource that tells the transaction manager how to end its work when it is delisted.
 */
public interface XAResource extends javax.transaction.xa.XAResource {
    /** The flag (TMSUCCESS, TMFAIL, TMSUSPEND) that the resource is ended with on delisting. */
    int getDelistFlag();

    /** Whether the resource found its resource manager unavailable. */
    boolean detectedUnavailable();
}
