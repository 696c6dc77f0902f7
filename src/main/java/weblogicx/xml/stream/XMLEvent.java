package weblogicx.xml.stream;

import java.util.Collections;
import java.util.Map;

/**
 * One event of an XML document read as a stream: an element's start or end, text, or a
 * processing instruction.
 */
public abstract class XMLEvent {

  private final Map prefixMap;
  private final int depth;

  protected XMLEvent(Map prefixMap, int depth) {
    this.prefixMap = prefixMap == null ? Collections.EMPTY_MAP : prefixMap;
    this.depth = depth;
  }

  /**
   * The namespace prefixes in scope at this event, mapped to their URIs ("" for the default
   * namespace).
   */
  public Map getPrefixMap() {
    return prefixMap;
  }

  /**
   * How deep in the document the event lies: 1 for the root element's start and end, the depth
   * of the enclosing element for text.
   */
  public int getDepth() {
    return depth;
  }
}
