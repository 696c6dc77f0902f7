package weblogic.management.configuration;

/**
 * A deployment served by web servers and virtual hosts.
 */
public interface WebDeploymentMBean extends DeploymentMBean {
  VirtualHostMBean[] getVirtualHosts();
  void addWebServer(WebServerMBean server);
  void removeWebServer(WebServerMBean server);
}
