package weblogic.management.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.NodeManagerRuntimeMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmStartTest;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * A UnixMachine finds its node manager's runtime MBean as a Machine does, and that runtime MBean,
 * used through the MBean home's proxy, takes a server MBean as argument (the proxy sends it as its
 * object name). Behind the licence check: the process sets up the configuration and the security
 * service as the start does after the check, and runs, MBean authorization on, as the start's
 * resume leaves the server (one process per run: Admin initializes once).
 */
public class MachineNodeManagerRuntimeTest {

  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    // the end of T3Srvr's resume: the server runs, and MBean access is checked from now on
    DeployCommandTest.running(srvr);
    MachineMBean machine = (MachineMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean("ubox", "UnixMachine");
    ServerMBean server = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean("second", "Server");
    WebLogicMBean runtime = (WebLogicMBean) machine.lookupNodeManagerRuntime();
    System.out.println("runtime " + runtime.getObjectName());
    NodeManagerRuntimeMBean proxy = (NodeManagerRuntimeMBean)
      Admin.getInstance().getMBeanHome().getMBean(runtime.getObjectName());
    System.out.println("second runs: " + proxy.lookupServerRuntime(server));
    System.exit(0);
  }

  @Test
  public void unixMachineRuntimeTakesAServerMBean() throws Exception {
    File home = Files.createTempDirectory("wlhome").toFile();
    RealmStartTest.makeTypes(home);
    File dir = Files.createTempDirectory("mydomain").toFile();
    String[] files = { "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
    for (int i = 0; i < files.length; i++) {
      Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
    }
    Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<Server Name=\"second\" ListenPort=\"7011\" Machine=\"ubox\"/>\n"
      + "<UnixMachine Name=\"ubox\">\n"
      + "  <NodeManager Name=\"ubox\" ListenAddress=\"localhost\" ListenPort=\"5555\"/>\n"
      + "</UnixMachine>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password",
      MachineNodeManagerRuntimeTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    String out = buf.toString("UTF-8");
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    assertTrue(out, out.indexOf("runtime mydomain:Name=ubox,Location=myserver,Type=NodeManagerRuntime") >= 0);
    // the server is not running, so it has no runtime MBean
    assertTrue(out, out.indexOf("second runs: null") >= 0);
  }
}
