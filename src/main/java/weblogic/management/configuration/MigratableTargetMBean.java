package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A target that one server of a cluster hosts at a time; its services move with it.
 */
public interface MigratableTargetMBean extends TargetMBean {
  ClusterMBean getCluster();
  ServerMBean[] getConstrainedCandidateServers();
  ServerMBean getUserPreferredServer();
  void setCluster(ClusterMBean cluster) throws InvalidAttributeValueException;
  void setConstrainedCandidateServers(ServerMBean[] servers) throws InvalidAttributeValueException;
  void setUserPreferredServer(ServerMBean server) throws InvalidAttributeValueException;
}
