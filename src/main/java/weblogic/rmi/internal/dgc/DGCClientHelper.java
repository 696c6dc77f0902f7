package weblogic.rmi.internal.dgc;

import java.util.HashMap;
import java.util.Map;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.Enrollable;
import weblogic.rmi.internal.LeasedRemoteRef;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;

/**
 * The leases that this JVM holds on remote objects, one per object however many references to
 * it are held here: the first reference enrolled takes the lease, the last unenrolled gives it
 * back. A reference into this JVM counts on the exported object itself (DGCServerHelper).
 */
public final class DGCClientHelper implements Enrollable {

    /** "oid@host" -> DGCClientHelper */
    private static final Map leases = new HashMap();

    private final String key;
    private int count;

    private DGCClientHelper(String key) {
        this.key = key;
    }

    /**
     * Enrolls a reference read from a stream; null for a reference into this JVM to an object
     * that is no longer exported.
     */
    public static Enrollable findAndEnroll(LeasedRemoteRef ref) {
        Enrollable e;
        if (JVMID.localID().equals(ref.getHostID())) {
            ServerReference sref = OIDManager.getOIDManager().getServerReference(ref.getObjectID());
            if (sref == null) return null;
            e = new DGCServerHelper(sref);
        } else {
            String key = ref.getObjectID() + "@" + ref.getHostID();
            synchronized (leases) {
                e = (Enrollable) leases.get(key);
                if (e == null) e = new DGCClientHelper(key);
            }
        }
        e.enroll();
        return e;
    }

    public void enroll() {
        synchronized (leases) {
            if (count++ == 0) leases.put(key, this);
        }
    }

    public void unenroll() {
        synchronized (leases) {
            if (count > 0 && --count == 0) leases.remove(key);
        }
    }

    /** The reference is handed on: the lease is held again if it was given back. */
    public void renewLease() {
        synchronized (leases) {
            if (!leases.containsKey(key)) {
                count = 1;
                leases.put(key, this);
            }
        }
    }
}
