package weblogic.rmi.server;

import java.io.IOException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.common.internal.RemoteObjectReplacer;
import weblogic.rmi.cluster.ReplicaAwareRemoteObject;
import weblogic.rmi.extensions.StubFactory;
import weblogic.rmi.extensions.activation.Activator;
import weblogic.rmi.internal.DescriptorManager;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.activation.ActivatableServerRef;
import weblogic.utils.Debug;

/**
 * A UnicastRemoteObject is one which receives method invocations from remote
 * clients.
 */
public class UnicastRemoteObject extends RemoteServer implements Cloneable {

  protected UnicastRemoteObject()
  {
  }
  
  /**
   * The copy must be exported on its own; otherwise it would share no remote registration and
   * could not take calls. Any failure, even a RuntimeException, becomes ServerCloneException.
   */
  public Object clone() throws CloneNotSupportedException {
    try {
      UnicastRemoteObject copy = (UnicastRemoteObject)super.clone();
      // Re-export the new copy of a clone.
      UnicastRemoteObject.exportInternal(copy);
      return copy;
    } catch (Exception e) {
      throw new ServerCloneException("Clone failed", e);
    }
  }
  
  public static void exportActivatable(Class clazz, int hashcode,
                                       Activator object) 
    throws RemoteException
  {
     // Only classes whose descriptor is activatable may be exported this way.
     Debug.assertion(DescriptorManager.getDescriptor(clazz).isActivatable(),
                     "Can only export activatable objects");
     // ensureExported registers the server reference built from the class, hash code and
     // activator.
     OIDManager.getOIDManager().ensureExported(new ActivatableServerRef(clazz,
                                                                        hashcode,
                                                                        object));
  }

  public static Remote exportClusterableObject(Remote stub, String name) throws RemoteException {
    return ReplicaAwareRemoteObject.exportObject(stub, name);
  }
  
  /**
   * The replacer may return a StubInfo or an object that is itself usable as the remote reference.
   */
  private static Object exportInternal(Object impl) throws RemoteException, IOException {
    return RemoteObjectReplacer.getReplacer().replaceObject(impl);
  }
  
  /**
   * Exports the specified implementation so that it can receive method
   * invocations from remote clients.
   */
  public static Remote exportObject(Remote impl)
    throws RemoteException {
    
    
    try {
      Object skel = exportInternal(impl);
      // A StubInfo needs a stub generated from it; any other result is cast to Remote directly and
      // throws ClassCastException if it is not one.
      if (skel instanceof StubInfo) {
        return (Remote) StubFactory.getStub((StubInfo)skel);
      } else {
        return (Remote) skel;
      }
    } catch (IOException ioe) {
      throw new RemoteException("Failed to export " +
                                impl.getClass(), ioe);
    }    
  }
  
  /**
   * Exports the specified implementation so that it can receive method
   * invocations from remote clients as a weblogic.rmi.Remote object.
   */
  public static Remote exportObject(weblogic.rmi.Remote impl)
    throws weblogic.rmi.RemoteException {

    try {
      Object skel = exportInternal(impl);      
      if (skel instanceof StubInfo) {
        return (weblogic.rmi.Remote) StubFactory.getStub((StubInfo)skel);
      } else {
        return (weblogic.rmi.Remote) skel;
      }
    } catch (Exception ioe) {
      throw new weblogic.rmi.RemoteException("Failed to export " +
                                             impl.getClass(), ioe);
    }    
  }

  /**
   * Never removes the class descriptor.
   */
  public static boolean unexportObject(Object impl, boolean disconnect)
    throws NoSuchObjectException
  { 
    return unexportObject(impl, disconnect, false);
  }
  
  /**
   * Always returns true, even when impl was never exported; disconnect is unused.
   */
  public static boolean unexportObject(Object impl, boolean disconnect, boolean removeDescriptor) 
    throws NoSuchObjectException
  { 
    // Note:  ignore disconnect
    ServerReference currServerRef = null;

    // Don't need to worry about impl which is not exported
    currServerRef = OIDManager.getOIDManager().getServerReference(impl);
    if (currServerRef != null) {
      OIDManager.getOIDManager().removeServerReference(currServerRef);
      if (removeDescriptor) {
        // Removing the descriptor affects every object of that implementation class, not only
        // impl.
        DescriptorManager.removeDescriptor(currServerRef.getImplementation().getClass());
      }
    }
    return true;
  }

  public static boolean unexportObject(Activator activatableImpl)
    throws NoSuchObjectException
  {
    // Removes by activator alone, with no check that one was exported.
    OIDManager.getOIDManager().removeServerReference(activatableImpl);
    return true;
  }

}
