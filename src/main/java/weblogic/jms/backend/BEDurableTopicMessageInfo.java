package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreListener;
import weblogic.jms.store.StoreRequest;

/**
 * Which durable subscribers of a topic still have to receive a persistent message: a record of
 * the message's id and the durable slots of those subscribers (with the ones it was already
 * delivered to, and the prepared transactions receiving it), kept in the store beside the
 * message. Each change writes a new record of a higher generation and deletes the old one;
 * when no subscriber holds the message any more, the message and the record leave the store.
 */
public final class BEDurableTopicMessageInfo implements Externalizable {
  private static final byte EXTVERSION = 1;

  private JMSMessageId messageId;
  private long generation;
  private BitSet occupied = new BitSet();
  private BitSet redelivered = new BitSet();
  private HashMap receiveTrans = new HashMap();

  private transient BEStore store;
  private transient StoreEntry storeEntry;
  private transient StoreEntry messageStoreEntry;
  private transient int consumerCount;

  public BEDurableTopicMessageInfo() {
  }

  public BEDurableTopicMessageInfo(BEStore store, JMSMessageId messageId,
                                   StoreEntry messageStoreEntry, int highestSlot) {
    this.store = store;
    this.messageId = messageId;
    this.messageStoreEntry = messageStoreEntry;
    occupied = new BitSet(Math.max(1, highestSlot + 1));
  }

  public JMSMessageId getMessageId() {
    return messageId;
  }

  void setMessageId(JMSMessageId messageId) {
    this.messageId = messageId;
  }

  long getGeneration() {
    return generation;
  }

  void setStore(BEStore store) {
    this.store = store;
  }

  StoreEntry getStoreEntry() {
    return storeEntry;
  }

  void setStoreEntry(StoreEntry storeEntry) {
    this.storeEntry = storeEntry;
  }

  StoreEntry getMessageStoreEntry() {
    return messageStoreEntry;
  }

  void setMessageStoreEntry(StoreEntry messageStoreEntry) {
    this.messageStoreEntry = messageStoreEntry;
  }

  /** The subscriber in slot (of the old store being upgraded) still has to receive the message. */
  public synchronized void migrateConsumer(Integer slot, boolean delivered) {
    occupied.set(slot.intValue());
    if (delivered) redelivered.set(slot.intValue());
    consumerCount++;
  }

  /** As migrateConsumer, for a message whose send had not finished in the old store. */
  public synchronized void migrateUnstableConsumer(BEConsumer consumer, MessageImpl message) {
    occupied.set(consumer.getDurableSlot().intValue());
    consumerCount++;
  }

  /** Adds the durable subscriber consumer as one that has to receive the message. */
  synchronized void addDurableConsumer(BEConsumer consumer) {
    occupied.set(consumer.getDurableSlot().intValue());
    consumerCount++;
  }

  synchronized int getNextOccupiedSlot(int slot) {
    return occupied.nextSetBit(slot + 1);
  }

  synchronized boolean hasZeroConsumerCount() {
    return consumerCount == 0;
  }

  synchronized void incConsumerCount() {
    consumerCount++;
  }

  /**
   * One holder fewer. The last one deletes the message and this record from the store; the
   * returned request is the message's delete, and request (if any) is resumed when it is done.
   */
  StoreRequest decConsumerCount(final Request request) {
    synchronized (this) {
      if (--consumerCount > 0) return null;
    }
    StoreListener done = request == null ? null : new StoreListener() {
      public void storeIOComplete(StoreRequest r) {
        request.resumeRequest(r.getException(), false);
      }
    };
    if (storeEntry != null) store.asyncDelete(storeEntry);
    return messageStoreEntry == null ? null : store.asyncDelete(messageStoreEntry, done);
  }

  /** True when the message was sent before consumer subscribed, so it is not for consumer. */
  boolean isOlderThanConsumer(BEConsumer consumer) {
    return consumer.getTimestampId() != null && messageId.compareTime(consumer.getTimestampId()) < 0;
  }

  synchronized boolean isRedelivered(BEConsumer consumer) {
    return redelivered.get(consumer.getDurableSlot().intValue());
  }

  synchronized BEXAXid getReceiveTran(BEConsumer consumer) {
    return (BEXAXid) receiveTrans.get(consumer.getDurableSlot());
  }

  /** Records that the transaction xid is receiving the message for consumer. */
  StoreRequest prepareReceiveTran(BEConsumer consumer, BEXAXid xid) {
    synchronized (this) {
      receiveTrans.put(consumer.getDurableSlot(), xid);
    }
    return rewrite(null);
  }

  /** The transaction receiving the message for consumer rolled back: it is to be redelivered. */
  StoreRequest rollbackReceiveTran(BEConsumer consumer) {
    synchronized (this) {
      receiveTrans.remove(consumer.getDurableSlot());
      redelivered.set(consumer.getDurableSlot().intValue());
    }
    return rewrite(null);
  }

  /** consumer has acknowledged the message: it leaves the record, and the last one frees it. */
  StoreRequest removeDurableConsumer(BEConsumer consumer, Request request) {
    synchronized (this) {
      occupied.clear(consumer.getDurableSlot().intValue());
      redelivered.clear(consumer.getDurableSlot().intValue());
      receiveTrans.remove(consumer.getDurableSlot());
    }
    StoreRequest r = decConsumerCount(request);
    if (r != null || hasZeroConsumerCount()) return r;
    return rewrite(request);
  }

  /**
   * A non-durable subscriber of a paging topic has let go of the message. Messages are not paged
   * out of memory here, so there is no paged copy to release.
   */
  StoreRequest decPageCount(Request request) {
    return null;
  }

  /** Writes this record as a new generation and deletes the one it replaces. */
  StoreRequest write() {
    StoreRequest r = store.asyncWrite(this);
    storeEntry = r.getStoreEntry();
    return r;
  }

  private StoreRequest rewrite(final Request request) {
    StoreEntry old;
    synchronized (this) {
      generation++;
      old = storeEntry;
    }
    StoreListener done = request == null ? null : new StoreListener() {
      public void storeIOComplete(StoreRequest r) {
        request.resumeRequest(r.getException(), false);
      }
    };
    StoreRequest r = store.asyncWrite(this, done);
    storeEntry = r.getStoreEntry();
    if (old != null) store.asyncDelete(old);
    return r;
  }

  public synchronized void writeExternal(ObjectOutput out) throws IOException {
    out.writeByte(EXTVERSION);
    messageId.writeExternal(out);
    out.writeLong(generation);
    writeBits(out, occupied);
    writeBits(out, redelivered);
    out.writeInt(receiveTrans.size());
    for (Iterator i = receiveTrans.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      out.writeInt(((Integer) e.getKey()).intValue());
      ((BEXAXid) e.getValue()).writeExternal(out);
    }
  }

  public void readExternal(ObjectInput in) throws IOException {
    byte version = in.readByte();
    if (version != EXTVERSION) throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
    messageId = new JMSMessageId();
    messageId.readExternal(in);
    generation = in.readLong();
    occupied = readBits(in);
    redelivered = readBits(in);
    receiveTrans = new HashMap();
    for (int n = in.readInt(); n > 0; n--) {
      Integer slot = new Integer(in.readInt());
      BEXAXid xid = new BEXAXid();
      xid.readExternal(in);
      receiveTrans.put(slot, xid);
    }
    consumerCount = occupied.cardinality();
  }

  private static void writeBits(ObjectOutput out, BitSet bits) throws IOException {
    byte[] b = bits.toByteArray();
    out.writeInt(b.length);
    out.write(b);
  }

  private static BitSet readBits(ObjectInput in) throws IOException {
    byte[] b = new byte[in.readInt()];
    in.readFully(b);
    return BitSet.valueOf(b);
  }

  public synchronized String toString() {
    return "dtmi(" + messageId + " gen=" + generation + " slots=" + occupied + ")";
  }
}
