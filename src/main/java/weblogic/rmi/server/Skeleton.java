package weblogic.rmi.server;

import weblogic.rmi.Remote;

public interface Skeleton {
  /**
   * The opnum and hash select which of getOperations() to invoke on obj.
   */
  public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) 
    throws Exception;
  
  public Operation[] getOperations ();
}
