package weblogic.jms.dispatcher;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.rmi.extensions.AsyncResult;

/**
 * The remote side of a dispatcher: runs requests on the invocables of its process. The future
 * forms set their AsyncResult when the request is finished.
 */
public interface DispatcherRemote extends Remote {
  Response dispatchSyncFuture(Request request) throws RemoteException, JMSException;

  Response dispatchSyncNoTranFuture(Request request) throws RemoteException, JMSException;

  Response dispatchSyncTranFuture(Request request) throws RemoteException, JMSException;

  void dispatchAsyncFuture(Request request, AsyncResult result) throws RemoteException;

  void dispatchAsyncTranFuture(Request request, AsyncResult result) throws RemoteException;

  void testSync(boolean fail) throws RemoteException, JMSException;

  void testFuture(boolean fail) throws RemoteException, JMSException;

  void testAsyncFuture(boolean fail, AsyncResult result) throws RemoteException;
}
