package weblogic.xml.babel.baseparser;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.helpers.AttributesImpl;

import weblogic.xml.babel.parsers.SAXFeatureManager;

/**
 * Hands the base parser's elements to a SAX content handler, as the SAX features say: with
 * namespaces on, elements and attributes carry their URIs and local names and the prefix
 * mappings are reported (the xmlns attributes left out unless namespace-prefixes is on); with
 * namespaces off, only the raw names go.
 */
public class SAXAdapter {

  private static boolean feature(String id) {
    try {
      return SAXFeatureManager.getFeature(id);
    } catch (SAXNotRecognizedException e) {
      return false;
    }
  }

  public void startElement(StartElement e, ContentHandler ch) throws SAXException {
    boolean ns = feature(SAXFeatureManager.NAMESPACES);
    boolean prefixes = feature(SAXFeatureManager.NAMESPACE_PREFIXES);
    Attributes in = e.getAttributes();
    AttributesImpl atts = new AttributesImpl();
    for (int i = 0; i < in.getLength(); i++) {
      String q = in.getQName(i);
      boolean xmlns = q.equals("xmlns") || q.startsWith("xmlns:");
      if (ns && xmlns && !prefixes) continue;
      if (ns) {
        atts.addAttribute(in.getURI(i), xmlns ? "" : in.getLocalName(i), q, in.getType(i),
                          in.getValue(i));
      } else {
        atts.addAttribute("", "", q, in.getType(i), in.getValue(i));
      }
    }
    if (ns) {
      ch.startElement(e.getNamespaceURI(), e.getLocalName(), e.getRawName(), atts);
    } else {
      ch.startElement("", "", e.getRawName(), atts);
    }
  }

  public void endElement(EndElement e, ContentHandler ch) throws SAXException {
    if (feature(SAXFeatureManager.NAMESPACES)) {
      ch.endElement(e.getNamespaceURI(), e.getLocalName(), e.getRawName());
    } else {
      ch.endElement("", "", e.getRawName());
    }
  }

  public void characters(CharDataElement e, ContentHandler ch) throws SAXException {
    char[] c = e.getChars();
    ch.characters(c, 0, c.length);
  }

  public void characters(Space e, ContentHandler ch) throws SAXException {
    char[] c = e.getChars();
    ch.characters(c, 0, c.length);
  }

  public void processingInstruction(ProcessingInstruction e, ContentHandler ch)
    throws SAXException {
    ch.processingInstruction(e.getTarget(), e.getData());
  }

  public void startPrefixMapping(String prefix, String uri, ContentHandler ch)
    throws SAXException {
    if (feature(SAXFeatureManager.NAMESPACES)) ch.startPrefixMapping(prefix, uri);
  }

  public void endPrefixMapping(String prefix, ContentHandler ch) throws SAXException {
    if (feature(SAXFeatureManager.NAMESPACES)) ch.endPrefixMapping(prefix);
  }
}
