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

import weblogic.jms.backend.BEConsumer;
import weblogic.jms.backend.BEMessageReference;
import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.StreamMessageImpl;

/**
 * A client's consumer: each message it hands out is the client's own copy, ready to be read. With
 * a listener, a thread of its own receives while the connection is started and calls the
 * listener, one message at a time per session.
 */
final class JMSConsumer implements QueueReceiver, TopicSubscriber, Runnable {
  private static final long POLL_MILLIS = 200;

  private final JMSSession session;
  private final JMSID id;
  private final Destination destination;
  private final BEConsumer backEnd;
  private final String selector;
  private final boolean noLocal;
  private MessageListener listener;
  private Thread listenerThread;
  private volatile boolean closed;

  JMSConsumer(JMSSession session, JMSID id, Destination destination, BEConsumer backEnd,
              String selector, boolean noLocal) {
    this.selector = selector;
    this.noLocal = noLocal;
    this.session = session;
    this.id = id;
    this.destination = destination;
    this.backEnd = backEnd;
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
    BEMessageReference ref = backEnd.receive(wait);
    if (ref == null) return null;
    session.delivered(ref.getSequenceNumber());
    MessageImpl m = ref.getMessage().copy();
    m.setJMSRedelivered(ref.getMessage().getJMSRedelivered());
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
    if (listener != null && listenerThread == null) {
      listenerThread = new Thread(this, "JMS listener " + id);
      listenerThread.setDaemon(true);
      listenerThread.start();
    }
  }

  /** The listener's thread. */
  public void run() {
    while (!closed) {
      MessageListener l;
      synchronized (this) {
        l = listener;
      }
      if (l == null || !session.connection.isStarted()) {
        sleep(POLL_MILLIS);
        continue;
      }
      try {
        Message m = take(POLL_MILLIS);
        if (m == null) continue;
        synchronized (session) {
          l.onMessage(m);
        }
        if (session.acknowledgesAutomatically()) session.acknowledge();
      } catch (JMSException e) {
        if (!closed) sleep(POLL_MILLIS);
      } catch (RuntimeException e) {
        // a listener that throws gets the message again
        try {
          session.recover();
        } catch (JMSException ignored) {
        }
      }
    }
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
    Thread t = listenerThread;
    if (t != null && t != Thread.currentThread()) {
      try {
        t.join();
      } catch (InterruptedException e) {
      }
    }
    session.connection.backEnd.consumerClose(session.id, id);
    session.consumerClosed(this);
  }
}
