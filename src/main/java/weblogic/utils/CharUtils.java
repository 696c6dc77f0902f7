package weblogic.utils;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Helpers for characters of generated source.
 */
public final class CharUtils {

  private CharUtils() {}

  /**
   * The text with each character that the encoding cannot write replaced by its Java unicode
   * escape (\\uXXXX); the text as it is when no encoding (or an unknown one) is given.
   */
  public static String unicodeEscapeInvalidChars(String s, String encoding) {
    if (s == null || encoding == null || !Charset.isSupported(encoding)) return s;
    CharsetEncoder enc = Charset.forName(encoding).newEncoder();
    StringBuffer sb = null;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (enc.canEncode(c)) {
        if (sb != null) sb.append(c);
      } else {
        if (sb == null) sb = new StringBuffer(s.substring(0, i));
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int k = hex.length(); k < 4; k++) sb.append('0');
        sb.append(hex);
      }
    }
    return sb == null ? s : sb.toString();
  }
}
