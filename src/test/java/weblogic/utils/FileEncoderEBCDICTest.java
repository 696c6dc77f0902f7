/*
 * Checks FileEncoderEBCDIC on a single file and, through FileListUtil, on a folder tree. The
 * original bytes are kept in a copy named with an _orig suffix, and the file is rewritten in the
 * platform default charset. A second run leaves a converted file unchanged, and in a tree only
 * files with a listed suffix are touched.
 */
package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;

public class FileEncoderEBCDICTest {

  @Test
  public void convertsAFileAndKeepsTheOriginal() throws Exception {
    File dir = Files.createTempDirectory("ebc").toFile();
    File f = new File(dir, "f.txt");
    byte[] latin1 = {'c', 'a', 'f', (byte) 0xe9, '\n'};
    Files.write(f.toPath(), latin1);
    FileEncoderEBCDIC.main(new String[] {f.getPath()});
    assertArrayEquals(latin1, Files.readAllBytes(new File(dir, "f.txt_orig").toPath()));
    byte[] converted = "caf\u00e9\n".getBytes(Charset.defaultCharset());
    assertArrayEquals(converted, Files.readAllBytes(f.toPath()));
    // a second run leaves the converted file alone
    new FileEncoderEBCDIC().encodeFile(f.getPath());
    assertArrayEquals(converted, Files.readAllBytes(f.toPath()));
    // The repeat run also leaves no _ebcdic file behind.
    assertTrue(!new File(dir, "f.txt_ebcdic").exists());
  }

  @Test
  public void convertsTheFilesOfATreeBySuffix() throws Exception {
    File dir = Files.createTempDirectory("ebctree").toFile();
    new File(dir, "sub").mkdirs();
    Files.write(new File(dir, "sub/a.txt").toPath(), "a".getBytes());
    Files.write(new File(dir, "b.bin").toPath(), "b".getBytes());
    FileListUtil.encodeAllFiles(dir.getPath(), new FileEncoderEBCDIC(), new String[] {".txt", ".xml"});
    assertTrue(new File(dir, "sub/a.txt_orig").exists());
    // .bin is not in the suffix list, so that file is neither converted nor copied.
    assertTrue(!new File(dir, "b.bin_orig").exists());
  }
}
