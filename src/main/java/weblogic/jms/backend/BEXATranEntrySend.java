package weblogic.jms.backend;

import java.io.IOException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;

/**
 * A TransactionEntry represents an operation to be performed.
 */
final class BEXATranEntrySend extends BEXATranEntry {

  private BEDestination beDestination;

  private MessageImpl message;

  /**
   * If message is persistent, these request should be invoked.
   */
  private StoreRequest messageWriteRequest;
  private StoreEntry messageStoreEntry;

  /**
   * Upon a asyncChange, this store request will be set.
   */
  private StoreRequest clearPRECOMADDRequest;


  /**
   * For a non-persistent message, both the write request and the store entry are null;
   * isPersistent depends on the entry alone.
   */
  BEXATranEntrySend(BEDestination beDestination,
		    MessageImpl message,
		    StoreRequest messageWriteRequest,
		    StoreEntry messageStoreEntry) {
    super("send");
    this.beDestination = beDestination;
    this.message = message;
    this.messageWriteRequest = messageWriteRequest;
    this.messageStoreEntry = messageStoreEntry;
  }

  /**
   * Waits for the store change started in startCommit and adds the
   * message to the destination.
   * Throws the first error encountered.
   */
  void finishCommit() throws Exception {
    // Holds the first error only; later steps still run, and the first error is what gets thrown
    // at the end.
    Exception finishError = null;
    if (JMSDebug.debugJMSXA) {
        traceIn("finishCommit", "");
    }

    try {
      if (clearPRECOMADDRequest != null) {
        clearPRECOMADDRequest.waitForIOComplete();
      }
    } 
    catch (IOException ex) {
      JMSLogger.logStoreErrorTranSendCommit(beDestination.getBackEnd().getName(),
                                            ex);
      finishError = ex;
    }

    // Attach the durable state and add the message to the destination.
    BEMessageReference messageRef = new BEMessageReference(message);
    
    // A message without a store entry always ends up with a null durable state.
    if (messageStoreEntry == null) {
      message.setDurableState(null);
    }
    else if(beDestination instanceof BEQueue) {
      // we know the queue is durable at this point as the store entry is non-null
      message.setDurableState(messageStoreEntry);
    }
    else {
      // topics track the durable state per subscription,
      // so create a new state marker
      BEDurableTopicMessageInfo dtmi = new BEDurableTopicMessageInfo(
        beDestination.getStore(),
        message.getId(), messageStoreEntry,
        beDestination.getStore().getHighestDurableSlot());
      message.setDurableState(dtmi);
    }

    // The message is added even when the store change failed, so it becomes available in the
    // running server while the error is still thrown below.
    try {
      beDestination.addMessage(message, null, messageRef, false);
    } 
    catch (Exception ex) {
      JMSLogger.logUnhandledException(beDestination.getBackEnd().getName(),
                                      "addMessage",
                                      ex);
      // Don't override any earlier result
      if (finishError == null) {
        finishError = ex;
      }
    }

    if (finishError != null) { 
      if (JMSDebug.debugJMSXA) {
        traceOut ("finishCommit", "Fail", finishError);
      }

      throw finishError;
    }
    else {
      if (JMSDebug.debugJMSXA) {
        traceOut("finishCommit", "OK");
      }
    }
  }

  /**
   * Waits for async write (for volatile no need).
   */
  boolean finishPrepare() {
    if (JMSDebug.debugJMSXA) {
      traceIn ("finishPrepare", "");
    }

    try {
      if (messageWriteRequest != null) {
        // A non-persistent message has no request, so prepare succeeds at once. Any exception from
        // the wait turns into a false result.
        messageWriteRequest.waitForIOComplete();
      }

      if (JMSDebug.debugJMSXA) {
        traceOut("finishPrepare", "OK");
      }
      return true;
    }
    catch (Exception th) {
      JMSLogger.logStoreErrorTranSendPrepare(
        beDestination.getBackEnd().getName(), th);

      if (JMSDebug.debugJMSXA) {
        traceOut ("finishPrepare", "FAIL", th);
      }

      return false;
    }
  }

  /**
   * Nothing left to do; the rollback work is done in startRollback.
   */
  void finishRollback() {
    if (JMSDebug.debugJMSXA) {
        trace ("finishRollback" ,"OK");
    }
  }

  /**
   * Return the message.
   */
  MessageImpl getMessage() {
    return message;
  }

  /**
   * Does nothing.
   */
  void init() {
  }

  /**
   * Returns true if the message is persistent.
   */
  boolean isPersistent() {
    boolean ret = messageStoreEntry != null;
    if(JMSDebug.debugJMSXA) {
      trace("isPersistent",
        new StringBuffer().append("ret ").append(ret).toString());
    }
    return ret;
  }

  /**
   * Clears the transaction id of the message and, if persistent,
   * starts the store change that finishCommit waits for.
   */
  void startCommit() {
    if (JMSDebug.debugJMSXA) {
      traceIn("startCommit", "");
    }
    
    // The transaction id is cleared before the store change, so the committed message no longer
    // carries the xid.
    message.setBEXAXid(null);

    if (messageStoreEntry != null) {
      // Kept so that finishCommit can block until the store change is done.
      clearPRECOMADDRequest =
        beDestination.getStore().asyncChange(messageStoreEntry, 0, null);

      // This is waited for in the finishCommit method.
    }

    if (JMSDebug.debugJMSXA) {
      traceOut("startCommit", "OK");
    }
  }

  /**
   * Does nothing.
   */
  boolean startPrepare() {
    if (JMSDebug.debugJMSXA) {
      trace("startPrepare", "OK");
    }
    return true;
  }

  /**
   * If persistent, deletes.
   */
  void startRollback() {
    if (JMSDebug.debugJMSXA) {
      traceIn("startRollback", "");
    }

    if (messageStoreEntry != null) {
      // The delete is not waited for; finishRollback does no store work.
      beDestination.getStore().asyncDelete(messageStoreEntry);
    } 

    /* Decrement the pending and received counts on both
     * back end and destination
     */
    beDestination.getBackEnd().getStatistics().
	decrementPendingCount(message, beDestination.getStatistics());
    beDestination.getBackEnd().getStatistics().
	decrementReceivedCount(message, beDestination.getStatistics());
  }

  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("(TE-send hash=").append(this.hashCode());
    sb.append(" xid=").append(getBEXAXid());
    sb.append(" msg=").append(message);
    sb.append(")");
    return sb.toString();
  }
}
