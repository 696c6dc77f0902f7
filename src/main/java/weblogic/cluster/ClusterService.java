package weblogic.cluster;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.rjvm.JVMID;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.ScheduledTrigger;

/**
 * The cluster's view of its members and its group messages. Every HEARTBEAT_PERIOD each member
 * sends a heartbeat with its heartbeat messages; a member is known from its first packet and
 * dropped when it has been silent for IDLE_PERIODS periods. Packets go through the cluster
 * communication service (the multicast socket).
 */
public final class ClusterService implements ServerLifeCycle, Triggerable {

    static final long HEARTBEAT_PERIOD = 10000;
    static final int IDLE_PERIODS = 3;

    private static ClusterService theOne;

    /** JVMID -> Long, when the member was last heard */
    private final Map members = new HashMap();
    private final List listeners = new ArrayList();
    private final List heartbeatMessages = new ArrayList();
    private ClusterCommunicationService transport;
    private ScheduledTrigger heartbeat;

    /** What one member sends: who it is, the messages, and whether it is a heartbeat. */
    static final class Packet implements Serializable {
        final JVMID sender;
        final GroupMessage[] messages;

        Packet(JVMID sender, GroupMessage[] messages) {
            this.sender = sender;
            this.messages = messages;
        }
    }

    public ClusterService() {
        synchronized (ClusterService.class) {
            theOne = this;
        }
    }

    public static synchronized ClusterService getServices() {
        if (theOne == null) new ClusterService();
        return theOne;
    }

    /** Sets the transport that packets go through; null for none (no cluster). */
    synchronized void setTransport(ClusterCommunicationService transport) {
        this.transport = transport;
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    }

    /** Starts the heartbeat. */
    public synchronized void resume() throws ServerLifecycleException {
        if (heartbeat != null) return;
        heartbeat = new ScheduledTrigger(new TimeRepeat(HEARTBEAT_PERIOD), this,
            TimeEventGenerator.getHighPriorityOne());
        heartbeat.setDaemon(true);
        try {
            heartbeat.schedule();
        } catch (TimeTriggerException e) {
            heartbeat = null;
            throw new ServerLifecycleException("Could not start the cluster heartbeat", e);
        }
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    /** Stops the heartbeat and forgets the members. */
    public synchronized void shutdown() throws ServerLifecycleException {
        if (heartbeat != null) {
            try {
                heartbeat.cancel();
            } catch (TimeTriggerException e) {
                throw new ServerLifecycleException("Could not stop the cluster heartbeat", e);
            }
            heartbeat = null;
        }
        members.clear();
    }

    public void addClusterMembersListener(ClusterMembersChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** A session for sending group messages; the listener argument is not used. */
    public MulticastSession createMulticastSession(Object listener) {
        return new MulticastSession(this);
    }

    /** The other members now reporting, as ClusterMemberInfo. */
    public synchronized List getRemoteMembers() {
        List l = new ArrayList();
        for (Iterator it = members.keySet().iterator(); it.hasNext(); ) {
            l.add(new ClusterMemberInfo((JVMID) it.next()));
        }
        return l;
    }

    /** Adds a message that goes out with every heartbeat. */
    public void addHeartbeatMessage(GroupMessage message) {
        synchronized (heartbeatMessages) {
            heartbeatMessages.add(message);
        }
    }

    public void removeHeartbeatMessage(GroupMessage message) {
        synchronized (heartbeatMessages) {
            heartbeatMessages.remove(message);
        }
    }

    /** Sends the messages to the other members; without a transport there are none. */
    void send(GroupMessage[] messages) throws IOException {
        ClusterCommunicationService t;
        synchronized (this) {
            t = transport;
        }
        if (t == null) return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new Packet(JVMID.localID(), messages));
        out.close();
        t.send(bytes.toByteArray());
    }

    /** A packet from the transport: notes its sender as reporting, then runs its messages. */
    void receive(byte[] data, int length) {
        Packet p;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data, 0, length));
            p = (Packet) in.readObject();
        } catch (Exception e) {
            return; // not a packet of this cluster
        }
        if (p.sender.equals(JVMID.localID())) return;
        boolean added;
        synchronized (this) {
            added = members.put(p.sender, new Long(System.currentTimeMillis())) == null;
        }
        if (added) notifyListeners(ClusterMembersChangeEvent.ADD, p.sender);
        for (int i = 0; i < p.messages.length; i++) {
            p.messages[i].execute(p.sender);
        }
    }

    private void notifyListeners(int action, JVMID member) {
        ClusterMembersChangeEvent ev =
            new ClusterMembersChangeEvent(this, action, new ClusterMemberInfo(member));
        Object[] ls;
        synchronized (listeners) {
            ls = listeners.toArray();
        }
        for (int i = 0; i < ls.length; i++) {
            ((ClusterMembersChangeListener) ls[i]).clusterMembersChanged(ev);
        }
    }

    /** At each period: drops the members silent too long, then sends the heartbeat. */
    public void trigger(Schedulable schedulable) {
        long limit = System.currentTimeMillis() - IDLE_PERIODS * HEARTBEAT_PERIOD;
        List gone = new ArrayList();
        synchronized (this) {
            for (Iterator it = members.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                if (((Long) e.getValue()).longValue() < limit) {
                    gone.add(e.getKey());
                    it.remove();
                }
            }
        }
        for (int i = 0; i < gone.size(); i++) {
            notifyListeners(ClusterMembersChangeEvent.REMOVE, (JVMID) gone.get(i));
        }
        GroupMessage[] hb;
        synchronized (heartbeatMessages) {
            hb = (GroupMessage[]) heartbeatMessages.toArray(new GroupMessage[heartbeatMessages.size()]);
        }
        try {
            send(hb);
        } catch (IOException e) {
            System.err.println("Could not send the cluster heartbeat: " + e);
        }
    }
}
