package weblogic.management.console.utils;

import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;

/**
 * The MBeans of one type in the admin server's domain. The domain's configuration is loaded in a
 * process of its own (Admin initializes once a process).
 */
public class MBeanIntrospectTest {

  public static void main(String[] args) throws Exception {
    DeployCommandTest.newT3Srvr();
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    TreeSet types = new TreeSet();
    for (Iterator i = MBeanIntrospect.getMBeans("Server").iterator(); i.hasNext(); ) {
      types.add(((WebLogicMBean) i.next()).getType());
    }
    System.out.println("types: " + types);
    System.exit(0);
  }

  @Test
  public void mbeansOfOneType() throws Exception {
    String s = DeployCommandTest.run(DeployCommandTest.makeDomain(), new String[0], MBeanIntrospectTest.class, new String[0]);
    assertTrue(s, s.indexOf("types: [Server]") >= 0);
  }
}
