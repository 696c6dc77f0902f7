package weblogic.management.runtime;

/**
 * The running state of the domain, kept by the admin server.
 */
public interface DomainRuntimeMBean extends RuntimeMBean {
  java.util.Date getActivationTime();
  String[] getClusters();
}
