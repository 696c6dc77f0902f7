/*
 * Yields only those elements of a wrapped iterator that a subclass's accept admits.
 */
package weblogic.tools.db;

import java.util.Iterator;

abstract class FilteringIterator
  extends PeekingIterator
{
  Iterator iterator;

  public FilteringIterator(Iterator iterator) {
    this.iterator = iterator;
  }

  public abstract boolean accept(Object o);

  /**
   * Returns END once the wrapped iterator runs out, which PeekingIterator turns into hasNext()
   * returning false.
   */
  public final Object nextObject() {
    while (iterator.hasNext()) {
      Object o = iterator.next();

      if (accept(o))
        return o;
    }

    return END;
  }
}
