package weblogic.jms.backend;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.store.StoreListener;
import weblogic.jms.store.StoreRequest;

/**
 * Acknowledges the messages a session has delivered, up to and including a sequence number.
 */
public final class BESessionAcknowledgeRequest extends Request implements StoreListener {
  private long lastSequenceNumber;

  public BESessionAcknowledgeRequest() {
  }

  public BESessionAcknowledgeRequest(JMSID sessionId, long lastSequenceNumber) {
    super(sessionId, 13072);
    this.lastSequenceNumber = lastSequenceNumber;
  }

  /** A store delete this acknowledge waited for is done. */
  public void storeIOComplete(StoreRequest r) {
    resumeRequest(r.getException(), false);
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
