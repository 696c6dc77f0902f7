package weblogic.apache.xerces.parsers;

/**
 * The server's SAX parser under the name it configures (org.xml.sax.driver): the Xerces SAX
 * parser.
 */
public class SAXParser extends org.apache.xerces.parsers.SAXParser {

  public SAXParser() {
    super();
  }
}
