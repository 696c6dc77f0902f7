package weblogic.utils;

/**
 * A first-in first-out queue in a ring buffer that grows as needed; not synchronized.
 */
public class UnsyncCircularQueue {

  private Object[] ring;
  private int head;
  private int count;

  public UnsyncCircularQueue() {
    this(16);
  }

  public UnsyncCircularQueue(int capacity) {
    ring = new Object[Math.max(capacity, 1)];
  }

  public void put(Object o) {
    if (count == ring.length) {
      Object[] bigger = new Object[ring.length * 2];
      for (int i = 0; i < count; i++) bigger[i] = ring[(head + i) % ring.length];
      ring = bigger;
      head = 0;
    }
    ring[(head + count) % ring.length] = o;
    count++;
  }

  /** Takes the oldest element off the queue; null when it is empty. */
  public Object get() {
    if (count == 0) return null;
    Object o = ring[head];
    ring[head] = null;
    head = (head + 1) % ring.length;
    count--;
    return o;
  }

  public boolean empty() {
    return count == 0;
  }

  public int size() {
    return count;
  }
}
