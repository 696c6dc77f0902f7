package weblogic.management.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The contents of running-managed-servers.xml: the managed servers the admin server knows of and
 * the version of the deployments (DRS version) they were last sent.
 */
public class ManagedServerDescriptor {

  private String description;
  private String drsVersion;
  private final List servers = new ArrayList();

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDRSVersion() {
    return drsVersion;
  }

  public void setDRSVersion(int version) {
    this.drsVersion = String.valueOf(version);
  }

  public Collection getAllManagedServers() {
    return servers;
  }

  /** Adds the server, in place of a server of the same name. */
  public void addManagedServer(ManagedServer server) {
    removeManagerServer(server.getServerName());
    servers.add(server);
  }

  public void removeManagerServer(String serverName) {
    for (Iterator i = servers.iterator(); i.hasNext(); ) {
      String name = ((ManagedServer) i.next()).getServerName();
      if (name != null && name.equals(serverName)) i.remove();
    }
  }

}
