package weblogic.management.runtime;

import weblogic.management.CompatibilityException;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.deploy.DeploymentData;

/**
 * The deployer of the admin server: starts deployment tasks on applications and answers what runs where.
 */
public interface DeployerRuntimeMBean extends RuntimeMBean {
  DeploymentTaskRuntimeMBean activate(String source, String name, String stagingMode, DeploymentData info, String id) throws ManagementException;
  DeploymentTaskRuntimeMBean activate(String source, String name, String stagingMode, DeploymentData info, String id, boolean start) throws ManagementException;
  DeploymentTaskRuntimeMBean deactivate(String name, DeploymentData info, String id) throws ManagementException;
  DeploymentTaskRuntimeMBean deactivate(String name, DeploymentData info, String id, boolean start) throws ManagementException;
  DeploymentTaskRuntimeMBean unprepare(String name, DeploymentData info, String id) throws ManagementException;
  DeploymentTaskRuntimeMBean unprepare(String name, DeploymentData info, String id, boolean start) throws ManagementException;
  DeploymentTaskRuntimeMBean remove(String name, DeploymentData info, String id) throws ManagementException;
  DeploymentTaskRuntimeMBean remove(String name, DeploymentData info, String id, boolean start) throws ManagementException;
  DeploymentTaskRuntimeMBean[] list();
  DeploymentTaskRuntimeMBean query(String id);
  TargetMBean[] lookupActiveTargetsForComponent(ComponentMBean component);
  ComponentMBean[] lookupActiveComponentsForTarget(ApplicationMBean app, TargetMBean target);
  VirtualHostMBean[] lookupActiveVirtualHostsFor(WebDeploymentMBean webComponent);
  int lookupOAMVersion(ApplicationMBean app);
  void forceOAMVersion(ApplicationMBean app, int oamVersion);
  int validateOAMVersion(ApplicationMBean app) throws CompatibilityException;
}
