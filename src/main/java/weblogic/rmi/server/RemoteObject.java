package weblogic.rmi.server;

import java.io.Serializable;

import weblogic.rmi.Remote;

/**
 * The base of remote objects: stubs (RemoteStub) and exported servers (RemoteServer).
 */
public abstract class RemoteObject implements Remote, Serializable {
}
