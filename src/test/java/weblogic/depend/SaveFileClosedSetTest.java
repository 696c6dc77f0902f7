/*
 * Checks that SaveFileClosedSet, given a class name, a classes directory and a zip file, writes to
 * the zip exactly the class files reachable from that class. It compiles four small classes in
 * package p with the system Java compiler: A uses B and C, C uses B again, B uses only JDK types
 * and a lambda, and nothing refers to Unused. It then expects A, B and C in the zip and nothing
 * else.
 */
package weblogic.depend;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.tools.ToolProvider;

import org.junit.Test;

public class SaveFileClosedSetTest {

  /**
   * Writes dir/name.java holding a public class in package p whose body is the given text; the
   * file name matches the class name, as javac requires for a public class.
   */
  private static void src(File dir, String name, String body) throws Exception {
    FileWriter w = new FileWriter(new File(dir, name + ".java"));
    w.write("package p; public class " + name + " { " + body + " }");
    w.close();
  }

  @Test
  public void zipsTheDependencyClosureOfAClass() throws Exception {
    File dir = Files.createTempDirectory("dep").toFile();
    File src = new File(dir, "src");
    src.mkdirs();
    src(src, "A", "B b = new B(); C c = new C(); public String s() { return \"\" + b + c; }");
    src(src, "B", "java.util.List l = new java.util.ArrayList(); Runnable r = () -> {};");
    src(src, "C", "static B b;");
    src(src, "Unused", "");
    File classes = new File(dir, "classes");
    classes.mkdirs();
    // Output goes under classes/p/ by package; the compiler's return code is ignored, so the
    // assertion on the zip's entries is the only check.
    ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
      new File(src, "A.java").getPath(), new File(src, "B.java").getPath(),
      new File(src, "C.java").getPath(), new File(src, "Unused.java").getPath());
    File zip = new File(dir, "closure.zip");
    new SaveFileClosedSet("p.A", classes, zip).run();
    ZipFile z = new ZipFile(zip);
    // A sorted set keeps the expected string independent of the zip's entry order; the JDK classes
    // B uses add no entries, and a lambda compiles into B itself rather than into a class file of
    // its own.
    TreeSet names = new TreeSet();
    for (Enumeration e = z.entries(); e.hasMoreElements();) names.add(((ZipEntry) e.nextElement()).getName());
    z.close();
    assertEquals("[p/A.class, p/B.class, p/C.class]", names.toString());
  }
}
