package weblogic.management.configuration;

/**
 * The debug switches of the kernel and its protocols.
 */
public interface KernelDebugMBean extends ConfigurationMBean {
  boolean getDebugConnection();
  boolean getDebugRC4();
  boolean getDebugRSA();
  boolean getDebugSSL();
}
