package weblogic.jms.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.jms.common.JMSDebug;
import weblogic.jms.store.StoreEntry;

/**
 * The XA resource of one JMS server. start binds a transaction to the calling thread, and the
 * operations that thread does on the server join it as entries; prepare, commit and rollback run
 * every entry's steps. A one-phase commit of persistent work first writes the transaction's xid
 * to the store, so that a restart in the middle finishes the commit. Transactions prepared before
 * a restart come back from the store with their entries, for the transaction manager to resolve.
 */
public final class BEXAResource implements XAResource {
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  /** A transaction of this server and its entries. */
  static final class Tran {
    final BEXAXid xid;
    final ArrayList entries = new ArrayList();
    final long beginTime = System.currentTimeMillis();
    boolean recovered;
    boolean prepared;
    boolean timedOut;
    String rollbackReason;

    Tran(BEXAXid xid) {
      this.xid = xid;
    }
  }

  private final BackEnd backEnd;
  private final HashMap trans = new HashMap();
  private final HashMap onePhaseRecords = new HashMap();
  private final ThreadLocal current = new ThreadLocal();
  private int timeoutSeconds;

  BEXAResource(BackEnd backEnd) {
    this.backEnd = backEnd;
  }

  static String xidToHexString(Xid xid) {
    StringBuffer sb = new StringBuffer();
    sb.append(Integer.toHexString(xid.getFormatId())).append('-');
    hex(sb, xid.getGlobalTransactionId());
    sb.append('-');
    hex(sb, xid.getBranchQualifier());
    return sb.toString();
  }

  private static void hex(StringBuffer sb, byte[] b) {
    if (b == null) return;
    for (int i = 0; i < b.length; i++) {
      sb.append(HEX[(b[i] >> 4) & 15]).append(HEX[b[i] & 15]);
    }
  }

  /** Whether the calling thread is inside a transaction of this server. */
  boolean isTransactional() {
    return current.get() != null;
  }

  /** The calling thread's transaction. */
  BEXAXid currentXid() {
    Tran tran = (Tran) current.get();
    return tran == null ? null : tran.xid;
  }

  /** Adds an operation of the calling thread's transaction. */
  void addTranEntry(BEXATranEntry entry) {
    Tran tran = (Tran) current.get();
    entry.setTran(tran);
    synchronized (tran) {
      tran.entries.add(entry);
    }
    entry.init();
  }

  private synchronized Tran find(Xid xid, boolean create) {
    BEXAXid key = xid instanceof BEXAXid ? (BEXAXid) xid : new BEXAXid(xid);
    Tran tran = (Tran) trans.get(key);
    if (tran == null && create) {
      tran = new Tran(key);
      trans.put(key, tran);
    }
    return tran;
  }

  /** An entry read back from the store, belonging to the prepared transaction xid. */
  void addRecoveredTranEntry(BEXATranEntry entry, BEXAXid xid) {
    Tran tran = find(xid, true);
    tran.recovered = true;
    tran.prepared = true;
    entry.setTran(tran);
    tran.entries.add(entry);
  }

  /** A one-phase commit that was under way: its transaction is committed when recovery ends. */
  void addRecoveredOnePhaseCommitRecord(StoreEntry se) {
    synchronized (onePhaseRecords) {
      onePhaseRecords.put(se.getObject(), se);
    }
  }

  /** Completes the one-phase commits that a restart interrupted. */
  void finishRecovery() {
    ArrayList records;
    synchronized (onePhaseRecords) {
      records = new ArrayList(onePhaseRecords.keySet());
    }
    for (int i = 0; i < records.size(); i++) {
      BEXAXid xid = (BEXAXid) records.get(i);
      try {
        if (find(xid, false) != null) commit(xid, false);
      } catch (XAException e) {
        JMSDebug.debug(128, "XA cannot finish one-phase commit " + xid, e);
      }
      StoreEntry se;
      synchronized (onePhaseRecords) {
        se = (StoreEntry) onePhaseRecords.remove(xid);
      }
      backEnd.getStore().asyncDelete(se);
    }
  }

  public void start(Xid xid, int flags) throws XAException {
    current.set(find(xid, true));
  }

  public void end(Xid xid, int flags) throws XAException {
    current.set(null);
  }

  public int prepare(Xid xid) throws XAException {
    Tran tran = find(xid, false);
    if (tran == null) throw new XAException(XAException.XAER_NOTA);
    boolean persistent = false;
    for (int i = 0; i < tran.entries.size(); i++) {
      BEXATranEntry e = (BEXATranEntry) tran.entries.get(i);
      e.startPrepare();
      persistent |= e.isPersistent();
    }
    for (int i = 0; i < tran.entries.size(); i++) {
      if (!((BEXATranEntry) tran.entries.get(i)).finishPrepare()) {
        rollback(xid);
        throw new XAException(XAException.XA_RBROLLBACK);
      }
    }
    tran.prepared = true;
    if (tran.entries.isEmpty()) {
      forget(xid);
      return XA_RDONLY;
    }
    return XA_OK;
  }

  public void commit(Xid xid, boolean onePhase) throws XAException {
    Tran tran = find(xid, false);
    if (tran == null) throw new XAException(XAException.XAER_NOTA);
    StoreEntry record = null;
    if (onePhase && !tran.prepared && hasPersistent(tran)) {
      try {
        weblogic.jms.store.StoreRequest r = backEnd.getStore().asyncWrite(tran.xid);
        r.waitForIOComplete();
        record = r.getStoreEntry();
      } catch (IOException e) {
        rollback(xid);
        throw new XAException(XAException.XA_RBCOMMFAIL);
      }
    }
    for (int i = 0; i < tran.entries.size(); i++) ((BEXATranEntry) tran.entries.get(i)).startCommit();
    Exception failure = null;
    for (int i = 0; i < tran.entries.size(); i++) {
      try {
        ((BEXATranEntry) tran.entries.get(i)).finishCommit();
      } catch (Exception e) {
        if (failure == null) failure = e;
      }
    }
    if (record != null) backEnd.getStore().asyncDelete(record);
    forget(xid);
    if (failure != null) {
      XAException xe = new XAException(XAException.XAER_RMERR);
      xe.initCause(failure);
      throw xe;
    }
  }

  private static boolean hasPersistent(Tran tran) {
    for (int i = 0; i < tran.entries.size(); i++) {
      if (((BEXATranEntry) tran.entries.get(i)).isPersistent()) return true;
    }
    return false;
  }

  public void rollback(Xid xid) throws XAException {
    Tran tran = find(xid, false);
    if (tran == null) throw new XAException(XAException.XAER_NOTA);
    for (int i = 0; i < tran.entries.size(); i++) ((BEXATranEntry) tran.entries.get(i)).startRollback();
    for (int i = 0; i < tran.entries.size(); i++) ((BEXATranEntry) tran.entries.get(i)).finishRollback();
    forget(xid);
  }

  public synchronized Xid[] recover(int flag) throws XAException {
    ArrayList prepared = new ArrayList();
    for (Iterator i = trans.values().iterator(); i.hasNext(); ) {
      Tran tran = (Tran) i.next();
      if (tran.prepared) prepared.add(tran.xid);
    }
    return (Xid[]) prepared.toArray(new Xid[prepared.size()]);
  }

  public synchronized void forget(Xid xid) {
    trans.remove(xid instanceof BEXAXid ? xid : new BEXAXid(xid));
  }

  public boolean isSameRM(XAResource other) {
    return other == this;
  }

  public int getTransactionTimeout() {
    return timeoutSeconds;
  }

  public boolean setTransactionTimeout(int seconds) {
    timeoutSeconds = seconds;
    return true;
  }
}
