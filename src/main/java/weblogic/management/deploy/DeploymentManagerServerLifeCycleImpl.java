package weblogic.management.deploy;

import weblogic.drs.DataIdentifier;
import weblogic.drs.RegisterException;
import weblogic.drs.UpdateNotFoundException;
import weblogic.drs.internal.DataReplicationService;
import weblogic.j2ee.J2EEApplicationContainerFactory;
import weblogic.j2ee.J2EEService;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.DeploymentException;
import weblogic.management.ManagementException;
import weblogic.management.deploy.slave.SlaveDeployer;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The deployment of applications among the server's services. At initialize the deployers get
 * the J2EE application containers' factory, and the deployment targets the J2EE service as the
 * handler of the components targeted at this server; on the admin server the master deployer
 * checks the configured applications, starts the application pollers and registers with the data
 * replication service as the master of the applications' data; then the slave deployer of this
 * server prepares the applications staged for it. At resume the slave deployer activates them;
 * a suspend deactivates them, and shutdown unregisters the slave and the master and removes the
 * containers.
 */
public final class DeploymentManagerServerLifeCycleImpl implements ServerLifeCycle {

  public DeploymentManagerServerLifeCycleImpl() {
  }

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    if (DeployerRuntime.getApplicationContainerFactory() == null) {
      DeployerRuntime.setApplicationContainerFactory(new J2EEApplicationContainerFactory());
    }
    DeploymentHandlerHome.addDeploymentHandler(J2EEService.getJ2EEService());
    if (Admin.isAdminServer()) {
      try {
        MasterDeployer master = MasterDeployer.getMasterDeployer();
        master.deployConfiguredApps();
        OamVersion version = new OamVersion();
        version.setVersionNumber(master.getCurrentVersionNum());
        DataReplicationService.getDataReplicationService().registerMaster(version, master);
      } catch (ManagementException e) {
        throw new ServerLifecycleException(e);
      } catch (RegisterException e) {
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
    DeploymentHandlerHome.removeDeploymentHandler(J2EEService.getJ2EEService());
    if (Admin.isAdminServer()) {
      try {
        DataReplicationService.getDataReplicationService().unregisterMaster(
          DataIdentifier.getDataIdentifier("Applications"), MasterDeployer.getMasterDeployer());
      } catch (UpdateNotFoundException e) {
        // the master never registered (its initialize failed): nothing to take back
      } catch (ManagementException e) {
        throw new ServerLifecycleException(e);
      }
    }
    ApplicationContainerFactory factory = DeployerRuntime.getApplicationContainerFactory();
    if (factory instanceof J2EEApplicationContainerFactory) {
      ((J2EEApplicationContainerFactory) factory).removeDeployedApplications();
    }
  }
}
