package weblogic.cluster;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import weblogic.management.configuration.ClusterMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.utils.actor.Action;
import weblogic.utils.actor.Actor;

/**
 * The cluster's multicast socket: initialize opens it on the cluster's multicast address and port
 * (nothing is opened for a server outside a cluster); resume starts the thread that hands every
 * packet received to the ClusterService, and ClusterService sends through it.
 */
public final class ClusterCommunicationService implements ServerLifeCycle, Actor, Runnable {

    private Action whenBound;
    private MulticastSocket socket;
    private InetAddress group;
    private int port;
    private Thread receiver;
    private volatile boolean stopped;

    public void setAction(Action whenBound) {
        this.whenBound = whenBound;
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        ClusterMBean cluster = Server.getConfig().getCluster();
        if (cluster != null) {
            try {
                group = InetAddress.getByName(cluster.getMulticastAddress());
                port = cluster.getMulticastPort();
                socket = new MulticastSocket(port);
                if (cluster.getMulticastTTL() > 0) socket.setTimeToLive(cluster.getMulticastTTL());
                socket.joinGroup(group);
            } catch (IOException e) {
                throw new ServerLifecycleException("Could not open the multicast socket "
                    + cluster.getMulticastAddress() + ":" + cluster.getMulticastPort(), e);
            }
        }
        if (whenBound != null) whenBound.done();
    }

    public synchronized void resume() throws ServerLifecycleException {
        if (socket == null || receiver != null) return;
        ClusterService.getServices().setTransport(this);
        stopped = false;
        receiver = new Thread(this, "ClusterReceiver");
        receiver.setDaemon(true);
        receiver.start();
        ClusterService.getServices().resume();
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public synchronized void shutdown() throws ServerLifecycleException {
        stopped = true;
        ClusterService.getServices().setTransport(null);
        if (socket != null) {
            socket.close();
            socket = null;
        }
        receiver = null;
    }

    void send(byte[] data) throws IOException {
        MulticastSocket s = socket;
        if (s != null) s.send(new DatagramPacket(data, data.length, group, port));
    }

    public void run() {
        byte[] buf = new byte[65507];
        while (!stopped) {
            MulticastSocket s = socket;
            if (s == null) break;
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
            } catch (IOException e) {
                if (stopped) break;
                continue;
            }
            ClusterService.getServices().receive(p.getData(), p.getLength());
        }
    }
}
