package weblogic.rmi.server;

import weblogic.rmi.extensions.server.ServerHelper;

public abstract class RemoteServer extends RemoteObject {

  protected RemoteServer () {return;}
  protected RemoteServer (RemoteRef ref) {return;}
  
  /**
   * Only an exception thrown inside this try as java.rmi.server.ServerNotActiveException is
   * translated; its message is kept.
   */
  public static java.lang.String getClientHost () throws ServerNotActiveException {
    
    try {
      return ServerHelper.getClientRJVM().getID().address().toString();
    } catch (java.rmi.server.ServerNotActiveException sne) {
      throw new ServerNotActiveException(sne.getMessage());
    }
  }

  public static java.io.PrintStream getLog () {
    return LogStream.getDefaultStream();
  }

  /**
   * The argument is ignored; getLog keeps returning the shared default stream.
   */
  public static void setLog (java.io.OutputStream out) {
    return;
  }

}
