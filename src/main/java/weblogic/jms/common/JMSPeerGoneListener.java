package weblogic.jms.common;

import weblogic.jms.dispatcher.Dispatcher;
import weblogic.rjvm.PeerGoneEvent;

/**
 * A JMS object (a connection, a session) that has to know when the process at the other end of
 * a dispatcher goes away. Several holders may register the same listener (by id); it stays
 * registered until each has removed it.
 */
public interface JMSPeerGoneListener {
  JMSID getId();

  int incrementRefCount();

  int decrementRefCount();

  void jmsPeerGone(PeerGoneEvent event, Dispatcher dispatcher);
}
