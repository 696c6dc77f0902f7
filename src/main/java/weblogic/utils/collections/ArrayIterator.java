package weblogic.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of an array.
 */
public class ArrayIterator implements Iterator {

  private final Object[] array;
  private final int end;
  private int pos;

  public ArrayIterator(Object[] array) {
    this(array, 0, array.length);
  }

  public ArrayIterator(Object[] array, int offset, int length) {
    this.array = array;
    this.pos = offset;
    this.end = offset + length;
  }

  public boolean hasNext() {
    return pos < end;
  }

  public Object next() {
    if (pos >= end) throw new NoSuchElementException();
    return array[pos++];
  }

  public void remove() {
    throw new UnsupportedOperationException("An array's elements cannot be removed");
  }
}
