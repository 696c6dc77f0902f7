package weblogic.utils;

import java.util.StringTokenizer;

/**
 * String helpers shared by the server, its tools and the generated pages.
 */
public final class StringUtils {

  private StringUtils() {}

  /**
   * The text of an object, as a generated page hands a tag attribute on; null stays null.
   */
  public static String valueOf(Object o) {
    return o == null ? null : o.toString();
  }

  /**
   * True for null, "" and text of blanks only.
   */
  public static boolean isEmptyString(String s) {
    return s == null || s.trim().length() == 0;
  }

  /**
   * The string with blanks added on its right up to width characters; longer strings are
   * returned whole.
   */
  public static String padStringWidth(String s, int width) {
    if (s == null) s = "";
    if (s.length() >= width) return s;
    StringBuffer sb = new StringBuffer(width);
    sb.append(s);
    while (sb.length() < width) sb.append(' ');
    return sb.toString();
  }

  /**
   * The number in decimal with blanks added on its right up to width characters, as a column of
   * a text table.
   */
  public static String padStringWidth(int n, int width) {
    return padStringWidth(Integer.toString(n), width);
  }

  /**
   * The number in decimal with zeros added on its left up to width digits.
   */
  public static String padNumberWidth(long n, int width) {
    String digits = Long.toString(Math.abs(n));
    StringBuffer sb = new StringBuffer(width + 1);
    if (n < 0) sb.append('-');
    for (int i = digits.length(); i < width; i++) sb.append('0');
    return sb.append(digits).toString();
  }

  /**
   * The tokens of s between any of the characters of delims; empty tokens are skipped.
   */
  public static String[] splitCompletely(String s, String delims) {
    return splitCompletely(s, delims, false);
  }

  /**
   * The tokens of s between any of the characters of delims, with the delimiters as tokens of
   * their own when returnDelims is set; empty tokens are skipped.
   */
  public static String[] splitCompletely(String s, String delims, boolean returnDelims) {
    if (s == null) return new String[0];
    StringTokenizer st = new StringTokenizer(s, delims, returnDelims);
    String[] result = new String[st.countTokens()];
    for (int i = 0; i < result.length; i++) result[i] = st.nextToken();
    return result;
  }

  /**
   * The tokens of a list separated by blanks (spaces, tabs, line ends).
   */
  public static String[] splitCompletely(String s) {
    return splitCompletely(s, " \t\n\r\f");
  }

  /**
   * s in two at the first c: what comes before it and what comes after it ("" after, when s has
   * no c); splitCompletely splits at every one.
   */
  public static String[] split(String s, char c) {
    int i = s.indexOf(c);
    if (i == -1) return new String[] {s, ""};
    return new String[] {s.substring(0, i), s.substring(i + 1)};
  }

  /**
   * The strings one after the other with sep between them.
   */
  public static String join(String[] strings, String sep) {
    if (strings == null) return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < strings.length; i++) {
      if (i > 0) sb.append(sep);
      sb.append(strings[i]);
    }
    return sb.toString();
  }

  /**
   * s with every occurrence of from replaced by to.
   */
  public static String replaceGlobal(String s, String from, String to) {
    if (s == null || from == null || from.length() == 0) return s;
    int i = s.indexOf(from);
    if (i == -1) return s;
    StringBuffer sb = new StringBuffer(s.length() + 16);
    int start = 0;
    while (i != -1) {
      sb.append(s, start, i).append(to);
      start = i + from.length();
      i = s.indexOf(from, start);
    }
    sb.append(s, start, s.length());
    return sb.toString();
  }

  /**
   * s escaped for use inside a double-quoted Java or JavaScript string literal.
   */
  public static String escapeString(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
      case '\\': sb.append("\\\\"); break;
      case '"': sb.append("\\\""); break;
      case '\n': sb.append("\\n"); break;
      case '\r': sb.append("\\r"); break;
      case '\t': sb.append("\\t"); break;
      case '\b': sb.append("\\b"); break;
      case '\f': sb.append("\\f"); break;
      default:
        if (c < 0x20 || c > 0x7e) {
          String hex = Integer.toHexString(c);
          sb.append("\\u");
          for (int k = hex.length(); k < 4; k++) sb.append('0');
          sb.append(hex);
        } else {
          sb.append(c);
        }
      }
    }
    return sb.toString();
  }

  /**
   * A number as typed with thousands separators ("1,234.5") without its commas.
   */
  public static String takeCommasFromNumStr(String s) {
    return replaceGlobal(s, ",", "");
  }
}
