package weblogic.jms.backend;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Sets the delay before a session's recovered messages are delivered again.
 */
public final class BESessionSetRedeliveryDelayRequest extends Request {
  private final long redeliveryDelay;

  public BESessionSetRedeliveryDelayRequest(JMSID sessionId, long redeliveryDelay) {
    super(sessionId, 14096);
    this.redeliveryDelay = redeliveryDelay;
  }

  long getRedeliveryDelay() {
    return redeliveryDelay;
  }
}
