package weblogic.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.Helper;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * The admin server's configuration, behind the licence check: Admin.initialize reads the example
 * domain's config.xml into the configuration MBeans, and the repository writes them back. Each run
 * is a process of its own, as the Admin singletons allow one initialization per process.
 */
public class AdminConfigTest {

  /**
   * The process: what the start does after the check for the configuration (under the server's
   * identity, as the start runs) and the security service with the example domain's realm; the
   * server then runs, MBean authorization on, as the start's resume leaves it; then a save.
   */
  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    DeployCommandTest.running(srvr);
    DomainMBean domain = Admin.getInstance().getDomain();
    ServerMBean[] servers = domain.getServers();
    for (int i = 0; i < servers.length; i++) {
      System.out.println("server " + servers[i].getName() + " " + servers[i].getListenAddress()
                         + ":" + servers[i].getListenPort());
    }
    for (int i = 0; i < servers.length; i++) {
      ClusterMBean cluster = servers[i].getCluster();
      ServerMBean[] members = cluster == null ? new ServerMBean[0] : cluster.getServers();
      for (int j = 0; j < members.length; j++)
        System.out.println("cluster " + cluster.getName() + " has " + members[j].getName());
    }
    Helper.getLocalMBeanServer().invoke(
      new WebLogicObjectName(AdminServer.REPOSITORY_DEFAULT_NAME, "Repository", "weblogic"),
      "saveDomain", new Object[] { domain.getName() }, new String[] { "java.lang.String" });
    System.exit(0);
  }

  @Test
  public void configXmlIsReadAndWrittenBackTheSame() throws Exception {
    File dir = domain(read(new File("examples/mydomain/config.xml")));
    File config = new File(dir, "config.xml");

    String out = run(dir);
    assertTrue(out, out.indexOf("server myserver localhost:7001") >= 0);
    String first = withoutComment(read(config));
    assertTrue(first, first.indexOf("<Domain Name=\"mydomain\">") >= 0);
    assertTrue(first, first.indexOf("ListenAddress=\"localhost\"") >= 0);
    assertTrue(first, first.indexOf("ListenPort=\"7001\"") >= 0);

    // what was written reads back into the same MBeans and is written the same
    out = run(dir);
    assertTrue(out, out.indexOf("server myserver localhost:7001") >= 0);
    assertEquals(first, withoutComment(read(config)));
  }

  /** References to MBeans of a supertype (Targets: TargetMBean) resolve and are written back. */
  @Test
  public void referencesBetweenMBeansAreReadAndWrittenBack() throws Exception {
    File dir = domain("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<Server Name=\"second\" ListenPort=\"7011\" Cluster=\"mycluster\" Machine=\"box\"/>\n"
      + "<Cluster Name=\"mycluster\"/>\n"
      + "<Machine Name=\"box\"/>\n"
      + "<JDBCConnectionPool Name=\"pool\" URL=\"jdbc:h2:mem:x\" Targets=\"myserver\"/>\n"
      + "<Application Name=\"hello\" Path=\"./apps\">\n"
      + "  <WebAppComponent Name=\"hello\" URI=\"hello\" Targets=\"mycluster\"/>\n"
      + "</Application>\n"
      + "</Domain>\n");
    File config = new File(dir, "config.xml");

    String out = run(dir);
    assertTrue(out, out.indexOf("server second null:7011") >= 0);
    assertTrue(out, out.indexOf("cluster mycluster has second") >= 0 && out.indexOf("has myserver") < 0);
    String first = withoutComment(read(config));
    assertTrue(first, first.indexOf("Cluster=\"mycluster\"") >= 0);
    assertTrue(first, first.indexOf("Machine=\"box\"") >= 0);
    assertTrue(first, first.matches("(?s).*<JDBCConnectionPool[^>]*Targets=\"myserver\".*"));
    assertTrue(first, first.matches("(?s).*<WebAppComponent[^>]*Targets=\"mycluster\".*"));

    run(dir);
    assertEquals(first, withoutComment(read(config)));
  }

  private static File domain(String config) throws Exception {
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    FileOutputStream out = new FileOutputStream(new File(dir, "config.xml"));
    out.write(config.getBytes("UTF-8"));
    out.close();
    DeployCommandTest.copyRealm(dir);
    return dir;
  }

  private static String run(File dir) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", AdminConfigTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    return out;
  }

  /** The file without its first comment, which carries the time of the save. */
  private static String withoutComment(String xml) {
    int start = xml.indexOf("<!--");
    return start < 0 ? xml : xml.substring(0, start) + xml.substring(xml.indexOf("-->", start) + 3);
  }

  private static String read(File f) throws Exception {
    return readAll(new FileInputStream(f));
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
