package weblogic.management.runtime;

/**
 * The runtime MBean of Application Runtime: one for each application deployed on a server.
 */
public interface ApplicationRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {

  /** The name of the application (its configuration MBean's name). */
  String getApplicationName();
}
