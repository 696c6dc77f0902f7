package weblogic.management.commo;

import static org.junit.Assert.assertTrue;

import javax.management.MBeanServerFactory;

import org.junit.Test;

import weblogic.DeployCommandTest;

/**
 * A dump that cannot be made is reported to its caller, and the process that asked for it goes on.
 * The dump runs in a process of its own, so that a dump that ends the process ends only that one.
 */
public class WebLogicMBeanDumperTest {

  public static void main(String[] args) throws Exception {
    try {
      new WebLogicMBeanDumper().dump(null, null, "no pattern", MBeanServerFactory.newMBeanServer(), false);
    } catch (Exception e) {
      System.out.println("reported: " + e);
    }
    System.out.println("still running");
  }

  @Test
  public void aBadPatternIsReportedToTheCaller() throws Exception {
    String s = DeployCommandTest.run(DeployCommandTest.makeDomain(), new String[0], WebLogicMBeanDumperTest.class,
      new String[0]);
    assertTrue(s, s.indexOf("reported: ") >= 0 && s.indexOf("still running") >= 0);
  }
}
