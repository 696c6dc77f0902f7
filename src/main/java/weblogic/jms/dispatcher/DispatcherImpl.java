package weblogic.jms.dispatcher;

import javax.jms.JMSException;

import weblogic.jms.backend.BEConnection;
import weblogic.rmi.extensions.AsyncResult;

/**
 * The dispatcher of this process: runs each request on the invocable it names. The low byte of
 * the request's method id is the kind of invocable (14 a client's consumer, 15 a connection, 16 a
 * session, 17 a consumer, 20 a destination); a request the invocable cannot finish at once (it
 * waits for results from elsewhere) is run again once they have arrived. A handshake makes the
 * connection it names, which sends what it has for the client through the client's wrapper.
 */
final class DispatcherImpl implements DispatcherRemote, DispatcherOneWay {

  static Response run(Request request) throws JMSException {
    if (request instanceof HandshakeRequest) {
      HandshakeRequest handshake = (HandshakeRequest) request;
      DispatcherWrapperState client = DispatcherManager.get().dispatcherAddReference(handshake.getClientWrapper());
      // the connection is closed once the client's process is gone
      client.addPeerGoneListener();
      client.addDispatcherPeerGoneListener(new BEConnection(handshake.getInvocableId(), client));
      return new HandshakeResponse();
    }
    Invocable invocable = InvocableManager.invocableFind(request.getMethodId() & 0xff,
                                                         request.getInvocableId());
    try {
      int state = invocable.invoke(request);
      while (state != Request.FINISHED) {
        request.waitForResult();
        state = invocable.invoke(request);
      }
      return request.getResult();
    } catch (JMSException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      throw new weblogic.jms.common.JMSException("Request " + request.getMethodId() + " failed", t);
    }
  }

  public Response dispatchSyncFuture(Request request) throws JMSException {
    return run(request);
  }

  public Response dispatchSyncNoTranFuture(Request request) throws JMSException {
    return run(request);
  }

  public Response dispatchSyncTranFuture(Request request) throws JMSException {
    return run(request);
  }

  public void dispatchAsyncFuture(Request request, AsyncResult result) {
    try {
      result.setResult(run(request));
    } catch (Throwable t) {
      result.setThrowable(t);
    }
  }

  public void dispatchAsyncTranFuture(Request request, AsyncResult result) {
    dispatchAsyncFuture(request, result);
  }

  public void dispatchOneWay(Request request) {
    try {
      run(request);
    } catch (JMSException e) {
      weblogic.jms.common.JMSDebug.debug(2048, "one-way request failed", e);
    }
  }

  public void dispatchOneWayTran(Request request) {
    dispatchOneWay(request);
  }

  /**
   * A response sent back one way. One-way requests are sent without waiting for an answer, so
   * nothing here waits for it and it is dropped.
   */
  public void responseOneWay(Response response) {
    if (weblogic.jms.common.JMSDebug.debugJMSDispatcher) {
      weblogic.jms.common.JMSDebug.debug(2048, "one-way response " + response.getSequenceNumber() + " dropped");
    }
  }

  public void responseOneWayTran(Response response) {
    responseOneWay(response);
  }

  public void testSync(boolean fail) throws JMSException {
    if (fail) throw new weblogic.jms.common.JMSException("testSync asked to fail");
  }

  public void testFuture(boolean fail) throws JMSException {
    testSync(fail);
  }

  public void testAsyncFuture(boolean fail, AsyncResult result) {
    if (fail) result.setThrowable(new weblogic.jms.common.JMSException("testAsyncFuture asked to fail"));
    else result.setResult(Boolean.TRUE);
  }
}
