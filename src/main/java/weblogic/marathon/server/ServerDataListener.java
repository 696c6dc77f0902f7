/*
 * Callbacks ServerData makes when its server connects or disconnects.
 */
package weblogic.marathon.server;

public interface ServerDataListener {
  public void onConnect(Server server);
  public void onDisconnect(Server server);
}
