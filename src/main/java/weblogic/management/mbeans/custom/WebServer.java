package weblogic.management.mbeans.custom;

import weblogic.management.configuration.WebServerMBean;

/**
 * The WebServer MBean (and virtual hosts): a target of web deployments.
 * Its deployments are kept as DeploymentTarget keeps them.
 */
public class WebServer extends DeploymentTarget {

  public WebServer(String name) {
    super(name);
  }

  /** Once registered, its web deployments go through its typed view (DeploymentTarget). */
  public void postRegister(Boolean done) {
    super.postRegister(done);
    if (mbean instanceof WebServerMBean) webServer = (WebServerMBean) mbean;
  }
}
