package weblogic.management.configuration;

/**
 * Legality rules of the JMS configuration that the invariant checkers apply.
 */
public final class JMSLegalHelper {

  private JMSLegalHelper() {
  }

  /** A distributed destination may only be targeted to servers and clusters. */
  public static boolean jmsValidDDTargets(DeploymentMBean dd) {
    TargetMBean[] targets = dd.getTargets();
    for (int i = 0; targets != null && i < targets.length; i++) {
      if (!(targets[i] instanceof ServerMBean) && !(targets[i] instanceof ClusterMBean)) {
        return false;
      }
    }
    return true;
  }

  /** Every member of a distributed destination must name the destination it stands for. */
  public static boolean jmsValidDDMembers(DeploymentMBean dd) {
    if (dd instanceof JMSDistributedQueueMBean) {
      JMSDistributedQueueMemberMBean[] members = ((JMSDistributedQueueMBean) dd).getMembers();
      for (int i = 0; members != null && i < members.length; i++) {
        if (members[i].getJMSQueue() == null) return false;
      }
    } else if (dd instanceof JMSDistributedTopicMBean) {
      JMSDistributedTopicMemberMBean[] members = ((JMSDistributedTopicMBean) dd).getMembers();
      for (int i = 0; members != null && i < members.length; i++) {
        if (members[i].getJMSTopic() == null) return false;
      }
    }
    return true;
  }
}
