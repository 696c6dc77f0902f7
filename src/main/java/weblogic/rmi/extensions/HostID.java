package weblogic.rmi.extensions;

/**
 * The identity of the JVM that hosts a remote object (weblogic.rjvm.JVMID on this server).
 */
public interface HostID {
}
