package weblogic.management.configuration;

/**
 * A deployment served by web servers and virtual hosts.
 */
public interface WebDeploymentMBean extends DeploymentMBean {
  VirtualHostMBean[] getVirtualHosts();
  boolean addWebServer(WebServerMBean server) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
  boolean removeWebServer(WebServerMBean server) throws weblogic.management.DistributedManagementException;
}
