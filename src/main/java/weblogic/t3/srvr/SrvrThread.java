package weblogic.t3.srvr;

import weblogic.common.T3ServicesDef;
import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.AuditableThread;

/**
 * Add an id number to auditable server threads.
 */
public abstract class SrvrThread extends AuditableThread {

  static boolean verbose = false;

  /**
   * The id comes from T3Srvr.getNextTid() at construction. It serves as both the string id and the
   * hash code.
   */
  private int tid = T3Srvr.getNextTid();

  LogOutputStream log = null;

  protected SrvrThread(ThreadGroup tgroup, String threadName) {
    super(tgroup, threadName);
    log = new LogOutputStream(threadName);
  }

  // Return the externally visible String id

  public String getThreadID() {
    return String.valueOf(tid);
  }

  public int hashCode() {
    return tid;
  }

  // default version does nothing
  public void setServices(T3ServicesDef services)  {
  }

  void shutdown() {
    T3SrvrLogger.logShuttingDownSrvrThread(toString());
    stop();
  }


}
