package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class FileUtilsTest {

  @Test
  public void streamBytesAreReadToTheEnd() throws Exception {
    // a compressed stream reports 1 available byte until its end
    byte[] data = "hello, world".getBytes("UTF-8");
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    GZIPOutputStream out = new GZIPOutputStream(zipped);
    out.write(data);
    out.close();
    assertArrayEquals(data, FileUtils.getFileBytes(new GZIPInputStream(new ByteArrayInputStream(zipped.toByteArray()))));
  }
}
