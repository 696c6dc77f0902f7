package weblogic.utils.concurrent;

/**
 * A lock that can be taken once only: the first acquireLock wins, all later ones lose (so that
 * work such as closing a connection is done once, by one thread).
 */
public class Latch {

  private boolean locked;

  /** True for the first caller only. */
  public synchronized boolean acquireLock() {
    if (locked) return false;
    locked = true;
    return true;
  }

  public synchronized boolean isLocked() {
    return locked;
  }
}
