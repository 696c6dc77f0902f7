package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;

/**
 * Small writing helpers shared by the codecs.
 */
class Util {
  /** Writes an empty element marked as null. */
  static boolean encodeNull(Writer out, String elementName) throws IOException {
    out.write("<");
    out.write(elementName);
    out.write(" xsi:null='1'/>");
    return true;
  }

  /** Writes text with the XML markup characters escaped. */
  static void writeEncoded(Writer out, String text) throws IOException {
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': out.write("&lt;"); break;
        case '>': out.write("&gt;"); break;
        case '&': out.write("&amp;"); break;
        case '\'': out.write("&apos;"); break;
        case '"': out.write("&quot;"); break;
        default: out.write(c);
      }
    }
  }
}
