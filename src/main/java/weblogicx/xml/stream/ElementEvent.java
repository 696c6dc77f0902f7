package weblogicx.xml.stream;

import java.util.Map;

/**
 * The start or end of an element.
 */
public abstract class ElementEvent extends XMLEvent {

  private final String namespaceURI;
  private final String name;
  private final String qualifiedName;

  protected ElementEvent(String namespaceURI, String name, String qualifiedName, Map prefixMap,
                         int depth) {
    super(prefixMap, depth);
    this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    this.name = name == null || name.length() == 0 ? localPart(qualifiedName) : name;
    this.qualifiedName = qualifiedName == null || qualifiedName.length() == 0 ? this.name
      : qualifiedName;
  }

  private static String localPart(String qName) {
    if (qName == null) return "";
    int colon = qName.indexOf(':');
    return colon == -1 ? qName : qName.substring(colon + 1);
  }

  /** The element's local name, without prefix. */
  public String getName() {
    return name;
  }

  /** The element's namespace URI, "" when it has none. */
  public String getNamespaceURI() {
    return namespaceURI;
  }

  /** The element's name as written, prefix included. */
  public String getQualifiedName() {
    return qualifiedName;
  }
}
