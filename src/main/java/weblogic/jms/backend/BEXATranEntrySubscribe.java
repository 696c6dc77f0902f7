package weblogic.jms.backend;

import java.io.IOException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreRequest;

/**
 * A TransactionEntry represents an operation to be performed.
 */
final class BEXATranEntrySubscribe
extends BEXATranEntry {

  private BEConsumer beTopicConsumer;
  private BETopic beTopic;
  private BEMessageReference messageReference;
  private BEDurableTopicMessageInfo dtmi;
  private MessageImpl message;
  private BEStore store;
  private StoreRequest prepareStoreRequest;
  private StoreRequest commitStoreRequest;

  /**
   * If set, then this is a rollback from moving a message to a different
   * Destination. If not set, then this is a normal rollback with a message.
   */
  private BEDestination originatingDestination;


  /**
   * If countUnacked is true and the consumer is durable, the consumer's
   * unacked count is incremented here.
   */
  BEXATranEntrySubscribe(BETopic beTopic, BEConsumer beTopicConsumer,
			 BEMessageReference messageReference,
			 BEDestination originatingDestination,
                         boolean countUnacked) {
    super("subs");
    this.beTopic = beTopic;
    this.beTopicConsumer = beTopicConsumer;
    this.messageReference = messageReference;
    // Unlike the receive entry, the reference keeps its consumer. startCommit passes no consumer,
    // and the reference carries it.
    this.messageReference.setConsumer(beTopicConsumer);
    this.message = messageReference.getMessage();
    this.originatingDestination = originatingDestination;

    // The unacked count is raised only for durable consumers and only when the caller asks for it.
    if (countUnacked && this.beTopicConsumer.isDurable()) {
      this.beTopicConsumer.incMessagesUnackedCount(message);
    }

    // If we are preparing the entry let's set this up
    if (message.getDurableState() != null) {
      // A durable state on a topic message is taken to be a BEDurableTopicMessageInfo; any other
      // type fails this cast.
      BEDurableTopicMessageInfo info =
       (BEDurableTopicMessageInfo)message.getDurableState();
      this.dtmi = info;
    }
    this.store = beTopic.getStore();
  }

  /**
   * Finish the commit the receive.
   */
  final void finishCommit() throws Exception {
    if (JMSDebug.debugJMSXA) {
      traceIn("finishCommit", "");
    }

    try {
      if (commitStoreRequest != null) {
        commitStoreRequest.waitForIOComplete();
      }
    } 
    catch (IOException ex) {
      JMSLogger.logStoreErrorDeletingMsg(beTopic.getBackEnd().getName(),
                                         beTopic.getName(), ex);
      JMSLogger.logStoreErrorTranReceiveCommit(beTopic.getBackEnd().getName(),
                                               ex);
      // Unlike the receive entry, the error is thrown at once; no store record is deleted here.
      throw ex;
    }

    if (JMSDebug.debugJMSXA) {
      traceOut("finishCommit", "OK");
    }
  }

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
      JMSLogger.logStoreErrorTranReceivePrepare(beTopic.getBackEnd().getName(),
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

    // Unlike the receive entry, rollback waits on no store request, and a recovered message is
    // restored to its consumer.
    if (isRecovered()) {
      beTopic.restoreMessage(beTopicConsumer, messageReference);
    } 
    else {
      if (originatingDestination != null) {
        // transaction was a move from this beTopic to
        // errorDestination so there is no message to restore
        // and there is the special error that caused
        // the move to fail.

        // clean up the pending count
        BESession.dropPending(messageReference.getMessage(),beTopic);

        if (JMSDebug.debugJMSXA) {
          trace("finishRollback", new StringBuffer(). 
            append("rollback of move to failure destination ").
            append(beTopic).toString() +
            " persistent store failure or quota failure," +
            " message dropped from running server," + 
            " it will show up on the next reboot." +
            messageReference);
        }

        // log the failure
        beTopic.logErrorMovingMessageToErrorDestination(originatingDestination, 
          getRollbackReason());
      } 
      else {

        beTopic.recoverMessage(beTopicConsumer, messageReference,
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

  /**
   * Prepare the handshake from the transaction to
   * the store about what the transaction should be when it recovers.
   * This allows us to later know whether to redeliver the message on
   * roll back, or drop it from the existance on rollback.
   */
  final void init() {
    // Store work is started only for a durable message, a durable consumer and a known xid. In
    // every other case prepareStoreRequest stays null and finishPrepare succeeds at once.
    if ((dtmi != null) && (beTopicConsumer.isDurable())) {
      BEXAXid beXAXid = getBEXAXid();
      if ( beXAXid != null ) {
        prepareStoreRequest =
          dtmi.prepareReceiveTran(beTopicConsumer, beXAXid);
      }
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
    // Both conditions are needed. A durable message seen by a non-durable consumer is treated as
    // non-persistent.
    return (message.getDurableState() != null) &&
      beTopicConsumer.isDurable();
  }

  /**
   * Acknowledges the message as part of the commit.
   */
  final void startCommit() {
    if (JMSDebug.debugJMSXA) {
      traceIn("startCommit", "");
    }

    // No destination or consumer is passed; the request is kept for finishCommit to wait on.
    commitStoreRequest =
      BESession.acknowledge(messageReference, null,
	2, 
        null, true, null);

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
   * Since the message was only marked as read, the state can
   * be restored with a simple notification of the transaction
   * to the store and we know whether or not to tell the store
   * to redeliver message upon rollback.
   */
  final void startRollback() {
    if (JMSDebug.debugJMSXA) {
      traceIn("startRollback", "");
    }

    // The store is told about the rollback only if init actually recorded the receive; otherwise
    // there is nothing to undo.
    if ((dtmi != null) && 
         beTopicConsumer.isDurable() && 
         prepareStoreRequest != null) {

      dtmi.rollbackReceiveTran(beTopicConsumer);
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
    sb.append(" xid=").append(
      getBEXAXid() == null ? "null" : String.valueOf(getBEXAXid()));
    sb.append(" consumer=").append(
      beTopicConsumer == null ? "null" : String.valueOf(
        beTopicConsumer.getId()));
    sb.append(" mId=").append(
      messageReference == null ? "null" : String.valueOf(
        messageReference.getMessage().getId()));
    sb.append(" dest=").append(
      beTopic == null ? "null" : String.valueOf(beTopic.getDestinationImpl()));
    sb.append(")");
    return sb.toString();
  }
}
