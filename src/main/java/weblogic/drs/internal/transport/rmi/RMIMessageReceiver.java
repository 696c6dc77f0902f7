/*
 * Remote contract for delivering DRS messages to a server, one way or with a reply, plus the JNDI
 * name the receiver is bound under and the stub class name senders use.
 */
package weblogic.drs.internal.transport.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.drs.internal.transport.DRSMessage;
import weblogic.drs.internal.transport.MessageReceiver;

public interface RMIMessageReceiver extends Remote, MessageReceiver {

  public static final String JNDI_BINDING = "weblogic.drs.receiver";
  public static final String RECEIVER_IMPL_STUB = "RMIMessageReceiverImpl_WLStub";

  public void receiveMessage(DRSMessage msg) throws RemoteException;

  public DRSMessage receiveSynchronousMessage(DRSMessage msg)
    throws RemoteException;

}
