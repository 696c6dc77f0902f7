package weblogic.rmi.internal;

import java.rmi.RemoteException;
import java.rmi.server.Unreferenced;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.HostID;

/**
 * The server side of an object exported under a fixed object id. The object is reachable through
 * the id (OIDManager) from its first reference count on, until its last count is given back.
 */
public class BasicServerRef implements ServerReference {

    private final int oid;
    private final Object impl;
    private final RuntimeDescriptor descriptor;
    private int refCount;

    /** Fails when the object's class implements no remote interface. */
    public BasicServerRef(int oid, Object impl) throws RemoteException {
        this(oid, impl, impl.getClass());
    }

    /** An object that stands for the objects of another class (their activator). */
    protected BasicServerRef(int oid, Object impl, Class described) throws RemoteException {
        this.oid = oid;
        this.impl = impl;
        this.descriptor = DescriptorManager.getDescriptor(described);
    }

    public int getObjectID() {
        return oid;
    }

    public HostID getHostID() {
        return JVMID.localID();
    }

    public RuntimeDescriptor getDescriptor() {
        return descriptor;
    }

    public Object getImplementation() {
        return impl;
    }

    /** The object that takes a call made with the activation id (null: none). */
    protected Object getImplementation(Object activationID) throws RemoteException {
        return impl;
    }

    /** Exports the object under its id on the first count. */
    public synchronized void incrementRefCount() throws RemoteException {
        if (refCount == 0) OIDManager.getOIDManager().export(this);
        refCount++;
    }

    public void decrementRefCount() {
        synchronized (this) {
            if (refCount == 0 || --refCount > 0) return;
            OIDManager.getOIDManager().removeServerReference(this);
        }
        if (impl instanceof Unreferenced) ((Unreferenced) impl).unreferenced();
    }
}
