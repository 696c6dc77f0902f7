/*
 * Answers quorum questions from the cluster service and the management configuration: how many
 * members are reporting (remote members plus the local one), how many servers are configured, and
 * whether the first count exceeds half of the second.
 */
package weblogic.cluster.exactlyonce;

import java.util.Iterator;

import javax.management.InstanceNotFoundException;

import weblogic.cluster.ClusterMemberInfo;
import weblogic.cluster.ClusterService;
import weblogic.management.Admin;
import weblogic.management.configuration.ClusterMBean;
import weblogic.rjvm.JVMID;
import weblogic.server.Server;

public final class AgentInfo
{

  /**
   * Looked up on the first clusterSize call and then kept; the server list is still read on every
   * call.
   */
  private ClusterMBean clusterMBean;

  public int agentsReporting()
  {
    // remote members plus one for myself
    return ClusterService.getServices().getRemoteMembers().size() + 1;
  }

  public int clusterSize()
  {
    if (clusterMBean == null) {
      String name = Server.getConfig().getCluster().getName();
      try {
        clusterMBean = (ClusterMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean(name, "Cluster");
      }
      catch (InstanceNotFoundException e) {
        throw new weblogic.utils.AssertionError("unexpected excetpion", e);
      }
    }

    return clusterMBean.getServers().length;
  }

  /**
   * @return true if the local node has the Highest ID in the cluster *that is currently reporting*
   */
  public boolean hasHighestID()
  {
    JVMID maxID = JVMID.localID();
    Iterator iter = ClusterService.getServices().getRemoteMembers().iterator();
    while (iter.hasNext()) {
      ClusterMemberInfo mi = (ClusterMemberInfo) iter.next();
      // Returns false as soon as any remote member's ID precedes the local one.
      if (mi.jvmid().precedes(maxID)) {
        return false;
      }
    }
    return true;
  }

  public boolean inQuorum()
  {
    // Uses integer division: with 5 servers, 5/2 = 2, so 3 must report; with 4 servers, 3 are also
    // needed.
    return agentsReporting() > (clusterSize() / 2);
  }

  public String toString()
  {
    return agentsReporting() + "/" + clusterSize() + " reporting";
  }
}
