package weblogic.utils.meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Something of a class that carries attributes from its doc comment: a parameter or return
 * value (and the base of methods and classes), known by its name.
 */
public class MetaType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;
  private final ArrayList attributes = new ArrayList();

  public MetaType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void addAttribute(Attribute a) {
    attributes.add(a);
  }

  public List getAttributes() {
    return attributes;
  }

  /** The first attribute of the class; null if there is none. */
  public Attribute getAttribute(Class c) {
    for (int i = 0; i < attributes.size(); i++) {
      if (c.isInstance(attributes.get(i))) return (Attribute) attributes.get(i);
    }
    return null;
  }

  public String toString() {
    return name + attributes;
  }
}
