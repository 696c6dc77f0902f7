/*
 * Checks that CompilerInvoker compiles a one-class source file written to a temporary directory
 * and puts the class file under the -d folder, in the folder path its package names.
 */
package weblogic.utils.compiler;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;

public class CompilerInvokerTest {

  @Test
  public void compilesAJavaFileWithTheJdkCompiler() throws Exception {
    File dir = Files.createTempDirectory("ci").toFile();
    File src = new File(dir, "Hello.java");
    FileWriter w = new FileWriter(src);
    w.write("package demo; public class Hello { public String hi() { return \"hi\"; } }");
    w.close();
    File out = new File(dir, "out");
    out.mkdirs();
    // The arguments follow the javac command-line form: the -d output folder first, then the
    // source path.
    new CompilerInvoker().compile(new String[] {"-d", out.getPath(), src.getPath()});
    assertTrue(new File(out, "demo/Hello.class").isFile());
  }
}
