package weblogic.xml.babel.parsers;

import java.util.HashMap;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The SAX features of the Babel drivers, shared by all of them: namespaces (on at the start),
 * namespace-prefixes (off), validation (off, and it cannot be turned on: the parser does not
 * validate).
 */
public class SAXFeatureManager {

  public static final String NAMESPACES = "http://xml.org/sax/features/namespaces";
  public static final String NAMESPACE_PREFIXES = "http://xml.org/sax/features/namespace-prefixes";
  public static final String VALIDATION = "http://xml.org/sax/features/validation";

  private static final HashMap features = new HashMap();
  static {
    features.put(NAMESPACES, Boolean.TRUE);
    features.put(NAMESPACE_PREFIXES, Boolean.FALSE);
    features.put(VALIDATION, Boolean.FALSE);
  }

  public static synchronized boolean getFeature(String id) throws SAXNotRecognizedException {
    Boolean b = (Boolean) features.get(id);
    if (b == null) throw new SAXNotRecognizedException("Feature: " + id);
    return b.booleanValue();
  }

  public static synchronized void setFeature(String id, boolean value)
    throws SAXNotRecognizedException, SAXNotSupportedException {
    if (!features.containsKey(id)) throw new SAXNotRecognizedException("Feature: " + id);
    if (id.equals(VALIDATION) && value) {
      throw new SAXNotSupportedException("This parser does not validate");
    }
    features.put(id, Boolean.valueOf(value));
  }
}
