package weblogic.rmi.internal.activation;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.activation.Activator;
import weblogic.rmi.internal.BasicServerRef;

/**
 * The export of an activatable class under the id its hash code gives: a call made with an
 * activation id goes to the object that the activator makes active for that id.
 */
public final class ActivatableServerRef extends BasicServerRef {

    private final Activator activator;

    public ActivatableServerRef(Class clazz, int hashcode, Activator activator) throws RemoteException {
        super(hashcode, activator, clazz);
        this.activator = activator;
    }

    protected Object getImplementation(Object activationID) throws RemoteException {
        if (activationID == null) return activator;
        Object impl = activator.activate(activationID);
        if (impl == null) throw new NoSuchObjectException("Nothing to activate for " + activationID);
        return impl;
    }
}
