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
    new CompilerInvoker().compile(new String[] {"-d", out.getPath(), src.getPath()});
    assertTrue(new File(out, "demo/Hello.class").isFile());
  }

  @Test
  public void compilesSourcesInAFolderWithASpace() throws Exception {
    File dir = Files.createTempDirectory("ci").toFile();
    File a = new File(dir, "my src/A.java");
    a.getParentFile().mkdirs();
    FileWriter w = new FileWriter(a);
    w.write("package demo; public class A { B b; }");
    w.close();
    File b = new File(dir, "B.java");
    w = new FileWriter(b);
    w.write("package demo; public class B { }");
    w.close();
    File out = new File(dir, "out");
    out.mkdirs();
    CompilerInvoker ci = new CompilerInvoker();
    ci.setNoExit(true);
    ci.compile(new String[] {"-d", out.getPath(), a.getAbsolutePath(), b.getPath()});
    assertTrue(new File(out, "demo/A.class").isFile());
  }
}
