package weblogic.jms.dispatcher;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The one-way side of a dispatcher: requests whose sender waits for no response, and the
 * responses sent back the same way.
 */
public interface DispatcherOneWay extends Remote {
  void dispatchOneWay(Request request) throws RemoteException;

  void dispatchOneWayTran(Request request) throws RemoteException;

  void responseOneWay(Response response) throws RemoteException;

  void responseOneWayTran(Response response) throws RemoteException;
}
