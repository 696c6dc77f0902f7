/*
 * Exercises JarFileUtils through its command-line main and its static create and expand methods.
 * The tests cover a round trip of a folder through a jar, refusal of an entry whose name leads
 * above the target folder, and recursive expansion of a jar stored inside another jar, each test
 * in its own temp directory.
 */
package weblogic.tools.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class JarFileUtilsTest {

  private static File tempDir() throws IOException {
    return Files.createTempDirectory("jfu").toFile();
  }

  private static void write(File f, String text) throws IOException {
    f.getParentFile().mkdirs();
    FileOutputStream out = new FileOutputStream(f);
    out.write(text.getBytes("UTF-8"));
    out.close();
  }

  /** The command: "create" a jar from a folder (taking its manifest), then "expand" it again. */
  @Test
  public void createThenExpandGivesTheFolderBack() throws Exception {
    File base = tempDir();
    File src = new File(base, "src");
    write(new File(src, "com/x/a.txt"), "hello");
    // The manifest is written as an ordinary file under META-INF; the Main-Class check below shows
    // that create uses it as the jar's manifest.
    write(new File(src, "META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nMain-Class: com.x.A\n\n");
    File jar = new File(base, "out.jar");
    JarFileUtils.main(new String[] { "create", jar.getPath(), src.getPath() });

    JarFile jf = new JarFile(jar);
    assertEquals("com.x.A", jf.getManifest().getMainAttributes().getValue("Main-Class"));
    assertNotNull(jf.getEntry("com/x/a.txt"));
    jf.close();

    File out = new File(base, "out");
    JarFileUtils.main(new String[] { "expand", jar.getPath(), out.getPath() });
    assertEquals("hello", new String(Files.readAllBytes(new File(out, "com/x/a.txt").toPath()), "UTF-8"));
  }

  @Test
  public void anEntryLeadingOutOfTheTargetIsRefused() throws Exception {
    File base = tempDir();
    File zip = new File(base, "evil.jar");
    ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
    // The entry name climbs one level above the target, so joining it naively onto the target
    // would write base/escaped.txt.
    zos.putNextEntry(new ZipEntry("../escaped.txt"));
    zos.write(1);
    zos.closeEntry();
    zos.close();
    File target = new File(base, "target");
    try {
      JarFileUtils.expandJarFileIntoDirectory(new JarFile(zip), target, false);
      fail("an entry outside the target was written");
    } catch (IOException expected) {
    }
    // Checked after the exception to show nothing was written outside the target before the
    // refusal.
    assertFalse(new File(base, "escaped.txt").exists());
  }

  @Test
  public void nestedArchivesAreExpandedBesideThem() throws Exception {
    File base = tempDir();
    File inner = new File(base, "in");
    write(new File(inner, "x.txt"), "x");
    File lib = new File(base, "outer/lib.jar");
    lib.getParentFile().mkdirs();
    // lib.jar is built inside the outer folder first, so the outer jar then carries it as an
    // ordinary entry.
    JarFileUtils.createJarFileFromDirectory(lib.getPath(), inner);
    File outerJar = new File(base, "outer.jar");
    JarFileUtils.createJarFileFromDirectory(outerJar.getPath(), new File(base, "outer"));
    File dest = new File(base, "dest");
    JarFileUtils.expandJarFileRecursivelyIntoDirectory(new JarFile(outerJar), dest, false);
    assertTrue(new File(dest, "lib.jar").isFile());
    // The nested jar stays as a file, and its contents are expanded into a sibling folder whose
    // name is the jar's name with a leading underscore.
    assertTrue(new File(dest, "_lib.jar/x.txt").isFile());
  }
}
