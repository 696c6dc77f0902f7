package weblogic.xml.babel.jaxp;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderAdapter;

import weblogic.xml.babel.parsers.SAXDriver;
import weblogic.xml.babel.parsers.SAXFeatureManager;

/**
 * The JAXP SAX parser over a Babel SAXDriver.
 */
public class SAXParserImpl extends SAXParser {

  private final SAXDriver driver = new SAXDriver();
  private final boolean namespaceAware;

  public SAXParserImpl(boolean namespaceAware, boolean validating)
    throws ParserConfigurationException {
    if (validating) throw new ParserConfigurationException("The Babel parser does not validate");
    this.namespaceAware = namespaceAware;
    try {
      driver.setFeature(SAXFeatureManager.NAMESPACES, namespaceAware);
    } catch (SAXException e) {
      throw new ParserConfigurationException(e.toString());
    }
  }

  public Parser getParser() throws SAXException {
    return new XMLReaderAdapter(driver);
  }

  public XMLReader getXMLReader() {
    return driver;
  }

  public boolean isNamespaceAware() {
    return namespaceAware;
  }

  public boolean isValidating() {
    return false;
  }

  public void setProperty(String name, Object value)
    throws SAXNotRecognizedException, SAXNotSupportedException {
    driver.setProperty(name, value);
  }

  public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
    return driver.getProperty(name);
  }
}
