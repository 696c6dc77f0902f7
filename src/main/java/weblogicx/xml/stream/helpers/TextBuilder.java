package weblogicx.xml.stream.helpers;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.CharacterDataEvent;
import weblogicx.xml.stream.EndElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * Reads the text of the element being read.
 */
public final class TextBuilder {

  private TextBuilder() {}

  /**
   * The text of the rest of the element being read, that of its child elements included; takes
   * the events up to and including its end (or to the end of the stream).
   */
  public static String process(XMLEventStream stream) throws SAXException {
    StringBuffer sb = new StringBuffer();
    int depth = 0;
    while (stream.hasNext()) {
      XMLEvent ev = stream.next();
      if (ev instanceof StartElementEvent) {
        depth++;
      } else if (ev instanceof EndElementEvent) {
        if (depth == 0) break;
        depth--;
      } else if (ev instanceof CharacterDataEvent) {
        sb.append(((CharacterDataEvent) ev).getContent());
      }
    }
    return sb.toString();
  }
}
