package weblogic.jms.backend;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.store.StoreListener;
import weblogic.jms.store.StoreRequest;

/**
 * Acknowledges the messages a session has delivered, up to and including a sequence number.
 */
public final class BESessionAcknowledgeRequest extends Request implements StoreListener {
  private final long lastSequenceNumber;

  public BESessionAcknowledgeRequest(JMSID sessionId, long lastSequenceNumber) {
    super(sessionId, 13072);
    this.lastSequenceNumber = lastSequenceNumber;
  }

  /** A store delete this acknowledge waited for is done. */
  public void storeIOComplete(StoreRequest r) {
    resumeRequest(r.getException(), false);
  }

  long getLastSequenceNumber() {
    return lastSequenceNumber;
  }
}
