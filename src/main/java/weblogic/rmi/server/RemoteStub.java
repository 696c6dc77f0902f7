package weblogic.rmi.server;

public abstract class RemoteStub extends RemoteObject {

  protected RemoteStub() 
    {
      return;
    }
  
  /**
   * The reference is not stored.
   */
  protected RemoteStub(RemoteRef ref) 
    {
      return;
    }
  
  /**
   * Always throws, so a stub's reference cannot be set through this class.
   */
  protected static void setRef(RemoteStub stub, RemoteRef ref) 
    {
      throw new Error("Not implemented in RmiT3");
    }
}
