package weblogic.management.deploy;

import weblogic.j2ee.J2EEApplicationContainerFactory;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.DeploymentException;
import weblogic.management.ManagementException;
import weblogic.management.deploy.slave.SlaveDeployer;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The deployment of applications among the server's services. At initialize the deployers get
 * the J2EE application containers' factory; on the admin server the master deployer checks the
 * configured applications and starts the application pollers; then the slave deployer of this
 * server prepares the applications staged for it. At resume the slave deployer activates them;
 * a suspend deactivates them, and shutdown unregisters the slave and removes the containers.
 */
public final class DeploymentManagerServerLifeCycleImpl implements ServerLifeCycle {

  public DeploymentManagerServerLifeCycleImpl() {
  }

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    if (DeployerRuntime.getApplicationContainerFactory() == null) {
      DeployerRuntime.setApplicationContainerFactory(new J2EEApplicationContainerFactory());
    }
    if (Admin.isAdminServer()) {
      try {
        MasterDeployer.getMasterDeployer().deployConfiguredApps();
      } catch (ManagementException e) {
        throw new ServerLifecycleException(e);
      }
    }
    try {
      SlaveDeployer.getSlaveDeployer().initialize();
    } catch (DeploymentException e) {
      throw new ServerLifecycleException(e);
    }
  }

  public void resume() throws ServerLifecycleException {
    SlaveDeployer.getSlaveDeployer().resume();
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
    SlaveDeployer slave = SlaveDeployer.getSlaveDeployer();
    slave.prepareSuspend();
    slave.suspend();
    callback.suspendSuccessfullyCompleted(this);
  }

  public void forceSuspend() throws ServerLifecycleException {
    SlaveDeployer.getSlaveDeployer().suspend();
  }

  public void shutdown() throws ServerLifecycleException {
    SlaveDeployer.getSlaveDeployer().shutdown();
    ApplicationContainerFactory factory = DeployerRuntime.getApplicationContainerFactory();
    if (factory instanceof J2EEApplicationContainerFactory) {
      ((J2EEApplicationContainerFactory) factory).removeDeployedApplications();
    }
  }
}
