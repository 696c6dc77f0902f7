package weblogic.xml.babel.helpers;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A content handler that prints the events it gets (verbose) or only counts them (quiet).
 */
public class SAXContentHandlerImpl implements ContentHandler {

  private boolean verbose;
  private boolean quiet;
  private int elements;
  private int characters;

  public void setVerbose() {
    verbose = true;
    quiet = false;
  }

  public void setQuiet() {
    quiet = true;
    verbose = false;
  }

  public int getElementCount() {
    return elements;
  }

  public int getCharacterCount() {
    return characters;
  }

  private void say(String s) {
    if (!quiet) System.out.println(s);
  }

  public void setDocumentLocator(Locator locator) {}

  public void startDocument() {
    say("startDocument");
  }

  public void endDocument() {
    say("endDocument (" + elements + " elements, " + characters + " characters)");
  }

  public void startPrefixMapping(String prefix, String uri) {
    say("startPrefixMapping " + prefix + "=" + uri);
  }

  public void endPrefixMapping(String prefix) {
    say("endPrefixMapping " + prefix);
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException {
    elements++;
    if (quiet) return;
    StringBuffer sb = new StringBuffer("startElement {" + uri + "}" + localName + " (" + qName + ")");
    if (verbose) {
      for (int i = 0; i < atts.getLength(); i++) {
        sb.append(' ').append(atts.getQName(i)).append("=\"").append(atts.getValue(i)).append('"');
      }
    }
    say(sb.toString());
  }

  public void endElement(String uri, String localName, String qName) {
    say("endElement {" + uri + "}" + localName + " (" + qName + ")");
  }

  public void characters(char[] ch, int start, int length) {
    characters += length;
    if (verbose) say("characters [" + new String(ch, start, length) + "]");
  }

  public void ignorableWhitespace(char[] ch, int start, int length) {
    characters += length;
  }

  public void processingInstruction(String target, String data) {
    say("processingInstruction " + target + " " + data);
  }

  public void skippedEntity(String name) {
    say("skippedEntity " + name);
  }
}
