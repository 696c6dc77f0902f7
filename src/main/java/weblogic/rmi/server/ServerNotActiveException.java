package weblogic.rmi.server;

/**
 * RemoteServer.getClientHost throws this with the message of the java.rmi exception it caught.
 */
public final class ServerNotActiveException extends java.lang.Exception {
    
	private static final long serialVersionUID = 8232500318286390967L;

public ServerNotActiveException() {
    super();
  }
 
  public ServerNotActiveException(java.lang.String message) {
    super(message);
  }
}
