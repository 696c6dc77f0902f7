package weblogic.rmi.extensions.activation;

import java.rmi.RemoteException;

/**
 * Makes active, on demand, the object of an activatable class that an activation id names; a
 * class whose objects are activated this way is its own activator.
 */
public interface Activator {
    Object activate(Object activationID) throws RemoteException;
}
