/*
 * Packs the sample EJB module folder into a jar, runs EJBMethods.main on it for HelloBean with
 * both standard streams captured, and checks the lines it prints for each interface.
 */
package weblogic.marathon.ejb.utils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.tools.utils.file.JarFileUtils;

public class EJBMethodsTest {

  /** EJBMethods on a jar lists the bean's methods with the interface each comes from. */
  @Test
  public void listsTheMethodsOfABean() throws Exception {
    File dir = EJBModules.module();
    // The jar goes beside the folder, not inside it, so it is not packed into itself.
    File jar = new File(dir.getParentFile(), dir.getName() + ".jar");
    JarFileUtils.createJarFileFromDirectory(jar.getPath(), dir);

    // The original streams are kept so the finally block can restore them even if main throws.
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Both streams go to the same buffer with autoflush on, so error output is checked too.
    System.setOut(new PrintStream(buf, true));
    System.setErr(new PrintStream(buf, true));
    try {
      EJBMethods.main(new String[] {jar.getPath(), "HelloBean"});
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    String s = buf.toString();
    assertTrue(s, s.contains(": create() [Home]"));
    assertTrue(s, s.contains(": greet(java.lang.String) [Remote]"));
    assertTrue(s, s.contains(": setSessionContext(javax.ejb.SessionContext)[all interfaces]"));
    // A stack trace or error text on either stream contains Exception and fails the test.
    assertTrue(s, s.indexOf("Exception") == -1);
  }
}
