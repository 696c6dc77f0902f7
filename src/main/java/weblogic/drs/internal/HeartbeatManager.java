package weblogic.drs.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.drs.Version;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.ScheduledTrigger;

/**
 * Sends the current master versions of this server to the servers that hold slaves, every
 * HEARTBEAT_PERIOD milliseconds once heartbeating has started.
 */
public final class HeartbeatManager implements Triggerable {

    static final long HEARTBEAT_PERIOD = 10000;

    private static HeartbeatManager theOne;

    /** the master versions, one per data item */
    private final ArrayList items = new ArrayList();
    /** names of the servers the heartbeats go to */
    private final ArrayList servers = new ArrayList();
    private ScheduledTrigger trigger;

    private HeartbeatManager() {}

    public static synchronized HeartbeatManager getHeartbeatManager() {
        if (theOne == null) theOne = new HeartbeatManager();
        return theOne;
    }

    /** Starts sending heartbeats, unless already started. */
    public synchronized void startHeartbeating() {
        if (trigger != null) return;
        trigger = new ScheduledTrigger(new TimeRepeat(HEARTBEAT_PERIOD), this,
            TimeEventGenerator.getHighPriorityOne());
        trigger.setDaemon(true);
        try {
            trigger.schedule();
        } catch (TimeTriggerException e) {
            trigger = null;
            throw new weblogic.utils.AssertionError("Could not schedule the DRS heartbeat", e);
        }
    }

    /** Makes sure that the heartbeats are being sent. */
    public void ensureInitialized() {
        startHeartbeating();
    }

    /** Adds a master version; it replaces the version of the same data item. */
    public synchronized void addItem(Version version) {
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            if (((Version) it.next()).getDataIdentifier().equals(version.getDataIdentifier())) {
                it.remove();
            }
        }
        items.add(version);
    }

    public synchronized void removeItem(Version version) {
        items.remove(version);
    }

    public synchronized void addServer(String server) {
        if (!servers.contains(server)) servers.add(server);
    }

    public synchronized void removeServer(String server) {
        servers.remove(server);
    }

    /**
     * The servers the heartbeats go to, each as the admin server's home knows it from the
     * server's notice (a map of its name, listen address, port and whether the port is secure);
     * a server that the home does not know, and every server seen from a managed server, is left out.
     */
    public synchronized ArrayList getServerList() {
        MBeanHome home = Admin.getInstance().getAdminMBeanHome();
        Map known = home instanceof AdminMBeanHomeImpl
            ? ((AdminMBeanHomeImpl) home).getManagedServersInfo() : new HashMap();
        ArrayList list = new ArrayList();
        for (Iterator it = servers.iterator(); it.hasNext(); ) {
            Object info = known.get(it.next());
            if (info != null) list.add(info);
        }
        return list;
    }

    /** Sends one heartbeat with the current versions, when there are any. */
    public void trigger(Schedulable schedulable) {
        ArrayList versions;
        synchronized (this) {
            if (items.isEmpty()) return;
            versions = new ArrayList(items);
        }
        DataReplicationService.getDataReplicationService().getMessageSender()
            .sendHeartbeatMsg(new HeartbeatMessage(versions), false);
    }
}
