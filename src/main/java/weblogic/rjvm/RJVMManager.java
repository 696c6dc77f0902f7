package weblogic.rjvm;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote JVMs that this JVM is connected to, by JVMID, the connections it made by URL and
 * user, and the JVMID of its admin server.
 */
public final class RJVMManager {

    private static final RJVMManager theOne = new RJVMManager();

    private final Map rjvms = new HashMap();
    private final Map byURL = new HashMap();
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
    synchronized void remove(RJVM rjvm) {
        if (rjvms.get(rjvm.getID()) == rjvm) rjvms.remove(rjvm.getID());
        byURL.values().remove(rjvm);
    }

    /** The connection made to a server's URL for a user and password, while it lasts. */
    synchronized ConnectionManager findConnection(String urlAndUser) {
        ConnectionManager cm = (ConnectionManager) byURL.get(urlAndUser);
        return cm == null || cm.isGone() ? null : cm;
    }

    synchronized void recordConnection(String urlAndUser, ConnectionManager cm) {
        byURL.put(urlAndUser, cm);
        rjvms.put(cm.getID(), cm);
    }

    /** The ids of the JVMs connected now. */
    public synchronized JVMID[] getConnectedIDs() {
        return (JVMID[]) rjvms.keySet().toArray(new JVMID[rjvms.size()]);
    }

    public synchronized void setAdminJVMID(JVMID id) {
        adminJVMID = id;
    }
}
