package weblogic.xml.dtdc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * The base of the element classes that the generated parsers build: each element keeps its
 * attributes by name and its content (child elements and text, in document order).
 */
public abstract class XmlElement {

  /** Child elements and text (Strings) in the order they were read. */
  protected List subElements = new ArrayList();

  /** Attribute values by attribute name. */
  protected Map attributeValues = new HashMap();

  /** The element's tag name. */
  public abstract String getElementName();

  /** Takes the attributes of the element's start tag. */
  public abstract void initialize(String name, AttributeList atts) throws SAXException;

  /** True for an element declared EMPTY. */
  public abstract boolean isEmpty();

  /** Adds text content; returns this element. */
  protected XmlElement _addDataElement(String data) {
    subElements.add(data);
    return this;
  }

  /** Child elements and text, in document order. */
  public List getSubElements() {
    return subElements;
  }

  /** The text content of this element, its children's left out. */
  public String getData() {
    StringBuffer sb = new StringBuffer();
    for (Iterator it = subElements.iterator(); it.hasNext();) {
      Object o = it.next();
      if (o instanceof String) sb.append(o);
    }
    return sb.toString();
  }

  /** The element as XML. */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append('<').append(getElementName());
    for (Iterator it = attributeValues.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      if (e.getValue() == null) continue;
      sb.append(' ').append(e.getKey()).append("=\"").append(escape(e.getValue().toString()))
        .append('"');
    }
    if (subElements.isEmpty()) return sb.append("/>").toString();
    sb.append('>');
    for (Iterator it = subElements.iterator(); it.hasNext();) {
      Object o = it.next();
      sb.append(o instanceof String ? escape((String) o) : o.toString());
    }
    return sb.append("</").append(getElementName()).append('>').toString();
  }

  private static String escape(String s) {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '&': sb.append("&amp;"); break;
      case '"': sb.append("&quot;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
