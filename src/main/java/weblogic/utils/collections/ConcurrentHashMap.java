package weblogic.utils.collections;

/**
 * A hash map that many threads may read and change at once without locking each other out
 * (keys and values may not be null).
 */
public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap {

  private static final long serialVersionUID = 1L;

  public ConcurrentHashMap() {
    super();
  }

  public ConcurrentHashMap(int initialCapacity) {
    super(initialCapacity);
  }
}
