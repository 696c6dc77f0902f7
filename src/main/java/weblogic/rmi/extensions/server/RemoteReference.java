package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.HostID;
import weblogic.rmi.internal.MethodDescriptor;

/**
 * A reference to an exported object: its object id in the JVM that hosts it, and that JVM.
 */
public interface RemoteReference {
    int getObjectID();

    HostID getHostID();

    /**
     * Calls the method on the object with the arguments, for the stub it is called through, and
     * returns the result; what the method throws is thrown.
     */
    Object invoke(Object stub, MethodDescriptor md, Object[] args, Method m) throws Throwable;
}
