package weblogic.rmi.server;

import weblogic.rmi.RemoteException;

/**
 * Subclasses weblogic.rmi.RemoteException, so handlers of that type also catch it.
 */
public class SkeletonMismatchException extends RemoteException {
    
  public SkeletonMismatchException () {super();}
  
  public SkeletonMismatchException (java.lang.String str) {super(str);}
  
}
