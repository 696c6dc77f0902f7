package weblogic.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of another iterator that accept lets through.
 */
public abstract class FilteringIterator implements Iterator {

  private final Iterator it;
  private Object next;
  private boolean hasNext;

  public FilteringIterator(Iterator it) {
    this.it = it;
  }

  /** Whether the element is one to iterate over. */
  protected abstract boolean accept(Object o);

  public boolean hasNext() {
    while (!hasNext && it.hasNext()) {
      Object o = it.next();
      if (accept(o)) {
        next = o;
        hasNext = true;
      }
    }
    return hasNext;
  }

  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    hasNext = false;
    Object o = next;
    next = null;
    return o;
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
