package weblogic.utils;

/**
 * Helpers for arrays.
 */
public final class ArrayUtils {

  private ArrayUtils() {}

  /** The elements separated by blanks, as a command line reads. */
  public static String toString(Object[] a) {
    if (a == null) return "null";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < a.length; i++) {
      if (i > 0) sb.append(' ');
      sb.append(a[i]);
    }
    return sb.toString();
  }

  /** The characters of big-endian byte pairs (UTF-16BE); a last odd byte is left out. */
  public static char[] bytes2chars(byte[] b) {
    char[] c = new char[b.length / 2];
    for (int i = 0; i < c.length; i++) {
      c[i] = (char) (((b[2 * i] & 0xff) << 8) | (b[2 * i + 1] & 0xff));
    }
    return c;
  }
}
