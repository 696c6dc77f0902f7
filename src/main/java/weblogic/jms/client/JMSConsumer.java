package weblogic.jms.client;

import javax.jms.Destination;
import javax.jms.IllegalStateException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

import weblogic.jms.backend.BEConsumerRequest;
import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageResponse;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.dispatcher.Invocable;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jms.dispatcher.InvocableMonitor;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.dispatcher.VoidResponse;

/**
 * A client's consumer: each message it hands out is the client's own copy, ready to be read. With
 * a listener, the server delivers to it while the connection is started, through this process's
 * dispatcher (kind 14), and it calls the listener, one message at a time per session.
 */
final class JMSConsumer implements QueueReceiver, TopicSubscriber, Invocable {
  private static final long POLL_MILLIS = 200;
  static final int INVOCABLE_TYPE = 14;

  private final JMSSession session;
  private final JMSID id;
  private final Destination destination;
  private final String selector;
  private final boolean noLocal;
  private volatile MessageListener listener;
  private boolean listening;
  private volatile boolean closed;

  JMSConsumer(JMSSession session, JMSID id, Destination destination, String selector,
              boolean noLocal) {
    this.selector = selector;
    this.noLocal = noLocal;
    this.session = session;
    this.id = id;
    this.destination = destination;
  }

  public JMSID getId() {
    return id;
  }

  public InvocableMonitor getInvocableMonitor() {
    return null;
  }

  private void checkClosed() throws JMSException {
    if (closed) throw new IllegalStateException("Consumer is closed");
    session.checkClosed();
  }

  public Message receive() throws JMSException {
    return receive(0);
  }

  public Message receiveNoWait() throws JMSException {
    return receive(-1);
  }

  /**
   * The next message, waiting up to timeout milliseconds (0: until one comes); null if none came,
   * the connection is stopped or the consumer was closed meanwhile.
   */
  public Message receive(long timeout) throws JMSException {
    checkClosed();
    if (listener != null) throw new IllegalStateException("Consumer has a message listener");
    long end = timeout > 0 ? System.currentTimeMillis() + timeout : Long.MAX_VALUE;
    while (!closed) {
      long left = end - System.currentTimeMillis();
      if (timeout > 0 && left <= 0) return null;
      long wait = timeout < 0 ? -1 : Math.min(POLL_MILLIS, timeout > 0 ? left : POLL_MILLIS);
      Message m = session.connection.isStarted() ? take(wait) : null;
      if (m != null) {
        if (session.acknowledgesAutomatically()) session.acknowledge();
        return m;
      }
      if (timeout < 0) return null;
      if (!session.connection.isStarted()) sleep(wait);
    }
    return null;
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
    }
  }

  /** One delivery from the back end, as the client's copy. */
  private Message take(long wait) throws JMSException {
    JMSMessageResponse r = (JMSMessageResponse) session.connection.dispatcher.dispatchSync(
      new BEConsumerRequest(id, wait));
    return r.getMessage() == null ? null : copy(r.getSequenceNumber(), r.getMessage());
  }

  private MessageImpl copy(long sequenceNumber, MessageImpl message) {
    session.delivered(sequenceNumber);
    MessageImpl m = message.copy();
    m.setJMSRedelivered(message.getJMSRedelivered());
    if (m instanceof BytesMessageImpl) ((BytesMessageImpl) m).reset();
    if (m instanceof StreamMessageImpl) ((StreamMessageImpl) m).reset();
    if (session.acknowledgesByClient()) m.setAcknowledger(session);
    return m;
  }

  public synchronized MessageListener getMessageListener() throws JMSException {
    checkClosed();
    return listener;
  }

  public synchronized void setMessageListener(MessageListener listener) throws JMSException {
    checkClosed();
    this.listener = listener;
    if (listener != null && !listening) {
      InvocableManager.invocableAdd(INVOCABLE_TYPE, this);
      session.connection.dispatcher.dispatchSync(new BEConsumerRequest(id, BEConsumerRequest.LISTEN));
      listening = true;
    }
  }

  /** A delivery of the server to the listener. */
  public int invoke(Request request) throws JMSException {
    BEConsumerRequest delivery = (BEConsumerRequest) request;
    synchronized (session) {
      MessageListener l = listener;
      if (closed || l == null) throw new IllegalStateException("Consumer is closed");
      try {
        l.onMessage(copy(delivery.getValue(), delivery.getMessage()));
        if (session.acknowledgesAutomatically()) session.acknowledge();
      } catch (RuntimeException e) {
        // a listener that throws gets the message again
        session.recover();
      }
    }
    request.setResult(new VoidResponse());
    request.setState(Request.FINISHED);
    return Request.FINISHED;
  }

  public String getMessageSelector() {
    return selector;
  }

  public Queue getQueue() {
    return (Queue) destination;
  }

  public Topic getTopic() {
    return (Topic) destination;
  }

  public boolean getNoLocal() {
    return noLocal;
  }

  public void close() throws JMSException {
    synchronized (this) {
      if (closed) return;
      closed = true;
    }
    // a delivery to the listener that is under way ends before the consumer leaves the back end
    synchronized (session) {
      session.connection.dispatcher.dispatchSync(new BEConsumerRequest(id, BEConsumerRequest.CLOSE));
    }
    InvocableManager.invocableRemove(INVOCABLE_TYPE, id);
    session.consumerClosed(this);
  }
}
