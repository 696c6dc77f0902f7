package weblogic.xml.babel.reader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * Makes the reader of an XML document's bytes, in the encoding that its byte order mark or its
 * XML declaration gives (UTF-8 when neither does).
 */
public final class XmlReader {

  private XmlReader() {}

  public static Reader createReader(InputStream in) throws IOException {
    BufferedInputStream bin = new BufferedInputStream(in);
    bin.mark(256);
    byte[] head = new byte[200];
    int n = 0;
    int r;
    while (n < head.length && (r = bin.read(head, n, head.length - n)) > 0) n += r;
    bin.reset();
    String enc = encodingOf(head, n);
    if (enc.equals("UTF-8") && n >= 3 && (head[0] & 0xff) == 0xef && (head[1] & 0xff) == 0xbb
        && (head[2] & 0xff) == 0xbf) {
      bin.skip(3);
    }
    try {
      return new InputStreamReader(bin, enc);
    } catch (UnsupportedEncodingException e) {
      throw new UnsupportedEncodingException("The document's encoding is not supported: " + enc);
    }
  }

  /** The encoding of a document that starts with the n bytes. */
  static String encodingOf(byte[] b, int n) {
    if (n >= 2 && (b[0] & 0xff) == 0xfe && (b[1] & 0xff) == 0xff) return "UTF-16";
    if (n >= 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xfe) return "UTF-16";
    if (n >= 4 && b[0] == 0 && b[1] == '<' && b[2] == 0 && b[3] == '?') return "UTF-16BE";
    if (n >= 4 && b[0] == '<' && b[1] == 0 && b[2] == '?' && b[3] == 0) return "UTF-16LE";
    String head;
    try {
      head = new String(b, 0, n, "ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      return "UTF-8";
    }
    if (!head.startsWith("<?xml") && !head.startsWith("\u00ef\u00bb\u00bf<?xml")) return "UTF-8";
    int end = head.indexOf("?>");
    int e = head.indexOf("encoding");
    if (e == -1 || (end != -1 && e > end)) return "UTF-8";
    int q = e + 8;
    while (q < head.length() && head.charAt(q) != '"' && head.charAt(q) != '\'') q++;
    if (q >= head.length()) return "UTF-8";
    int q2 = head.indexOf(head.charAt(q), q + 1);
    return q2 == -1 ? "UTF-8" : head.substring(q + 1, q2);
  }
}
