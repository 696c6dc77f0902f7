package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Where the node manager of a machine listens.
 */
public interface NodeManagerMBean extends ConfigurationMBean {
  String getListenAddress();
  /**
   * The port of the node manager daemon's own default (weblogic.ListenPort).
   * @default 5555
   */
  int getListenPort();
  boolean isDebugEnabled();
  /**
   * Whether commands go to the node manager over SSL, as its default secure listener takes them.
   * @default true
   */
  boolean isSSLEnabled();
  void setListenAddress(String address) throws InvalidAttributeValueException;
  void setListenPort(int port) throws InvalidAttributeValueException;
  void setDebugEnabled(boolean enabled);
  void setSSLEnabled(boolean enabled);
}
