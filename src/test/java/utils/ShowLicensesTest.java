/*
 * Runs the licence commands showLicenses and writeLicense inside this JVM, with bea.home pointing
 * at a new temporary folder, and captures what they print to System.out. The tests check that the
 * output is a usage text when the folder has no license.bea and something else once an empty
 * license.bea exists. They also check that writeLicense -nowrite reports the file it found and
 * then a line saying no licences were found. Each test sets home and the property itself, and
 * tearDown removes both.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

/**
 * utils.showLicenses prints what the licence library finds, and its usage when bea.home holds
 * no license.bea.
 */
public class ShowLicensesTest {

  private File home;

  @After
  public void tearDown() {
    // The property is cleared before anything else, so a later test never sees the deleted folder.
    // The file comes out first because a folder that still has files in it is not deleted.
    System.clearProperty("bea.home");
    if (home != null) {
      new File(home, "license.bea").delete();
      home.delete();
    }
  }

  private static String run() throws Exception {
    return run(false);
  }

  private static String run(boolean report) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Autoflush is on and the old stream is put back in finally, so the captured bytes are
    // complete even when main throws.
    System.setOut(new PrintStream(bytes, true));
    try {
      if (report) writeLicense.main(new String[] {"-nowrite"});
      else showLicenses.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    return bytes.toString();
  }

  @Test
  public void showsUsageWithoutALicenseFileAndTheLibrarysAnswerWithOne() throws Exception {
    // The temporary file is made only to reserve a unique name, then replaced by a folder with
    // that name.
    home = File.createTempFile("beahome", "");
    home.delete();
    home.mkdirs();
    System.setProperty("bea.home", home.getPath());
    assertTrue(run().startsWith("Usage:"));

    // The licence file is created empty.
    new FileWriter(new File(home, "license.bea")).close();
    String out = run();
    assertFalse(out.startsWith("Usage:"));
    assertTrue(out.trim().length() > 0);
  }

  /** writeLicense -nowrite prints the report: the licence file it found and the library's answer. */
  @Test
  public void writeLicenseReportsTheFileAndNoValidKeys() throws Exception {
    home = File.createTempFile("beahome", "");
    home.delete();
    home.mkdirs();
    System.setProperty("bea.home", home.getPath());
    new FileWriter(new File(home, "license.bea")).close();
    String out = run(true);
    assertTrue(out, out.indexOf("Found license file: " + new File(home, "license.bea")) != -1);
    int keys = out.indexOf("License keys valid on this host");
    assertTrue(out, keys != -1 && out.indexOf("No licenses found.", keys) != -1);
  }
}
