package weblogic.management.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.Protocol;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;

/**
 * The example domain names only the server's listen address and port; read as the start reads it
 * (behind the licence check), the attributes it leaves out take the defaults of the MBean infos
 * (.mbi): the default channel listens on the plain port and answers HTTP, its protocol is t3, and
 * the server starts RUNNING. Runs in a process of its own, as Admin initializes once per process.
 */
public class ExampleDomainDefaultsTest {

  /**
   * The process: the configuration, the channels and the security service with the example domain's
   * realm as the start sets them up after the check; the server then runs, MBean authorization on.
   */
  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Server.initNetWorkChannels();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    DeployCommandTest.running(srvr);
    NetworkChannel channel = Server.getDefaultChannel();
    System.out.println("listen " + channel.isListenPortEnabled() + " " + channel.getListenPort());
    System.out.println("http " + channel.isProtocolEnabled(NetworkChannel.PROTOCOL_HTTP_FLAG));
    System.out.println("protocol " + Protocol.getDefaultProtocol().getProtocolName());
    System.out.println("startup " + Admin.getInstance().getLocalServer().getStartupMode());
    SNMPAgentMBean snmp = Admin.getInstance().getActiveDomain().getSNMPAgent();
    System.out.println("snmp " + snmp.getMibDataRefreshInterval() + " " + snmp.getSNMPPort());
    System.exit(0);
  }

  @Test
  public void exampleDomainGetsTheDefaultsThatTheStartNeeds() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    InputStream in = new FileInputStream("examples/mydomain/config.xml");
    FileOutputStream out = new FileOutputStream(new File(dir, "config.xml"));
    out.write(readAll(in));
    out.close();
    DeployCommandTest.copyRealm(dir);

    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", ExampleDomainDefaultsTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String s = new String(readAll(p.getInputStream()), "UTF-8");
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(s, 0, p.exitValue());
    assertTrue(s, s.indexOf("listen true 7001") >= 0);
    assertTrue(s, s.indexOf("http true") >= 0);
    assertTrue(s, s.indexOf("protocol t3\n") >= 0 || s.indexOf("protocol t3\r\n") >= 0);
    assertTrue(s, s.indexOf("startup RUNNING") >= 0);
    assertTrue(s, s.indexOf("snmp 300 161") >= 0);
  }

  private static byte[] readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toByteArray();
  }
}
