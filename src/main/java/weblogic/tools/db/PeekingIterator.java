/*
 * Adds one-element lookahead over values that subclasses produce through nextObject, with END
 * marking exhaustion.
 */
package weblogic.tools.db;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class PeekingIterator
  implements Iterator
{
  protected static final Object END       = new Object();
  private static final Object RETRIEVED = new Object();

  /**
   * RETRIEVED means nothing is buffered; otherwise this holds the fetched element or END.
   */
  private Object next = RETRIEVED;

  public PeekingIterator() {

  }

  public boolean hasNext() {
    if (next == RETRIEVED) {
      // Fetches only when the buffer is empty, so repeated hasNext calls skip nothing.
      next = nextObject();
    }

    return next != END;
  }

  public Object next() {
    if (next == END)
      throw new NoSuchElementException();

    if (next == RETRIEVED) {
      next = nextObject();
    }

    if (next == END)
      throw new NoSuchElementException();

    Object retval = next;

    // Empties the buffer so the following call fetches anew.
    next = RETRIEVED;

    return retval;
  }

  protected abstract Object nextObject();

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
