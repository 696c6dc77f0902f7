package weblogic.drs.internal.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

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
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", CommonMessageReceiverTest.class.getName() });
    pb.directory(DeployCommandTest.makeDomain());
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
    assertTrue("the process did not end", p.waitFor(90, TimeUnit.SECONDS));
    String s = out.toString("UTF-8");
    assertEquals(s, 0, p.exitValue());
    assertTrue(s, s.indexOf("sent " + DRSMessage.UPDATE_CANCEL + " of " + version(6) + " to myserver") >= 0);
  }
}
