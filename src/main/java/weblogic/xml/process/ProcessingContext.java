package weblogic.xml.process;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * The context of an element being processed: its path from the root (".a.b."), its attributes,
 * its text, and the objects that actions bind to it by name for the actions of the elements
 * inside it.
 */
public class ProcessingContext {

  private final ProcessingContext parent;
  private final String name;
  private final String path;
  private final Attributes attributes;
  private final StringBuffer text = new StringBuffer();
  private Map bound;

  public ProcessingContext(ProcessingContext parent, String name, Attributes attributes) {
    this.parent = parent;
    this.name = name;
    this.path = (parent == null ? "." : parent.getPath()) + name + ".";
    this.attributes = attributes;
  }

  public ProcessingContext getParent() {
    return parent;
  }

  public String getName() {
    return name;
  }

  /** The names of the elements from the root to this one, each followed by a dot: ".a.b.". */
  public String getPath() {
    return path;
  }

  public Attributes getAttributes() {
    return attributes;
  }

  public String getAttributeValue(String attrName) {
    return attributes == null ? null : attributes.getValue(attrName);
  }

  void addText(char[] ch, int start, int length) {
    text.append(ch, start, length);
  }

  /** The element's text, without the blanks around it. */
  public String getValue() {
    return text.toString().trim();
  }

  /** Binds an object to a name for this element and those inside it. */
  public void addBoundObject(Object o, String boundName) {
    if (bound == null) bound = new HashMap();
    bound.put(boundName, o);
  }

  /** The object bound to the name here or in an enclosing element; null if none. */
  public Object getBoundObject(String boundName) {
    for (ProcessingContext c = this; c != null; c = c.parent) {
      if (c.bound != null && c.bound.containsKey(boundName)) return c.bound.get(boundName);
    }
    return null;
  }
}
