package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Getopt2Test {

  @Test
  public void aCloneParsesAndSetsWithoutChangingTheOriginal() throws Exception {
    Getopt2 opts = new Getopt2();
    opts.addOption("d", "dir", "output folder");
    opts.addMultiOption("lib", "jar", "a library");
    opts.grok(new String[] {"-d", "out", "-lib", "a.jar"});
    Getopt2 copy = (Getopt2) opts.clone();
    copy.grok(new String[] {"-lib", "b.jar"});
    copy.setOption("d", "other");
    assertEquals("out", opts.getOption("d"));
    assertArrayEquals(new String[] {"a.jar"}, opts.getMultiOption("lib", null));
    assertArrayEquals(new String[] {"a.jar", "b.jar"}, copy.getMultiOption("lib", null));
  }
}
