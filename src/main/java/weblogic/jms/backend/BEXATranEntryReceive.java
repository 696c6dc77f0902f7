package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;

/**
 * A TransactionEntry represents an operation to be performed.
 */
public final class BEXATranEntryReceive
extends BEXATranEntry 
implements Externalizable {
  /**
   * readExternal rejects any other version byte, so a change to the stored layout needs a new
   * value, and records written under the old value will then fail to load.
   */
  private static final byte EXTVERSION = 3;
  static final long serialVersionUID = -8241869299022940995L;

  private BEQueue beQueue;
  private BEMessageReference messageReference;
  private long timeStamp;

  /**
   * This holds the consumer regardless whether a messageReference is
   * available.
   */
  private BEConsumer consumer;

  /**
   * If set, then this is a rollback from  moving the message to
   * a given Destination.
   * If not set, then this is a normal rollback with a message.
   */
  private BEDestination originatingDestination;

  private StoreEntry storeEntry;
  private StoreRequest prepareStoreRequest;
  private StoreRequest commitStoreRequest;

  // The following three fields are used if transaction entry
  // objects are recovered from the store.
  private JMSMessageId recoveredMessageId;
  private BEXAXid recoveredBEXAXid;
  private DestinationImpl recoveredDestination;

  public BEXATranEntryReceive() {
    super("recv");
  }

  /**
   * Records a message taken off the queue.
   */
  BEXATranEntryReceive(BEQueue beQueue, BEMessageReference messageReference,
		       BEConsumer consumer,
		       BEDestination originatingDestination) {
    super("recv");
    this.beQueue = beQueue;
    this.messageReference = messageReference;
    // The reference is detached from its consumer. The consumer is kept in this entry instead and
    // handed to recoverMessage on rollback.
    if (messageReference.getConsumer() != null) {
	messageReference.setConsumer(null);
    }
    this.consumer = consumer;
    this.originatingDestination = originatingDestination;
    timeStamp = System.currentTimeMillis();
    if (JMSDebug.debugJMSXA && 
        (messageReference == null ||
        messageReference.getMessage() == null ||
        messageReference.getNext() != null ||
        messageReference.getPrev() != null)) {

      if (messageReference == null) {
        JMSDebug.debug(128,"XA ERROR init" +
          "UNEXPECTED NULL " + messageReference,new Exception());
      } else {
        JMSDebug.debug(128,"XA ERROR init" +
	"UNEXPECTED VALUE " + messageReference + 
          "," + (messageReference.getMessage() == null) + 
          "," + (messageReference.getNext() != null) + 
          "," + (messageReference.getPrev() != null)
          ,new Exception());
      }
    }
  }

  /**
   * Waits for the commit acknowledgement to reach the store and
   * deletes this entry's store record.
   * Throws the store error if the acknowledgement failed.
   */
  final void finishCommit() throws Exception {
    IOException ioe = null;
    if (JMSDebug.debugJMSXA) {
        traceIn("finishCommit", "");
    }

    try {
      // Stays null until startCommit has run; in that case there is nothing to wait for.
      if (commitStoreRequest != null) {
 	commitStoreRequest.waitForIOComplete();
      }
    }
    catch (IOException ex) {
      JMSLogger.logStoreErrorDeletingMsg(beQueue.getBackEnd().getName(),
                                           beQueue.getName(), ex);

      JMSLogger.logStoreErrorTranReceiveCommit(beQueue.getBackEnd().getName(),
                                               ex);
      // The error is held rather than thrown so that the store record is still deleted below; it
      // is rethrown only after that.
      ioe = ex;
    }

    /* At this point, we must assume completion.
     * It doesn't really matter whether the request
     * came back good.
     */
    if (storeEntry != null) {
      beQueue.getStore().asyncDelete(storeEntry);
    }

    /*
     * Got here and ioe != null, then throw it
     * along to the transaction for processing.
     */
    if (ioe != null) {
      if (JMSDebug.debugJMSXA) {
        traceOut("finishCommit", "Failed", ioe);
      }

      throw ioe;
    }
    else {
      if (JMSDebug.debugJMSXA) {
        traceOut("finishCommit", "OK");
      }
    }
  }

  /**
   * Returns false only if the prepare write failed. A non-persistent entry has no request and
   * always succeeds.
   */
  final boolean finishPrepare() {
    if (JMSDebug.debugJMSXA) {
      traceIn("finishPrepare", "");
    }

    try {
      if (prepareStoreRequest != null) {
        prepareStoreRequest.waitForIOComplete();
      }
    }
    catch (IOException ex) {
      JMSLogger.logStoreErrorTranReceivePrepare(beQueue.getBackEnd().getName(),
                                                ex);
      return false;
    }

    if (JMSDebug.debugJMSXA) {
      traceOut("finishPrepare", "OK");
    }

    return true;
  }

  /**
   * Put a message back into the queue.
   */
  final void finishRollback() {
    if (JMSDebug.debugJMSXA) {
      traceIn("finishRollback", "");
    }

    try {
      if (prepareStoreRequest != null) {
 	prepareStoreRequest.waitForIOComplete();
      }
    }
    catch (IOException ex) {
      // A store failure here is only logged; the message is still put back or dropped below.
      JMSLogger.logStoreErrorTranReceiveRollback(beQueue.getBackEnd().getName(),
						 ex);
    }

    if (isRecovered()) {
      // Recovered entries pass no consumer, because the consumer is not part of the stored record.
      beQueue.restoreMessage(null, messageReference);
    } 
    else {
      if (originatingDestination != null) {
        // transaction was a move from this beQueue to
        // errorDestination so there is no message to restore
        // and there is the special error that caused
        // the move to fail.

        // clean up the pending count
        BESession.dropPending(messageReference.getMessage(),beQueue);

        if (JMSDebug.debugJMSXA) {
          trace("finishRollback", new StringBuffer("rollback").
            append(" of move to failure destination ").
            append(beQueue).toString() + " persistent store failure " +
              "or quota failure," + " message dropped from running server," +
              " it will show up on the next reboot." +
              messageReference);
        }

        // log the failure
        beQueue.logErrorMovingMessageToErrorDestination(originatingDestination, 
	  getRollbackReason());
      } else {
        beQueue.recoverMessage(consumer, messageReference,
			     getMillisSinceBeginIffTimedOut());
      }
    }

    if (JMSDebug.debugJMSXA) {
      traceOut("finishRollback", "OK");
    }
  }

  /**
   * @return the message reference of this transaction entry.
   */
  BEMessageReference getMessageRef() {
    return messageReference;
  }

  BEDestination getQueue() {
    return beQueue;
  }

  /**
   * @return the BEXAXid if this transaction entry was recovered or null if it
   * was not.
   */
  BEXAXid getRecoveredBEXAXid() {
    return recoveredBEXAXid;
  }

  /**
   * @return the DestinationImpl if this transaction entry was recovered or
   * null if it was not.
   */
  DestinationImpl getRecoveredDestination() {
    return recoveredDestination;
  }

  /**
   * @return the JMSMessageId if this transaction entry was recovered or null if
   * it was not.
   */
  JMSMessageId getRecoveredMessageId() {
    return recoveredMessageId;
  }

  StoreEntry getStoreEntry() {
    return storeEntry;
  }

  /**
   * @return the creation time of this transaction entry, or the stored
   * time if it was recovered.
   */
  long getTimeStamp() {
    return timeStamp;
  }

   final void init() {
    if (isPersistentInner()) {
      // Only persistent messages get a store record. storeEntry is kept so that both commit and
      // rollback can delete it.
      prepareStoreRequest = 
        beQueue.getStore().asyncWrite(this);
      storeEntry = prepareStoreRequest.getStoreEntry();
    }
  }

  final boolean isPersistent() {
    if(JMSDebug.debugJMSXA) {
      trace("isPersistent",
        new StringBuffer().append("ret ").
          append(isPersistentInner()).
          toString());
    }
    return(isPersistentInner());
  }

  private final boolean isPersistentInner() {
    // An entry is persistent exactly when its message has a durable state.
    return(messageReference.getMessage().getDurableState() != null);
  }

  // externalizable
  /**
   *The object implements the <code>readExternal</code> method to restore its
   * contents by calling the methods of <code>DataInput</code> for primitive
   * types and <code>readObject</code> for objects, strings and arrays. The
   * <code>readExternal</code> method must read the values in the same sequence
   * and with the same types as were written by <code>writeExternal</code>.
   */
  public final void readExternal(ObjectInput in)
  throws IOException, ClassNotFoundException {
    // The read order must match writeExternal: version, message id, xid flag and xid, destination,
    // timestamp. Only the recovered fields are filled here; beQueue and messageReference stay null
    // until set, which is why toString falls back to the recovered values.
    byte exVer = in.readByte();

    if(exVer!=EXTVERSION)
      throw JMSUtilities.versionIOException(exVer, EXTVERSION, EXTVERSION);

    this.recoveredMessageId = new JMSMessageId();
    recoveredMessageId.readExternal(in);

    // Matches the flag written by writeExternal; when it is false, recoveredBEXAXid stays null.
    if (in.readBoolean()) {
      this.recoveredBEXAXid = new BEXAXid();
      recoveredBEXAXid.readExternal(in);
    }
    this.recoveredDestination = new DestinationImpl();
    recoveredDestination.readExternal(in);
    // A recovered entry keeps the time stored when it was written, not the time it was read.
    timeStamp = in.readLong();
  }

  /**
   * This operation is called once the recovery is complete so that the objects
   * used for recovery can be reclaimed by the garbage collecter.
   */
  void resetRecoverState () {
     this.recoveredMessageId = null;
     this.recoveredBEXAXid = null;
     this.recoveredDestination = null;
   }

  /**
   * Set the value of messageRef.
   */
  void setMessageRef (BEMessageReference messageRef) {
    this.messageReference = messageRef;
   }

  /**
   * Set the value of beQueue.
   */
  void setQueue (BEQueue beQueue) {
    this.beQueue = beQueue;
   }

  void setStoreEntry(StoreEntry storeEntry) {
    this.storeEntry = storeEntry;
  }

  /**
   * Acknowledges the message as part of the commit.
   */
  final void startCommit() {
    if (JMSDebug.debugJMSXA) {
        traceIn("startCommit", "");
    }

    // The request is stored so that finishCommit can wait for the acknowledgement to reach the
    // store.
    commitStoreRequest = 
      BESession.acknowledge(messageReference, beQueue,
	2, null, true, consumer);

    if (JMSDebug.debugJMSXA) {
      traceOut("startCommit", "OK");
    }
  }

  final boolean startPrepare() {
    if (JMSDebug.debugJMSXA) {
      trace("startPrepare", "OK");
    }
    return true;
  }

  /**
   * If persistent deletes from store.
   */
  final void startRollback() {
    if (JMSDebug.debugJMSXA) {
      traceIn("startRollback", "");
    }

    if (storeEntry != null) {
      // This replaces the prepare write request, so finishRollback then waits for this delete
      // instead of the earlier write.
      prepareStoreRequest = beQueue.getStore().asyncDelete(storeEntry);
    }

    if (JMSDebug.debugJMSXA) {
      traceOut("startRollback", "OK");
    }
  }

  /**
   * Return a human friendly string describing the transaction entry.
   */
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("(TE-recv hash=").append(this.hashCode());
    // Falls back to the recovered values, which are the only ones set after readExternal.
    sb.append(" xid=").append(getBEXAXid() == null ? recoveredBEXAXid : getBEXAXid());
    sb.append(" mId=").append(
      messageReference == null ? recoveredMessageId :
				 messageReference.getMessage().getId());
    sb.append(" queue=").append(
      beQueue == null ? recoveredDestination : beQueue.getDestinationImpl());
    sb.append(")");

    return sb.toString();
  }

  /**
   *The object implements the writeExternal method to save its contents by calling
   * the methods of DataOutput for its primitive values or calling the
   * writeObject method of ObjectOutput for objects, strings and arrays.
   */
  public final void writeExternal(ObjectOutput out)
  throws IOException {
    // Requires messageReference, its message and beQueue to be set. Only identifiers and the
    // timestamp are written, not the message body.
    out.writeByte(EXTVERSION);
    messageReference.getMessage().getId().writeExternal(out);

    BEXAXid beXAXid = getBEXAXid();
    out.writeBoolean(beXAXid != null);
    if (beXAXid != null) {
      beXAXid.writeExternal(out);
    }
    beQueue.getDestinationImpl().writeExternal(out);
    out.writeLong(timeStamp);
  }
}
