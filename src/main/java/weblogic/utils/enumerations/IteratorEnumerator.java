package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Iterator seen as an Enumeration.
 */
public class IteratorEnumerator implements Enumeration {

  private final Iterator it;

  public IteratorEnumerator(Iterator it) {
    this.it = it;
  }

  public boolean hasMoreElements() {
    return it.hasNext();
  }

  public Object nextElement() {
    return it.next();
  }
}
