package weblogicx.xml.stream;

import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The start of an element, with its attributes.
 */
public class StartElementEvent extends ElementEvent {

  private final Attributes attributes;

  public StartElementEvent(String namespaceURI, String name, String qualifiedName,
                           Attributes attributes, Map prefixMap, int depth) {
    super(namespaceURI, name, qualifiedName, prefixMap, depth);
    this.attributes = new AttributesImpl(attributes == null ? new AttributesImpl() : attributes);
  }

  public Attributes getAttributes() {
    return attributes;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("<").append(getQualifiedName());
    for (int i = 0; i < attributes.getLength(); i++) {
      sb.append(' ').append(attributes.getQName(i)).append("=\"").append(attributes.getValue(i))
        .append('"');
    }
    return sb.append('>').toString();
  }
}
