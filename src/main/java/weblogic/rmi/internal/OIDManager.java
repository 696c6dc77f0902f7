package weblogic.rmi.internal;

import java.rmi.server.ExportException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.rmi.extensions.activation.Activator;

/**
 * The objects exported by this JVM, by object id. An id names one object at a time.
 */
public final class OIDManager {

    private static final OIDManager theOne = new OIDManager();

    /** Integer id -> ServerReference */
    private final Map byID = new HashMap();

    private OIDManager() {}

    public static OIDManager getOIDManager() {
        return theOne;
    }

    synchronized void export(ServerReference ref) throws ExportException {
        Integer id = new Integer(ref.getObjectID());
        ServerReference old = (ServerReference) byID.get(id);
        if (old != null && old != ref) {
            throw new ExportException("Object id " + id + " is already taken by "
                                      + old.getImplementation().getClass().getName());
        }
        byID.put(id, ref);
    }

    /** Exports the reference under its id unless it is already; fails when the id is taken. */
    public void ensureExported(ServerReference ref) throws ExportException {
        export(ref);
    }

    /** The reference exported under the id, null when none is. */
    public synchronized ServerReference getServerReference(int oid) {
        return (ServerReference) byID.get(new Integer(oid));
    }

    /** The reference under which the object is exported, null when it is not. */
    public synchronized ServerReference getServerReference(Object impl) {
        for (Iterator it = byID.values().iterator(); it.hasNext(); ) {
            ServerReference ref = (ServerReference) it.next();
            if (ref.getImplementation() == impl) return ref;
        }
        return null;
    }

    /** Unexports the reference; its id is free again. */
    public synchronized void removeServerReference(ServerReference ref) {
        Integer id = new Integer(ref.getObjectID());
        if (byID.get(id) == ref) byID.remove(id);
    }

    /** Unexports every object. */
    synchronized void removeAll() {
        byID.clear();
    }

    /** Unexports the references whose calls the activator takes. */
    public synchronized void removeServerReference(Activator activator) {
        for (Iterator it = byID.values().iterator(); it.hasNext(); ) {
            if (((ServerReference) it.next()).getImplementation() == activator) it.remove();
        }
    }
}
