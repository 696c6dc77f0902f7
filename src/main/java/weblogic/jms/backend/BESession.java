/*
 * Keeps the back-end state of one JMS session: its consumers and browsers keyed by id, and a list
 * of delivered message references, each given a rising sequence number, that wait for
 * acknowledgement. Requests reach invoke, which dispatches by method id to browser and consumer
 * creation, acknowledge, recover, close, start and redelivery-delay changes. Acknowledge cuts the
 * list at a sequence number and deletes each message's pending state from queue stores or topic
 * paging or durable records, or adds transaction entries when the back end's XA resource is
 * transactional. Recover and close hand unacknowledged references back to their destinations. The
 * session lock guards the maps, list and flags, and consumerAdd and stop take the destination lock
 * before it.
 */
package weblogic.jms.backend;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.jms.JMSException;

import weblogic.jms.JMSService;
import weblogic.jms.common.DSManager;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.DurableSubscription;
import weblogic.jms.common.JMSBrowserCreateResponse;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSSessionRecoverResponse;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageOAMOperation;
import weblogic.jms.common.MessageReference;
import weblogic.jms.dispatcher.Invocable;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jms.dispatcher.InvocableMonitor;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.dispatcher.VoidResponse;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;

final class BESession
  implements Invocable
{
  private JMSID sessionId;
  private JMSID sequencerId;
  private BEConnection connection;
  private InvocableMonitor invocableMonitor;
  /**
   * Starts at 1 and getNextSequenceNumber post-increments it, so the first reference gets 1 and
   * this field always holds the next number not yet handed out; consumerClose treats 0 as "no last
   * sequence number".
   */
  private long nextSequenceNumber = 1L;
  private Object statisticsLock = new Object();

  /**
   * References still waiting for an acknowledgement, appended under the session lock in the order
   * their sequence numbers were assigned.
   */
  private BEMessageList messageList = new BEMessageList();

  /**
   * Consumers keyed by JMSID, guarded by the session lock; close, start and stop iterate a clone
   * so the map can change while consumers are called.
   */
  private HashMap consumers = new HashMap();

  private HashMap browsers = new HashMap();

  /**
   * High-water mark of the browsers map size; browsersTotalCount counts every browser newly added,
   * and neither drops on browserRemove.
   */
  private int browsersHighCount;
  private int browsersTotalCount;
  private boolean stopped;
  private boolean closed = false;
  private boolean transacted;
  private int acknowledgeMode;
  private boolean hasListener;
  private long redeliveryDelay;
  private byte clientVersion;
  static final int CLOSE = 200;
  static final int START = 201;
  static final int STOP = 202;
  static final int SET_REDELIVERY_DELAY = 203;
  static final int CONSUMER_CREATE = 204;
  static final int ACKNOWLEDGE = 205;
  static final int ACKNOWLEDGE_WAIT = 206;
  static final int RECOVER = 207;
  /**
   * Starts at -1 meaning not yet computed; the first call that gets past the mode 4 check sets it
   * to 1 or 0 from a system property and keeps it for the session's life.
   */
  private int doClientResponsibleForAcknowledge = -1;

  BESession(BEConnection connection, JMSID sessionId, JMSID sequencerId, boolean transacted, int acknowledgeMode, boolean hasListener, byte clientVersion)
  {
    this.sessionId = sessionId;
    this.sequencerId = sequencerId;
    this.transacted = transacted;
    this.acknowledgeMode = acknowledgeMode;
    this.hasListener = hasListener;
    this.connection = connection;
    // A session made on a stopped connection starts stopped, and createConsumer passes this flag
    // to restored durable consumers.
    this.stopped = connection.isStopped();
    this.clientVersion = clientVersion;

    this.invocableMonitor = JMSService.getJMSService().getInvocableMonitor();
  }

  /**
   * Walks a chain of references backwards through getPrev, and for each one adjusts the consumer's
   * durable unacked count and listener window, then calls deletePending. The returned StoreRequest
   * is the one from the last reference visited, which is non-null only on the no-request paths of
   * deletePending. When a reference has no consumer, defaultConsumer is used, and when both are
   * null the destination variable keeps whatever value it already has.
   */
  static final StoreRequest acknowledge(BEMessageReference reference, BEDestination destination, int ackMode, BESessionAcknowledgeRequest request, boolean updateWindow, BEConsumer defaultConsumer)
  {
    StoreRequest storeRequest = null;
    if (JMSDebug.debugJMSBackEnd)
      JMSDebug.debug(4, new StringBuffer().append("BESession.acknowledge()").append(reference == null ? "<null>" : String.valueOf(reference.hashCode())).toString());
    BEMessageReference prev = null; for (BEMessageReference current = reference; current != null; current = prev)
    {
      prev = (BEMessageReference)current.getPrev();

      // Without an acknowledge request only a single reference may be passed; a chain makes this
      // throw an Error.
      if ((request == null) && (prev != null))
      {
        throw new Error("TX calls ack with multiple refs.  Illegal.");
      }
      MessageImpl message = current.getMessage();
      BEConsumer consumer = current.getConsumer();
      if (consumer == null)
        consumer = defaultConsumer;
      if (consumer != null)
      {
        destination = consumer.getDestination();
        // addUnackedMessage increments this count only when the mode is not 4, so the decrement is
        // skipped for mode 4 to keep the two balanced.
        if ((consumer.isDurable()) && (ackMode != 4))
        {
          consumer.decMessagesUnackedCount(message);
        }

        // A listener consumer gets one window slot back for each acknowledged message, but only
        // when the caller asks for it.
        if ((updateWindow) && (consumer.hasListener()))
        {
          consumer.incrementWindowCurrent(1, 1, false);
        }

      }

      storeRequest = deletePending(message, consumer, destination, request);
    }

    return storeRequest;
  }

  /**
   * Runs under the request's own lock and may be entered twice. On the first call it cuts the
   * references up to the last sequence number out of the list and acknowledges them. If
   * deletePending started an asynchronous deletion, it switches the request to state 206 and the
   * method returns 206. Entered again in state 206, it only fills in a VoidResponse if none is set
   * and finishes with state 2147483647.
   */
  private int acknowledge(Request request) throws JMSException {
    if (JMSDebug.debugJMSDispatcher)
      JMSDebug.debug(2048, "BESession.acknowledge()");
    BESessionAcknowledgeRequest ackRequest = (BESessionAcknowledgeRequest)request;

    synchronized (ackRequest)
    {
      if (ackRequest.getState() != 206)
      {
        BEMessageReference reference = removeBeforeSequenceNumber(ackRequest.getLastSequenceNumber());

        // The back end is taken from the first returned reference's consumer and decides the path
        // for the whole chain.
        BackEnd backEnd = reference.getConsumer().getDestination().getBackEnd();

        // In the non-transactional path the session, connection and back end must all be running
        // before any deletion starts.
        if (!backEnd.getBEXAResource().isTransactional()) {
          checkShutdownOrSuspended("acknowledge session");
          backEnd.checkShutdownOrSuspendedNeedLock("acknowledge session");

          acknowledge(reference, null, getAcknowledgeMode(), ackRequest, true, null);

          // deletePending sets state 206 when it handed the request to an asynchronous store or
          // paging deletion; fanoutComplete is then called and 206 returned instead of a finished
          // result.
          if (ackRequest.getState() == 206) {
            ackRequest.fanoutComplete();
            return 206;
          }

          ackRequest.setState(2147483647);

          ackRequest.setResult(new VoidResponse());

          return 2147483647;
        }

        // The transactional path checks only the service-wide shutdown state and defers deletion
        // to the destination's transaction entries.
        JMSService.getJMSService().checkShutdown();

        BEMessageReference prev = null; for (BEMessageReference current = reference; current != null; current = prev)
        {
          prev = (BEMessageReference)current.getPrev();

          current.getMessage();
          BEConsumer consumer = current.getConsumer();
          BEDestination destination = consumer.getDestination();

          // The reference is unlinked from the session chain before the destination takes it; the
          // loop already saved prev, so walking continues.
          current.setNext(null);
          current.setPrev(null);

          destination.addTranEntryForConsume(consumer, current);
        }

        ackRequest.setState(2147483647);

        ackRequest.setResult(new VoidResponse());

        return 2147483647;
      }

      if (ackRequest.getResult() == null) {
        ackRequest.setResult(new VoidResponse());
      }

      ackRequest.setState(2147483647);

      return 2147483647;
    }
  }

  /**
   * Gives the reference the next sequence number under the session lock. When an acknowledgement
   * is expected (mode not 4 and the client is not responsible) it is appended to messageList and a
   * durable consumer's unacked count rises. Otherwise it is acknowledged at once outside the lock.
   * Example: in mode 4 the reference gets number n, never enters the list, and its copy is
   * acknowledged with the window updated; for a client-responsible consumer in another mode the
   * copy is acknowledged without a window update.
   */
  long addUnackedMessage(BEMessageReference reference, boolean flag)
  {
    long sequenceNumber = 0L;

    BEConsumer consumer = reference.getConsumer();
    synchronized (this) {
      sequenceNumber = getNextSequenceNumber();
      reference.setSequenceNumber(sequenceNumber);

      if ((this.acknowledgeMode != 4) && (!calculateClientResponsibleForAcknowledge(reference, flag)))
      {
        if (consumer != null)
        {
          if (consumer.isDurable()) {
            consumer.incMessagesUnackedCount(reference.getMessage());
          }
        }
        this.messageList.add(reference);

        return sequenceNumber;
      }
    }
    // no acknowledgement will arrive for this message, so acknowledge it right away
    if (JMSDebug.debugJMSBackEnd) {
      JMSDebug.debug(4, "no ack,  fake acknowledge");
    }
    MessageImpl message = reference.getMessage();

    // A non-zero paged state means the message body is paged out, so it is paged in first and the
    // in-memory message ends up on the original reference.
    if (message.getPagedState() != 0) {
      message = BackEnd.pageIn(message, null);
    }

    // The acknowledge walk runs on a copy; the original reference stays with the caller and only
    // gets the paged-in message set on it.
    BEMessageReference copy = new BEMessageReference(reference);

    boolean noAcknowledge = this.acknowledgeMode == 4;

    // Ack mode 4 is passed so that no durable decrement happens, matching the increment that was
    // skipped above.
    acknowledge(copy, null, 4, null, noAcknowledge, null);

    reference.setMessage(message);

    return sequenceNumber;
  }

  /**
   * HashMap.put replaces an entry with the same id; only a previously unknown id is registered
   * with InvocableManager and counted.
   */
  private synchronized void browserAdd(BEBrowser browser)
    throws JMSException
  {
    Object previous = this.browsers.put(browser.getId(), browser);

    if (previous == null)
    {
      InvocableManager.invocableAdd(18, browser);

      this.browsersHighCount = Math.max(this.browsersHighCount, this.browsers.size());

      this.browsersTotalCount += 1;
    }
  }

  /**
   * Runs under the session lock: fails on a closed session, checks the destination is running,
   * takes a fresh id from the back end's service and answers with that id in the result.
   */
  private synchronized int browserCreate(BEBrowserCreateRequest request)
    throws JMSException
  {
    if (this.closed) {
      throw new JMSException("Session is closed");
    }
    request.getDestinationId();
    BEDestination destination = (BEDestination)InvocableManager.invocableFind(BEDestination.INVOCABLE_TYPE, request.getDestinationId());

    destination.checkShutdownOrSuspended("create browser");

    JMSID browserId = destination.getBackEnd().getService().getNextId();

    browserAdd(new BEBrowser(this, browserId, request.getDestinationId(), request.getSelector()));

    request.setResult(new JMSBrowserCreateResponse(browserId));

    request.setState(2147483647);

    return request.getState();
  }

  /**
   * Drops the browser from the map and the invocable registry; the counters are left as they are.
   */
  synchronized void browserRemove(JMSID browserId)
    throws JMSException
  {
    this.browsers.remove(browserId);
    InvocableManager.invocableRemove(18, browserId);
  }

  /**
   * Returns false for mode 4, when the cached setting disables it, when flag is true, for
   * transacted sessions, for a client version below 3, or when the reference has no consumer; in
   * any other case the consumer decides. Example: a non-transacted session with client version 2
   * always gets false.
   */
  public boolean calculateClientResponsibleForAcknowledge(BEMessageReference reference, boolean flag) {
    if (this.acknowledgeMode == 4) {
      return false;
    }

    if (this.doClientResponsibleForAcknowledge < 0)
    {
      // Boolean.getBoolean is true only when the system property is set to "true", ignoring case,
      // so by default clients may handle acknowledgement.
      if (!Boolean.getBoolean("weblogic.jms.doNotAllowClientToHandleAcknowledge")) {
        this.doClientResponsibleForAcknowledge = 1;
      }
      else
        this.doClientResponsibleForAcknowledge = 0;
    }
    if ((this.doClientResponsibleForAcknowledge == 0) || 
      (flag) || 
      (this.transacted) || 
      (this.clientVersion < 3)) {
      return false;
    }

    BEConsumer consumer = reference.getConsumer();
    if (consumer == null) {
      return false;
    }
    return consumer.getClientResponsibleForAcknowledge();
  }

  /**
   * Checks the service-wide state first, then the owning connection.
   */
  private final void checkShutdownOrSuspended(String operation)
    throws JMSException
  {
    JMSService.getJMSService().checkShutdownOrSuspended(operation);

    this.connection.checkShutdownOrSuspendedNeedLock(operation);
  }

  /**
   * Only the first call does anything, because closed is set under the lock together with the
   * snapshot of consumers and browsers. Consumers are stopped before recover hands their
   * unacknowledged references back to the destinations, and only then closed and removed. Browser
   * close errors are ignored so that every browser is tried.
   */
  void close(long lastSequenceNumber) {
    Iterator consumerIterator = null;
    Iterator browserIterator = null;

    synchronized (this) {
      if (this.closed) {
        return;
      }
      consumerIterator = ((HashMap)this.consumers.clone()).values().iterator();

      browserIterator = ((HashMap)this.browsers.clone()).values().iterator();

      this.closed = true;
    }

    stop();

    recover(lastSequenceNumber);

    while (consumerIterator.hasNext()) {
      // Passing 0 makes consumerClose scan the whole list, which recover has just emptied.
      consumerClose(((BEConsumer)consumerIterator.next()).getId(), 0L);
    }

    while (browserIterator.hasNext())
      try {
        ((BEBrowser)browserIterator.next()).close();
      } catch (JMSException e) {
      }
  }

  /**
   * If the shutdown check throws, the session stays registered; once close has started, it is
   * removed from the connection even if close fails, and any error from removal is ignored.
   */
  private void close(BESessionCloseRequest request)
    throws JMSException
  {
    checkShutdownOrSuspended("close session");
    try
    {
      close(request.getLastSequenceNumber());
    } finally {
      try {
        getConnection().sessionRemove(getId());

      }
      catch (Throwable e)
      {
      }
    }
  }

  /**
   * Takes the destination lock before the session lock, the same order stop uses. A duplicate id
   * replaces the map entry but is not added to the destination or the registry again.
   */
  void consumerAdd(BEConsumer consumer)
    throws JMSException
  {
    synchronized (consumer.getDestination()) {
      synchronized (this) {
        Object previous = this.consumers.put(consumer.getId(), consumer);

        if (previous == null) {
          BEDestination destination = consumer.getDestination();

          destination.addConsumer(consumer);
          InvocableManager.invocableAdd(17, consumer);
        }
      }
    }
  }

  /**
   * Stops and removes the consumer, then takes its references out of the session list. With a
   * non-zero lastSequenceNumber only references after the one with that number are taken, or all
   * of them if the number is not found. Durable consumers and queue consumers get the removed
   * references restored to their destination, while non-durable topic references are only dropped
   * from the list. Example: the consumer holds 5, 6 and 7 and lastSequenceNumber is 6, so only 7
   * is removed and 5 and 6 keep waiting for acknowledgement.
   */
  void consumerClose(JMSID consumerId, long lastSequenceNumber) {
    long sequenceNumber = 0L;

    BEMessageList removedList = new BEMessageList();

    BEConsumer consumer = consumerRemove(consumerId);

    // consumerRemove also returns null when removal failed with an exception, and then this method
    // does nothing more.
    if (consumer == null) {
      return;
    }

    consumer.stop();

    synchronized (this)
    {
      BEMessageReference current = (BEMessageReference)this.messageList.getFirst();

      if (lastSequenceNumber != 0L)
      {
        BEMessageReference next = null;

        while (current != null) {
          sequenceNumber = current.getSequenceNumber();
          next = (BEMessageReference)current.getNext();
          if (sequenceNumber == lastSequenceNumber)
            break;
          current = next;
        }

        if (current == null)
        {
          current = (BEMessageReference)this.messageList.getFirst();
        }
        else
          current = (BEMessageReference)current.getNext();
      }

      while (current != null)
      {
        BEMessageReference next = (BEMessageReference)current.getNext();

        if (current.getConsumer() == consumer) {
          this.messageList.remove(current);
          removedList.add(current);
        }
        current = next;
      }

    }

    BEDestination destination = consumer.getDestination();

    // Topic references of a non-durable consumer are not restored.
    if ((consumer.isDurable()) || ((destination instanceof BEQueue)))
    {
      BEMessageReference removed;
      while ((removed = (BEMessageReference)removedList.getFirst()) != null) {
        removedList.remove(removed);
        destination.restoreMessage(consumer, removed);
      }
    }

    consumer.close();
  }

  /**
   * Lookup under the session lock; an unknown id is an error, not null.
   */
  BEConsumer consumerFind(JMSID consumerId)
    throws JMSException
  {
    synchronized (this) {
      BEConsumer consumer = (BEConsumer)this.consumers.get(consumerId);

      if (consumer == null) {
        throw new weblogic.jms.common.JMSException("Consumer not found");
      }

      return consumer;
    }
  }

  /**
   * Removes the consumer from the map under the session lock, then outside it detaches it.
   * Consumers of type 8 are returned without touching the destination or registry. Durable
   * consumers stay attached to their destination and only non-durable ones are removed from it.
   * Any exception is swallowed and null returned.
   */
  BEConsumer consumerRemove(JMSID consumerId) {
    try {
      BEConsumer consumer;
      synchronized (this) {
        consumer = (BEConsumer)this.consumers.remove(consumerId);
      }

      if ((consumer == null) || (consumer.hasType((byte)8)))
      {
        return consumer;
      }
      if (!consumer.isDurable()) {
        BEDestination destination = consumer.getDestination();

        destination.removeConsumer(consumer);
      }
      InvocableManager.invocableRemove(17, consumerId);

      return consumer;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Records the redelivery delay under the session lock, then resolves the back end from the
   * destination. When both clientId and name are given it works with a durable subscription named
   * from them. An existing one is reused when flag is not 1. With flag 1 it is reused only if a
   * registered subscription equals the requested destination, selector and noLocal, and otherwise
   * it is deleted and a new consumer replaces it. A missing subscription with flag 0 is an error.
   * A new consumer is registered as a durable subscription only after consumerAdd succeeds.
   */
  private BEConsumer createConsumer(JMSID consumerId, String clientId, String name, JMSID destinationId, String selector, boolean noLocal, int messagesMaximum, int flag, long redeliveryDelay)
    throws JMSException
  {
    synchronized (this) {
      if (this.closed) {
        throw new JMSException("Session is closed");
      }
      this.redeliveryDelay = redeliveryDelay;
    }

    BEConsumer durableConsumer = null;
    String subscriptionName = null;

    BackEnd backEnd = ((BEDestination)InvocableManager.invocableFind(BEDestination.INVOCABLE_TYPE, destinationId)).getBackEnd();

    if (backEnd != null) {
      backEnd.checkShutdownOrSuspendedNeedLock("create consumer");
    }
    if ((clientId != null) && (name != null))
    {
      subscriptionName = BEConsumer.clientIdPlusName(clientId, name);

      durableConsumer = backEnd.getDurableSubscription(subscriptionName);

      if (durableConsumer != null)
      {
        if (flag == 1) {
          DurableSubscription existing = DSManager.manager().lookup(BEConsumer.JNDINameForSubscription(subscriptionName));

          if (existing != null) {
            BEDestination destination = (BEDestination)InvocableManager.invocableFind(BEDestination.INVOCABLE_TYPE, destinationId);

            DestinationImpl destinationImpl = null;
            if (destination != null) {
              destinationImpl = destination.getDestinationImpl();
            }

            DurableSubscription requested = new DurableSubscription(destinationImpl, selector, noLocal);

            Vector dsVector = existing.getDSVector();
            for (int i = 0; i < dsVector.size(); i++) {
              DurableSubscription candidate = (DurableSubscription)dsVector.elementAt(i);

              // A match restores the existing durable consumer into this session with the new
              // consumer id and returns it without making a new one.
              if (candidate.equals(requested)) {
                durableConsumer.restore(this, consumerId, messagesMaximum, null, this.stopped);

                consumerAdd(durableConsumer);

                return durableConsumer;
              }
            }

            try
            {
              durableConsumer.delete(false);
            } catch (JMSException e) {
              throw new weblogic.jms.common.JMSException("Old subscription can not be removed", e);
            }
          }

        }
        else
        {
          durableConsumer.restore(this, consumerId, messagesMaximum, null, this.stopped);

          consumerAdd(durableConsumer);

          return durableConsumer;
        }
      }
      else
      {
        if (flag == 0) {
          throw new weblogic.jms.common.JMSException("Subscription not found");
        }
      }
    }
    // Creates a new consumer when no existing durable consumer was returned above.
    BEConsumer consumer = new BEConsumer(this, consumerId, clientId, name, destinationId, selector, noLocal, messagesMaximum, redeliveryDelay);

    try
    {
      // If adding fails, the new consumer's durable subscriber MBean is unregistered and its store
      // entry is deleted, waiting for the I/O. Every error in this cleanup is ignored, and the
      // original exception is then rethrown.
      consumerAdd(consumer);
    } catch (JMSException e) {
      BEDurableSubscriberRuntimeMBeanImpl durableSubscriberMbean = consumer.getDurableSubscriberMbean();
      try {
        if (durableSubscriberMbean != null) {
          try {
            JMSUtilities.unregister(durableSubscriberMbean);
          } catch (Throwable ignored) {
          }
          StoreRequest storeRequest = consumer.getDestination().store.asyncDelete(consumer.getStoreEntry());

          try
          {
            storeRequest.waitForIOComplete();
          } catch (IOException ignored) {
          }
        }
      } catch (Throwable ignored) {
      }
      throw e;
    }

    if (subscriptionName != null) {
      backEnd.addDurableSubscription(subscriptionName, consumer);
    }

    return consumer;
  }

  /**
   * Clears a message's pending state once it is acknowledged. For a queue the pending count drops,
   * and the message is removed from the paging store or its persistent store entry is deleted. For
   * a topic it drops the topic reference count and adjusts paging or durable-consumer records.
   * Without a request the first deletion's StoreRequest is returned for the caller to wait on.
   * With a request the state is set to 206 if it is not already, needOutsideResult is called, and
   * the request is passed to the deletion. The other paths return null.
   */
  static final StoreRequest deletePending(MessageImpl message, BEConsumer consumer, BEDestination destination, BESessionAcknowledgeRequest request)
  {
    if ((destination instanceof BEQueue))
    {
      // Each queue message has one receiver, so its pending count drops on every acknowledgement.
      destination.getStatistics().decrementPendingCount(message, destination.getBackEnd().getStatistics());

      // A null durable state means a non-persistent message, and only paging state has to be
      // cleared.
      if (message.getDurableState() == null)
      {
        synchronized (message) {
          if (message.getPagingState() != null)
          {
            if (request == null) {
              return BackEnd.removeMessageFromPagingStore(message, null);
            }

            if (request.getState() != 206)
            {
              request.setState(206);
              request.needOutsideResult();
            }

            request.needOutsideResult();
            BackEnd.removeMessageFromPagingStore(message, request);
          }
        }

      }
      else
      {
        BEStore store = destination.getBackEnd().getStore();

        if (JMSDebug.debugJMSBackEnd) {
          JMSDebug.debug(4, "ack rcvd,  deleting persistent queue msg");
        }
        if (request == null) {
          return store.asyncDelete((StoreEntry)message.getDurableState());
        }

        if (request.getState() != 206)
        {
          request.setState(206);
          request.needOutsideResult();
        }

        request.needOutsideResult();
        store.asyncDelete((StoreEntry)message.getDurableState(), request);
      }

      if (JMSDebug.debugJMSBackEnd) {
        JMSDebug.debug(4, "ack rcvd,  deleting non-persistent queue msg");
      }
    }
    else
    {
      // The topic pending count drops only when the last subscriber's reference is released.
      if (message.decTopicReferenceCount() == 0) {
        destination.getStatistics().decrementPendingCount(message, destination.getBackEnd().getStatistics());
      }
      if (message.getDurableState() == null)
      {
        synchronized (message) {
          BETopicMessagePagingInfo pagingInfo = (BETopicMessagePagingInfo)message.getPagingState();

          if (pagingInfo != null) {
            // For a non-durable subscriber on a non-persistent message the page count changes only
            // when the destination has paging enabled.
            if (!consumer.isDurable()) {
              if (destination.isPagingEnabled()) {
                if (JMSDebug.debugJMSBackEnd) {
                  JMSDebug.debug(4, "ack rcvd,  deleting paging ref");
                }

                synchronized (pagingInfo) {
                  // A non-null result means an asynchronous operation was started, so the request
                  // is told to wait for one more outside result.
                  if ((pagingInfo.decPageCount(request) != null) && 
                    (request != null)) {
                    request.needOutsideResult();
                  }
                }

              }

            }
            else
            {
              if (request == null) {
                return pagingInfo.decPageCount(null);
              }

              if (request.getState() != 206)
              {
                request.setState(206);
                request.needOutsideResult();
              }

              synchronized (pagingInfo) {
                if ((pagingInfo.decPageCount(request) != null) && 
                  (request != null)) {
                  request.needOutsideResult();
                }

              }
            }

          }

        }

      }
      else
      {
        BEDurableTopicMessageInfo durableInfo = (BEDurableTopicMessageInfo)message.getDurableState();

        // On a persistent topic message a non-durable subscriber only touches the page count,
        // while a durable one is removed from the message's durable consumer record.
        if (!consumer.isDurable()) {
          if (destination.isPagingEnabled()) {
            if (JMSDebug.debugJMSBackEnd) {
              JMSDebug.debug(4, "ack rcvd,  deleting paging ref");
            }
            synchronized (durableInfo) {
              if ((durableInfo.decPageCount(request) != null) && 
                (request != null)) {
                request.needOutsideResult();
              }

            }

          }

        }
        else
        {
          if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.debug(4, "ack rcvd,  deleting durable ref");
          }

          if (request == null) {
            return durableInfo.removeDurableConsumer(consumer, null);
          }

          if (request.getState() != 206)
          {
            request.setState(206);

            request.needOutsideResult();
          }

          request.needOutsideResult();

          durableInfo.removeDurableConsumer(consumer, request);
        }
      }

      if (JMSDebug.debugJMSBackEnd) {
        JMSDebug.debug(4, "ack rcvd,  deleting non-durable ref");
      }
    }

    return null;
  }

  /**
   * Adjusts pending statistics without touching any store; a topic message counts as no longer
   * pending only when its topic reference count reaches zero.
   */
  static final void dropPending(MessageImpl message, BEDestination destination)
  {
    if ((destination instanceof BEQueue))
    {
      destination.getStatistics().decrementPendingCount(message, destination.getBackEnd().getStatistics());
    }
    else if (message.decTopicReferenceCount() == 0)
      destination.getStatistics().decrementPendingCount(message, destination.getBackEnd().getStatistics());
  }

  int getAcknowledgeMode()
  {
    return this.acknowledgeMode;
  }

  BEConnection getConnection() {
    return this.connection;
  }

  HashMap getConsumers() {
    return this.consumers;
  }

  public JMSID getId() {
    return this.sessionId;
  }

  public InvocableMonitor getInvocableMonitor() {
    return this.invocableMonitor;
  }

  /**
   * Returns the current number and advances it, so two calls never return the same value.
   */
  synchronized long getNextSequenceNumber() {
    return this.nextSequenceNumber++;
  }

  synchronized long getRedeliveryDelay() {
    return this.redeliveryDelay;
  }

  /**
   * Returns the next number that will be assigned, not the last one used.
   */
  synchronized long getSequenceNumber() {
    return this.nextSequenceNumber;
  }

  public JMSID getSequencerId() {
    return this.sequencerId;
  }

  /**
   * Linear scan of the unacknowledged list that returns the first message whose consumer's
   * destination equals the given one and whose JMS message id matches, or null when none does.
   */
  synchronized MessageImpl getUnackedMessage(BEDestination destination, String messageId) {
    Object current = this.messageList.getFirst();

    while (current != null) {
      MessageImpl message = ((BEMessageReference)current).getMessage();

      BEConsumer consumer = ((BEMessageReference)current).getConsumer();

      if (consumer.getDestination().equals(destination)) {
        if (message.getJMSMessageID().equals(messageId)) {
          return message;
        }
      }
      current = (BEMessageReference)((BEMessageReference)current).getNext();
    }

    return null;
  }

  /**
   * Collects, in list order, up to maximum messages whose consumer's destination equals the given
   * one; a maximum of 0 or less gives an empty Vector.
   */
  synchronized Vector getUnackedMessages(BEDestination destination, int maximum) {
    Object current = this.messageList.getFirst();

    int count = 0;
    Vector messages = new Vector();
    while ((current != null) && (count < maximum)) {
      MessageImpl message = ((BEMessageReference)current).getMessage();

      BEConsumer consumer = ((BEMessageReference)current).getConsumer();

      if (consumer.getDestination().equals(destination)) {
        messages.add(new MessageOAMOperation(message, (byte)0, consumer.getClientID(), destination.getName()));

        count++;
      }
      current = (BEMessageReference)((BEMessageReference)current).getNext();
    }

    return messages;
  }

  /**
   * Browser creation, recover and acknowledge set their own result and return their own state.
   * Consumer creation, close, start and redelivery delay changes fall through to a VoidResponse
   * with state 2147483647. Unknown ids throw.
   */
  public int invoke(Request request)
    throws JMSException
  {
    switch (request.getMethodId()) {
    case 8464:
      return browserCreate((BEBrowserCreateRequest)request);

    case 10256:
      BEConsumerCreateRequest createRequest = (BEConsumerCreateRequest)request;

      createConsumer(createRequest.getConsumerId(), createRequest.getClientId(), createRequest.getName(), createRequest.getDestinationId(), createRequest.getSelector(), createRequest.getNoLocal(), createRequest.getMessagesMaximum(), createRequest.getFlag(), createRequest.getRedeliveryDelay());

      break;
    case 13840:
      return recover(request);

    case 13072:
      return acknowledge(request);

    case 13328:
      close((BESessionCloseRequest)request);
      break;
    case 14352:
      start();
      break;
    case 14096:
      setRedeliveryDelay(((BESessionSetRedeliveryDelayRequest)request).getRedeliveryDelay());

      break;
    default:
      throw new weblogic.jms.common.JMSException(new StringBuffer().append("No such method ").append(request.getMethodId()).toString());
    }

    request.setResult(new VoidResponse());

    request.setState(2147483647);

    return 2147483647;
  }

  synchronized boolean isStopped() {
    return this.stopped;
  }

  /**
   * Under the session lock it takes every reference from the list and every reference held by each
   * non-topic consumer into one chain. References up to and including the one numbered
   * lastSequenceNumber are recovered and later ones restored. Topic references are handed back at
   * once. Queue references are grouped per destination and returned after the lock is released.
   * Example: with references 3, 4 and 5 and lastSequenceNumber 4, references 3 and 4 are recovered
   * and 5 is restored. A number that matches nothing, such as 0, recovers them all. The returned
   * value is the next unassigned sequence number.
   */
  long recover(long lastSequenceNumber)
  {
    // references up to and including lastSequenceNumber are recovered, later ones are restored
    boolean recovering = true;

    long sequenceNumber;

    HashMap recoverMap = null;
    HashMap restoreMap = null;

    synchronized (this) {
      sequenceNumber = getSequenceNumber();

      // The list's last reference is read before removeAll so that references drained from
      // consumers can be linked after it.
      MessageReference last = (BEMessageReference)this.messageList.getLast();

      BEMessageReference reference = (BEMessageReference)this.messageList.removeAll();

      Iterator consumerIterator = this.consumers.values().iterator();

      while (consumerIterator.hasNext()) {
        BEConsumer consumer = (BEConsumer)consumerIterator.next();

        if ((consumer.getDestination() instanceof BETopic)) {
          continue;
        }
        while (true) {
          BEMessageReference removed = consumer.removeMessage();

          if (removed == null) {
            break;
          }
          if (last != null)
            last.setNext(removed);
          else {
            // With an empty session list the first drained reference becomes the head of the
            // chain.
            reference = removed;
          }
          last = removed;
          last.setNext(null);
        }

      }

      recoverMap = new HashMap();
      restoreMap = new HashMap();

      BEMessageReference next = reference;
      while (next != null) {
        long currentSequenceNumber = next.getSequenceNumber();
        reference = next;
        next = (BEMessageReference)reference.getNext();

        BEConsumer consumer = reference.getConsumer();
        BEDestination destination = consumer.getDestination();

        if ((destination instanceof BETopic)) {
          reference.setNext(null);
          reference.setPrev(null);

          if (recovering)
          {
            destination.recoverMessage(consumer, reference, 0L);
          }
          else
          {
            destination.restoreMessage(consumer, reference);
          }

        }
        else
        {
          HashMap map = recovering ? recoverMap : restoreMap;

          BEMessageList list = (BEMessageList)map.get(destination);

          if (list == null) {
            list = new BEMessageList();

            map.put(destination, list);
          }

          list.add(reference);
        }

        // The switch happens after the matching reference has been placed, so that reference
        // itself is recovered.
        if ((recovering) && (currentSequenceNumber == lastSequenceNumber)) {
          recovering = false;
        }
      }
    }

    Iterator entryIterator = recoverMap.entrySet().iterator();
    while (entryIterator.hasNext()) {
      Map.Entry entry = (Map.Entry)entryIterator.next();

      BEDestination destination = (BEDestination)entry.getKey();

      BEMessageList recoverList = (BEMessageList)entry.getValue();

      // For each destination its recovered references are sorted by the destination's keys and
      // handed back before its restored ones.
      recoverList.sortList(destination.getDestinationKeys());

      // Removing the restore list here leaves restoreMap holding only destinations that had no
      // recovered references.
      BEMessageList restoreList = (BEMessageList)restoreMap.remove(destination);

      if (restoreList != null) {
        restoreList.sortList(destination.getDestinationKeys());
      }

      BEMessageReference next;
      for (BEMessageReference current = (BEMessageReference)recoverList.getFirst(); 
        current != null; 
        current = next)
      {
        next = (BEMessageReference)current.getNext();

        BEConsumer consumer = current.getConsumer();

        current.setNext(null);
        current.setPrev(null);

        destination.recoverMessage(consumer, current, 0L);
      }

      if (restoreList != null) {
        for (BEMessageReference current = (BEMessageReference)restoreList.getFirst(); 
          current != null; 
          current = next)
        {
          next = (BEMessageReference)current.getNext();

          BEConsumer consumer = current.getConsumer();

          current.setNext(null);
          current.setPrev(null);

          destination.restoreMessage(consumer, current);
        }
      }
    }

    // Destinations that had only restored references are handled in this final pass.
    entryIterator = restoreMap.entrySet().iterator();
    while (entryIterator.hasNext()) {
      Map.Entry entry = (Map.Entry)entryIterator.next();

      BEDestination destination = (BEDestination)entry.getKey();

      BEMessageList restoreList = (BEMessageList)entry.getValue();

      restoreList.sortList(destination.getDestinationKeys());

      BEMessageReference next;
      for (BEMessageReference current = (BEMessageReference)restoreList.getFirst(); 
        current != null; 
        current = next)
      {
        next = (BEMessageReference)current.getNext();

        BEConsumer consumer = current.getConsumer();

        current.setNext(null);
        current.setPrev(null);

        destination.restoreMessage(consumer, current);
      }
    }

    return sequenceNumber;
  }

  /**
   * Fails on a closed session or a shut-down service; the response carries the sequence number
   * returned by recover.
   */
  private int recover(Request request)
    throws JMSException
  {
    if (this.closed) {
      throw new weblogic.jms.common.JMSException("Session is closed");
    }
    BESessionRecoverRequest recoverRequest = (BESessionRecoverRequest)request;

    JMSService.getJMSService().checkShutdown();

    long sequenceNumber = recover(recoverRequest.getLastSequenceNumber());

    recoverRequest.setResult(new JMSSessionRecoverResponse(sequenceNumber));

    recoverRequest.setState(2147483647);

    return recoverRequest.getState();
  }

  /**
   * The returned chain is walked through getPrev by acknowledge.
   */
  synchronized BEMessageReference removeBeforeSequenceNumber(long sequenceNumber) {
    return (BEMessageReference)this.messageList.removeBeforeSequenceNumber(sequenceNumber);
  }

  synchronized void setConnection(BEConnection connection)
  {
    this.connection = connection;
  }

  /**
   * Stores the delay and pushes it to every current consumer while holding the session lock.
   */
  private synchronized void setRedeliveryDelay(long redeliveryDelay)
    throws JMSException
  {
    if (this.closed) {
      throw new weblogic.jms.common.JMSException("Session is closed");
    }
    this.redeliveryDelay = redeliveryDelay;

    Iterator consumerIterator = this.consumers.values().iterator();

    while (consumerIterator.hasNext()) {
      BEConsumer consumer = (BEConsumer)consumerIterator.next();
      consumer.setRedeliveryDelay(redeliveryDelay);
    }
  }

  /**
   * The shutdown check runs before the closed test, so it can throw even for a closed session.
   * Consumers are started from a clone outside the lock, and stopped is cleared only afterwards,
   * so a failing consumer start leaves the session marked stopped and start can be called again.
   */
  void start()
    throws JMSException
  {
    checkShutdownOrSuspended("start session");

    Iterator consumerIterator = null;

    synchronized (this) {
      if ((this.closed) || (!this.stopped)) {
        return;
      }
      consumerIterator = ((HashMap)this.consumers.clone()).values().iterator();
    }

    while (consumerIterator.hasNext()) {
      ((BEConsumer)consumerIterator.next()).start();
    }

    synchronized (this) {
      this.stopped = false;
    }
  }

  /**
   * stopped is set before the consumers are stopped, so a second call returns at once. Each
   * consumer is stopped holding its destination's lock and then the session lock, the same order
   * consumerAdd uses.
   */
  void stop() {
    Iterator consumerIterator = null;

    synchronized (this) {
      if (this.stopped)
        return;
      this.stopped = true;
      consumerIterator = ((HashMap)this.consumers.clone()).values().iterator();
    }

    while (consumerIterator.hasNext()) {
      BEConsumer consumer = (BEConsumer)consumerIterator.next();

      synchronized (consumer.getDestination()) {
        synchronized (this) {
          consumer.stop();
        }
      }
    }
  }
}
