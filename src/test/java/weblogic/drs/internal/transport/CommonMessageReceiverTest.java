package weblogic.drs.internal.transport;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.drs.internal.DataReplicationService;
import weblogic.drs.internal.DeltaDescriptorImpl;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.OamVersion;
import weblogic.server.Server;

/**
 * A prepare ack that reaches the master after its update is gone is answered with a cancel of that
 * update to the slave that sent the ack. The receiver is made in a process of its own (Admin
 * initializes once a process).
 */
public class CommonMessageReceiverTest {

  public static void main(String[] args) throws Exception {
    DeployCommandTest.newT3Srvr();
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    new DataReplicationService().initialize(null);
    CommonMessageReceiver receiver = CommonMessageReceiver.getMessageReceiver();
    receiver.messageSender.delegate = new MessageSender() {
      public void sendHeartbeatMessage(DRSMessage m, boolean b) {}
      public void sendMessage(DRSMessage m, String server) {
        System.out.println("sent " + m.getMessageType() + " of " + m.toVersion() + " to " + server);
      }
      public void sendMessage(DRSMessage m, ServerMBean server) {
        System.out.println("sent " + m.getMessageType() + " of " + m.toVersion() + " to " + server);
      }
      public DRSMessage sendSynchronousMessage(DRSMessage m, String server) { return null; }
    };
    // the ack of a slave's prepare from version 5 to 6, as the slave builds it
    receiver.receivePrepareAckMsg(new DRSMessage((byte) 1, DRSMessage.PREPARE_ACK,
      new DeltaDescriptorImpl(version(5), version(6), null)));
    System.out.println("done");
    System.exit(0);
  }

  private static OamVersion version(int n) {
    OamVersion v = new OamVersion();
    v.setVersionNumber(n);
    return v;
  }

  @Test
  public void ackOfAnUpdateNoLongerOnTheMasterIsAnsweredWithACancel() throws Exception {
    String s = DeployCommandTest.run(DeployCommandTest.makeDomain(), new String[0], CommonMessageReceiverTest.class, new String[0]);
    assertTrue(s, s.indexOf("sent " + DRSMessage.UPDATE_CANCEL + " of " + version(6) + " to myserver") >= 0);
  }
}
