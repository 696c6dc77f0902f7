package weblogic.jms.backend;

import java.util.HashMap;

import javax.jms.JMSException;

import weblogic.jms.JMSService;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSDestinationResponse;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageResponse;
import weblogic.jms.common.JMSPeerGoneListener;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.dispatcher.Dispatcher;
import weblogic.jms.dispatcher.DispatcherWrapperState;
import weblogic.jms.dispatcher.Invocable;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jms.dispatcher.InvocableMonitor;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.dispatcher.VoidResponse;
import weblogic.rjvm.PeerGoneEvent;

/**
 * The back-end half of a client's JMS connection: its sessions, and whether delivery is
 * stopped. The connection is found by id through InvocableManager under kind 15, its sessions
 * under kind 16; what it delivers to the client's listeners goes through the client's dispatcher,
 * and it is closed when the client's process is gone.
 */
public final class BEConnection implements Invocable, JMSPeerGoneListener {
  static final int INVOCABLE_TYPE = 15;
  static final int SESSION_INVOCABLE_TYPE = 16;

  private final JMSID id;
  private final Dispatcher client;
  private final HashMap sessions = new HashMap();
  private boolean stopped = true;
  private boolean closed;
  private int refCount;

  public BEConnection() {
    this(JMSService.getJMSService().getNextId(), null);
  }

  /** The connection the client gave the id, whose dispatcher client is. */
  public BEConnection(JMSID id, Dispatcher client) {
    this.id = id;
    this.client = client;
    InvocableManager.invocableAdd(INVOCABLE_TYPE, this);
  }

  public JMSID getId() {
    return id;
  }

  public synchronized int incrementRefCount() {
    return ++refCount;
  }

  public synchronized int decrementRefCount() {
    return --refCount;
  }

  /** The client's process is gone: what it had not acknowledged goes back. */
  public void jmsPeerGone(PeerGoneEvent event, Dispatcher dispatcher) {
    close();
  }

  public InvocableMonitor getInvocableMonitor() {
    return JMSService.getJMSService().getInvocableMonitor();
  }

  /** A request of the client; the sent message comes back with the id and time it was given. */
  public int invoke(Request request) throws JMSException {
    BEConnectionRequest r = (BEConnectionRequest) request;
    request.setResult(new VoidResponse());
    switch (request.getMethodId()) {
    case BEConnectionRequest.SESSION_CREATE:
      createSession(r.getSessionId(), false, r.getAcknowledgeMode());
      break;
    case BEConnectionRequest.START:
      start();
      break;
    case BEConnectionRequest.STOP:
      stop();
      break;
    case BEConnectionRequest.CLOSE:
      close();
      break;
    case BEConnectionRequest.UNSUBSCRIBE:
      unsubscribe(r.getClientId(), r.getName());
      break;
    case BEConnectionRequest.SEND:
      send(r.getDestination(), r.getMessage());
      request.setResult(new JMSMessageResponse(0, r.getMessage()));
      break;
    case BEConnectionRequest.DESTINATION_FIND:
      BEDestination be = JMSService.getJMSService().findBEDestination(r.getName());
      request.setResult(new JMSDestinationResponse(be == null ? null : be.getDestinationImpl()));
      break;
    default:
      throw new weblogic.jms.common.JMSException("Connection has no method " + request.getMethodId());
    }
    request.setState(Request.FINISHED);
    return Request.FINISHED;
  }

  /**
   * A new session; acknowledgeMode as javax.jms.Session gives it (1 auto, 2 client, 3 dups ok)
   * or 4 for no acknowledge.
   */
  public JMSID createSession(boolean transacted, int acknowledgeMode) throws JMSException {
    return createSession(JMSService.getJMSService().getNextId(), transacted, acknowledgeMode);
  }

  private synchronized JMSID createSession(JMSID sessionId, boolean transacted, int acknowledgeMode)
    throws JMSException {
    checkShutdownOrSuspendedNeedLock("create session");
    BESession session = new BESession(this, sessionId, sessionId, transacted, acknowledgeMode,
                                      false, (byte) 3);
    sessions.put(sessionId, session);
    InvocableManager.invocableAdd(SESSION_INVOCABLE_TYPE, session);
    return sessionId;
  }

  synchronized boolean isStopped() {
    return stopped;
  }

  /** Starts delivery in every session. */
  public void start() throws JMSException {
    BESession[] all;
    synchronized (this) {
      stopped = false;
      all = (BESession[]) sessions.values().toArray(new BESession[sessions.size()]);
    }
    for (int i = 0; i < all.length; i++) all[i].start();
  }

  /** Stops delivery in every session until start. */
  void stop() {
    BESession[] all;
    synchronized (this) {
      stopped = true;
      all = (BESession[]) sessions.values().toArray(new BESession[sessions.size()]);
    }
    for (int i = 0; i < all.length; i++) all[i].stop();
  }

  /**
   * Sends message to the destination: by its id, or by its name if it was made again since;
   * the message is marked as this connection's.
   */
  private void send(DestinationImpl d, MessageImpl message) throws JMSException {
    BEDestination be;
    try {
      be = (BEDestination) InvocableManager.invocableFind(BEDestination.INVOCABLE_TYPE, d.getDestinationId());
    } catch (JMSException e) {
      be = JMSService.getJMSService().findBEDestination(d.getName());
      if (be == null) throw new javax.jms.InvalidDestinationException("No destination " + d.getName());
    }
    message.setConnectionId(id);
    be.send(message);
  }

  /** Hands a message a consumer received to the client's listener; returns once it has had it. */
  void deliver(JMSID consumerId, BEMessageReference ref) throws JMSException {
    client.dispatchSync(new BEConsumerRequest(consumerId, ref.getSequenceNumber(), ref.getMessage()));
  }

  synchronized void checkShutdownOrSuspendedNeedLock(String operation) throws JMSException {
    if (closed) throw new weblogic.jms.common.JMSException("Failed to " + operation + ": connection is closed");
    JMSService.getJMSService().checkShutdownOrSuspended(operation);
  }

  /** Closes one session, giving back what it had not acknowledged. */
  public void sessionClose(JMSID sessionId) {
    BESession session;
    synchronized (this) {
      session = (BESession) sessions.get(sessionId);
    }
    if (session == null) return;
    session.close(0L);
    sessionRemove(sessionId);
  }

  /** Closes one consumer of a session; what it held goes back to its destination. */
  public void consumerClose(JMSID sessionId, JMSID consumerId) {
    BESession session;
    synchronized (this) {
      session = (BESession) sessions.get(sessionId);
    }
    if (session != null) session.consumerClose(consumerId, 0L);
  }

  /** Ends the durable subscription name of client clientId. */
  public void unsubscribe(String clientId, String name) throws JMSException {
    checkShutdownOrSuspendedNeedLock("unsubscribe");
    String subscription = BEConsumer.clientIdPlusName(clientId, name);
    weblogic.jms.common.DurableSubscription ds = weblogic.jms.common.DSManager.manager()
      .lookup(BEConsumer.JNDINameForSubscription(subscription));
    if (ds == null) throw new javax.jms.InvalidDestinationException("No subscription " + name);
    ((BEConsumer) ds.getConsumer()).delete(false);
  }

  synchronized void sessionRemove(JMSID sessionId) {
    sessions.remove(sessionId);
    InvocableManager.invocableRemove(SESSION_INVOCABLE_TYPE, sessionId);
  }

  /** Closes every session, giving back what they had not acknowledged. */
  public void close() {
    BESession[] all;
    synchronized (this) {
      if (closed) return;
      all = (BESession[]) sessions.values().toArray(new BESession[sessions.size()]);
    }
    for (int i = 0; i < all.length; i++) {
      all[i].close(0L);
      sessionRemove(all[i].getId());
    }
    synchronized (this) {
      closed = true;
    }
    InvocableManager.invocableRemove(INVOCABLE_TYPE, id);
    if (client instanceof DispatcherWrapperState) {
      ((DispatcherWrapperState) client).removeDispatcherPeerGoneListener(this);
    }
  }
}
