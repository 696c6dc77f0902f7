package weblogic.jms.backend;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageReference;

/**
 * A message as the back end lists it on a destination or a consumer: also the consumer it was
 * delivered to, if any, and whether it is being delivered again.
 */
public final class BEMessageReference extends MessageReference {
  private BEConsumer consumer;
  private boolean redelivered;

  BEMessageReference(MessageImpl message) {
    super(message);
  }

  /** An unlinked copy of another reference: the same message, consumer and sequence number. */
  BEMessageReference(BEMessageReference other) {
    super(other.getMessage());
    consumer = other.consumer;
    redelivered = other.redelivered;
    setSequenceNumber(other.getSequenceNumber());
  }

  BEConsumer getConsumer() {
    return consumer;
  }

  void setConsumer(BEConsumer consumer) {
    this.consumer = consumer;
  }

  boolean isRedelivered() {
    return redelivered;
  }

  void setRedelivered() {
    redelivered = true;
  }

  public String toString() {
    return "ref(" + getMessage() + " seq=" + getSequenceNumber() + ")";
  }
}
