package weblogic.jms.store;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Test;

/** The store's own exerciser, TestStoreIOStream, on a file store. */
public class TestStoreIOStreamTest {

  private static String run(String args) {
    StringWriter out = new StringWriter();
    TestStoreIOStream.main(args, new PrintWriter(out));
    return out.toString();
  }

  /**
   * Writes, reads, state changes, deletes, flushes and reopen-and-recover checks all agree with
   * what was written; a second run recovers what the first left.
   */
  @Test
  public void fileStorePassesTheExerciser() throws Exception {
    File dir = Files.createTempDirectory("jmsstore").toFile();
    String args = "-d " + dir.getPath() + " -n 700 -m 60 -l 600 -wprecover 151 -wpclean 400";
    String out = run(args);
    assertTrue(out, out.indexOf("Exception") < 0);
    assertTrue(out, out.indexOf("recovers 4") >= 0);
    assertTrue(out, out.indexOf("writes   700") >= 0);
    out = run(args);
    assertTrue(out, out.indexOf("Exception") < 0);
    out = run(args + " -clean");
    assertTrue(out, out.indexOf("CLEANUP - deleted ") >= 0);
    assertTrue(out, out.indexOf("Exception") < 0);
  }

  /** A write policy the store does not know stops the run before any store is opened. */
  @Test
  public void unknownWritePolicyIsRefused() {
    try {
      run("-syncPolicy Sometimes");
      fail("ran with an unknown policy");
    } catch (NumberFormatException expected) {
    }
  }
}
