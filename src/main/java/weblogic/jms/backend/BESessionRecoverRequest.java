package weblogic.jms.backend;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;

/**
 * Recovers a session: its unacknowledged deliveries up to the sequence number given are delivered again.
 */
public final class BESessionRecoverRequest extends Request {
  private long lastSequenceNumber;

  public BESessionRecoverRequest() {
  }

  public BESessionRecoverRequest(JMSID sessionId, long lastSequenceNumber) {
    super(sessionId, 13840);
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
