package weblogic.rmi.internal;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import weblogic.rmi.extensions.activation.Activator;

/**
 * The server side description of a class whose objects are exported: the remote interfaces
 * (those extending java.rmi.Remote) that it and its superclasses implement. A class that is its
 * own Activator is activatable: its objects are made active on demand, so no distributed garbage
 * collection keeps them (DGC policy 2); the objects of other classes are kept while leased (0).
 */
public final class RuntimeDescriptor {

    static final int DGC_LEASED = 0;
    static final int DGC_PERMANENT = 2;

    private final Class[] remoteInterfaces;
    private final boolean activatable;

    RuntimeDescriptor(Class implClass) throws RemoteException {
        List found = new ArrayList();
        for (Class c = implClass; c != null; c = c.getSuperclass()) {
            Class[] is = c.getInterfaces();
            for (int i = 0; i < is.length; i++) {
                if (java.rmi.Remote.class.isAssignableFrom(is[i]) && !found.contains(is[i])) {
                    found.add(is[i]);
                }
            }
        }
        if (found.isEmpty()) {
            throw new RemoteException(implClass.getName() + " implements no remote interface");
        }
        this.remoteInterfaces = (Class[]) found.toArray(new Class[found.size()]);
        this.activatable = Activator.class.isAssignableFrom(implClass);
    }

    public boolean isActivatable() {
        return activatable;
    }

    public int getDGCPolicy() {
        return activatable ? DGC_PERMANENT : DGC_LEASED;
    }

    /**
     * The client's view of this class. The codebase is not used: a client loads the interfaces
     * from its own class path.
     */
    public ClientRuntimeDescriptor getClientRuntimeDescriptor(String codebase) {
        String[] names = new String[remoteInterfaces.length];
        for (int i = 0; i < names.length; i++) names[i] = remoteInterfaces[i].getName();
        return new ClientRuntimeDescriptor(names);
    }
}
