package weblogic.jms.dispatcher;

import javax.jms.JMSException;

import weblogic.jms.common.JMSPeerGoneListener;

/**
 * Sends requests to the JMS objects of one process (the invocables there) and brings back their
 * responses: synchronously, in or out of the caller's transaction, asynchronously (the request
 * is resumed with the result), or one way without a response.
 */
public interface Dispatcher {
  DispatcherId getId();

  String getName();

  void dispatchAsync(Request request) throws DispatcherException;

  void dispatchNoReply(Request request) throws JMSException;

  Response dispatchSync(Request request) throws JMSException;

  Response dispatchSyncNoTran(Request request) throws JMSException;

  Response dispatchSyncTran(Request request) throws JMSException;

  void addDispatcherPeerGoneListener(JMSPeerGoneListener listener);

  void removeDispatcherPeerGoneListener(JMSPeerGoneListener listener);
}
