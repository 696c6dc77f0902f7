package weblogic.rmi.internal.dgc;

import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.internal.Enrollable;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;

/**
 * Keeps an exported object exported while a reference to it is held: each enrolled reference
 * counts on the object, and the last one unenrolled unexports it.
 */
public final class DGCServerHelper implements Enrollable {

    private final ServerReference ref;
    private boolean enrolled;

    public DGCServerHelper(ServerReference ref) {
        this.ref = ref;
    }

    public synchronized void enroll() {
        if (enrolled) return;
        try {
            ref.incrementRefCount();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException("Could not keep object " + ref.getObjectID(), e);
        }
        enrolled = true;
    }

    public synchronized void unenroll() {
        if (!enrolled) return;
        enrolled = false;
        ref.decrementRefCount();
    }

    /** The reference is handed on: the object must still be exported under its id. */
    public void renewLease() {
        if (OIDManager.getOIDManager().getServerReference(ref.getObjectID()) != ref) {
            throw new RemoteRuntimeException("Object " + ref.getObjectID() + " is no longer exported");
        }
    }
}
