/*
 * Runs descriptor registration in a child JVM and checks what it prints. register copies the
 * example domain's config and realm into a temporary directory, writes a web.xml with two servlets
 * and a three-file EJB module from the round-trip test's strings, then starts this class's main
 * there and waits up to sixty seconds for a zero exit. main starts the server and security,
 * registers the web descriptor and then the EJB descriptor, and prints each servlet, CMP jar and
 * CMP bean it finds by scope in the MBean home; the tests search that output.
 */
package weblogic.management.descriptors.toplevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.console.utils.MBeans;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Descriptors registered as the components register them for the console: each element is found
 * in the MBean home under the descriptor it belongs to, as the console's tables ask for them. The
 * registering runs in a process of its own, behind the licence check, as the Admin singletons
 * allow one initialization per process.
 */
public class DescriptorRegistrationTest {

  /**
   * Registers a web descriptor and an EJB descriptor read from the directories given, on a server
   * with the example domain's realm that runs, MBean authorization on.
   */
  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    // The kernel identity is pushed as the current subject before Admin and the security service
    // are initialized, so those calls run under it.
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    DeployCommandTest.running(srvr);
    MBeanHome home = Admin.getInstance().getAdminMBeanHome();

    try {
      // args[0] is the web application directory holding WEB-INF/web.xml; the descriptor is named
      // hello before it is registered.
      TopDescriptor web = new DescriptorLoader(new File(args[0])).getTop();
      web.setName("hello");
      web.register();
      WebLogicMBean scope = home.getMBean(web.getObjectName());
      // Servlets are found by scope: the ServletMBeans under the MBean of the registered web
      // descriptor.
      for (Iterator i = MBeans.getMBeansScopedBy(scope, ServletMBean.class).iterator(); i.hasNext();)
        System.out.println("servlet " + ((ServletMBean) i.next()).getServletName());
    } catch (Exception e) {
      // Errors are printed to standard output, which the parent reads, instead of ending main, so
      // the EJB part still runs and the exit code stays 0; a failure shows as missing lines in the
      // output.
      e.printStackTrace(System.out);
    }
    try {
      ejb(home, new File(args[1]));
    } catch (Exception e) {
      e.printStackTrace(System.out);
    }
    // Exits explicitly with 0 so the JVM ends once both parts are printed, whatever threads the
    // server started.
    System.exit(0);
  }

  private static void ejb(MBeanHome home, File dir) throws Exception {
    // The directory is read as an EJB module; its CMP document is bank-cmp.xml, the file that
    // type-storage in weblogic-ejb-jar.xml names.
    EJBDescriptorMBean ejb = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(dir));
    ejb.setName("bank");
    ejb.register();
    WeblogicRDBMSJarMBean[] jars = ((EJBDescriptorMBean) home.getMBean(ejb.getObjectName())).getWeblogicRDBMSJar20MBeans();
    for (int j = 0; j < jars.length; j++) {
      // Prints the parent of the CMP jar's object name; the test expects the EJB descriptor named
      // bank.
      System.out.println("rdbms jar " + jars[j].getObjectName().getParent());
      WebLogicMBean scope = home.getMBean(jars[j].getObjectName());
      for (Iterator i = MBeans.getMBeansScopedBy(scope, WeblogicRDBMSBeanMBean.class).iterator(); i.hasNext();)
        System.out.println("rdbms bean " + ((WeblogicRDBMSBeanMBean) i.next()).getEJBName());
    }
  }

  /**
   * Output of the child process, set once by register before any test reads it.
   */
  private static String out;

  @BeforeClass
  public static void register() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    // The source path is relative to the test JVM's working directory, so the tests must run from
    // the directory that holds examples.
    Files.copy(new File("examples/mydomain/config.xml").toPath(), new File(dir, "config.xml").toPath());
    DeployCommandTest.copyRealm(dir);
    File war = new File(dir, "hello/WEB-INF");
    war.mkdirs();
    Files.write(new File(war, "web.xml").toPath(), ("<web-app>"
      + "<servlet><servlet-name>one</servlet-name><servlet-class>a.One</servlet-class></servlet>"
      + "<servlet><servlet-name>two</servlet-name><servlet-class>a.Two</servlet-class></servlet>"
      + "</web-app>\n").getBytes("UTF-8"));
    File jar = new File(dir, "bank/META-INF");
    jar.mkdirs();
    // bank-cmp.xml is the path that WL20's type-storage points to.
    Files.write(new File(jar, "ejb-jar.xml").toPath(), EJBDescriptorRoundTripTest.EJB20.getBytes("UTF-8"));
    Files.write(new File(jar, "weblogic-ejb-jar.xml").toPath(), EJBDescriptorRoundTripTest.WL20.getBytes("UTF-8"));
    Files.write(new File(jar, "bank-cmp.xml").toPath(), EJBDescriptorRoundTripTest.CMP20.getBytes("UTF-8"));

    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", DescriptorRegistrationTest.class.getName(),
      war.getParent(), jar.getParent() });
    // The child runs inside the temporary domain, which -Dweblogic.RootDirectory=. names as its
    // root.
    pb.directory(dir);
    // Merging stderr into stdout lets one read drain both, so the child cannot block on a full
    // error pipe.
    pb.redirectErrorStream(true);
    Process p = pb.start();
    // Closing stdin gives the child end-of-file if it reads input.
    p.getOutputStream().close();
    // readAll returns only when the child closes its output, so the timed wait after it mostly
    // checks that the process has ended.
    out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    // A nonzero exit fails with the child's whole output as the message.
    assertEquals(out, 0, p.exitValue());
  }

  /** The servlet table of a web descriptor lists the servlets of its web.xml. */
  @Test
  public void servletsAreFoundUnderTheirWebDescriptor() {
    assertTrue(out, out.indexOf("servlet one\n") >= 0 && out.indexOf("servlet two\n") >= 0);
  }

  /** The CMP 2.0 descriptor of an EJB jar is registered under its EJB descriptor, its beans under it. */
  @Test
  public void cmpJarIsRegisteredWithTheEJBDescriptor() {
    // The parent is printed as domain:Name=...,Type=EJBDescriptor.
    assertTrue(out, out.indexOf("rdbms jar mydomain:Name=bank,Type=EJBDescriptor\n") >= 0);
    assertTrue(out, out.indexOf("rdbms bean Account\n") >= 0);
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
