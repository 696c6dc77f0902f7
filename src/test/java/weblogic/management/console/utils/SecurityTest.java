package weblogic.management.console.utils;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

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
    String s = DeployCommandTest.run(DeployCommandTest.makeDomain(), new String[0], SecurityTest.class, new String[0]);
    assertTrue(s, s.indexOf("instances: [myserver]") >= 0);
  }
}
