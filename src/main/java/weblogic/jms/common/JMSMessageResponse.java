package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.dispatcher.Response;

/**
 * The answer that carries a message: the one a consumer received, with the sequence number of
 * its delivery (none when nothing came), or the one a producer sent, with the id and time the
 * server gave it.
 */
public final class JMSMessageResponse extends Response {
  private MessageImpl message;

  public JMSMessageResponse() {
  }

  public JMSMessageResponse(long sequenceNumber, MessageImpl message) {
    super(sequenceNumber);
    this.message = message;
  }

  public MessageImpl getMessage() {
    return message;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeObject(message);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    message = (MessageImpl) in.readObject();
  }
}
