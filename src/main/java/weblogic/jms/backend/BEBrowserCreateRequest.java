package weblogic.jms.backend;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Creates a browser of a queue in a session.
 */
public final class BEBrowserCreateRequest extends Request {
  private final JMSID destinationId;
  private final String selector;

  public BEBrowserCreateRequest(JMSID sessionId, JMSID destinationId, String selector) {
    super(sessionId, 8464);
    this.destinationId = destinationId;
    this.selector = selector;
  }

  JMSID getDestinationId() {
    return destinationId;
  }

  String getSelector() {
    return selector;
  }
}
