package weblogic.jms.backend;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.dispatcher.Request;

/**
 * A request about a consumer: from the client to the back-end consumer (kind 17), receive a
 * message waiting up to a timeout, deliver to the client's listener from now on, or close; from
 * the back end to the client's consumer (kind 14), deliver a message with its sequence number to
 * the listener.
 */
public final class BEConsumerRequest extends Request {
  public static final int RECEIVE = 0x111;
  public static final int LISTEN = 0x211;
  public static final int CLOSE = 0x311;
  public static final int DELIVER = 0x40e;

  private long value;
  private MessageImpl message;

  public BEConsumerRequest() {
  }

  public BEConsumerRequest(JMSID consumerId, int methodId) {
    super(consumerId, methodId);
  }

  public BEConsumerRequest(JMSID consumerId, long timeout) {
    super(consumerId, RECEIVE);
    this.value = timeout;
  }

  public BEConsumerRequest(JMSID consumerId, long sequenceNumber, MessageImpl message) {
    super(consumerId, DELIVER);
    this.value = sequenceNumber;
    this.message = message;
  }

  /** The timeout of a receive, or the sequence number of a delivery. */
  public long getValue() {
    return value;
  }

  public MessageImpl getMessage() {
    return message;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeLong(value);
    out.writeObject(message);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    value = in.readLong();
    message = (MessageImpl) in.readObject();
  }
}
