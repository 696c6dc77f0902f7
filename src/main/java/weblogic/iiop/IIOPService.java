package weblogic.iiop;

import weblogic.rjvm.NetworkChannel;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.socket.MuxableSocketDiscriminator;

/**
 * IIOP in the server's service list: where the server enables IIOP, its protocol handler is
 * registered with the socket layer, which hands it the connections of the channels that carry
 * IIOP.
 */
public final class IIOPService implements ServerLifeCycle {

    private static boolean registered;

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        synchronized (IIOPService.class) {
            if (registered || !Server.getConfig().isIIOPEnabled()) return;
            MuxableSocketDiscriminator.registerHandler(ProtocolHandlerIIOP.theHandler(),
                NetworkChannel.PROTOCOL_IIOP_FLAG);
            registered = true;
        }
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
    }
}
