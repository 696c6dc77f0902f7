package weblogic.tools.ui;

import javax.swing.SwingUtilities;

/**
 * Work done off the event thread: start() runs construct() in a thread of its own, then
 * finished() on the event thread; get() waits for and gives construct()'s result.
 */
public abstract class SwingWorker {

  private Object value;
  private Thread thread;

  /** The work; its result is get()'s. */
  public abstract Object construct();

  /** Runs on the event thread once construct() is done. */
  public void finished() {
  }

  public synchronized void start() {
    thread = new Thread() {
      public void run() {
        try {
          value = construct();
        } finally {
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              finished();
            }
          });
        }
      }
    };
    thread.start();
  }

  public Object get() throws InterruptedException {
    Thread t;
    synchronized (this) {
      t = thread;
    }
    if (t != null)
      t.join();
    return value;
  }
}
