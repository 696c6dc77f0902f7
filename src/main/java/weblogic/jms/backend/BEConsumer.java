package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageReference;
import weblogic.jms.common.Selector;
import weblogic.jms.store.StoreEntry;

/**
 * A consumer of a destination. On a queue it takes messages from the queue; on a topic it has a
 * list of its own that the topic fills. A durable subscriber (a client id and a name) is written
 * to the store with the topic's name, its selector, the time it was made and its durable slot, so
 * it and the messages it has not yet received survive a restart.
 */
public final class BEConsumer implements Externalizable, weblogic.jms.dispatcher.Invocable {
  private static final byte EXTVERSION = 1;
  private static final long POLL_MILLIS = 200;

  private JMSID id;
  private BEDestination destination;
  private String selector;
  private transient Selector compiledSelector;
  private boolean noLocal;
  private final BEMessageList messages = new BEMessageList();
  private volatile boolean closed;
  private final Object listenerLock = new Object();
  private boolean stopped;
  private BESession session;
  private int messagesMaximum;
  private long redeliveryDelay;
  private int windowCurrent;
  private byte type;
  private BEDurableSubscriberRuntimeMBeanImpl durableSubscriberMbean;

  // durable subscriber
  private String clientId;
  private String name;
  private DestinationImpl storedTopic;
  private JMSMessageId timestampId;
  private Integer durableSlot;
  private StoreEntry storeEntry;
  private BackEnd backEnd;
  private int messagesUnackedCount;
  private long bytesUnackedCount;

  public BEConsumer() {
  }

  /**
   * A consumer of a session. With a client id and a name it is a new durable subscriber of the
   * topic: it gets a durable slot, is written to the store and is bound under its subscription's
   * name.
   */
  BEConsumer(BESession session, JMSID consumerId, String clientId, String name,
             JMSID destinationId, String selector, boolean noLocal, int messagesMaximum,
             long redeliveryDelay) throws JMSException {
    this.session = session;
    this.id = consumerId;
    this.destination = (BEDestination) weblogic.jms.dispatcher.InvocableManager.invocableFind(
      BEDestination.INVOCABLE_TYPE, destinationId);
    this.selector = selector;
    if (selector != null) compiledSelector = new Selector(selector);
    this.noLocal = noLocal;
    this.messagesMaximum = messagesMaximum;
    this.redeliveryDelay = redeliveryDelay;
    this.stopped = session.isStopped();
    if (clientId == null || name == null) return;
    if (!(destination instanceof BETopic)) {
      throw new weblogic.jms.common.JMSException("A durable subscriber needs a topic, not " + destination);
    }
    this.backEnd = destination.getBackEnd();
    if (backEnd.getStore() == null) {
      throw new weblogic.jms.common.JMSException("JMS server " + backEnd.getName()
        + " has no store for durable subscriber " + name);
    }
    this.clientId = clientId;
    this.name = clientIdPlusName(clientId, name);
    this.timestampId = backEnd.getService().getNextMessageId();
    this.durableSlot = backEnd.getStore().allocDurableSlot();
    try {
      storedTopic = destination.getDestinationImpl();
      storeEntry = backEnd.getStore().syncWrite(this);
    } catch (IOException e) {
      backEnd.getStore().freeDurableSlot(durableSlot);
      throw new weblogic.jms.common.JMSException("Cannot store durable subscriber " + this.name, e);
    }
    weblogic.jms.common.DurableSubscription ds = new weblogic.jms.common.DurableSubscription(
      storedTopic, selector, noLocal);
    ds.setConsumer(this);
    weblogic.jms.common.SingularAggregatableManager.findOrCreate().singularBind(
      JNDINameForSubscription(this.name), ds);
    makeDurableSubscriberMbean();
  }

  /** Registers this durable subscriber's runtime MBean; if that fails it has none. */
  private void makeDurableSubscriberMbean() {
    try {
      durableSubscriberMbean = new BEDurableSubscriberRuntimeMBeanImpl(this);
    } catch (weblogic.management.ManagementException e) {
      durableSubscriberMbean = null;
    }
  }

  /** A durable subscriber taken up again by a new consumer of a session. */
  synchronized void restore(BESession session, JMSID consumerId, int messagesMaximum,
                            Object unused, boolean stopped) {
    this.session = session;
    this.id = consumerId;
    this.messagesMaximum = messagesMaximum;
    this.stopped = stopped;
    this.closed = false;
  }

  /** Ends this durable subscription. */
  void delete(boolean unused) throws JMSException {
    deleteDurableSubscription(false, false, false);
  }

  BEDurableSubscriberRuntimeMBeanImpl getDurableSubscriberMbean() {
    return durableSubscriberMbean;
  }

  boolean hasType(byte t) {
    return (type & t) != 0;
  }

  /** This consumer receives by asking (receive), not through a listener. */
  boolean hasListener() {
    return false;
  }

  synchronized void incrementWindowCurrent(int messages, int bytes, boolean unused) {
    windowCurrent += messages;
  }

  /** The server, not the client, keeps each delivery until it is acknowledged. */
  boolean getClientResponsibleForAcknowledge() {
    return false;
  }

  synchronized void setRedeliveryDelay(long redeliveryDelay) {
    this.redeliveryDelay = redeliveryDelay;
  }

  synchronized void stop() {
    stopped = true;
  }

  synchronized void start() {
    stopped = false;
    notifyAll();
  }

  /** Takes back the first message this consumer holds (null if none). */
  synchronized BEMessageReference removeMessage() {
    BEMessageReference ref = (BEMessageReference) messages.getFirst();
    if (ref != null) messages.remove(ref);
    return ref;
  }

  /** A durable subscriber of topic, made from a stored subscription (as the store upgrade does). */
  public BEConsumer(BackEnd backEnd, String clientId, String name, DestinationImpl topic,
                    String selector, boolean noLocal, JMSMessageId timestampId) {
    this.backEnd = backEnd;
    this.clientId = clientId;
    this.name = clientIdPlusName(clientId, name);
    this.storedTopic = topic;
    this.selector = selector;
    this.noLocal = noLocal;
    this.timestampId = timestampId;
    this.durableSlot = backEnd.getStore().allocDurableSlot();
    this.id = backEnd.getService().getNextId();
  }

  static String clientIdPlusName(String clientId, String name) {
    return clientId + "_" + name;
  }

  static String JNDINameForSubscription(String subscriptionName) {
    return "weblogic.jms.durable." + subscriptionName;
  }

  public JMSID getId() {
    return id;
  }

  public weblogic.jms.dispatcher.InvocableMonitor getInvocableMonitor() {
    return session == null ? null : session.getInvocableMonitor();
  }

  /**
   * A client's receive (answered with the message and the sequence number of its delivery, or
   * none), the start of deliveries to its listener, or its close; acknowledge goes through the
   * session.
   */
  public int invoke(weblogic.jms.dispatcher.Request request) throws JMSException {
    request.setResult(new weblogic.jms.dispatcher.VoidResponse());
    switch (request.getMethodId()) {
    case BEConsumerRequest.RECEIVE:
      BEMessageReference ref = receive(((BEConsumerRequest) request).getValue());
      request.setResult(ref == null ? new weblogic.jms.common.JMSMessageResponse()
        : new weblogic.jms.common.JMSMessageResponse(ref.getSequenceNumber(), ref.getMessage()));
      break;
    case BEConsumerRequest.LISTEN:
      listen();
      break;
    case BEConsumerRequest.CLOSE:
      // a receive of the listener's thread that is under way ends first, and none follows
      synchronized (listenerLock) {
        session.consumerClose(id, 0L);
      }
      break;
    default:
      throw new weblogic.jms.common.JMSException("Consumer has no method " + request.getMethodId());
    }
    request.setState(weblogic.jms.dispatcher.Request.FINISHED);
    return weblogic.jms.dispatcher.Request.FINISHED;
  }

  /**
   * A thread of its own receives while this consumer is started and hands each message to the
   * client's listener, one at a time, until the consumer is closed or the client takes no more.
   */
  private void listen() {
    Thread t = new Thread("JMS listener " + id) {
      public void run() {
        while (!closed) {
          BEMessageReference ref;
          try {
            synchronized (listenerLock) {
              if (closed) return;
              ref = receive(POLL_MILLIS);
            }
          } catch (JMSException e) {
            try {
              Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException ie) {
            }
            continue;
          }
          if (ref == null) continue;
          try {
            session.getConnection().deliver(id, ref);
          } catch (Exception e) {
            // also the RemoteRuntimeException of a client whose process is gone
            return;
          }
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  BEDestination getDestination() {
    return destination;
  }

  String getName() {
    return name;
  }

  String getClientID() {
    return clientId;
  }

  String getSelector() {
    return selector;
  }

  boolean getNoLocal() {
    return noLocal;
  }

  boolean isDurable() {
    return name != null;
  }

  JMSMessageId getTimestampId() {
    return timestampId;
  }

  public Integer getDurableSlot() {
    return durableSlot;
  }

  DestinationImpl getStoredTopic() {
    return storedTopic;
  }

  void setStoredTopic(DestinationImpl storedTopic) {
    this.storedTopic = storedTopic;
  }

  StoreEntry getStoreEntry() {
    return storeEntry;
  }

  /**
   * Whether message is for this consumer: its selector is true of it, and with noLocal it was not
   * sent through this consumer's own connection.
   */
  boolean matches(MessageImpl message) {
    if (noLocal && session != null && message.getConnectionId() != null
        && message.getConnectionId().equals(session.getConnection().getId())) {
      return false;
    }
    if (selector == null) return true;
    if (compiledSelector == null) {
      try {
        compiledSelector = new Selector(selector);
      } catch (javax.jms.InvalidSelectorException e) {
        return false;
      }
    }
    return compiledSelector.matches(message);
  }

  synchronized void incMessagesUnackedCount(MessageImpl message) {
    messagesUnackedCount++;
    bytesUnackedCount += message.getPayloadSize();
  }

  synchronized void decMessagesUnackedCount(MessageImpl message) {
    messagesUnackedCount--;
    bytesUnackedCount -= message.getPayloadSize();
  }

  synchronized int getMessagesUnackedCount() {
    return messagesUnackedCount;
  }

  synchronized long getBytesUnackedCount() {
    return bytesUnackedCount;
  }

  /** A durable subscriber read back from the store joins its live topic, with its runtime MBean. */
  void openDurableSubscription(BackEnd backEnd, BEDestination topic, StoreEntry se) {
    this.backEnd = backEnd;
    this.id = backEnd.getService().getNextId();
    this.stopped = true;
    this.destination = topic;
    this.storedTopic = topic.getDestinationImpl();
    this.storeEntry = se;
    topic.addConsumer(this);
    makeDurableSubscriberMbean();
  }

  /**
   * Ends a durable subscription: it leaves its topic, the back end and the store, the messages it
   * still held lose its reference, and its runtime MBean is unregistered.
   */
  void deleteDurableSubscription(boolean a, boolean b, boolean c) throws JMSException {
    if (destination != null) destination.removeConsumer(this);
    if (backEnd != null && name != null) {
      backEnd.removeDurableSubscription(name, this);
      weblogic.jms.common.SingularAggregatableManager.findOrCreate()
        .singularUnbind(JNDINameForSubscription(name));
    }
    for (MessageReference r = messages.removeAll(); r != null; r = r.getNext()) {
      ((BETopic) destination).release((BEMessageReference) r, this);
    }
    if (storeEntry != null) {
      try {
        backEnd.getStore().asyncDelete(storeEntry).waitForIOComplete();
      } catch (IOException e) {
        throw new weblogic.jms.common.JMSException("Cannot delete subscription " + name, e);
      }
      storeEntry = null;
    }
    if (durableSlot != null && backEnd != null) backEnd.getStore().freeDurableSlot(durableSlot);
    BEDurableSubscriberRuntimeMBeanImpl mbean = durableSubscriberMbean;
    durableSubscriberMbean = null;
    if (mbean != null) {
      try {
        weblogic.jms.common.JMSUtilities.unregister(mbean);
      } catch (weblogic.management.ManagementException e) {
        throw new weblogic.jms.common.JMSException("Cannot unregister subscription " + name, e);
      }
    }
  }

  /** A topic message for this subscriber. */
  synchronized void addMessage(BEMessageReference ref) {
    ref.setConsumer(this);
    messages.insert(ref, destination.getDestinationKeys());
    notifyAll();
  }

  /** A message recovered from the store; sort puts them in order once all are read. */
  synchronized void addBootMessage(BEMessageReference ref) {
    ref.setConsumer(this);
    messages.add(ref);
  }

  /** In the order of the destination keys. */
  synchronized void sort() {
    messages.sortList(destination.getDestinationKeys());
  }

  synchronized int getSize() {
    return messages.size();
  }

  /** The bytes of the messages this consumer holds. */
  synchronized long getBytesSize() {
    long bytes = 0;
    for (MessageReference r = messages.getFirst(); r != null; r = r.getNext()) {
      bytes += r.getMessage().getPayloadSize();
    }
    return bytes;
  }

  /** Whether a consumer of a session takes this consumer's messages now. */
  boolean isActive() {
    return session != null && !closed;
  }

  /**
   * The next message for this consumer, waiting up to timeout milliseconds (0: forever,
   * negative: not at all); null if none came.
   */
  public BEMessageReference receive(long timeout) throws JMSException {
    BEMessageReference ref = take(timeout);
    if (ref != null && session != null) session.addUnackedMessage(ref, false);
    return ref;
  }

  private BEMessageReference take(long timeout) throws JMSException {
    synchronized (this) {
      if (stopped && timeout < 0) return null;
      long until = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
      while (stopped && !closed) {
        long w = timeout == 0 ? 0 : until - System.currentTimeMillis();
        if (timeout > 0 && w <= 0) return null;
        try {
          wait(w);
        } catch (InterruptedException e) {
          return null;
        }
      }
    }
    if (destination instanceof BEQueue) return ((BEQueue) destination).receive(this, timeout);
    long end = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
    synchronized (this) {
      for (;;) {
        if (closed) return null;
        destination.checkShutdownOrSuspended("receive message");
        BEMessageReference ref = (BEMessageReference) messages.getFirst();
        if (ref != null) {
          messages.remove(ref);
          return ref;
        }
        long wait = timeout == 0 ? 0 : end - System.currentTimeMillis();
        if (timeout < 0 || (timeout > 0 && wait <= 0)) return null;
        try {
          wait(wait);
        } catch (InterruptedException e) {
          return null;
        }
      }
    }
  }

  synchronized void close() {
    closed = true;
    notifyAll();
    if (!isDurable()) destination.removeConsumer(this);
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeByte(EXTVERSION);
    out.writeUTF(clientId);
    out.writeUTF(name);
    storedTopic.writeExternal(out);
    out.writeBoolean(selector != null);
    if (selector != null) out.writeUTF(selector);
    out.writeBoolean(noLocal);
    timestampId.writeExternal(out);
    out.writeInt(durableSlot.intValue());
  }

  public void readExternal(ObjectInput in) throws IOException {
    byte version = in.readByte();
    if (version != EXTVERSION) {
      throw weblogic.jms.common.JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
    }
    clientId = in.readUTF();
    name = in.readUTF();
    storedTopic = new DestinationImpl();
    storedTopic.readExternal(in);
    selector = in.readBoolean() ? in.readUTF() : null;
    noLocal = in.readBoolean();
    timestampId = new JMSMessageId();
    timestampId.readExternal(in);
    durableSlot = new Integer(in.readInt());
  }

  public String toString() {
    return "BEConsumer[" + (name != null ? name : String.valueOf(id)) + " on " + destination + "]";
  }
}
