package weblogic.rjvm;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote JVMs that this JVM is connected to, by JVMID, and the JVMID of its admin server.
 */
public final class RJVMManager {

    private static final RJVMManager theOne = new RJVMManager();

    private final Map rjvms = new HashMap();
    private JVMID adminJVMID;

    private RJVMManager() {}

    public static RJVMManager getRJVMManager() {
        return theOne;
    }

    /** The connected JVM of that id, null when there is none. */
    public synchronized RJVM find(JVMID id) {
        return (RJVM) rjvms.get(id);
    }

    /** Records a connected JVM (its connection calls this when it is made). */
    synchronized void record(RJVM rjvm) {
        rjvms.put(rjvm.getID(), rjvm);
    }

    /** Forgets a JVM whose connection is gone. */
    synchronized void remove(JVMID id) {
        rjvms.remove(id);
    }

    /** The ids of the JVMs connected now. */
    public synchronized JVMID[] getConnectedIDs() {
        return (JVMID[]) rjvms.keySet().toArray(new JVMID[rjvms.size()]);
    }

    public synchronized void setAdminJVMID(JVMID id) {
        adminJVMID = id;
    }
}
