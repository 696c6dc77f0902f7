package weblogic.jms.backend;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Creates a consumer in a session: of a queue or topic, and durable when it has a client id and a name (flag 0: the subscription must exist; 1: it is replaced if it differs).
 */
public final class BEConsumerCreateRequest extends Request {
  private JMSID consumerId;
  private String clientId;
  private String name;
  private JMSID destinationId;
  private String selector;
  private boolean noLocal;
  private int messagesMaximum;
  private int flag;
  private long redeliveryDelay;

  public BEConsumerCreateRequest() {
  }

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

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeObject(consumerId);
    out.writeObject(clientId);
    out.writeObject(name);
    out.writeObject(destinationId);
    out.writeObject(selector);
    out.writeBoolean(noLocal);
    out.writeInt(messagesMaximum);
    out.writeInt(flag);
    out.writeLong(redeliveryDelay);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    consumerId = (JMSID) in.readObject();
    clientId = (String) in.readObject();
    name = (String) in.readObject();
    destinationId = (JMSID) in.readObject();
    selector = (String) in.readObject();
    noLocal = in.readBoolean();
    messagesMaximum = in.readInt();
    flag = in.readInt();
    redeliveryDelay = in.readLong();
  }
}
