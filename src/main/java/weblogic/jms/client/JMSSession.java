package weblogic.jms.client;

import java.io.Serializable;
import java.util.ArrayList;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.IllegalStateException;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

import weblogic.jms.JMSService;
import weblogic.jms.backend.BEConnectionRequest;
import weblogic.jms.backend.BEConsumerCreateRequest;
import weblogic.jms.backend.BESessionAcknowledgeRequest;
import weblogic.jms.backend.BESessionCloseRequest;
import weblogic.jms.backend.BESessionRecoverRequest;
import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.HdrMessageImpl;
import weblogic.jms.common.JMSDestinationResponse;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TextMessageImpl;

/**
 * A client's session: its consumers' deliveries are numbered by the back-end session, and
 * acknowledging one (at once for automatic acknowledgement, by Message.acknowledge for client
 * acknowledgement) acknowledges it and every earlier one. Listeners of the session are called one
 * at a time.
 */
final class JMSSession implements Session, javax.jms.QueueSession, javax.jms.TopicSession, MessageImpl.Acknowledger {
  final JMSConnection connection;
  final JMSID id = JMSService.getJMSService().getNextId();
  private final int acknowledgeMode;
  private final ArrayList consumers = new ArrayList();
  private long lastDelivered;
  private boolean closed;

  JMSSession(JMSConnection connection, int acknowledgeMode) throws JMSException {
    this.connection = connection;
    this.acknowledgeMode = acknowledgeMode;
    connection.dispatcher.dispatchSync(new BEConnectionRequest(connection.id, id, acknowledgeMode));
  }

  void checkClosed() throws JMSException {
    if (closed) throw new IllegalStateException("Session is closed");
  }

  static DestinationImpl destination(Destination d) throws JMSException {
    if (!(d instanceof DestinationImpl)) {
      throw new InvalidDestinationException("Not a destination of these JMS servers: " + d);
    }
    return (DestinationImpl) d;
  }

  /** A message has been handed to the client; automatic acknowledgement happens after it. */
  synchronized void delivered(long sequenceNumber) {
    lastDelivered = sequenceNumber;
  }

  boolean acknowledgesAutomatically() {
    return acknowledgeMode == AUTO_ACKNOWLEDGE || acknowledgeMode == DUPS_OK_ACKNOWLEDGE;
  }

  boolean acknowledgesByClient() {
    return acknowledgeMode == CLIENT_ACKNOWLEDGE;
  }

  /** Acknowledges every delivery of this session so far. */
  public void acknowledge() throws JMSException {
    long upTo;
    synchronized (this) {
      checkClosed();
      upTo = lastDelivered;
      lastDelivered = 0;
    }
    if (upTo > 0) connection.dispatcher.dispatchSync(new BESessionAcknowledgeRequest(id, upTo));
  }

  /** Deliveries not acknowledged yet come again, marked redelivered. */
  public void recover() throws JMSException {
    long upTo;
    synchronized (this) {
      checkClosed();
      upTo = lastDelivered;
      lastDelivered = 0;
    }
    if (upTo > 0) connection.dispatcher.dispatchSync(new BESessionRecoverRequest(id, upTo));
  }

  public BytesMessage createBytesMessage() {
    return new BytesMessageImpl();
  }

  public MapMessage createMapMessage() {
    return new MapMessageImpl();
  }

  public Message createMessage() {
    return new HdrMessageImpl();
  }

  public ObjectMessage createObjectMessage() {
    return new ObjectMessageImpl();
  }

  public ObjectMessage createObjectMessage(Serializable object) throws JMSException {
    ObjectMessageImpl m = new ObjectMessageImpl();
    m.setObject(object);
    return m;
  }

  public StreamMessage createStreamMessage() {
    return new StreamMessageImpl();
  }

  public TextMessage createTextMessage() {
    return new TextMessageImpl();
  }

  public TextMessage createTextMessage(String text) {
    return new TextMessageImpl(text);
  }

  public boolean getTransacted() {
    return false;
  }

  public int getAcknowledgeMode() {
    return acknowledgeMode;
  }

  public void commit() throws JMSException {
    throw new IllegalStateException("Session is not transacted");
  }

  public void rollback() throws JMSException {
    throw new IllegalStateException("Session is not transacted");
  }

  public void close() throws JMSException {
    JMSConsumer[] all;
    synchronized (this) {
      if (closed) return;
      closed = true;
      all = (JMSConsumer[]) consumers.toArray(new JMSConsumer[consumers.size()]);
    }
    for (int i = 0; i < all.length; i++) all[i].close();
    connection.dispatcher.dispatchSync(new BESessionCloseRequest(id, 0L));
    connection.sessionClosed(this);
  }

  synchronized void consumerClosed(JMSConsumer c) {
    consumers.remove(c);
  }

  public MessageListener getMessageListener() throws JMSException {
    throw new JMSException("Session message listeners are not supported; set one on a consumer");
  }

  public void setMessageListener(MessageListener listener) throws JMSException {
    throw new JMSException("Session message listeners are not supported; set one on a consumer");
  }

  public void run() {
    throw new UnsupportedOperationException("Sessions of server session pools are not supported");
  }

  public MessageProducer createProducer(Destination destination) throws JMSException {
    checkClosed();
    if (destination != null) destination(destination);
    return new JMSProducer(this, destination);
  }

  public MessageConsumer createConsumer(Destination destination) throws JMSException {
    return createConsumer(destination, null, false);
  }

  public MessageConsumer createConsumer(Destination destination, String selector)
    throws JMSException {
    return createConsumer(destination, selector, false);
  }

  public MessageConsumer createConsumer(Destination destination, String selector, boolean noLocal)
    throws JMSException {
    return consumer(destination, null, null, selector, noLocal);
  }

  public TopicSubscriber createDurableSubscriber(Topic topic, String name) throws JMSException {
    return createDurableSubscriber(topic, name, null, false);
  }

  public TopicSubscriber createDurableSubscriber(Topic topic, String name, String selector,
                                                 boolean noLocal) throws JMSException {
    String clientId = connection.getClientID();
    if (clientId == null) throw new IllegalStateException("A durable subscriber needs a client id");
    return consumer(topic, clientId, name, selector, noLocal);
  }

  private JMSConsumer consumer(Destination destination, String clientId, String name,
                               String selector, boolean noLocal) throws JMSException {
    checkClosed();
    if (selector != null && selector.trim().length() == 0) selector = null;
    JMSID consumerId = JMSService.getJMSService().getNextId();
    connection.dispatcher.dispatchSync(new BEConsumerCreateRequest(id, consumerId, clientId, name,
      destination(destination).getDestinationId(), selector, noLocal, 10, 1, 0));
    JMSConsumer c = new JMSConsumer(this, consumerId, destination, selector, noLocal);
    synchronized (this) {
      consumers.add(c);
    }
    return c;
  }

  public Queue createQueue(String name) throws JMSException {
    DestinationImpl d = find(name);
    if (d == null || d.getType() != DestinationImpl.TYPE_QUEUE) {
      throw new InvalidDestinationException("No queue " + name);
    }
    return d;
  }

  public Topic createTopic(String name) throws JMSException {
    DestinationImpl d = find(name);
    if (d == null || d.getType() != DestinationImpl.TYPE_TOPIC) {
      throw new InvalidDestinationException("No topic " + name);
    }
    return d;
  }

  /** The destination of that name on the JMS servers of the connection's server, null if none. */
  private DestinationImpl find(String name) throws JMSException {
    return ((JMSDestinationResponse) connection.dispatcher.dispatchSync(
      new BEConnectionRequest(connection.id, name))).getDestination();
  }

  public QueueBrowser createBrowser(Queue queue) throws JMSException {
    throw new JMSException("Queue browsers are not supported by this session");
  }

  public QueueBrowser createBrowser(Queue queue, String selector) throws JMSException {
    throw new JMSException("Queue browsers are not supported by this session");
  }

  public TemporaryQueue createTemporaryQueue() throws JMSException {
    throw new JMSException("Temporary destinations are not supported by this session");
  }

  public TemporaryTopic createTemporaryTopic() throws JMSException {
    throw new JMSException("Temporary destinations are not supported by this session");
  }

  public void unsubscribe(String name) throws JMSException {
    String clientId = connection.getClientID();
    if (clientId == null) throw new IllegalStateException("Unsubscribing needs a client id");
    connection.dispatcher.dispatchSync(new BEConnectionRequest(connection.id, clientId, name));
  }

  public javax.jms.QueueReceiver createReceiver(Queue q) throws JMSException { return (javax.jms.QueueReceiver) createConsumer(q); }
  public javax.jms.QueueReceiver createReceiver(Queue q, String s) throws JMSException { return (javax.jms.QueueReceiver) createConsumer(q, s); }
  public javax.jms.QueueSender createSender(Queue q) throws JMSException { return (javax.jms.QueueSender) createProducer(q); }
  public javax.jms.TopicSubscriber createSubscriber(Topic t) throws JMSException { return (TopicSubscriber) createConsumer(t); }
  public javax.jms.TopicSubscriber createSubscriber(Topic t, String s, boolean n) throws JMSException { return (TopicSubscriber) createConsumer(t, s, n); }
  public javax.jms.TopicPublisher createPublisher(Topic t) throws JMSException { return (javax.jms.TopicPublisher) createProducer(t); }
}
