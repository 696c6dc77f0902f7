package weblogic.utils;

/**
 * Bytes as hexadecimal text and back.
 */
public final class Hex {

  private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

  private Hex() {}

  /**
   * A dump of the bytes for reading: sixteen a line, each line with its offset, the bytes in hex
   * and their printable characters.
   */
  public static String dump(byte[] b) {
    if (b == null) return "null";
    return dump(b, 0, b.length);
  }

  public static String dump(byte[] b, int off, int len) {
    StringBuffer sb = new StringBuffer(len * 4 + 16);
    for (int line = 0; line < len; line += 16) {
      String offset = Integer.toHexString(line);
      for (int i = offset.length(); i < 4; i++) sb.append('0');
      sb.append(offset).append(": ");
      for (int i = 0; i < 16; i++) {
        if (line + i < len) {
          int v = b[off + line + i] & 0xff;
          sb.append(DIGITS[v >> 4]).append(DIGITS[v & 0xf]).append(' ');
        } else {
          sb.append("   ");
        }
      }
      sb.append(' ');
      for (int i = 0; i < 16 && line + i < len; i++) {
        int v = b[off + line + i] & 0xff;
        sb.append(v >= 0x20 && v < 0x7f ? (char) v : '.');
      }
      sb.append(PlatformConstants.EOL);
    }
    return sb.toString();
  }

  /**
   * The first len bytes as hex digits, two a byte.
   */
  public static String asHex(byte[] b, int len) {
    char[] c = new char[len * 2];
    for (int i = 0; i < len; i++) {
      int v = b[i] & 0xff;
      c[2 * i] = DIGITS[v >> 4];
      c[2 * i + 1] = DIGITS[v & 0xf];
    }
    return new String(c);
  }

  /**
   * The bytes that the first len hex digits (as characters of a byte array) stand for.
   */
  public static byte[] fromHexString(byte[] hex, int len) {
    byte[] out = new byte[len / 2];
    for (int i = 0; i < out.length; i++) {
      out[i] = (byte) ((digit((char) hex[2 * i]) << 4) | digit((char) hex[2 * i + 1]));
    }
    return out;
  }

  public static boolean isHexChar(char c) {
    return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
  }

  private static int digit(char c) {
    int d = Character.digit(c, 16);
    if (d < 0) throw new NumberFormatException("Not a hex digit: '" + c + "'");
    return d;
  }
}
