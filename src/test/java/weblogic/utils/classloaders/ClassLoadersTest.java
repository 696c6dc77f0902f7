/*
 * Compiles a tiny class at test time and loads it through the class-finder and class-loader types.
 * A multi-finder over a class folder and a jar backs a generic loader that delegates to the test's
 * own loader, a class-file reader reports method signatures from the same finder, and a
 * change-aware loader notices when a loaded class file's timestamp changes.
 */
package weblogic.utils.classloaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.Test;

import weblogic.utils.classfile.ClassFileBean;
import weblogic.utils.classfile.ClassFileLoader;
import weblogic.utils.classfile.MethodBean;

public class ClassLoadersTest {

  /** Compiles p.Greeter (returning the greeting) into the directory. */
  private static File compile(File dir, String greeting) throws Exception {
    // Writes the source under src/p, compiles it with the system compiler into the classes
    // subfolder, and returns that folder.
    File src = new File(dir, "src/p/Greeter.java");
    src.getParentFile().mkdirs();
    FileWriter w = new FileWriter(src);
    w.write("package p; public class Greeter { public String greet(String who) throws java.io.IOException"
            + " { return \"" + greeting + " \" + who; } }");
    w.close();
    File classes = new File(dir, "classes");
    classes.mkdirs();
    ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), src.getPath());
    return classes;
  }

  @Test
  public void loadsClassesAndResourcesFromJarsAndDirectories() throws Exception {
    File dir = Files.createTempDirectory("gcl").toFile();
    File classes = compile(dir, "Hello");
    File jar = new File(dir, "res.jar");
    Manifest mf = new Manifest();
    mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    // The Class-Path attribute names other.jar, which the manifest finder is later expected to
    // report.
    mf.getMainAttributes().put(Attributes.Name.CLASS_PATH, "other.jar");
    JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar), mf);
    jo.putNextEntry(new ZipEntry("conf/app.properties"));
    jo.write("k=v".getBytes());
    jo.close();

    MultiClassFinder mcf = new MultiClassFinder(new ClasspathClassFinder(classes));
    GenericClassLoader cl = new GenericClassLoader(mcf, getClass().getClassLoader());
    // Before the jar finder is added the resource is not found, showing it comes only from the
    // jar.
    assertNull(cl.getResource("conf/app.properties"));
    cl.addClassFinder(new ClasspathClassFinder(jar));
    assertNotNull(cl.getResource("conf/app.properties"));
    // The class path lists finders in the order they were added, joined by the platform path
    // separator.
    assertEquals(classes.getPath() + File.pathSeparator + jar.getPath(), cl.getClassPath());
    assertTrue(mcf.getManifestFinder().getClassPath().endsWith("other.jar"));

    Class c = cl.loadClass("p.Greeter");
    // The class comes from cl itself, because the parent loader cannot see the compiled classes
    // folder.
    assertSame(cl, c.getClassLoader());
    assertEquals("Hello you", c.getMethod("greet", new Class[] {String.class})
                 .invoke(c.getDeclaredConstructor().newInstance(), new Object[] {"you"}));

    ClassFileBean b = new ClassFileLoader(mcf).loadClass("p.Greeter");
    // The test expects greet as the first public method, with its return, parameter and thrown
    // types given as fully qualified names.
    MethodBean m = b.getPublicMethods()[0];
    assertEquals("greet", m.getName());
    assertEquals("java.lang.String", m.getReturnType());
    assertEquals("java.lang.String", m.getParams()[0]);
    assertEquals("java.io.IOException", m.getExceptions()[0]);
    try {
      new ClassFileLoader(mcf).loadClass("p.Missing");
      assertTrue(false);
    } catch (ClassNotFoundException expected) {
    }
  }

  @Test
  public void changeAwareLoaderSeesChangedClasses() throws Exception {
    File dir = Files.createTempDirectory("cacl").toFile();
    File classes = compile(dir, "Hi");
    ChangeAwareClassLoader cl = new ChangeAwareClassLoader(new ClasspathClassFinder(classes),
                                                           getClass().getClassLoader());
    cl.loadClass("p.Greeter");
    // Right after loading, the loader reports itself up to date.
    assertTrue(cl.upToDate());
    File cf = new File(classes, "p/Greeter.class");
    // Moving the timestamp back one minute is enough: even an older file makes upToDate report
    // false.
    cf.setLastModified(cf.lastModified() - 60000);
    assertFalse(cl.upToDate());
  }
}
