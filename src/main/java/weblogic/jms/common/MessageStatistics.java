package weblogic.jms.common;

/**
 * The message and byte counts of a destination or a JMS server: current (waiting to be
 * delivered), pending (delivered or in a transaction, not yet acknowledged) and received (all
 * that arrived). The two-argument forms change
 * another set of counts (the destination's or the server's) in the same way.
 */
public final class MessageStatistics {
  private long messagesCurrentCount;
  private long bytesCurrentCount;
  private long messagesPendingCount;
  private long bytesPendingCount;
  private long messagesReceivedCount;
  private long bytesReceivedCount;

  public synchronized long getMessagesCurrentCount() {
    return messagesCurrentCount;
  }

  public synchronized long getBytesCurrentCount() {
    return bytesCurrentCount;
  }

  public synchronized void incrementCurrentCount(MessageImpl message) {
    messagesCurrentCount++;
    bytesCurrentCount += message.getPayloadSize();
  }

  public synchronized void decrementCurrentCount(long messages, long bytes) {
    messagesCurrentCount -= messages;
    bytesCurrentCount -= bytes;
  }

  public void decrementCurrentCount(MessageImpl message, MessageStatistics other) {
    decrementCurrentCount(1, message.getPayloadSize());
    if (other != null) other.decrementCurrentCount(1, message.getPayloadSize());
  }

  public synchronized void incrementPendingCount(MessageImpl message) {
    messagesPendingCount++;
    bytesPendingCount += message.getPayloadSize();
  }

  private synchronized void decrementPendingCount(MessageImpl message) {
    messagesPendingCount--;
    bytesPendingCount -= message.getPayloadSize();
  }

  public void decrementPendingCount(MessageImpl message, MessageStatistics other) {
    decrementPendingCount(message);
    if (other != null) other.decrementPendingCount(message);
  }

  public synchronized void incrementReceivedCount(MessageImpl message) {
    messagesReceivedCount++;
    bytesReceivedCount += message.getPayloadSize();
  }

  private synchronized void decrementReceivedCount(MessageImpl message) {
    messagesReceivedCount--;
    bytesReceivedCount -= message.getPayloadSize();
  }

  public void decrementReceivedCount(MessageImpl message, MessageStatistics other) {
    decrementReceivedCount(message);
    if (other != null) other.decrementReceivedCount(message);
  }

  private synchronized void moveCurrentCountToPendingCount(MessageImpl message) {
    long size = message.getPayloadSize();
    messagesCurrentCount--;
    bytesCurrentCount -= size;
    messagesPendingCount++;
    bytesPendingCount += size;
  }

  /** The message goes from current to pending here and in each of the other sets given. */
  public void moveCurrentCountToPendingCount(MessageImpl message, MessageStatistics other,
                                             MessageStatistics third) {
    moveCurrentCountToPendingCount(message);
    if (other != null) other.moveCurrentCountToPendingCount(message);
    if (third != null) third.moveCurrentCountToPendingCount(message);
  }

  public synchronized String toString() {
    return "current=" + messagesCurrentCount + " pending=" + messagesPendingCount
      + " received=" + messagesReceivedCount;
  }
}
