package weblogic.xml.dtdc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The document handler of the generated parsers: it builds the tree of element objects. An
 * element "foo" becomes an object of class Foo in the handler's package, made with its
 * (String name, AttributeList atts) constructor, and is given to its parent's addFooElement
 * method; text goes to the element's addDataElement. Attributes of type ID are entered in the id
 * map.
 */
public class Handler implements DocumentHandler {

  private final Map idMap;
  private final String packageName;
  private final boolean strict;
  private ClassLoader classLoader = Handler.class.getClassLoader();
  private Locator locator;
  private final ArrayList stack = new ArrayList();
  private XmlElement topLevel;
  /** Depth of the unknown elements being skipped (when not strict). */
  private int skipping;

  /**
   * @param packageName the package of the element classes
   * @param strict      whether an element with no class, or that its parent does not take, is
   *                    an error (else it is skipped with its content)
   */
  public Handler(String packageName, boolean strict) {
    this(new HashMap(), packageName, strict);
  }

  public Handler(Map idMap, String packageName, boolean strict) {
    this.idMap = idMap == null ? new HashMap() : idMap;
    this.packageName = packageName;
    this.strict = strict;
  }

  public void setClassLoader(ClassLoader classLoader) {
    this.classLoader = classLoader;
  }

  /** The root element built by the last parse. */
  public XmlElement getTopLevel() {
    return topLevel;
  }

  public Map getIdMap() {
    return idMap;
  }

  public void setDocumentLocator(Locator locator) {
    this.locator = locator;
  }

  public void startDocument() throws SAXException {
    stack.clear();
    topLevel = null;
    skipping = 0;
  }

  public void endDocument() throws SAXException {}

  public void startElement(String name, AttributeList atts) throws SAXException {
    if (skipping > 0) {
      skipping++;
      return;
    }
    XmlElement elem = make(name, atts);
    if (elem == null) {
      skipping = 1;
      return;
    }
    if (stack.isEmpty()) {
      topLevel = elem;
    } else if (!addTo((XmlElement) stack.get(stack.size() - 1), elem)) {
      skipping = 1;
      return;
    }
    for (int i = 0; i < atts.getLength(); i++) {
      if ("ID".equals(atts.getType(i))) idMap.put(atts.getValue(i), elem);
    }
    stack.add(elem);
  }

  public void endElement(String name) throws SAXException {
    if (skipping > 0) {
      skipping--;
      return;
    }
    if (!stack.isEmpty()) stack.remove(stack.size() - 1);
  }

  public void characters(char[] ch, int start, int length) throws SAXException {
    if (skipping > 0 || stack.isEmpty() || length == 0) return;
    ((XmlElement) stack.get(stack.size() - 1))._addDataElement(new String(ch, start, length));
  }

  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {}

  public void processingInstruction(String target, String data) throws SAXException {}

  /** The class name for an element: "tag-class" becomes "TagClass", "jspversion" "Jspversion". */
  static String className(String elementName) {
    StringBuffer sb = new StringBuffer();
    boolean upper = true;
    for (int i = 0; i < elementName.length(); i++) {
      char c = elementName.charAt(i);
      if (!Character.isJavaIdentifierPart(c)) {
        upper = true;
        continue;
      }
      sb.append(upper ? Character.toUpperCase(c) : c);
      upper = false;
    }
    return sb.toString();
  }

  private XmlElement make(String name, AttributeList atts) throws SAXException {
    Class c;
    try {
      c = Class.forName(packageName + "." + className(name), true, classLoader);
    } catch (ClassNotFoundException e) {
      return fail("Unknown element '" + name + "'", e);
    }
    try {
      Constructor k = c.getConstructor(new Class[] {String.class, AttributeList.class});
      return (XmlElement) k.newInstance(new Object[] {name, atts});
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof SAXException) throw (SAXException) t;
      throw new SAXException("Element '" + name + "' could not be made: " + t, toException(t));
    } catch (Exception e) {
      return fail("Element '" + name + "' could not be made: " + e, e);
    }
  }

  private boolean addTo(XmlElement parent, XmlElement child) throws SAXException {
    String m = "add" + className(child.getElementName()) + "Element";
    try {
      Method add = parent.getClass().getMethod(m, new Class[] {child.getClass()});
      add.invoke(parent, new Object[] {child});
      return true;
    } catch (NoSuchMethodException e) {
      fail("Element '" + child.getElementName() + "' is not allowed in '"
           + parent.getElementName() + "'", e);
      return false;
    } catch (InvocationTargetException e) {
      throw new SAXException(e.getTargetException().toString(),
                             toException(e.getTargetException()));
    } catch (IllegalAccessException e) {
      throw new SAXException(e);
    }
  }

  private XmlElement fail(String msg, Exception e) throws SAXException {
    if (!strict) return null;
    if (locator != null) throw new SAXParseException(msg, locator, e);
    throw new SAXException(msg, e);
  }

  private static Exception toException(Throwable t) {
    return t instanceof Exception ? (Exception) t : new Exception(t.toString());
  }
}
