package weblogic.common.internal;

import java.util.LinkedList;

/**
 * A named first-in first-out queue of bounded size, which can grow: takers either get null when
 * it is empty (get) or wait for an element (getW).
 */
public class DynaQueue {

  private final String name;
  private final LinkedList elements = new LinkedList();
  private int capacity;

  public DynaQueue(String name, int capacity) {
    this.name = name;
    this.capacity = capacity;
  }

  /** Adds at the end. @throws QueueFullException when the queue holds capacity elements */
  public synchronized void put(Object o) {
    if (elements.size() >= capacity) {
      throw new QueueFullException("Queue " + name + " is full (" + capacity + ")");
    }
    elements.addLast(o);
    notify();
  }

  /** Takes the first element; null when the queue is empty. */
  public synchronized Object get() {
    return elements.isEmpty() ? null : elements.removeFirst();
  }

  /** Takes the first element, waiting until there is one; null if the wait is interrupted. */
  public synchronized Object getW() {
    while (elements.isEmpty()) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return null;
      }
    }
    return elements.removeFirst();
  }

  /** Takes the first element, waiting at most millis for one; null if none came. */
  public synchronized Object getW(long millis) {
    long end = System.currentTimeMillis() + millis;
    while (elements.isEmpty()) {
      long left = end - System.currentTimeMillis();
      if (left <= 0) return null;
      try {
        wait(left);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return null;
      }
    }
    return elements.removeFirst();
  }

  public synchronized boolean empty() {
    return elements.isEmpty();
  }

  public synchronized int size() {
    return elements.size();
  }

  /** Lets the queue hold growby more elements. */
  public synchronized void resize(int growby) {
    capacity += growby;
  }

  public String toString() {
    return "DynaQueue(" + name + ")";
  }
}
