package weblogic.xml.process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a document for a processor: it parses the document and calls the processor's preProc
 * and postProc for each element with the element's context. The document's DTD is taken from the
 * local resource named for its public id (never fetched from the network); the document is
 * validated against it when validation is asked for and that resource is there.
 */
public class ProcessorDriver {

  private final InProcessor processor;
  private final String publicId;
  private final String localDTDResourceName;
  private final boolean validate;

  public ProcessorDriver(InProcessor processor, String publicId, String localDTDResourceName,
                         boolean validate) {
    this.processor = processor;
    this.publicId = publicId;
    this.localDTDResourceName = localDTDResourceName;
    this.validate = validate;
  }

  public String getPublicId() {
    return publicId;
  }

  public void process(File file) throws IOException, XMLParsingException, XMLProcessingException {
    InputSource is = new InputSource(file.toURI().toString());
    process(is);
  }

  public void process(InputStream in) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(in));
  }

  public void process(Reader r) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(r));
  }

  public void process(String uri) throws IOException, XMLParsingException, XMLProcessingException {
    File f = new File(uri);
    if (f.exists()) {
      process(f);
    } else {
      process(new InputSource(uri));
    }
  }

  public void process(InputSource is) throws IOException, XMLParsingException, XMLProcessingException {
    URL dtd = localDTDResourceName == null ? null
      : processor.getClass().getResource(localDTDResourceName);
    SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
    factory.setNamespaceAware(false);
    factory.setValidating(validate && dtd != null);
    Handler h = new Handler(dtd);
    try {
      SAXParser parser = factory.newSAXParser();
      parser.parse(is, h);
    } catch (ParserConfigurationException e) {
      throw new XMLParsingException(e);
    } catch (SAXProcessorException e) {
      Exception nested = e.getException();
      throw new XMLProcessingException(e.getMessage(), nested != null ? nested : e);
    } catch (SAXParseException e) {
      throw new XMLParsingException("Line " + e.getLineNumber() + ", column "
                                    + e.getColumnNumber() + ": " + e.getMessage(), e);
    } catch (SAXException e) {
      Exception nested = e.getException();
      if (nested instanceof SAXProcessorException) {
        throw new XMLProcessingException(nested.getMessage(), nested);
      }
      throw new XMLParsingException(e);
    }
  }

  /** Turns the parser's events into the processor's calls. */
  private final class Handler extends DefaultHandler {
    private final URL dtd;
    private final ArrayList stack = new ArrayList();

    Handler(URL dtd) {
      this.dtd = dtd;
    }

    public InputSource resolveEntity(String pubId, String systemId) throws IOException {
      if (dtd != null && (pubId == null || pubId.equals(publicId))) {
        InputSource is = new InputSource(dtd.openStream());
        is.setSystemId(dtd.toString());
        return is;
      }
      // nothing is fetched: a DTD without a local copy reads as empty
      return new InputSource(new StringReader(""));
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
      throws SAXException {
      ProcessingContext parent = stack.isEmpty() ? null
        : (ProcessingContext) stack.get(stack.size() - 1);
      ProcessingContext ctx = new ProcessingContext(parent, qName, new AttributesImpl(atts));
      stack.add(ctx);
      processor.preProc(ctx);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
      ProcessingContext ctx = (ProcessingContext) stack.remove(stack.size() - 1);
      processor.postProc(ctx);
    }

    public void characters(char[] ch, int start, int length) {
      if (!stack.isEmpty()) {
        ((ProcessingContext) stack.get(stack.size() - 1)).addText(ch, start, length);
      }
    }

    public void error(SAXParseException e) throws SAXException {
      throw e;
    }
  }
}
