package weblogic.jms.backend;

import weblogic.jms.common.JMSDebug;

/**
 * One operation of a transaction on a JMS server (a send, a receive from a queue, a receipt by
 * a topic subscriber). The transaction runs each entry's steps: init when it joins, prepare,
 * then commit or rollback, each as a start (which starts any store I/O) and a finish (which
 * waits for it). Entries read back from the store are "recovered": they belong to a transaction
 * that was prepared before a restart.
 */
abstract class BEXATranEntry {
  private final String kind;
  private BEXAResource.Tran tran;
  /** The next entry of a chain the store recovery builds. */
  BEXATranEntry next;

  BEXATranEntry(String kind) {
    this.kind = kind;
  }

  void setTran(BEXAResource.Tran tran) {
    this.tran = tran;
  }

  BEXAXid getBEXAXid() {
    return tran == null ? null : tran.xid;
  }

  boolean isRecovered() {
    return tran != null && tran.recovered;
  }

  /** Why the transaction rolled back, if it did and the reason is known. */
  String getRollbackReason() {
    return tran == null ? null : tran.rollbackReason;
  }

  /** How long the transaction had run when it timed out, or 0 if it did not time out. */
  long getMillisSinceBeginIffTimedOut() {
    return tran == null || !tran.timedOut ? 0 : System.currentTimeMillis() - tran.beginTime;
  }

  abstract void init();

  abstract boolean isPersistent();

  abstract boolean startPrepare();

  abstract boolean finishPrepare();

  abstract void startCommit();

  abstract void finishCommit() throws Exception;

  abstract void startRollback();

  abstract void finishRollback();

  void trace(String method, String text) {
    JMSDebug.debug(128, "XA " + kind + " " + method + " " + text + " " + this);
  }

  void traceIn(String method, String text) {
    trace(method, "in " + text);
  }

  void traceOut(String method, String text) {
    trace(method, "out " + text);
  }

  void traceOut(String method, String text, Throwable t) {
    JMSDebug.debug(128, "XA " + kind + " " + method + " out " + text + " " + this, t);
  }
}
