package weblogic.jms.backend;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Creates a consumer in a session: of a queue or topic, and durable when it has a client id and a name (flag 0: the subscription must exist; 1: it is replaced if it differs).
 */
public final class BEConsumerCreateRequest extends Request {
  private final JMSID consumerId;
  private final String clientId;
  private final String name;
  private final JMSID destinationId;
  private final String selector;
  private final boolean noLocal;
  private final int messagesMaximum;
  private final int flag;
  private final long redeliveryDelay;

  public BEConsumerCreateRequest(JMSID sessionId, JMSID consumerId, String clientId, String name,
                                 JMSID destinationId, String selector, boolean noLocal,
                                 int messagesMaximum, int flag, long redeliveryDelay) {
    super(sessionId, 10256);
    this.consumerId = consumerId;
    this.clientId = clientId;
    this.name = name;
    this.destinationId = destinationId;
    this.selector = selector;
    this.noLocal = noLocal;
    this.messagesMaximum = messagesMaximum;
    this.flag = flag;
    this.redeliveryDelay = redeliveryDelay;
  }

  JMSID getConsumerId() { return consumerId; }
  String getClientId() { return clientId; }
  String getName() { return name; }
  JMSID getDestinationId() { return destinationId; }
  String getSelector() { return selector; }
  boolean getNoLocal() { return noLocal; }
  int getMessagesMaximum() { return messagesMaximum; }
  int getFlag() { return flag; }
  long getRedeliveryDelay() { return redeliveryDelay; }
}
