package weblogic.jms.backend;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Closes a session; its deliveries after the sequence number given are given back.
 */
public final class BESessionCloseRequest extends Request {
  private final long lastSequenceNumber;

  public BESessionCloseRequest(JMSID sessionId, long lastSequenceNumber) {
    super(sessionId, 13328);
    this.lastSequenceNumber = lastSequenceNumber;
  }

  long getLastSequenceNumber() {
    return lastSequenceNumber;
  }
}
