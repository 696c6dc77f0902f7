/*
 * Checks that metadata can travel inside a class file: an Attribute subclass set by name from a
 * string is serialized within a MetaClass, stored as a custom class-file attribute through SClass,
 * and read back after a write and a fresh read. The second test runs MetaCompiler on a source
 * whose doc comment carries a bracketed attribute and finds that attribute in the compiled class.
 */
package weblogic.utils.meta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.utils.meta.bytecode.SClass;
import weblogic.utils.meta.compiler.MetaCompiler;
import weblogic.utils.meta.util.TypeUtil;

public class MetaTest {

  /**
   * The constructor takes the value given in brackets in an attribute tag, and setLevel is reached
   * by set("level", "3"), which turns the string into the int 3.
   */
  public static class Level extends Attribute {
    public int level;
    public String name;

    public Level(String name) {
      this.name = name;
    }

    public void setLevel(int level) {
      this.level = level;
    }
  }

  @Test
  public void attributesAreStoredInTheClassFile() throws Exception {
    // The test reads its own compiled class as input to SClass.
    InputStream in = MetaTest.class.getResourceAsStream("MetaTest.class");
    SClass s = new SClass();
    s.read(new DataInputStream(in));
    in.close();
    Level a = new Level("x");
    a.set("level", "3");
    MetaClass mc = new MetaClass("MetaTest");
    mc.addAttribute(a);
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    new java.io.ObjectOutputStream(bo).writeObject(mc);
    // The custom attribute's bytes are the serialized MetaClass, and they must come back byte for
    // byte after the class is written and read again.
    s.addCustomAttribute("Weblogic.Meta", bo.toByteArray());
    ByteArrayOutputStream classBytes = new ByteArrayOutputStream();
    s.write(new DataOutputStream(classBytes));

    SClass again = new SClass();
    again.read(new DataInputStream(new ByteArrayInputStream(classBytes.toByteArray())));
    assertArrayEquals(bo.toByteArray(), again.getCustomAttribute("Weblogic.Meta"));
    MetaClass back = (MetaClass) new java.io.ObjectInputStream(
      new ByteArrayInputStream(again.getCustomAttribute("Weblogic.Meta"))).readObject();
    assertEquals(3, ((Level) back.getAttribute(Level.class)).level);
    // castTo accepts the leading space and gives -5 boxed as an Integer.
    assertEquals(Integer.valueOf(-5), TypeUtil.castTo(int.class, " -5"));
  }

  @Test
  public void metaCompilerWritesTheAttributeIntoTheClassInItsTargetFolder() throws Exception {
    java.io.File dir = Files.createTempDirectory("meta").toFile();
    java.io.File out = new java.io.File(dir, "out");
    out.mkdirs();
    java.io.File src = new java.io.File(dir, "Tagged.java");
    // The attribute sits in square brackets in the class's doc comment, naming the nested class
    // with $ and passing "x" to its constructor.
    Files.write(src.toPath(), ("package tagged;\nimport weblogic.utils.meta.*;\n"
      + "/** [MetaTest$Level(\"x\")] */\npublic class Tagged {}\n").getBytes("UTF-8"));
    // The class is expected under out/tagged, the folder given with -d plus the package path.
    MetaCompiler.main(new String[] { "-d", out.getPath(), src.getPath() });
    SClass s = new SClass();
    InputStream in = new FileInputStream(new java.io.File(out, "tagged/Tagged.class"));
    s.read(new DataInputStream(in));
    in.close();
    MetaClass mc = (MetaClass) new java.io.ObjectInputStream(
      new ByteArrayInputStream(s.getCustomAttribute("Weblogic.Meta"))).readObject();
    assertEquals("x", ((Level) mc.getAttribute(Level.class)).name);
  }
}
