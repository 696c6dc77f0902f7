/*
 * Tests FS mounted on a jar, on a folder, on a missing path and on a jar inside a mounted folder,
 * and tests FSFinder and FSVJF on folder mounts. Inputs are built with write and JarFileUtils.
 * What FS reports is compared with what java.util.jar reads from the files on disk.
 */
package weblogic.marathon.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.junit.Test;

import weblogic.tools.utils.file.JarFileUtils;
import weblogic.utils.classloaders.Source;

public class FSTest {

  private static File tempDir() throws IOException {
    return Files.createTempDirectory("fs").toFile();
  }

  /**
   * Creates missing parent folders before writing.
   */
  private static void write(File f, byte[] b) throws IOException {
    f.getParentFile().mkdirs();
    FileOutputStream out = new FileOutputStream(f);
    out.write(b);
    out.close();
  }

  /**
   * Decodes as UTF-8 and closes the stream even when reading fails.
   */
  private static String read(InputStream in) throws IOException {
    try {
      return new String(in.readAllBytes(), "UTF-8");
    } finally {
      in.close();
    }
  }

  /** An archive module: descriptors put into it reach the archive only when it is saved. */
  @Test
  public void archivePutIsWrittenBackOnSave() throws Exception {
    File base = tempDir();
    File src = new File(base, "src");
    write(new File(src, "META-INF/ejb-jar.xml"), "<ejb-jar/>".getBytes("UTF-8"));
    File jar = new File(base, "m.jar");
    JarFileUtils.createJarFileFromDirectory(jar.getPath(), src);

    FS fs = FS.mount(jar);
    // A mounted jar's path is its file path, and its root is the jar file itself.
    assertEquals(jar.getPath(), fs.getPath());
    assertEquals(jar, fs.getRoot());
    assertTrue(fs.exists("META-INF/ejb-jar.xml"));
    assertEquals("<ejb-jar/>", read(fs.getEntry("META-INF/ejb-jar.xml").getInputStream()));
    // An entry that is not in the archive gives null.
    assertNull(fs.getEntry("META-INF/weblogic-ejb-jar.xml"));

    fs.put("META-INF/weblogic-ejb-jar.xml", "<weblogic-ejb-jar/>".getBytes("UTF-8"));
    // Until save(), the jar on disk does not contain the entry that put() added.
    JarFile before = new JarFile(jar);
    assertNull(before.getEntry("META-INF/weblogic-ejb-jar.xml"));
    before.close();

    fs.save();
    // The working directory is taken before close(), which the next assertion shows is when it is
    // deleted.
    File work = fs.getDirectory();
    fs.close();
    assertFalse(work.exists());
    JarFile after = new JarFile(jar);
    assertEquals("<weblogic-ejb-jar/>",
                 read(after.getInputStream(after.getEntry("META-INF/weblogic-ejb-jar.xml"))));
    after.close();
  }

  @Test
  public void folderModuleIsWrittenInPlace() throws Exception {
    File dir = tempDir();
    FS fs = FS.mount(dir);
    fs.put("WEB-INF/web.xml", "<web-app/>".getBytes("UTF-8"));
    // On a folder mount, put() writes the file at once, without save().
    assertTrue(new File(dir, "WEB-INF/web.xml").isFile());
    fs.close();
    assertTrue("closing a folder module keeps it", new File(dir, "WEB-INF/web.xml").isFile());
  }

  @Test
  public void mountingWhatIsNotThereFails() throws Exception {
    try {
      // fail() is reached only if mounting a missing jar returns instead of throwing IOException.
      FS.mount(new File(tempDir(), "none.jar"));
      fail();
    } catch (IOException expected) {
    }
  }

  /** A module of an application: its path is its URI, and saving it rewrites it in the outer FS. */
  @Test
  public void nestedArchiveIsSavedIntoTheOuterFS() throws Exception {
    File base = tempDir();
    File ejbSrc = new File(base, "ejbsrc");
    write(new File(ejbSrc, "a.txt"), "a".getBytes("UTF-8"));
    File ear = new File(base, "app");
    ear.mkdirs();
    JarFileUtils.createJarFileFromDirectory(new File(ear, "ejb.jar").getPath(), ejbSrc);

    FS outer = FS.mount(ear);
    FS inner = outer.mountNested("ejb.jar");
    // A nested module's path is its entry name in the outer module, not a file path.
    assertEquals("ejb.jar", inner.getPath());
    inner.put("b.txt", "b".getBytes("UTF-8"));
    inner.save();
    inner.close();
    JarFile jf = new JarFile(new File(ear, "ejb.jar"));
    // The saved jar holds both the old entry and the new one, so saving keeps existing entries.
    assertNotNull(jf.getEntry("a.txt"));
    assertNotNull(jf.getEntry("b.txt"));
    jf.close();
  }

  @Test
  public void finderFindsClassesInWebInfClassesAndLib() throws Exception {
    File dir = tempDir();
    // One-byte class files are enough because only their bytes are read. The bytes 1 and 2 tell
    // the two sources apart.
    write(new File(dir, "WEB-INF/classes/p/A.class"), new byte[] { 1 });
    // The library's source folder is a sibling of dir, so q/B.class can be found only inside
    // WEB-INF/lib/b.jar.
    File libSrc = new File(dir.getParentFile(), dir.getName() + "-lib");
    write(new File(libSrc, "q/B.class"), new byte[] { 2 });
    new File(dir, "WEB-INF/lib").mkdirs();
    JarFileUtils.createJarFileFromDirectory(new File(dir, "WEB-INF/lib/b.jar").getPath(), libSrc);

    FSFinder finder = new FSFinder(FS.mount(dir));
    Source a = finder.getClassSource("p.A");
    Source b = finder.getClassSource("q.B");
    assertNotNull(a);
    assertNotNull(b);
    assertEquals(2, b.getBytes()[0]);
    // A class found in neither WEB-INF/classes nor a jar in WEB-INF/lib gives null.
    assertNull(finder.getClassSource("r.C"));
    finder.close();
  }

  @Test
  public void vjfReadsTheModuleFolder() throws Exception {
    File dir = tempDir();
    write(new File(dir, "META-INF/ra.xml"), "<connector/>".getBytes("UTF-8"));
    FSVJF vjf = new FSVJF(FS.mount(dir));
    // A folder mount is seen by the VJF as a directory.
    assertTrue(vjf.isDirectory());
    assertEquals("<connector/>", read(vjf.getInputStream(vjf.getEntry("META-INF/ra.xml"))));
    assertNull(vjf.getEntry("META-INF/weblogic-ra.xml"));
  }
}
