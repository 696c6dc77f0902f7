package weblogic.management.deploy.slave;

/**
 * A boolean flag that threads can wait on until it takes a value.
 */
public class Semaphore {

  private boolean value;

  public Semaphore(boolean value) {
    this.value = value;
  }

  public synchronized boolean getValue() {
    return value;
  }

  public synchronized void setValue(boolean value) {
    this.value = value;
    notifyAll();
  }

  /** Waits at most timeout ms for the flag to become wanted; true if it did. */
  public synchronized boolean waitFor(boolean wanted, long timeout) throws InterruptedException {
    long end = System.currentTimeMillis() + timeout;
    while (value != wanted) {
      long left = end - System.currentTimeMillis();
      if (left <= 0) return false;
      wait(left);
    }
    return true;
  }
}
