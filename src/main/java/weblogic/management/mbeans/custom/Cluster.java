package weblogic.management.mbeans.custom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * The Cluster MBean: a target of deployments whose servers are the servers of the domain that
 * name it as their cluster. Its deployments are kept as DeploymentTarget keeps them.
 */
public class Cluster extends DeploymentTarget {

  public Cluster(String name) {
    super(name);
  }

  /** The servers whose Cluster attribute is this cluster, from the admin home on the admin server. */
  public ServerMBean[] getServers() {
    Admin admin = Admin.getInstance();
    MBeanHome home = Admin.isAdminServer() ? admin.getAdminMBeanHome() : admin.getMBeanHome();
    List servers = new ArrayList();
    if (home != null) {
      for (Iterator i = home.getMBeansByType("Server").iterator(); i.hasNext(); ) {
        ServerMBean s = (ServerMBean) i.next();
        ClusterMBean c = s.getCluster();
        if (c != null && getName().equals(c.getName())) servers.add(s);
      }
    }
    return (ServerMBean[]) servers.toArray(new ServerMBean[servers.size()]);
  }
}
