package weblogic.rmi.internal;

import java.lang.reflect.InvocationTargetException;

import weblogic.rmi.spi.OutboundRequest;

/**
 * A call on an object exported in this JVM: it goes straight to the object, or, for an
 * activatable export, to the object made active for the call's activation id.
 */
public final class ServerRequest implements OutboundRequest {

    private final BasicServerRef ref;
    private final MethodDescriptor md;
    private Object activationID;

    public ServerRequest(BasicServerRef ref, MethodDescriptor md) {
        this.ref = ref;
        this.md = md;
    }

    public void setActivationID(Object activationID) {
        this.activationID = activationID;
    }

    public Object sendReceive(Object[] args) throws Throwable {
        RMIServerService.checkRequest(ref.getObjectID());
        Object impl = ref.getImplementation(activationID);
        try {
            return md.getMethod().invoke(impl, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
