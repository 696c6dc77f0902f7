package weblogic.jms.common;

import weblogic.jms.dispatcher.Response;

/**
 * The answer to a session recover request: the sequence number the session's deliveries go on
 * from.
 */
public final class JMSSessionRecoverResponse extends Response {
  public JMSSessionRecoverResponse() {
  }

  public JMSSessionRecoverResponse(long sequenceNumber) {
    super(sequenceNumber);
  }
}
