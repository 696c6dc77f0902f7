package weblogic.jms.common;

import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;

/**
 * A message of header fields and properties only, without a body.
 */
public final class HdrMessageImpl extends MessageImpl {
  public HdrMessageImpl() {
  }

  public HdrMessageImpl(Message src, Destination dest, Destination replyTo) throws JMSException {
    super(src, dest, replyTo);
  }

  public long getPayloadSize() {
    return 0;
  }

  protected void writeBody(ObjectOutput out) {
  }

  protected void readBody(ObjectInput in) {
  }
}
