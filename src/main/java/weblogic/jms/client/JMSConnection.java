package weblogic.jms.client;

import java.util.ArrayList;

import javax.jms.Connection;
import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.IllegalStateException;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;

import weblogic.jms.JMSService;
import weblogic.jms.backend.BEConnectionRequest;
import weblogic.jms.common.JMSID;
import weblogic.jms.dispatcher.Dispatcher;
import weblogic.jms.dispatcher.DispatcherManager;
import weblogic.jms.dispatcher.HandshakeRequest;

/**
 * A client's connection to the JMS servers of its factory's server: a back-end connection there
 * under the id the client gives it, reached through the server's dispatcher; the handshake that
 * makes it hands over this process's dispatcher, through which the server delivers to the
 * listeners. Delivery starts with start.
 */
final class JMSConnection implements Connection, javax.jms.QueueConnection, javax.jms.TopicConnection {
  final JMSConnectionFactory factory;
  final JMSID id = JMSService.getJMSService().getNextId();
  final Dispatcher dispatcher;
  private final ArrayList sessions = new ArrayList();
  private String clientId;
  private boolean clientIdFixed;
  private boolean started;
  private boolean closed;
  private ExceptionListener exceptionListener;

  JMSConnection(JMSConnectionFactory factory, String clientId) throws JMSException {
    this.factory = factory;
    this.clientId = clientId;
    this.clientIdFixed = clientId != null;
    DispatcherManager dm = DispatcherManager.get();
    this.dispatcher = dm.dispatcherAddReference(factory.wrapper);
    dispatcher.dispatchSync(new HandshakeRequest(id, dm.getLocalDispatcherWrapper()));
  }

  private void checkClosed() throws JMSException {
    if (closed) throw new IllegalStateException("Connection is closed");
  }

  public synchronized Session createSession(boolean transacted, int acknowledgeMode)
    throws JMSException {
    checkClosed();
    if (transacted) throw new JMSException("Transacted sessions are not supported by this connection");
    clientIdFixed = true;
    JMSSession s = new JMSSession(this, acknowledgeMode);
    sessions.add(s);
    return s;
  }

  synchronized void sessionClosed(JMSSession s) {
    sessions.remove(s);
  }

  public synchronized String getClientID() {
    return clientId;
  }

  public synchronized void setClientID(String clientId) throws JMSException {
    checkClosed();
    if (clientIdFixed) throw new IllegalStateException("The client id can no longer be set");
    this.clientId = clientId;
    clientIdFixed = true;
  }

  public ConnectionMetaData getMetaData() throws JMSException {
    throw new JMSException("Connection meta data is not available");
  }

  public synchronized ExceptionListener getExceptionListener() {
    return exceptionListener;
  }

  public synchronized void setExceptionListener(ExceptionListener listener) {
    exceptionListener = listener;
    clientIdFixed = true;
  }

  public void start() throws JMSException {
    synchronized (this) {
      checkClosed();
      clientIdFixed = true;
      if (started) return;
      started = true;
    }
    dispatcher.dispatchSync(new BEConnectionRequest(id, BEConnectionRequest.START));
  }

  synchronized boolean isStarted() {
    return started;
  }

  /** Delivery to listeners and receives pauses until start. */
  public void stop() throws JMSException {
    synchronized (this) {
      checkClosed();
      started = false;
    }
    dispatcher.dispatchSync(new BEConnectionRequest(id, BEConnectionRequest.STOP));
  }

  public void close() throws JMSException {
    JMSSession[] all;
    synchronized (this) {
      if (closed) return;
      closed = true;
      started = false;
      all = (JMSSession[]) sessions.toArray(new JMSSession[sessions.size()]);
    }
    for (int i = 0; i < all.length; i++) all[i].close();
    dispatcher.dispatchSync(new BEConnectionRequest(id, BEConnectionRequest.CLOSE));
  }

  public ConnectionConsumer createConnectionConsumer(Destination d, String selector,
                                                     ServerSessionPool pool, int max)
    throws JMSException {
    throw new JMSException("Connection consumers are not supported by this connection");
  }

  public ConnectionConsumer createDurableConnectionConsumer(Topic t, String name, String selector,
                                                            ServerSessionPool pool, int max)
    throws JMSException {
    throw new JMSException("Connection consumers are not supported by this connection");
  }

  public javax.jms.QueueSession createQueueSession(boolean t, int a) throws JMSException { return (javax.jms.QueueSession) createSession(t, a); }
  public javax.jms.TopicSession createTopicSession(boolean t, int a) throws JMSException { return (javax.jms.TopicSession) createSession(t, a); }
  public ConnectionConsumer createConnectionConsumer(javax.jms.Queue d, String s, ServerSessionPool p, int m) throws JMSException { return createConnectionConsumer((Destination) d, s, p, m); }
  public ConnectionConsumer createConnectionConsumer(Topic d, String s, ServerSessionPool p, int m) throws JMSException { return createConnectionConsumer((Destination) d, s, p, m); }
}
