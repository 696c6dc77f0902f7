package weblogic.management.configuration;

/**
 * A further listen address and port of a server, with the timeouts of its protocols; -1 where the server's own value holds.
 */
public interface NetworkAccessPointMBean extends ConfigurationMBean {
  /**
   * @default -1
   */
  int getAcceptBacklog();
  /**
   * @default -1
   */
  int getCompleteCOMMessageTimeout();
  /**
   * @default -1
   */
  int getCompleteHTTPMessageTimeout();
  /**
   * @default -1
   */
  int getCompleteIIOPMessageTimeout();
  /**
   * @default -1
   */
  int getCompleteT3MessageTimeout();
  String getExternalDNSName();
  /**
   * @default -1
   */
  int getIdleIIOPConnectionTimeout();
  String getListenAddress();
  int getListenPort();
  /**
   * @default -1
   */
  int getLoginTimeoutMillis();
  /**
   * @default -1
   */
  int getLoginTimeoutMillisSSL();
  int getSSLListenPort();
  /**
   * @default -1
   */
  int getTunnelingClientPingSecs();
  /**
   * @default -1
   */
  int getTunnelingClientTimeoutSecs();
}
