package weblogic.management.configuration;

/**
 * The configuration MBean of COM.
 */
public interface COMMBean extends ConfigurationMBean {

  /** The host of the NT domain controller that authenticates DCOM callers. */
  String getNTAuthHost();

  boolean isMemoryLoggingEnabled();

  /** True if COM objects are reached through the native library rather than the wire protocol. */
  boolean isNativeModeEnabled();

  boolean isApartmentThreaded();

  boolean isPrefetchEnums();

  boolean isVerboseLoggingEnabled();
}
