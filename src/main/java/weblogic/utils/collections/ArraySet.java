package weblogic.utils.collections;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set kept in an array, in the order its elements were added; small and quick for the few
 * elements it is meant for.
 */
public class ArraySet extends AbstractSet implements Cloneable, Serializable {

  private static final long serialVersionUID = 1L;

  private ArrayList elements;

  public ArraySet() {
    elements = new ArrayList();
  }

  public ArraySet(Collection c) {
    elements = new ArrayList(c.size());
    addAll(c);
  }

  public boolean add(Object o) {
    if (elements.contains(o)) return false;
    return elements.add(o);
  }

  public boolean contains(Object o) {
    return elements.contains(o);
  }

  public boolean remove(Object o) {
    return elements.remove(o);
  }

  public Iterator iterator() {
    return elements.iterator();
  }

  public int size() {
    return elements.size();
  }

  public void clear() {
    elements.clear();
  }

  public Object clone() {
    try {
      ArraySet s = (ArraySet) super.clone();
      s.elements = (ArrayList) elements.clone();
      return s;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }
}
