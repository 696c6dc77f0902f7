package weblogic.rmi;

/**
 * Marks an interface whose methods can be called from another JVM.
 */
public interface Remote extends java.rmi.Remote {
}
