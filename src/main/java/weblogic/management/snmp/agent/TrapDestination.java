/*
 * Holds the name, host, port and community of one trap destination; every field is set once in the
 * constructor and only read afterwards, and toString joins all four into one bracketed line.
 */
package weblogic.management.snmp.agent;

final class TrapDestination {
  private String myName = null;
  private String myHost = null;
  private int myPort = -1;
  private String myCommunity = null;

  public TrapDestination(String name, String host, int port,
    String community) {

    myName = name;
    myHost = host;
    myPort = port;
    myCommunity = community;
  }

  public String getCommunity() {
    return myCommunity;
  }

  public String getHost() {
    return myHost;
  }

  public String getName() {
    return myName;
  }

  public int getPort() {
    return myPort;
  }

  public String toString() {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("[name=" + myName + ", host=" + myHost + ", port=" +
      Integer.toString(myPort) + ", communityname=" +
      myCommunity);
    return strBuf.toString();
  }
}
