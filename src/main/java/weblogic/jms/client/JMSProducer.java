package weblogic.jms.client;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.IllegalStateException;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

import weblogic.jms.backend.BEConnectionRequest;
import weblogic.jms.common.JMSMessageResponse;
import weblogic.jms.common.MessageImpl;

/**
 * A client's producer: sends a copy of each message, so the client may change or send its
 * message again, and sets the sent message's header fields as the server gave them.
 */
final class JMSProducer implements QueueSender, TopicPublisher {
  private final JMSSession session;
  private final Destination destination;
  private int deliveryMode;
  private int priority;
  private long timeToLive;
  private boolean disableMessageID;
  private boolean disableMessageTimestamp;
  private boolean closed;

  JMSProducer(JMSSession session, Destination destination) {
    this.session = session;
    this.destination = destination;
    this.deliveryMode = session.connection.factory.defaultDeliveryMode;
    this.priority = session.connection.factory.defaultPriority;
    this.timeToLive = session.connection.factory.defaultTimeToLive;
  }

  private void checkClosed() throws JMSException {
    if (closed) throw new IllegalStateException("Producer is closed");
    session.checkClosed();
  }

  public void send(Message message) throws JMSException {
    send(message, deliveryMode, priority, timeToLive);
  }

  public void send(Message message, int deliveryMode, int priority, long timeToLive)
    throws JMSException {
    if (destination == null) throw new UnsupportedOperationException("Producer has no destination");
    send(destination, message, deliveryMode, priority, timeToLive);
  }

  public void send(Destination destination, Message message) throws JMSException {
    send(destination, message, deliveryMode, priority, timeToLive);
  }

  public void send(Destination destination, Message message, int deliveryMode, int priority,
                   long timeToLive) throws JMSException {
    checkClosed();
    if (this.destination != null && destination != this.destination) {
      throw new UnsupportedOperationException("Producer sends to " + this.destination + " only");
    }
    if (destination == null) throw new InvalidDestinationException("No destination");
    if (deliveryMode != DeliveryMode.PERSISTENT && deliveryMode != DeliveryMode.NON_PERSISTENT) {
      throw new JMSException("Unknown delivery mode " + deliveryMode);
    }
    if (priority < 0 || priority > 9) throw new JMSException("Priority " + priority + " is not 0 to 9");
    MessageImpl copy = message instanceof MessageImpl
      ? ((MessageImpl) message).copy()
      : copyOf(message);
    copy.setJMSDeliveryMode(deliveryMode);
    copy.setJMSPriority(priority);
    long now = System.currentTimeMillis();
    copy.setJMSExpiration(timeToLive > 0 ? now + timeToLive : 0);
    copy.setJMSRedelivered(false);
    copy = ((JMSMessageResponse) session.connection.dispatcher.dispatchSync(new BEConnectionRequest(
      session.connection.id, JMSSession.destination(destination), copy))).getMessage();
    message.setJMSDestination(destination);
    message.setJMSDeliveryMode(deliveryMode);
    message.setJMSPriority(priority);
    message.setJMSExpiration(copy.getJMSExpiration());
    message.setJMSTimestamp(disableMessageTimestamp ? 0 : copy.getJMSTimestamp());
    message.setJMSMessageID(disableMessageID ? null : copy.getJMSMessageID());
  }

  /** Another provider's message as one of these servers' messages. */
  private static MessageImpl copyOf(Message m) throws JMSException {
    Destination replyTo = m.getJMSReplyTo() instanceof weblogic.jms.common.DestinationImpl
      ? m.getJMSReplyTo() : null;
    if (m instanceof javax.jms.TextMessage) {
      return new weblogic.jms.common.TextMessageImpl((javax.jms.TextMessage) m, null, replyTo);
    } else if (m instanceof javax.jms.BytesMessage) {
      return new weblogic.jms.common.BytesMessageImpl((javax.jms.BytesMessage) m, null, replyTo);
    } else if (m instanceof javax.jms.MapMessage) {
      return new weblogic.jms.common.MapMessageImpl((javax.jms.MapMessage) m, null, replyTo);
    } else if (m instanceof javax.jms.ObjectMessage) {
      return new weblogic.jms.common.ObjectMessageImpl((javax.jms.ObjectMessage) m, null, replyTo);
    } else if (m instanceof javax.jms.StreamMessage) {
      return new weblogic.jms.common.StreamMessageImpl((javax.jms.StreamMessage) m, null, replyTo);
    }
    return new weblogic.jms.common.HdrMessageImpl(m, null, replyTo);
  }

  public void publish(Message message) throws JMSException {
    send(message);
  }

  public void publish(Message message, int deliveryMode, int priority, long timeToLive)
    throws JMSException {
    send(message, deliveryMode, priority, timeToLive);
  }

  public void publish(Topic topic, Message message) throws JMSException {
    send(topic, message);
  }

  public void publish(Topic topic, Message message, int deliveryMode, int priority,
                      long timeToLive) throws JMSException {
    send(topic, message, deliveryMode, priority, timeToLive);
  }

  public void send(Queue queue, Message message) throws JMSException {
    send((Destination) queue, message);
  }

  public void send(Queue queue, Message message, int deliveryMode, int priority, long timeToLive)
    throws JMSException {
    send((Destination) queue, message, deliveryMode, priority, timeToLive);
  }

  public Destination getDestination() {
    return destination;
  }

  public Queue getQueue() {
    return (Queue) destination;
  }

  public Topic getTopic() {
    return (Topic) destination;
  }

  public void setDisableMessageID(boolean value) {
    disableMessageID = value;
  }

  public boolean getDisableMessageID() {
    return disableMessageID;
  }

  public void setDisableMessageTimestamp(boolean value) {
    disableMessageTimestamp = value;
  }

  public boolean getDisableMessageTimestamp() {
    return disableMessageTimestamp;
  }

  public void setDeliveryMode(int deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public int getDeliveryMode() {
    return deliveryMode;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }

  public void setTimeToLive(long timeToLive) {
    this.timeToLive = timeToLive;
  }

  public long getTimeToLive() {
    return timeToLive;
  }

  public void close() {
    closed = true;
  }
}
