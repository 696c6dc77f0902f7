package weblogic.t3.srvr;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * This interface contains methods/attributes exposed to the client.
 * The semantics of no attributes in WebLogic remote interfaces are violated here
 * because of the need for efficiency.  Also, this interface is not pretty because
 * A) no client will ever touch it and B) the features it provides are totally doable
 * from the client, they're just more painful.
 */
public interface RemoteClientContext extends Remote {

    public T3ClientParams getParams() throws RemoteException;
    
    /**
     * The timeout values are in minutes, and each call may go over the network, so each declares
     * RemoteException.
     */
    public void setHardDisconnectTimeoutMins(int newVal) throws RemoteException;
    public void setIdleDisconnectTimeoutMins(int newVal) throws RemoteException;
    public void setSoftDisconnectTimeoutMins(int newVal) throws RemoteException;

    public void setVerbose(boolean verbose) throws RemoteException;

}
