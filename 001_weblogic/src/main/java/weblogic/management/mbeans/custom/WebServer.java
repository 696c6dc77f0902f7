package weblogic.management.mbeans.custom;

/**
 * The WebServer MBean (and virtual hosts): a target of web deployments.
 * Its deployments are kept as DeploymentTarget keeps them.
 */
public class WebServer extends DeploymentTarget {

  public WebServer(String name) {
    super(name);
  }
}
