package weblogic.jms.backend;

import java.util.HashMap;

import javax.jms.JMSException;

import weblogic.jms.JMSService;
import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.InvocableManager;

/**
 * The back-end half of a client's JMS connection: its sessions, and whether delivery is
 * stopped. Sessions are found by id through InvocableManager under kind 16.
 */
public final class BEConnection {
  static final int SESSION_INVOCABLE_TYPE = 16;

  private final JMSID id;
  private final HashMap sessions = new HashMap();
  private boolean stopped = true;
  private boolean closed;

  public BEConnection() {
    id = JMSService.getJMSService().getNextId();
  }

  public JMSID getId() {
    return id;
  }

  /**
   * A new session; acknowledgeMode as javax.jms.Session gives it (1 auto, 2 client, 3 dups ok)
   * or 4 for no acknowledge.
   */
  public synchronized JMSID createSession(boolean transacted, int acknowledgeMode)
    throws JMSException {
    checkShutdownOrSuspendedNeedLock("create session");
    JMSID sessionId = JMSService.getJMSService().getNextId();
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
  }
}
