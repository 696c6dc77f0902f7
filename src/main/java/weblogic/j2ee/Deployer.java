/*
 * Remote interface, bound in JNDI under JNDI_NAME, for deploying a WAR under a context or an EJB
 * archive given by file, and for undeploying either by the same file.
 */
package weblogic.j2ee;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.management.ManagementException;

public interface Deployer extends Remote
{
    String JNDI_NAME = "weblogic.j2ee.Deployer";
    public void deployWAR(File file, String context) throws RemoteException, ManagementException;
    public void deployEJB(File file) throws RemoteException, ManagementException;

    public void undeploy(File file) throws RemoteException;
}
