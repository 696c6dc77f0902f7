package weblogic.common.internal;

import java.io.Serializable;

/**
 * How a server of a cluster is reached on one of its network channels: its domain, the cluster
 * address, the channel, its ports (-1 for none), the protocols it takes and its default one.
 */
public class ClusterInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String domainName;
  private final String clusterAddress;
  private final String channelName;
  private final int listenPort;
  private final int sslListenPort;
  private final int adminPort;
  private final int protocolMask;
  private final String defaultProtocol;
  private final boolean adminOnly;

  public ClusterInfo(String domainName, String clusterAddress, String channelName,
                     int listenPort, int sslListenPort, int adminPort, int protocolMask,
                     String defaultProtocol, boolean adminOnly) {
    this.domainName = domainName;
    this.clusterAddress = clusterAddress;
    this.channelName = channelName;
    this.listenPort = listenPort;
    this.sslListenPort = sslListenPort;
    this.adminPort = adminPort;
    this.protocolMask = protocolMask;
    this.defaultProtocol = defaultProtocol;
    this.adminOnly = adminOnly;
  }

  public String getDomainName() { return domainName; }
  public String getClusterAddress() { return clusterAddress; }
  public String getChannelName() { return channelName; }
  public int getListenPort() { return listenPort; }
  public int getSSLListenPort() { return sslListenPort; }
  public int getAdminPort() { return adminPort; }
  public int getProtocolMask() { return protocolMask; }
  public String getDefaultProtocol() { return defaultProtocol; }
  public boolean isAdminOnly() { return adminOnly; }

  public String toString() {
    return "ClusterInfo[" + domainName + ", " + clusterAddress + ", " + channelName + ", "
      + listenPort + "/" + sslListenPort + "/" + adminPort + ", " + defaultProtocol
      + (adminOnly ? ", admin" : "") + "]";
  }
}
