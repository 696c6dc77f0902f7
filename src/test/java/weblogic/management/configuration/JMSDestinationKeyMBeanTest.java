/*
 * Each case runs a child JVM that reads a generated config.xml as the server start does. The child
 * prints the destination keys of queue q and saves the domain through the Repository MBean. The
 * parent writes the file into a temporary folder and starts the child there. It then inspects the
 * child's merged output and the file it saved. CONFIG holds a TYPE placeholder, so one domain
 * serves both a legal and an illegal key type.
 */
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
import weblogic.management.AdminServer;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.Helper;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * Destination keys in config.xml, read as the start reads the configuration (behind the licence
 * check) into the MBeans that the console's key pages and the destinations' DestinationKeys use,
 * and saved back. Each run is a process of its own, as Admin initializes once per process.
 */
public class JMSDestinationKeyMBeanTest {

  /**
   * The process: the configuration as the start reads it and the security service with the example
   * domain's realm, running, MBean authorization on; the keys of the queue q, a save.
   */
  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    // The kernel subject is pushed before Admin.initialize, so the configuration is read under the
    // server's identity; running is marked last, as the start orders it.
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    DeployCommandTest.running(srvr);
    // The queue is found by name and type in the MBean home; its keys come from the
    // DestinationKeys list in config.xml.
    JMSDestinationMBean q = (JMSDestinationMBean)
      Admin.getInstance().getMBeanHome().getMBean("q", "JMSQueue");
    JMSDestinationKeyMBean[] keys = q.getDestinationKeys();
    for (int i = 0; i < keys.length; i++) {
      // One line per key, in the form name, property, key type and direction, which the tests
      // match literally.
      System.out.println("key " + keys[i].getName() + " " + keys[i].getProperty() + " "
                         + keys[i].getKeyType() + " " + keys[i].getDirection());
    }
    // Repository is called by operation name with its one-String signature; it writes config.xml
    // into the working folder, which the first test reads.
    Helper.getLocalMBeanServer().invoke(
      new WebLogicObjectName(AdminServer.REPOSITORY_DEFAULT_NAME, "Repository", "weblogic"),
      "saveDomain", new Object[] { "mydomain" }, new String[] { "java.lang.String" });
    System.exit(0);
  }

  /**
   * bypriority sets every attribute; plain sets only its name, so it shows the defaults.
   */
  private static final String CONFIG = "<Domain Name=\"mydomain\">\n"
    + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
    + "<JMSDestinationKey Name=\"bypriority\" Property=\"JMSPriority\" KeyType=\"TYPE\""
    + " Direction=\"Descending\"/>\n"
    + "<JMSDestinationKey Name=\"plain\"/>\n"
    + "<JMSServer Name=\"jmsserver\" Targets=\"myserver\">\n"
    + "  <JMSQueue Name=\"q\" JNDIName=\"q\" DestinationKeys=\"bypriority,plain\"/>\n"
    + "</JMSServer>\n"
    + "</Domain>\n";

  @Test
  public void keysAreReadWithTheirDefaultsAndSavedBack() throws Exception {
    // Int is a legal key type.
    File dir = domain(CONFIG.replaceAll("TYPE", "Int"));
    String out = run(dir);
    assertTrue(out, out.indexOf("key bypriority JMSPriority Int Descending") >= 0);
    // The defaults for a key given only a name are JMSMessageID, String and Ascending.
    assertTrue(out, out.indexOf("key plain JMSMessageID String Ascending") >= 0);
    String saved = read(new File(dir, "config.xml"));
    // The save writes attributes in alphabetical order, and \s+ allows a line break before Name;
    // the plain key is saved with its name alone, its defaults left out.
    assertTrue(saved, saved.matches("(?s).*<JMSDestinationKey Direction=\"Descending\" KeyType=\"Int\"\\s+"
                                    + "Name=\"bypriority\" Property=\"JMSPriority\"/>.*"));
    assertTrue(saved, saved.indexOf("<JMSDestinationKey Name=\"plain\"/>") >= 0);
  }

  /** A key type outside the legal values stops the configuration. */
  @Test
  public void unknownKeyTypeIsRefused() throws Exception {
    // Integer is not among the legal key-type values.
    File dir = domain(CONFIG.replaceAll("TYPE", "Integer"));
    String out = run(dir);
    assertTrue(out, out.indexOf("value Integer for attribute KeyType") >= 0);
    // No key lines appear because the configuration stops before main reaches the print loop.
    assertTrue(out, out.indexOf("key ") < 0);
  }

  private static File domain(String config) throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    FileOutputStream out = new FileOutputStream(new File(dir, "config.xml"));
    out.write(config.getBytes("UTF-8"));
    out.close();
    // Copies in the example realm's files, which the security service in the child needs.
    DeployCommandTest.copyRealm(dir);
    return dir;
  }

  private static String run(File dir) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    // The working folder is the domain folder because the root directory is "."; main runs in the
    // child because this class is the main class.
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", JMSDestinationKeyMBeanTest.class.getName() });
    pb.directory(dir);
    // Stderr is merged so that refusal messages, such as the KeyType one, show up in the returned
    // output.
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    // The output is read to its end before waitFor, so the child cannot stall on a full pipe.
    String out = read(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    // The exit value is not checked, so a refused configuration's output can still be inspected.
    return out;
  }

  private static String read(File f) throws Exception {
    return read(new FileInputStream(f));
  }

  private static String read(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
