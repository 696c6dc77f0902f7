package weblogic.drs.internal.statemachines.slave;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.drs.Slave;
import weblogic.drs.Version;
import weblogic.drs.internal.DataReplicationService;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.deploy.OamVersion;
import weblogic.server.Server;

/**
 * A slave catching up on the deployments' data: a deltas response built from another version than
 * the slave's, with no prepare pending, ends the catch-up: the slave is back in Registered, where it
 * takes the next prepare. The slave's update is made in a process of its own (Admin initializes
 * once a process).
 */
public class AwaitingGetDeltasResponseTest {

  public static void main(String[] args) throws Exception {
    DeployCommandTest.newT3Srvr();
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    new DataReplicationService().initialize(null);
    SlaveUpdate update = SlaveUpdate.createUpdate(version(5), new Slave() {
      public void prepareUpdate(ArrayList deltaDescriptors, boolean autoCommit) {}
      public void commitUpdate(Version newVersion) {}
      public void cancelUpdate(Version toVersion, Version fromVersion) {}
    });
    StateMachinesManager.createSlaveStates(update);
    // as a catch-up starts
    update.setUpdateInProgress(true);
    update.setCurrentState(StateMachinesManager.getSlaveState(5, update));
    System.out.println("state: " + ((SlaveState) update.getCurrentState())
      .receivedGetDeltasResponse(new ArrayList(), version(4), version(6)));
    System.exit(0);
  }

  private static OamVersion version(int n) {
    OamVersion v = new OamVersion();
    v.setVersionNumber(n);
    return v;
  }

  @Test
  public void responseFromAnotherVersionEndsTheCatchUp() throws Exception {
    String s = DeployCommandTest.run(DeployCommandTest.makeDomain(), new String[0], AwaitingGetDeltasResponseTest.class, new String[0]);
    assertTrue(s, s.indexOf("state: Slave:Registered") >= 0);
  }
}
