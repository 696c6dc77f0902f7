package weblogic.rmi.internal;

import java.rmi.RemoteException;

/**
 * The server side of an object exported under a fixed object id. The object is reachable through
 * the id (OIDManager) from its first reference count on.
 */
public class BasicServerRef {

    private final int oid;
    private final Object impl;
    private int refCount;

    /** Fails when the object's class implements no remote interface. */
    public BasicServerRef(int oid, Object impl) throws RemoteException {
        this.oid = oid;
        this.impl = impl;
        DescriptorManager.getDescriptor(impl.getClass());
    }

    public int getObjectID() {
        return oid;
    }

    public Object getImplementation() {
        return impl;
    }

    /** Exports the object under its id on the first count. */
    public synchronized void incrementRefCount() throws RemoteException {
        if (refCount == 0) OIDManager.getOIDManager().export(this);
        refCount++;
    }
}
