package weblogic.rmi.cluster;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A clusterable object: the stubs of its replicas (one per server that exports it under the same
 * name) and the stub that clients call it through. Calls go round the replicas in turn; a call
 * that fails with a RemoteException is tried on the next replica, until each has failed once.
 */
public final class ReplicaAwareRemoteObject implements InvocationHandler {

    /** name -> ReplicaAwareRemoteObject */
    private static final Map byName = new HashMap();

    private final String name;
    private final List replicas = new ArrayList();
    private final Remote stub;
    private int next;

    private ReplicaAwareRemoteObject(String name, Remote first) {
        this.name = name;
        List ifaces = new ArrayList();
        for (Class c = first.getClass(); c != null; c = c.getSuperclass()) {
            Class[] is = c.getInterfaces();
            for (int i = 0; i < is.length; i++) {
                if (Remote.class.isAssignableFrom(is[i]) && !ifaces.contains(is[i])) ifaces.add(is[i]);
            }
        }
        ClassLoader loader = first.getClass().getClassLoader();
        this.stub = (Remote) Proxy.newProxyInstance(loader == null ? getClass().getClassLoader() : loader,
            (Class[]) ifaces.toArray(new Class[ifaces.size()]), this);
    }

    /**
     * Adds the stub as a replica of the clusterable object of that name and returns the stub that
     * calls the object's replicas.
     */
    public static Remote exportObject(Remote stub, String name) throws RemoteException {
        if (name == null) throw new RemoteException("A clusterable object needs a name");
        ReplicaAwareRemoteObject o;
        synchronized (byName) {
            o = (ReplicaAwareRemoteObject) byName.get(name);
            if (o == null) {
                o = new ReplicaAwareRemoteObject(name, stub);
                byName.put(name, o);
            }
        }
        synchronized (o) {
            if (!o.replicas.contains(stub)) o.replicas.add(stub);
        }
        return o.stub;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        if (m.getDeclaringClass() == Object.class) {
            if (m.getName().equals("equals")) return Boolean.valueOf(proxy == args[0]);
            if (m.getName().equals("hashCode")) return new Integer(System.identityHashCode(proxy));
            return "ReplicaAwareRemoteObject " + name + " " + replicas;
        }
        Object[] tries;
        int start;
        synchronized (this) {
            tries = replicas.toArray();
            start = next;
            next = (next + 1) % tries.length;
        }
        RemoteException last = null;
        for (int i = 0; i < tries.length; i++) {
            try {
                return m.invoke(tries[(start + i) % tries.length], args);
            } catch (InvocationTargetException e) {
                if (!(e.getTargetException() instanceof RemoteException)) throw e.getTargetException();
                last = (RemoteException) e.getTargetException();
            }
        }
        throw last;
    }
}
