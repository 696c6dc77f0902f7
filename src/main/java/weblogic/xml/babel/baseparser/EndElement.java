package weblogic.xml.babel.baseparser;

/**
 * An element's end tag (also given for an empty-element tag), its names resolved against the
 * namespaces in scope.
 */
public class EndElement extends Element {

  private final String namespaceURI;
  private final String localName;

  public EndElement(String rawName, String namespaceURI, String localName) {
    super(END_ELEMENT, rawName);
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }

  public String getNamespaceURI() {
    return namespaceURI;
  }

  public String getLocalName() {
    return localName;
  }

  public String toString() {
    return "</" + rawName + ">";
  }
}
