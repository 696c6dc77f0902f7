package weblogic.utils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A named lock that many readers, or one writer, hold at a time.
 */
public class ReadWriteLock {

  private final String name;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  public ReadWriteLock(String name) {
    this.name = name;
  }

  public void acquireReadLock() {
    lock.readLock().lock();
  }

  public void releaseReadLock() {
    lock.readLock().unlock();
  }

  public void acquireWriteLock() {
    lock.writeLock().lock();
  }

  public void releaseWriteLock() {
    lock.writeLock().unlock();
  }

  public String toString() {
    return "ReadWriteLock(" + name + ")";
  }
}
