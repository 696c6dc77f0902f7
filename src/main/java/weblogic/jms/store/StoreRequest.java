package weblogic.jms.store;

import java.io.IOException;

/**
 * One operation handed to a JMSStore: its entry and, once it has run, its failure if any.
 * waitForIOComplete blocks until the operation has run and throws its failure.
 */
public final class StoreRequest {
  static final int WRITE = 1;
  static final int CHANGE = 2;
  static final int DELETE = 3;
  static final int READ = 4;
  static final int CLOSE = 5;

  final int op;
  final int newState;
  private final StoreEntry entry;
  private final StoreListener listener;
  private final StoreListener earlyAckListener;
  private boolean complete;
  private IOException failure;

  StoreRequest(int op, StoreEntry entry, int newState, StoreListener listener,
               StoreListener earlyAckListener) {
    this.op = op;
    this.entry = entry;
    this.newState = newState;
    this.listener = listener;
    this.earlyAckListener = earlyAckListener;
  }

  public StoreEntry getStoreEntry() {
    return entry;
  }

  public IOException getException() {
    return failure;
  }

  void complete(IOException failure) {
    synchronized (this) {
      this.failure = failure;
      complete = true;
      notifyAll();
    }
    if (earlyAckListener != null) earlyAckListener.storeIOComplete(this);
    if (listener != null) listener.storeIOComplete(this);
  }

  public synchronized void waitForIOComplete() throws IOException {
    while (!complete) {
      try {
        wait();
      } catch (InterruptedException e) {
        throw new java.io.InterruptedIOException("interrupted waiting for store I/O");
      }
    }
    if (failure != null) throw failure;
  }

  public String toString() {
    return "StoreRequest[op=" + op + " entry=" + entry + " done=" + complete + "]";
  }
}
