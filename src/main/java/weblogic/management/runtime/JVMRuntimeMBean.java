package weblogic.management.runtime;

/**
 * The heap of the server's JVM.
 */
public interface JVMRuntimeMBean extends RuntimeMBean {
  long getHeapSizeCurrent();
  void runGC();
}
