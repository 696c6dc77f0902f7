package weblogic.rmi.internal;

import java.rmi.RemoteException;

import weblogic.rmi.extensions.HostID;

/**
 * The server side of an exported object: its object id in the JVM of its host id, the runtime
 * descriptor of its class, and the object that takes its calls.
 */
public interface ServerReference {
    int getObjectID();

    HostID getHostID();

    RuntimeDescriptor getDescriptor();

    Object getImplementation();

    /** One more holder of a reference to the object; the first exports it. */
    void incrementRefCount() throws RemoteException;

    /** One holder less; when none is left the object is unexported and, if it asks, told. */
    void decrementRefCount();
}
