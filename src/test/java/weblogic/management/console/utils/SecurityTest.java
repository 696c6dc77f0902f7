package weblogic.management.console.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;

/**
 * The names of the MBeans of one type in the admin server's domain, loaded in a process of its own
 * (Admin initializes once a process).
 */
public class SecurityTest {

  public static void main(String[] args) throws Exception {
    DeployCommandTest.newT3Srvr();
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    System.out.println("instances: " + Arrays.asList(Security.getMBeanInstances("Server")));
    System.exit(0);
  }

  @Test
  public void mbeanInstancesOfOneType() throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", SecurityTest.class.getName() });
    pb.directory(DeployCommandTest.makeDomain());
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
    assertTrue("the process did not end", p.waitFor(90, TimeUnit.SECONDS));
    assertEquals(out.toString("UTF-8"), 0, p.exitValue());
    assertTrue(out.toString("UTF-8"), out.toString("UTF-8").indexOf("instances: [myserver]") >= 0);
  }
}
