package weblogicx.xml.stream;

import java.util.Map;

/**
 * The end of an element.
 */
public class EndElementEvent extends ElementEvent {

  public EndElementEvent(String namespaceURI, String name, String qualifiedName, Map prefixMap,
                         int depth) {
    super(namespaceURI, name, qualifiedName, prefixMap, depth);
  }

  public String toString() {
    return "</" + getQualifiedName() + ">";
  }
}
