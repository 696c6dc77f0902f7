package weblogic.utils;

import java.util.Dictionary;
import java.util.StringTokenizer;

/**
 * Conversions between the text forms of settings and their values.
 */
public final class TypeConversionUtils {

  private TypeConversionUtils() {}

  /**
   * Puts the name=value pairs of a comma separated list ("a=1,b=2") into the dictionary.
   */
  public static void stringToDictionary(String s, Dictionary d) {
    stringToDictionary(s, d, ",");
  }

  /**
   * Puts the name=value pairs of a list separated by any of the delims into the dictionary,
   * both sides trimmed; an entry without '=' maps its name to "".
   */
  public static void stringToDictionary(String s, Dictionary d, String delims) {
    if (s == null) return;
    StringTokenizer st = new StringTokenizer(s, delims);
    while (st.hasMoreTokens()) {
      String entry = st.nextToken().trim();
      if (entry.length() == 0) continue;
      int eq = entry.indexOf('=');
      if (eq == -1) {
        d.put(entry, "");
      } else {
        d.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
      }
    }
  }
}
