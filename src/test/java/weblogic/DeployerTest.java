package weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * weblogic.Deployer against the admin server's DeployerRuntimeMBean, found through the admin
 * home in JNDI, in the server's own process behind the licence check. The process sets up with
 * the start's own calls (under the server's identity, as the start runs) what the start sets up
 * after the check, the security service with the example domain's realm among it, and runs, MBean
 * authorization on, as the start's resume leaves the server; then it runs the command as the user
 * system. Each run is a process of its own (the command ends with System.exit).
 */
public class DeployerTest {

  private static File dir;

  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    ServerMBean config = Server.getConfig();
    int port = config.getListenPort();
    JVMID.setLocalID(config.getListenAddress(), config.getExternalDNSName(),
                     JVMSocketManager.makePortArray(port, port, -1, -1, port, -1, -1),
                     Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), null);
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    Admin.getInstance().postStart();
    DeployCommandTest.running(srvr);

    List a = new ArrayList(Arrays.asList(args));
    a.addAll(Arrays.asList(new String[] { "-user", "system", "-password", "password" }));
    Deployer.main((String[]) a.toArray(new String[0]));
    System.exit(0);
  }

  @BeforeClass
  public static void makeDomain() throws Exception {
    dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    FileOutputStream out = new FileOutputStream(new File(dir, "config.xml"));
    out.write(readAll(new FileInputStream("examples/mydomain/config.xml")).getBytes("UTF-8"));
    out.close();
    DeployCommandTest.copyRealm(dir);
  }

  @Test
  public void listShowsTheTasksOfTheDeployer() throws Exception {
    String out = deployer(0, new String[] { "-list" });
    assertTrue(out, out.indexOf("Application") >= 0);
  }

  @Test
  public void actionsOnAnUnknownApplicationAreRefusedByTheDeployer() throws Exception {
    String out = deployer(1, new String[] { "-deactivate", "-name", "nosuch" });
    assertTrue(out, out.indexOf("nosuch") >= 0);
    out = deployer(1, new String[] { "-cancel", "-id", "7" });
    assertTrue(out, out.indexOf("id 7") >= 0);
    out = deployer(1, new String[] { "-list", "-id", "7" });
    assertTrue(out, out.indexOf("id 7") >= 0);
  }

  @Test
  public void activateWithoutNameIsAUsageError() throws Exception {
    String out = deployer(1, new String[] { "-activate" });
    assertTrue(out, out.indexOf("-name") >= 0);
    assertTrue(out, out.indexOf("Usage: java weblogic.Deployer") >= 0);
  }

  private static String deployer(int status, String[] args) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    List cmd = new ArrayList(Arrays.asList(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", DeployerTest.class.getName() }));
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(out, status, p.exitValue());
    return out;
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
