package weblogic.xml.babel.parsers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.xml.babel.baseparser.SAXElementFactory;

import weblogicx.xml.stream.XMLEvent;
import weblogicx.xml.stream.XMLEventStream;
import weblogicx.xml.stream.XMLEventStreamBase;

/**
 * A sub-class of XMLEventStreamBase that overrides the methods from the base
 * class to implement a streaming XML-Babel  parser.
 */
public class BabelXMLEventStream
  extends XMLEventStreamBase
  implements StreamParserHandler {

  // fields
  private InputSource inputSource;
  private StreamParser parser;

  /**
   * Closes the byte and character streams of the input source this
   * event stream was started with.
   */
  public void endDocument(boolean exceptionOccurred) 
    throws SAXException, IOException 
  {
    // The base class runs first so its end handling completes before the streams are closed.
    super.endDocument(exceptionOccurred);
    
    // close the input stream
    InputStream is = inputSource.getByteStream();
    // Both streams are closed because an InputSource may carry either or both; a null one is
    // skipped.
    if (is != null) is.close(); 
    Reader reader = inputSource.getCharacterStream();
    if (reader != null) reader.close(); 
  }

  /**
   * Iterates over the XMLEvents defined in the specified stream and prints
   * them to std out.
   */
  public static void main(String[] args) 
    throws Exception {
    // The first argument names the document; running with no arguments fails with an index error.
    XMLEventStream es = new BabelXMLEventStream();
    es.startDocument(SAXElementFactory.createInputSource(args[0]));
    while (es.hasNext()) {
      XMLEvent ev = es.next();
      System.out.println(ev);
    }
  }

  /**
   * Implementation of the abstract method defined in the base class.  This
   * implementation calls on the StreamParser directly and gets a SAX event
   * and fires it.  
   */
  protected boolean parseSome() 
    throws SAXException  
  {
    // Returning true tells the base class the input is exhausted; false means more events may
    // follow.
    if (!parser.hasNext()) {
      return true;
    }
    else {
      parser.streamParseSome();
      return false;
    }
  }

  /**
   * Starts the underlying streaming parser on the specified input source.
   */
  public void startDocument(InputSource is) throws SAXException, IOException {
    super.startDocument(is);
    this.inputSource = is;
    // The parser is built after the base start so it delivers events to this handler with the base
    // state already set up.
    this.parser = new StreamParser(is, this);
    // Parsing is flagged as running only once the parser exists, since parseSome dereferences it.
    super.running = true;
  }
}
