package weblogic.rmi.server;

/**
 * Extending the java.rmi interface lets one implementation satisfy both.
 */
public interface Unreferenced extends java.rmi.server.Unreferenced { 

  // Inherits unreferenced() method.

}
