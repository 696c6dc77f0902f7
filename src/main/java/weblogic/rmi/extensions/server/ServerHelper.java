package weblogic.rmi.extensions.server;

import java.rmi.RemoteException;
import java.rmi.server.ServerNotActiveException;

import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.Protocol;
import weblogic.rjvm.RJVM;
import weblogic.rmi.internal.DescriptorManager;
import weblogic.rmi.internal.RuntimeDescriptor;

/**
 * What a remote method learns about the call it is running: the remote JVM, the channel and
 * the protocol it came in by. The dispatcher of an inbound call sets them for the thread that
 * runs the call (setInboundCall) and clears them after it.
 */
public final class ServerHelper {

    private static final ThreadLocal inbound = new ThreadLocal();

    private ServerHelper() {}

    /** Marks the current thread as running a call from the given JVM; null clears it. */
    public static void setInboundCall(RJVM client, NetworkChannel channel, Protocol protocol) {
        inbound.set(client == null ? null : new Object[] { client, channel, protocol });
    }

    /** The JVM whose call this thread runs. */
    public static RJVM getClientRJVM() throws ServerNotActiveException {
        Object[] call = (Object[]) inbound.get();
        if (call == null) throw new ServerNotActiveException("Not in a remote call");
        return (RJVM) call[0];
    }

    /** The channel of the call this thread runs, null outside a remote call. */
    public static NetworkChannel getClientNetworkChannelNullIsOK() {
        Object[] call = (Object[]) inbound.get();
        return call == null ? null : (NetworkChannel) call[1];
    }

    /** The protocol of the call this thread runs, null outside a remote call. */
    public static Protocol getClientProtocolNullIsOK() {
        Object[] call = (Object[]) inbound.get();
        return call == null ? null : (Protocol) call[2];
    }

    /** The runtime descriptor of an exportable class; fails when it has no remote interface. */
    public static RuntimeDescriptor getDescriptor(Class c) throws RemoteException {
        return DescriptorManager.getDescriptor(c);
    }
}
