package weblogic.xml.babel.baseparser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * An element's start tag, its names resolved against the namespaces in scope.
 */
public class StartElement extends Element {

  private final String namespaceURI;
  private final String localName;
  private final AttributesImpl attributes;
  private final boolean empty;

  public StartElement(String rawName, String namespaceURI, String localName,
                      AttributesImpl attributes, boolean empty) {
    super(START_ELEMENT, rawName);
    this.namespaceURI = namespaceURI;
    this.localName = localName;
    this.attributes = attributes;
    this.empty = empty;
  }

  public String getNamespaceURI() {
    return namespaceURI;
  }

  public String getLocalName() {
    return localName;
  }

  public Attributes getAttributes() {
    return attributes;
  }

  /** Whether the tag was an empty-element tag (&lt;a/&gt;). */
  public boolean isEmpty() {
    return empty;
  }

  public String toString() {
    return "<" + rawName + ">";
  }
}
