package weblogic.jms.backend;

import javax.jms.JMSException;

import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Invocable;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jms.dispatcher.InvocableMonitor;
import weblogic.jms.dispatcher.Request;

/**
 * A browser of a queue: it lists the messages waiting there without taking them. Found by id
 * through InvocableManager under kind 18.
 */
final class BEBrowser implements Invocable {
  private final BESession session;
  private final JMSID id;
  private final BEQueue queue;
  private final String selector;
  private final InvocableMonitor invocableMonitor;

  BEBrowser(BESession session, JMSID id, JMSID destinationId, String selector) throws JMSException {
    this.session = session;
    this.id = id;
    this.queue = (BEQueue) InvocableManager.invocableFind(BEDestination.INVOCABLE_TYPE, destinationId);
    this.selector = selector;
    this.invocableMonitor = new InvocableMonitor(session.getInvocableMonitor());
  }

  public JMSID getId() {
    return id;
  }

  public InvocableMonitor getInvocableMonitor() {
    return invocableMonitor;
  }

  /** A browser takes no dispatched requests: browse lists the queue. */
  public int invoke(Request request) throws JMSException {
    throw new weblogic.jms.common.JMSException("Browser has no method " + request.getMethodId());
  }

  void close() throws JMSException {
    session.browserRemove(id);
  }
}
