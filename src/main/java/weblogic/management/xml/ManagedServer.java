package weblogic.management.xml;

/**
 * A managed server as the admin server records it in running-managed-servers.xml: its name,
 * listen address and port, whether the port is secure, and whether it runs. All values are kept
 * as the text written to the file.
 */
public class ManagedServer {

  public static final String STATE_RUNNING = "running";
  public static final String STATE_NOT_RUNNING = "not-running";

  private String serverName;
  private String listenAddress;
  private String listenPort;
  private String listenPortSecure = "false";
  private String state = STATE_NOT_RUNNING;

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public String getListenAddress() {
    return listenAddress;
  }

  public void setListenAddress(String listenAddress) {
    this.listenAddress = listenAddress;
  }

  public String getListenPort() {
    return listenPort;
  }

  public void setListenPort(String listenPort) {
    this.listenPort = listenPort;
  }

  /** "true" when the listen port is an SSL port. */
  public String isListenPortSecure() {
    return listenPortSecure;
  }

  public void setListenPortSecure(String listenPortSecure) {
    this.listenPortSecure = listenPortSecure;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }
}
