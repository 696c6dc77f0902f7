/*
 * Drives the Babel base parser as a SAX XMLReader. parse(InputSource) initialises the base parser
 * through subinit, calls startDocument on the content handler, calls saxParseSome while hasNext()
 * is true, then calls endDocument. Each saxParseSome call pulls one Element from
 * BaseParser.parseSome, dispatches on its type to the SAXAdapter, and the adapter forwards it to
 * the content handler. Scanner, parse and I/O failures become SAXParseExceptions passed to the
 * error handler's fatalError, and namespace scope changes made by the base class are mirrored as
 * prefix-mapping callbacks. The static main, outputTest and timeTest methods are command-line
 * harnesses.
 */
package weblogic.xml.babel.parsers;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

import weblogic.xml.babel.baseparser.BaseParser;
import weblogic.xml.babel.baseparser.CharDataElement;
import weblogic.xml.babel.baseparser.Element;
import weblogic.xml.babel.baseparser.EndElement;
import weblogic.xml.babel.baseparser.ParseException;
import weblogic.xml.babel.baseparser.PrefixMapping;
import weblogic.xml.babel.baseparser.ProcessingInstruction;
import weblogic.xml.babel.baseparser.SAXAdapter;
import weblogic.xml.babel.baseparser.SAXElementFactory;
import weblogic.xml.babel.baseparser.Space;
import weblogic.xml.babel.baseparser.StartElement;
import weblogic.xml.babel.helpers.Outputter;
import weblogic.xml.babel.helpers.SAXContentHandlerImpl;
import weblogic.xml.babel.helpers.SAXErrorHandlerImpl;
import weblogic.xml.babel.reader.XmlReader;
import weblogic.xml.babel.scanner.ScannerException;

/*
 *  A SAX Driver on top of the Babel base parser.
 */

public class SAXDriver
  extends  BaseParser
  implements  XMLReader {

  private static final boolean debug = false;

  /**
   * One adapter per driver; it turns each Babel element into the matching ContentHandler callback
   * on the handler passed with it.
   */
  SAXAdapter saxAdapter = new SAXAdapter();
  SAXElementFactory saxElementFactory = new SAXElementFactory();

  /**
   * Has no default, and parse and saxParseSome call it directly, so setContentHandler must be
   * called before parse.
   */
  ContentHandler contentHandler;
  /**
   * Defaults to SAXErrorHandlerImpl so that subinit and saxParseSome have a handler for fatal
   * errors even when the caller never sets one.
   */
  ErrorHandler errorHandler = new SAXErrorHandlerImpl();
  DTDHandler dtdHandler;
  EntityResolver entityResolver;

  SAXFeatureManager saxFeatureManager = new SAXFeatureManager();

/*--------------------  SAX Methods ----------------------*/

  public ContentHandler getContentHandler() {
    return contentHandler;
  }

  public DTDHandler getDTDHandler() {
    return dtdHandler;
  }

  public EntityResolver getEntityResolver() {
    return entityResolver;
  }

  public ErrorHandler getErrorHandler() {
    return errorHandler;
  }

  public boolean getFeature(String featureId)
    throws SAXNotRecognizedException,  SAXNotSupportedException {
    return  SAXFeatureManager.getFeature(featureId);
  }

  /**
   * Builds a new locator over this parser on every call, so it reports the parser's position at
   * the time of the call.
   */
  public Locator getLocator() {
    return  SAXElementFactory.createLocator(this);
  }

  /**
   * Every property name is rejected with SAXNotSupportedException, never with
   * SAXNotRecognizedException.
   */
  public Object getProperty(String name)
    throws SAXNotRecognizedException,  SAXNotSupportedException {
    throw  new SAXNotSupportedException("Do not support property: "+name);
  }

  // The main program just acts as a SAX test.
  public static void main(String argv[]) {
    // The argument count picks the mode: two arguments run timeTest, for example "doc.xml 10"
    // parses doc.xml ten times; three run outputTest; any other count does one verbose parse of
    // argv[0].
    boolean timeFlag = false;
    boolean outFlag = false;
    if (argv.length == 2) {
      timeFlag = true;
    }
    if (argv.length == 3) {
      outFlag = true;
    }
    if (outFlag) {
      outputTest(argv[0], argv[1], argv[2]);
    }
    else if (timeFlag) {
      // parseInt runs outside any try, so a non-numeric count ends main with a
      // NumberFormatException.
      timeTest(argv[0], Integer.parseInt(argv[1]));
    }
    else {

      try {
        // With no arguments, argv[0] throws here inside the try and is printed by the final catch.
        InputSource is = SAXElementFactory.createInputSource(argv[0]);
        SAXDriver driver = new SAXDriver();
        driver.setFeature("http://xml.org/sax/features/validation", false);
        driver.setFeature("http://xml.org/sax/features/namespaces", true); //try to make namespace awares work

        System.out.println("------ Features --------");
        System.out.println("validation set to "+driver.getFeature("http://xml.org/sax/features/validation"));
        System.out.println("namespace set to "+driver.getFeature("http://xml.org/sax/features/namespaces"));
        SAXErrorHandlerImpl errorHandler = new SAXErrorHandlerImpl();
        SAXContentHandlerImpl cHandler = new SAXContentHandlerImpl();
        cHandler.setVerbose();
        driver.setContentHandler(cHandler);
        driver.setErrorHandler(errorHandler);
        driver.parse(is);
      }
      catch (SAXParseException e) {
        System.out.println("----- SAXParseException ----");
        System.out.println(e);
        e.printStackTrace();
      }
      catch (SAXException e) {
        System.out.println("----- SAXException ----");
        System.out.println(e);
        e.printStackTrace();
      }
      catch (Exception e) {
        System.out.println("-----JAVA   ----"); // this is mostly for debug.
        e.printStackTrace();
      }
    }
  }

  /**
   * Parses argv through an Outputter built with argv3, prints its diagnostic, then hands argv2 to
   * getOutputXML; the file stream is closed in finally whether or not parsing fails.
   */
  public static void outputTest(String argv, String argv2, String argv3) {

    String xmlFile = argv;
    FileInputStream in = null;
    try {
      in = new FileInputStream(xmlFile);
      Reader r = XmlReader.createReader(new BufferedInputStream(in));
      InputSource is = new InputSource(r);
      SAXDriver driver = new SAXDriver();
      SAXErrorHandlerImpl errorHandler = new SAXErrorHandlerImpl();
      Outputter outputter = new Outputter(false, argv3);
      driver.setContentHandler(outputter);
      driver.setErrorHandler(errorHandler);
      driver.parse(is);
      String diag = outputter.getDiagnostic(true);
      System.out.println(diag);
      outputter.getOutputXML(argv2);
    }
    catch (SAXParseException e) {
      System.out.println("----- SAXParseException ----");
      System.out.println(e);
      e.printStackTrace();
    }
    catch (Exception e) {
      System.out.println("-----JAVA   ----"); // this is mostly for debug.
      e.printStackTrace();
    }
    finally {
      if (in != null) {
        try { in.close(); } catch (IOException e) { }
      }
    }
  }

  public void parse(String uri)
    throws IOException,  SAXException {
    // The uri becomes the system id of a new InputSource, and the overload below does the actual
    // parsing.
    InputSource is = new InputSource(uri);
    parse(is);
  }

  public void parse(InputSource is)
    throws IOException,  SAXException {
    // subinit must come before startDocument so the base parser has its input before any events
    // are produced.
    subinit(is);
    contentHandler.startDocument();
    while (hasNext()) saxParseSome();
    // Reached only when no exception escaped the loop; a thrown fatal error skips endDocument.
    contentHandler.endDocument();
  }

  /**
   *  Called when entering scope of new namespace URI.
   *  Since base class set up namespaceTable mapping and changed the stack
   *  context, coordinate that change with the SAX contentHandler
   */
  protected void putNamespaceURI(String prefix, String uri)
    throws SAXException {
    // The base class updates its namespace table first, so the content handler is told of the
    // mapping only after the parser itself knows it.
    super.putNamespaceURI(prefix, uri);
    saxAdapter.startPrefixMapping(prefix, uri, contentHandler);
  }

  /**
   *  Called when leaving scope of some namespace URI(s)
   *  Coordinate with SAX contentHandler whenever any matching
   *  namespace URI for a SAX prefix mapping was just removed from the stack. 
   */
  protected void removeNamespaceURI(Object[] outOfScopeNamespace)
    throws SAXException {
    super.removeNamespaceURI(outOfScopeNamespace);
    // Each entry is cast to PrefixMapping and gets one endPrefixMapping call, in array order.
    for (int i = 0; i < outOfScopeNamespace.length; i++) {
      saxAdapter.endPrefixMapping(((PrefixMapping)outOfScopeNamespace[i]).getPrefix(), contentHandler);
    }
  }

  public void saxParseSome()
    throws SAXParseException,  SAXException {
    try {
      // Exactly one element is consumed per call; parse loops on hasNext() to drive the whole
      // document.
      Element elem = super.parseSome();
      // The locator is re-sent before every event so the handler always holds one for the current
      // position.
      contentHandler.setDocumentLocator( getLocator());
      // Element types not listed here produce no callback and are dropped.
      switch (elem.type) {
      case Element.START_ELEMENT:
        saxAdapter.startElement((StartElement)elem, contentHandler);
        break;
      case Element.END_ELEMENT:
        saxAdapter.endElement((EndElement)elem, contentHandler);
        // Prefix mappings whose scope closed with this end tag are ended after endElement, the
        // order SAX requires.
        removeNamespaceURI(outOfScopeNameSpace);
        break;
      case Element.PROCESSING_INSTRUCTION:
        // A processing instruction named "xml" in any letter case is not forwarded; every other
        // one is.
        if (!elem.getRawName().equalsIgnoreCase("xml")) saxAdapter.processingInstruction((ProcessingInstruction)elem, contentHandler);
        break;
      case Element.CHAR_DATA:
        // Character data and whitespace are forwarded only while inDocument() is true.
        if (inDocument()) {
          saxAdapter.characters((CharDataElement)elem, contentHandler);
        }
        break;
      case Element.SPACE:
        if (inDocument()) {
          saxAdapter.characters((Space)elem, contentHandler);
        }
        break;
      }
    }
    catch (ScannerException e) {
      // If fatalError returns without throwing, saxParseSome returns normally and parse keeps
      // calling it while hasNext() is true.
      SAXParseException se = SAXElementFactory.createSAXParseException(e, getLocator());
      errorHandler.fatalError(se);
    }
    catch (ParseException e) {
      SAXParseException se = SAXElementFactory.createSAXParseException(e, getLocator());
      errorHandler.fatalError(se);
    }
    catch (IOException ioe) {
      SAXParseException se = SAXElementFactory.createSAXParseException(ioe, getLocator());
      errorHandler.fatalError(se);
    }
  }

  public void setContentHandler(ContentHandler handler) {
    contentHandler = handler;
  }

  public void setDTDHandler(DTDHandler handler) {
    dtdHandler = handler;
  }

  public void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }

  public void setErrorHandler(ErrorHandler handler) {

    errorHandler = handler;
  }

  public void setFeature(String featureId, boolean value)
    throws SAXNotRecognizedException,  SAXNotSupportedException {
    // Delegates to the static SAXFeatureManager.setFeature, which decides which feature ids are
    // recognised and supported.
    SAXFeatureManager.setFeature(featureId, value);
  }

  public void setProperty(String name, Object value)
    throws SAXNotRecognizedException,  SAXNotSupportedException {
    throw  new SAXNotSupportedException("Do not support property: "+name);
  }

  /* Internal method for initializing the parser. */
  void subinit(InputSource is)
    throws IOException,  SAXException {
    try {
      // Only ScannerException is converted and reported here; IOException and SAXException from
      // init propagate to the caller of parse.
      super.init(is);
    }
    catch (ScannerException e) {
      SAXParseException se = SAXElementFactory.createSAXParseException(e, getLocator());
      errorHandler.fatalError(se);
    }
  }

  // Test how long it takes to parse the given file X number of times
  // and report the total and per-iteration times.
  public static void timeTest(String argv, int nTimesToRun) { // run through the file X times
    // Sums only the time spent inside driver.parse; opening the file and building the reader are
    // not timed.
    long aggregateTime = 0;
    for (int i = 0; i < nTimesToRun; i++) {
      FileInputStream in = null;
      try {
        in = new FileInputStream(argv);
        Reader r = XmlReader.createReader(new BufferedInputStream(in));
        InputSource is = new InputSource(r);

        SAXDriver driver = new SAXDriver();

        SAXErrorHandlerImpl errorHandler = new SAXErrorHandlerImpl();
        SAXContentHandlerImpl cHandler = new SAXContentHandlerImpl();
        cHandler.setQuiet();
        driver.setContentHandler(cHandler);
        driver.setErrorHandler(errorHandler);
        long startTime = System.currentTimeMillis();
        driver.parse(is);
        long stopTime = System.currentTimeMillis();
        // An iteration that throws adds nothing to the total but is still counted in nTimesToRun,
        // which lowers the reported averages.
        aggregateTime += stopTime-startTime;
      }
      catch (SAXParseException e) {
        System.out.println("----- SAXParseException ----");
        System.out.println(e);
        e.printStackTrace();
      }
      catch (Exception e) {
        System.out.println("-----JAVA   ----"); // this is mostly for debug.
        e.printStackTrace();
      }
      finally {
        if (in != null) {
          try { in.close(); } catch (IOException e) { }
        }
      }
    }
    // Example: 3 iterations taking 150 ms in total print 50.0 ms per iteration; with nTimesToRun
    // of 0, the float division 0/0 prints NaN.
    System.out.println("Parser took:" + aggregateTime + " milliseconds for " + nTimesToRun + " iterations " + (float)aggregateTime/nTimesToRun + " milliseconds per iteration");
    // The same 150 ms over 3 iterations prints 0.15 s and 3/0.15 = 20.0 iterations per second.
    System.out.println("Parser:" + (float)aggregateTime/1000.0 + " [s]" + " (" + nTimesToRun/((double)aggregateTime/1000) + " [iteration/s], " + (float)aggregateTime/nTimesToRun + " [ms/iteration]" + ")");
  }

} // end class SAXDriver
