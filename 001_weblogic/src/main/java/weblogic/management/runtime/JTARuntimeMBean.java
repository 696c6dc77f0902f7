package weblogic.management.runtime;

/**
 * The transaction service of a server and the resources registered with it.
 */
public interface JTARuntimeMBean extends RuntimeMBean {
  String[] getRegisteredResourceNames();
}
