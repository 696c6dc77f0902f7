package weblogic.xml.jaxp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The server's JAXP document builder factory: it makes the platform's document builders with the
 * settings made on it.
 */
public class WebLogicDocumentBuilderFactory extends DocumentBuilderFactory {

  private final Map attributes = new HashMap();
  private final Map features = new HashMap();

  public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
    DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
    f.setNamespaceAware(isNamespaceAware());
    f.setValidating(isValidating());
    f.setIgnoringComments(isIgnoringComments());
    f.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
    f.setExpandEntityReferences(isExpandEntityReferences());
    f.setCoalescing(isCoalescing());
    for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      f.setAttribute((String) e.getKey(), e.getValue());
    }
    for (Iterator it = features.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      f.setFeature((String) e.getKey(), ((Boolean) e.getValue()).booleanValue());
    }
    return f.newDocumentBuilder();
  }

  public void setAttribute(String name, Object value) {
    attributes.put(name, value);
  }

  public Object getAttribute(String name) {
    return attributes.get(name);
  }

  public void setFeature(String name, boolean value) {
    features.put(name, Boolean.valueOf(value));
  }

  public boolean getFeature(String name) {
    Boolean b = (Boolean) features.get(name);
    return b != null && b.booleanValue();
  }
}
