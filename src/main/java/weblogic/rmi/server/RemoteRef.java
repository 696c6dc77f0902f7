package weblogic.rmi.server;

import java.io.Externalizable;
import java.io.ObjectOutput;

import weblogic.rmi.RemoteException;

public interface RemoteRef extends Externalizable {

  /**
   * Null, like the prefix in LoaderHandler, so no reference class name can be built from it.
   */
  static final String packagePrefix = null;
  
  public void done(RemoteCall call) throws RemoteException;
  
  public String getRefClass(ObjectOutput out);
  
  public void invoke(RemoteCall call)
    throws Exception;
  
  /**
   * Here opnum and hash identify the operation to invoke on obj.
   */
  public RemoteCall newCall(RemoteObject obj, Operation[] ops, int opnum,
                            long hash)
    throws RemoteException;
  
  public boolean remoteEquals(RemoteRef ref);
  
  public int remoteHashCode();

  public String remoteToString();

}
