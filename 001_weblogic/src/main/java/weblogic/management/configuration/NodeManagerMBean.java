package weblogic.management.configuration;

/**
 * Where the node manager of a machine listens.
 */
public interface NodeManagerMBean extends ConfigurationMBean {
  String getListenAddress();
  int getListenPort();
  boolean isDebugEnabled();
  boolean isSSLEnabled();
}
