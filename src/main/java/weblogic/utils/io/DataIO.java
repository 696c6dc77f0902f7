package weblogic.utils.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UTFDataFormatException;
import java.nio.charset.StandardCharsets;

/**
 * Strings in data streams without DataOutput.writeUTF's limit of 65535 bytes: the UTF-8 bytes
 * behind their length, an unsigned short, or 0xFFFF and then an int for longer strings.
 */
public final class DataIO {

  private DataIO() {}

  public static void writeUTF(DataOutput out, String s) throws IOException {
    byte[] b = s.getBytes(StandardCharsets.UTF_8);
    if (b.length < 0xFFFF) {
      out.writeShort(b.length);
    } else {
      out.writeShort(0xFFFF);
      out.writeInt(b.length);
    }
    out.write(b);
  }

  public static String readUTF(DataInput in) throws IOException {
    int len = in.readUnsignedShort();
    if (len == 0xFFFF) {
      len = in.readInt();
      if (len < 0) throw new UTFDataFormatException("Negative string length " + len);
    }
    byte[] b = new byte[len];
    in.readFully(b);
    return new String(b, StandardCharsets.UTF_8);
  }
}
