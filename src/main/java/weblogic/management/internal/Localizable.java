package weblogic.management.internal;

import java.rmi.RemoteException;

import weblogic.management.configuration.ConfigurationException;

/**
 * Something sent from the admin server that refers to admin MBeans and must be turned into the
 * local copies of the server that gets it.
 */
public interface Localizable {

  void localize() throws RemoteException, ConfigurationException;
}
