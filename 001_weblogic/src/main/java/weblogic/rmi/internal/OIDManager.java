package weblogic.rmi.internal;

import java.rmi.server.ExportException;
import java.util.HashMap;
import java.util.Map;

/**
 * The objects exported by this JVM, by object id. An id names one object at a time.
 */
public final class OIDManager {

    private static final OIDManager theOne = new OIDManager();

    private final Map byID = new HashMap();

    private OIDManager() {}

    public static OIDManager getOIDManager() {
        return theOne;
    }

    synchronized void export(BasicServerRef ref) throws ExportException {
        Integer id = new Integer(ref.getObjectID());
        BasicServerRef old = (BasicServerRef) byID.get(id);
        if (old != null && old != ref) {
            throw new ExportException("Object id " + id + " is already taken by "
                                      + old.getImplementation().getClass().getName());
        }
        byID.put(id, ref);
    }

    /** The reference exported under the id, null when none is. */
    public synchronized BasicServerRef getServerReference(int oid) {
        return (BasicServerRef) byID.get(new Integer(oid));
    }
}
