package weblogic.management.configuration;

/**
 * A target that one server of a cluster hosts at a time; its services move with it.
 */
public interface MigratableTargetMBean extends TargetMBean {
  ClusterMBean getCluster();
  ServerMBean[] getConstrainedCandidateServers();
  ServerMBean getUserPreferredServer();
}
