package weblogic.jms.backend;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Recovers a session: its unacknowledged deliveries up to the sequence number given are delivered again.
 */
public final class BESessionRecoverRequest extends Request {
  private final long lastSequenceNumber;

  public BESessionRecoverRequest(JMSID sessionId, long lastSequenceNumber) {
    super(sessionId, 13840);
    this.lastSequenceNumber = lastSequenceNumber;
  }

  long getLastSequenceNumber() {
    return lastSequenceNumber;
  }
}
