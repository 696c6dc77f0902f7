/*
 * Each test makes a fresh temporary root, points weblogic.RootDirectory at it and sets
 * weblogic.Domain to d1, lays out empty files, and asks BootStrap's static methods for the domain
 * directory, resolved paths and boot files. tearDown clears both properties and deletes the tree,
 * so one test's files and settings do not leak into the next.
 */
package weblogic.management.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;

/**
 * Where the server finds its domain folder and config.xml, in the current and the older layout.
 */
public class BootStrapTest {

  private File root;

  @After
  public void tearDown() {
    System.clearProperty("weblogic.RootDirectory");
    System.clearProperty("weblogic.Domain");
    if (root != null) delete(root);
  }

  /**
   * Deletes depth first, children before their folder, since File.delete removes only empty
   * directories; listFiles returns null for a plain file, which ends the recursion.
   */
  private static void delete(File f) {
    File[] children = f.listFiles();
    for (int i = 0; children != null && i < children.length; i++) delete(children[i]);
    f.delete();
  }

  private File newRoot() throws Exception {
    // createTempFile reserves a unique name as a file; deleting it and then creating a directory
    // of that name gives a new empty folder.
    root = File.createTempFile("domain", "");
    root.delete();
    root.mkdirs();
    System.setProperty("weblogic.RootDirectory", root.getPath());
    System.setProperty("weblogic.Domain", "d1");
    return root;
  }

  private static void touch(File f) throws Exception {
    // Parent folders are made first so that nested paths such as config/d1/config.xml can be
    // created.
    f.getParentFile().mkdirs();
    new FileWriter(f).close();
  }

  @Test
  public void configInTheRootMakesTheRootTheDomainDirectory() throws Exception {
    File r = newRoot();
    touch(new File(r, "config.xml"));
    touch(new File(r, "config/d1/config.xml"));
    // A config.xml in the root selects the current layout, even though config/d1/config.xml exists
    // as well.
    assertFalse(BootStrap.getBackWardsCompatibiltyBootMode());
    assertEquals(r.getPath(), BootStrap.getDomainDirectory());
    assertEquals(new File(r, "applications").getPath(),
                 BootStrap.getPathRelativeDomainDir("applications"));
  }

  @Test
  public void onlyTheOlderLayoutBootsInBackwardsMode() throws Exception {
    File r = newRoot();
    touch(new File(r, "config/d1/config.xml"));
    assertTrue(BootStrap.getBackWardsCompatibiltyBootMode());
    // Without a root config.xml, the domain directory becomes root/config/<Domain>, here
    // config/d1.
    assertEquals(new File(new File(r, "config"), "d1").getPath(), BootStrap.getDomainDirectory());
  }

  @Test
  public void relativePathsResolveAgainstTheRootAndMissingBootFilesAreNull() throws Exception {
    File r = newRoot();
    // A relative path resolves to a File under the root; an absolute path comes back unchanged.
    assertEquals(new File(r, "apps/a.ear"), BootStrap.apply("apps/a.ear"));
    File abs = new File(r, "x").getAbsoluteFile();
    assertEquals(abs, BootStrap.apply(abs.getPath()));
    // The file looked for is the prefix plus the name, SecurityConfig.xml, in the root; the result
    // is null until the file exists, then its absolute path.
    assertNull(BootStrap.getBootStrapFileAbsolutePath("Security", "Config.xml"));
    touch(new File(r, "SecurityConfig.xml"));
    assertEquals(new File(r, "SecurityConfig.xml").getAbsolutePath(),
                 BootStrap.getBootStrapFileAbsolutePath("Security", "Config.xml"));
  }
}
