package weblogic.xml.babel.parsers;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import weblogic.xml.babel.baseparser.BaseParser;
import weblogic.xml.babel.baseparser.CharDataElement;
import weblogic.xml.babel.baseparser.Element;
import weblogic.xml.babel.baseparser.EndElement;
import weblogic.xml.babel.baseparser.ParseException;
import weblogic.xml.babel.baseparser.PrefixMapping;
import weblogic.xml.babel.baseparser.ProcessingInstruction;
import weblogic.xml.babel.baseparser.SAXAdapter;
import weblogic.xml.babel.baseparser.SAXElementFactory;
import weblogic.xml.babel.baseparser.StartElement;
import weblogic.xml.babel.scanner.ScannerException;

/**
 * A parser that its user drives: each streamParseSome parses the next piece of the document and
 * hands it to the handler as SAX events (text outside the root element, comments and the XML
 * declaration are left out).
 */
public class StreamParser extends BaseParser {

  private final StreamParserHandler handler;
  private final SAXAdapter adapter = new SAXAdapter();

  public StreamParser(InputSource is, StreamParserHandler handler)
    throws SAXException, IOException {
    this.handler = handler;
    try {
      init(is);
    } catch (ScannerException e) {
      throw SAXElementFactory.createSAXParseException(e, SAXElementFactory.createLocator(this));
    }
  }

  protected void putNamespaceURI(String prefix, String uri) throws SAXException {
    super.putNamespaceURI(prefix, uri);
    adapter.startPrefixMapping(prefix, uri, handler);
  }

  protected void removeNamespaceURI(Object[] outOfScope) throws SAXException {
    super.removeNamespaceURI(outOfScope);
    for (int i = 0; i < outOfScope.length; i++) {
      adapter.endPrefixMapping(((PrefixMapping) outOfScope[i]).getPrefix(), handler);
    }
  }

  /** Parses the next piece of the document and hands it to the handler. */
  public void streamParseSome() throws SAXException {
    Element e;
    try {
      e = parseSome();
    } catch (ScannerException ex) {
      throw fail(ex);
    } catch (ParseException ex) {
      throw fail(ex);
    } catch (IOException ex) {
      throw fail(ex);
    }
    switch (e.type) {
    case Element.START_ELEMENT:
      adapter.startElement((StartElement) e, handler);
      break;
    case Element.END_ELEMENT:
      adapter.endElement((EndElement) e, handler);
      removeNamespaceURI(outOfScopeNameSpace);
      break;
    case Element.PROCESSING_INSTRUCTION:
      if (!e.getRawName().equalsIgnoreCase("xml")) {
        adapter.processingInstruction((ProcessingInstruction) e, handler);
      }
      break;
    case Element.CHAR_DATA:
    case Element.SPACE:
      if (inDocument()) adapter.characters((CharDataElement) e, handler);
      break;
    default:
      break;
    }
  }

  private SAXParseException fail(Exception e) {
    return SAXElementFactory.createSAXParseException(e, SAXElementFactory.createLocator(this));
  }
}
