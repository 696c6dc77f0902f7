package weblogic.jms.backend;

import java.util.ArrayList;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.DistributedDestination;
import weblogic.jms.JMSLogger;
import weblogic.jms.Template;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.DistributedDestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageStatistics;
import weblogic.jms.dispatcher.Invocable;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jms.dispatcher.InvocableMonitor;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;
import weblogic.management.configuration.JMSDestinationMBean;

/**
 * A queue or topic of a JMS server. Persistent messages sent to it go to the server's store
 * (unless the destination's StoreEnabled is "false") before they are added. It is found by id
 * through InvocableManager under kind 20.
 */
public abstract class BEDestination implements Invocable {
  static final int INVOCABLE_TYPE = 20;

  private final BackEnd backEnd;
  private final String name;
  private final JMSDestinationMBean mbean;
  private final DestinationImpl destinationImpl;
  private final InvocableMonitor invocableMonitor;
  private final MessageStatistics statistics = new MessageStatistics();
  final BEStore store;
  protected final ArrayList consumers = new ArrayList();
  private ArrayList forwardMembers = new ArrayList();
  private Template template;
  private DistributedDestinationImpl advertised;
  private String advertisedName;

  BEDestination(BackEnd backEnd, String name, int type, JMSDestinationMBean mbean) {
    this.backEnd = backEnd;
    this.name = name;
    this.mbean = mbean;
    this.store = mbean != null && "false".equalsIgnoreCase(mbean.getStoreEnabled())
      ? null : backEnd.getStore();
    JMSID id = backEnd.getService().getNextId();
    destinationImpl = new DestinationImpl(type, backEnd.getName(), name, backEnd.getJMSServerId(), id);
    invocableMonitor = new InvocableMonitor(backEnd.getService().getInvocableMonitor());
    InvocableManager.invocableAdd(INVOCABLE_TYPE, this);
  }

  public String getName() {
    return name;
  }

  public BackEnd getBackEnd() {
    return backEnd;
  }

  public DestinationImpl getDestinationImpl() {
    return destinationImpl;
  }

  public JMSID getId() {
    return destinationImpl.getDestinationId();
  }

  public InvocableMonitor getInvocableMonitor() {
    return invocableMonitor;
  }

  /** Destinations take no dispatched requests of their own: their sessions and consumers do. */
  public int invoke(Request request) throws JMSException {
    throw new weblogic.jms.common.JMSException("Destination " + name
      + " has no method " + request.getMethodId());
  }

  JMSDestinationMBean getMBean() {
    return mbean;
  }

  BEStore getStore() {
    return store;
  }

  public MessageStatistics getStatistics() {
    return statistics;
  }

  int getRedeliveryLimit() {
    return mbean == null ? -1 : mbean.getRedeliveryLimit();
  }

  boolean isPagingEnabled() {
    return mbean != null && ("true".equalsIgnoreCase(mbean.getMessagesPagingEnabled())
                             || "true".equalsIgnoreCase(mbean.getBytesPagingEnabled()));
  }

  /** Paging is on and the current count is above the destination's high threshold. */
  boolean needsPaging() {
    if (!isPagingEnabled()) return false;
    long high = mbean.getMessagesThresholdHigh();
    long bytesHigh = mbean.getBytesThresholdHigh();
    return (high >= 0 && statistics.getMessagesCurrentCount() > high)
      || (bytesHigh >= 0 && statistics.getBytesCurrentCount() > bytesHigh);
  }

  void checkShutdownOrSuspended(String operation) throws JMSException {
    backEnd.checkShutdownOrSuspendedNeedLock(operation);
  }

  synchronized void addConsumer(BEConsumer consumer) {
    if (!consumers.contains(consumer)) consumers.add(consumer);
  }

  synchronized void removeConsumer(BEConsumer consumer) {
    consumers.remove(consumer);
  }

  /**
   * Sends message here: gives it its id, time and destination, writes it to the store when it
   * is persistent and this destination has one, and adds it; in a transaction of this server's
   * XA resource it is added when the transaction commits.
   */
  public void send(MessageImpl message) throws JMSException {
    checkShutdownOrSuspended("send message");
    message.setId(backEnd.getService().getNextMessageId());
    message.setJMSTimestamp(message.getId().getTimestamp());
    message.setJMSDestinationImpl(destinationImpl);
    if (message.getJMSRedeliveryLimit() == -1) message.setJMSRedeliveryLimit(getRedeliveryLimit());
    boolean persistent = message.getJMSDeliveryMode() == DeliveryMode.PERSISTENT && store != null;
    BEXAResource xa = backEnd.getBEXAResource();
    if (xa.isTransactional()) {
      // in a transaction: stored marked prepared (state 1), added when the transaction commits
      message.setBEXAXid(xa.currentXid());
      StoreRequest r = persistent ? store.asyncWrite(message, 1) : null;
      statistics.incrementPendingCount(message);
      backEnd.getStatistics().incrementPendingCount(message);
      statistics.incrementReceivedCount(message);
      backEnd.getStatistics().incrementReceivedCount(message);
      xa.addTranEntry(new BEXATranEntrySend(this, message, r, r == null ? null : r.getStoreEntry()));
      return;
    }
    if (persistent) {
      StoreRequest r = store.asyncWrite(message, 0);
      try {
        r.waitForIOComplete();
      } catch (java.io.IOException e) {
        throw new weblogic.jms.common.JMSException("Cannot store message for " + name, e);
      }
      message.setDurableState(durableState(message, r.getStoreEntry()));
    }
    addMessage(message, null, new BEMessageReference(message), false);
  }

  /** What a stored message keeps as its durable state: its store entry, or a topic's info. */
  Object durableState(MessageImpl message, StoreEntry se) {
    return se;
  }

  /** Adds a message that has been sent (and stored if it is persistent). */
  abstract void addMessage(MessageImpl message, Object transaction, BEMessageReference ref,
                           boolean redelivered) throws JMSException;

  /** Gives back a message that a consumer took but did not acknowledge. */
  abstract void restoreMessage(BEConsumer consumer, BEMessageReference ref);

  /**
   * As restoreMessage, for a rolled back or recovered delivery: the message is marked
   * redelivered and counted against its redelivery limit.
   */
  void recoverMessage(BEConsumer consumer, BEMessageReference ref, long millisSinceBegin) {
    ref.setRedelivered();
    ref.getMessage().setJMSRedelivered(true);
    restoreMessage(consumer, ref);
  }

  abstract int getSize();

  weblogic.management.configuration.JMSDestinationKeyMBean[] getDestinationKeys() {
    return mbean == null ? null : mbean.getDestinationKeys();
  }

  public void updateTemplate(Template template) {
    this.template = template;
  }

  /**
   * A receive in the calling thread's transaction: the message stays pending until the
   * transaction ends, and is then acknowledged (commit) or given back (rollback).
   */
  void addTranEntryForConsume(BEConsumer consumer, BEMessageReference ref) {
    BEXATranEntry entry = this instanceof BEQueue
      ? (BEXATranEntry) new BEXATranEntryReceive((BEQueue) this, ref, consumer, null)
      : (BEXATranEntry) new BEXATranEntrySubscribe((BETopic) this, consumer, ref, null, false);
    backEnd.getBEXAResource().addTranEntry(entry);
  }

  void logErrorMovingMessageToErrorDestination(BEDestination errorDestination, String reason) {
    JMSLogger.logUnhandledException(backEnd.getName(), "move to error destination "
      + errorDestination.getName() + " from " + name, new Exception(String.valueOf(reason)));
  }

  /**
   * Binds this member of a distributed destination under the distributed destination's JNDI
   * name, so that clients looking that name up reach it.
   */
  public void advertiseDistributedDestinationImpl() throws NamingException {
    DistributedDestination dd = backEnd.getService().findVirtualDestinationMembership(name);
    Context ctx = backEnd.getService().getContext();
    if (dd == null || ctx == null || dd.getJNDIName() == null) return;
    advertised = new DistributedDestinationImpl(destinationImpl.getType(), backEnd.getName(),
      dd.getName(), name, backEnd.getJMSServerId(), getId());
    advertisedName = dd.getJNDIName();
    ctx.rebind(advertisedName, advertised);
  }

  public void unAdvertiseDistributedDestinationImpl() throws NamingException {
    Context ctx = backEnd.getService().getContext();
    if (advertised == null || ctx == null) return;
    if (ctx.lookup(advertisedName) == advertised) ctx.unbind(advertisedName);
    advertised = null;
  }

  /**
   * Another member joined or left the distributed destination dd: this member forwards what is
   * sent to it to the other members (topics), so their subscribers see it too.
   */
  public void updateSystemSubscribers(DistributedDestination dd) {
    ArrayList others = new ArrayList(dd.getMembers());
    others.remove(name);
    synchronized (this) {
      forwardMembers = others;
    }
  }

  synchronized ArrayList getForwardMembers() {
    return forwardMembers;
  }

  public String toString() {
    return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "[" + name + "]";
  }
}
