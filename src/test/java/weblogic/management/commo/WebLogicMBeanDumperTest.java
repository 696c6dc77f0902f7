package weblogic.management.commo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServerFactory;

import org.junit.Test;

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
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"), WebLogicMBeanDumperTest.class.getName() });
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    String s = out.toString("UTF-8");
    assertEquals(s, 0, p.exitValue());
    assertTrue(s, s.indexOf("reported: ") >= 0 && s.indexOf("still running") >= 0);
  }
}
