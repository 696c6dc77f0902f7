package weblogic.jms.common;

/**
 * A message as one holder (a destination, a consumer, a session) lists it: the message, the
 * sequence number it was given there, and the links to its neighbours in that list.
 */
public class MessageReference {
  private MessageImpl message;
  private long sequenceNumber;
  private MessageReference prev;
  private MessageReference next;

  public MessageReference(MessageImpl message) {
    this.message = message;
  }

  public MessageImpl getMessage() {
    return message;
  }

  public void setMessage(MessageImpl message) {
    this.message = message;
  }

  public long getSequenceNumber() {
    return sequenceNumber;
  }

  public void setSequenceNumber(long sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  public MessageReference getPrev() {
    return prev;
  }

  public void setPrev(MessageReference prev) {
    this.prev = prev;
  }

  public MessageReference getNext() {
    return next;
  }

  public void setNext(MessageReference next) {
    this.next = next;
  }
}
