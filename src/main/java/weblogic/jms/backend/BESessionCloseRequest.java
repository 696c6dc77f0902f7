package weblogic.jms.backend;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Closes a session; its deliveries after the sequence number given are given back.
 */
public final class BESessionCloseRequest extends Request {
  private long lastSequenceNumber;

  public BESessionCloseRequest() {
  }

  public BESessionCloseRequest(JMSID sessionId, long lastSequenceNumber) {
    super(sessionId, 13328);
    this.lastSequenceNumber = lastSequenceNumber;
  }

  long getLastSequenceNumber() {
    return lastSequenceNumber;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeLong(lastSequenceNumber);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    lastSequenceNumber = in.readLong();
  }
}
