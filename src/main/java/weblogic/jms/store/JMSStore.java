package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;

import weblogic.jms.backend.BEConsumer;
import weblogic.jms.backend.BEDurableTopicMessageInfo;
import weblogic.jms.backend.BEXATranEntryReceive;
import weblogic.jms.backend.BEXAXid;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.HdrMessageImpl;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TextMessageImpl;

/**
 * The store of one JMS server: a file or JDBC StoreIOStream driven by requests. Each request runs
 * as it is made, one at a time, and writes, changes and deletes are flushed before the request
 * completes, so a completed request is durable. Failures complete the request with the
 * exception and are reported to the exception listener.
 */
public final class JMSStore {
  private final StoreIOStream io;
  private final String backEndName;
  private final String storeName;
  private JMSStoreExceptionListener exceptionListener;
  private boolean open;

  /** A file store in directory dir. */
  public JMSStore(int clientThreadPool, String backEndName, String storeName, String dir,
                  boolean unused) {
    this.backEndName = backEndName;
    this.storeName = storeName;
    this.io = new FileIOStream(storeName, dir, new ObjectIOBypassImpl());
  }

  /** A JDBC store in the tables named with prefix, reached through the connection pool pool. */
  public JMSStore(int clientThreadPool, String backEndName, BackEnd backEnd, String pool,
                  String prefix, String unusedName, boolean unused) {
    this.backEndName = backEndName;
    this.storeName = pool;
    this.io = new JDBCIOStream(backEnd, pool, prefix, new ObjectIOBypassImpl());
  }

  public void setExceptionListener(JMSStoreExceptionListener listener) {
    exceptionListener = listener;
  }

  public void setSynchronousWritePolicy(String policy) {
    io.setSynchronousWritePolicy(policy);
  }

  public synchronized void open() throws IOException {
    io.open(backEndName);
    open = true;
  }

  /** The next batch of recovered entries, each knowing this store; null when there are no more. */
  public synchronized StoreEntry recover() throws IOException {
    StoreEntry first = io.recover();
    for (StoreEntry se = first; se != null; se = se.getNext()) se.setStore(this);
    return first;
  }

  /** The kind of a stored object, which BEStore.open dispatches on. */
  public int getCode(Object obj) {
    if (obj instanceof BEConsumer) return 1;
    if (obj instanceof BEXAXid) return 3;
    if (obj instanceof BEXATranEntryReceive) return 4;
    if (obj instanceof HdrMessageImpl) return 5;
    if (obj instanceof BytesMessageImpl) return 6;
    if (obj instanceof MapMessageImpl) return 7;
    if (obj instanceof ObjectMessageImpl) return 8;
    if (obj instanceof StreamMessageImpl) return 9;
    if (obj instanceof TextMessageImpl) return 10;
    if (obj instanceof MessageImpl) return 11;
    if (obj instanceof BEDurableTopicMessageInfo) return 17;
    return 0;
  }

  public StoreRequest asyncWrite(Externalizable obj, int state, StoreListener listener,
                                 StoreListener earlyAckListener) {
    StoreEntry se = new StoreEntry(0, obj, state);
    se.setStore(this);
    return run(new StoreRequest(StoreRequest.WRITE, se, state, listener, earlyAckListener));
  }

  public StoreRequest asyncChange(StoreEntry entry, int newState, StoreListener listener) {
    return run(new StoreRequest(StoreRequest.CHANGE, entry, newState, listener, null));
  }

  public StoreRequest asyncDelete(StoreEntry entry, StoreListener listener,
                                  StoreListener earlyAckListener) {
    return run(new StoreRequest(StoreRequest.DELETE, entry, 0, listener, earlyAckListener));
  }

  public StoreRequest asyncRead(StoreEntry entry, StoreListener listener) {
    return run(new StoreRequest(StoreRequest.READ, entry, 0, listener, null));
  }

  public StoreRequest asyncClose(StoreListener listener) {
    return run(new StoreRequest(StoreRequest.CLOSE, null, 0, listener, null));
  }

  /** Requests run as they are made, so none is ever still in progress for an entry. */
  public StoreRequest getActiveIORequest(StoreEntry se, StoreListener listener) {
    return null;
  }

  private StoreRequest run(StoreRequest r) {
    IOException failure = null;
    synchronized (this) {
      try {
        StoreEntry se = r.getStoreEntry();
        switch (r.op) {
        case StoreRequest.WRITE:
          checkOpen();
          se.storeHandle = io.write(se.getObject(), r.newState, 0);
          io.flush();
          break;
        case StoreRequest.CHANGE:
          checkOpen();
          io.changeState(se.storeHandle, r.newState);
          io.flush();
          se.setState(r.newState);
          break;
        case StoreRequest.DELETE:
          checkOpen();
          io.delete(se.storeHandle);
          io.flush();
          break;
        case StoreRequest.READ:
          checkOpen();
          se.setObject(io.read(se.storeHandle));
          break;
        case StoreRequest.CLOSE:
          if (open) {
            open = false;
            io.close();
          }
          break;
        }
      } catch (IOException e) {
        failure = e;
      } catch (RuntimeException e) {
        failure = new IOException(e.toString());
        failure.initCause(e);
      }
    }
    if (failure != null) {
      if (JMSDebug.debugJMSStore) JMSDebug.debug(256, "store request failed " + r, failure);
      if (exceptionListener != null) exceptionListener.onJMSStoreException(failure);
    }
    r.complete(failure);
    return r;
  }

  private void checkOpen() throws IOException {
    if (!open) throw new IOException("JMS store " + storeName + " of " + backEndName + " is not open");
  }

  public String toString() {
    return "JMSStore[" + storeName + "]: " + io;
  }
}
