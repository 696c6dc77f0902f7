package weblogic.management.configuration;

/**
 * A further listen address and port of a server, with the timeouts of its protocols; -1 where the server's own value holds.
 */
public interface NetworkAccessPointMBean extends ConfigurationMBean {
  int getAcceptBacklog();
  int getCompleteCOMMessageTimeout();
  int getCompleteHTTPMessageTimeout();
  int getCompleteIIOPMessageTimeout();
  int getCompleteT3MessageTimeout();
  String getExternalDNSName();
  int getIdleIIOPConnectionTimeout();
  String getListenAddress();
  int getListenPort();
  int getLoginTimeoutMillis();
  int getLoginTimeoutMillisSSL();
  int getSSLListenPort();
  int getTunnelingClientPingSecs();
  int getTunnelingClientTimeoutSecs();
}
