package weblogic.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Dictionary;
import java.util.StringTokenizer;

/**
 * Parsing of the parts of HTTP requests: escaped text, query strings and the Authorization
 * header.
 */
public final class HttpParsing {

  private HttpParsing() {}

  /**
   * The text with its %XX escapes replaced by the bytes they stand for, read as UTF-8; a '%'
   * without two hex digits after it stays as it is.
   */
  public static String unescape(String s) {
    if (s == null || s.indexOf('%') == -1) return s;
    ByteArrayOutputStream out = new ByteArrayOutputStream(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '%' && i + 2 < s.length()
          && Character.digit(s.charAt(i + 1), 16) != -1 && Character.digit(s.charAt(i + 2), 16) != -1) {
        out.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
        i += 2;
      } else {
        byte[] b;
        try {
          b = String.valueOf(c).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
          b = new byte[] {(byte) c};
        }
        out.write(b, 0, b.length);
      }
    }
    try {
      return out.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      return out.toString();
    }
  }

  /**
   * Puts the name=value pairs of a query string ("a=1&amp;b=x%20y") into the dictionary,
   * unescaped ('+' is a blank); a name without '=' maps to "".
   */
  public static void parseQueryString(String query, Dictionary d) {
    if (query == null) return;
    StringTokenizer st = new StringTokenizer(query, "&");
    while (st.hasMoreTokens()) {
      String pair = st.nextToken();
      int eq = pair.indexOf('=');
      String name = eq == -1 ? pair : pair.substring(0, eq);
      String value = eq == -1 ? "" : pair.substring(eq + 1);
      if (name.length() == 0) continue;
      d.put(unescape(name.replace('+', ' ')), unescape(value.replace('+', ' ')));
    }
  }

  /**
   * The user name and password of a Basic Authorization header ("Basic dXNlcjpwYXNz"), the
   * password null when there is none; null when the header is not Basic or not readable.
   */
  public static String[] getAuthInfo(String header) {
    if (header == null) return null;
    header = header.trim();
    if (!header.regionMatches(true, 0, "Basic ", 0, 6)) return null;
    String decoded;
    try {
      decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), "ISO-8859-1");
    } catch (IllegalArgumentException e) {
      return null;
    } catch (UnsupportedEncodingException e) {
      return null;
    }
    int colon = decoded.indexOf(':');
    if (colon == -1) return new String[] {decoded, null};
    return new String[] {decoded.substring(0, colon), decoded.substring(colon + 1)};
  }
}
