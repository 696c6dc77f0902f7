package weblogic.xml.babel.jaxp;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * JAXP SAXParserFactory that creates Babel SAX parsers.
 */
public class SAXParserFactoryImpl extends SAXParserFactory {

  /**
   * Creates a new <code>SAXParserFactoryImpl</code> instance.
   *
   */
  public SAXParserFactoryImpl () {

    // set the WLS default setting;
    setValidating(false);
    // Namespace awareness is on by default here, unlike the base JAXP factory default, so parsers
    // from this factory report namespace URIs unless a caller turns it off.
    setNamespaceAware(true);
  }

// BEGIN API ACCESSORS

/**
 * No features are recognized.
 */
public boolean getFeature (String name)
 throws ParserConfigurationException, SAXNotRecognizedException, 
 SAXNotSupportedException {
    // Every feature name is rejected, including standard ones, so callers probing features must
    // handle this exception.
    throw new SAXNotRecognizedException("Feature: " + name);
}


public SAXParser newSAXParser() throws ParserConfigurationException {

    // The flags are read at creation time, so later changes to the factory do not affect parsers
    // already made.
    return new SAXParserImpl(isNamespaceAware(), isValidating());
}


/**
 * No features are recognized.
 */
public void setFeature (String name, boolean value) 
 throws ParserConfigurationException, SAXNotRecognizedException, 
 SAXNotSupportedException {
    throw new SAXNotRecognizedException("Feature: " + name);
}

// END API ACCESSORS

} // end SAXParserFactoryImpl
