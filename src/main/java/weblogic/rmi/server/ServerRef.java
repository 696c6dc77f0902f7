package weblogic.rmi.server;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

public interface ServerRef extends RemoteRef { 
    
  public RemoteStub exportObject(Remote obj, Object data) 
    throws RemoteException;
  
  /**
   * Throws when no remote call is currently in progress.
   */
  public String getClientHost() 
    throws ServerNotActiveException;
}
