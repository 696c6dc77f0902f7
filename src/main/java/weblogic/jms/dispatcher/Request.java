package weblogic.jms.dispatcher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.AsyncResultListener;

/**
 * A unit of work for the Invocable with a given id: which of its methods to run, the state the
 * invocable has brought it to (Integer.MAX_VALUE when finished) and its result. Work that waits
 * for results from elsewhere counts them with needOutsideResult; each arrives through
 * resumeRequest. The invocable counts one more for itself while it is still handing the work out
 * and gives it back with fanoutComplete; once all have arrived, the request goes back to the
 * invocable to be finished.
 */
public class Request implements Externalizable, AsyncResultListener {
  public static final int FINISHED = Integer.MAX_VALUE;

  private JMSID invocableId;
  private int methodId;
  private transient int state;
  private transient Response result;
  private transient int outsideResults;
  private transient Throwable failure;

  public Request() {
  }

  public Request(JMSID invocableId, int methodId) {
    this.invocableId = invocableId;
    this.methodId = methodId;
  }

  public JMSID getInvocableId() {
    return invocableId;
  }

  public int getMethodId() {
    return methodId;
  }

  public synchronized int getState() {
    return state;
  }

  public synchronized void setState(int state) {
    this.state = state;
  }

  public synchronized Response getResult() {
    return result;
  }

  public synchronized void setResult(Response result) {
    this.result = result;
  }

  /** Bit 1 set: the request runs inside the caller's transaction. */
  public int remoteSignature() {
    return 0;
  }

  public synchronized void needOutsideResult() {
    outsideResults++;
  }

  /** All the outside results have been asked for; the request completes once they arrive. */
  public synchronized void fanoutComplete() {
    outsideResults--;
    notifyAll();
  }

  /** One outside result has arrived: a Response, or the Throwable that stopped it. */
  public synchronized void resumeRequest(Object resultOrFailure, boolean finished) {
    if (resultOrFailure instanceof Throwable) {
      if (failure == null) failure = (Throwable) resultOrFailure;
    } else if (resultOrFailure instanceof Response) {
      result = (Response) resultOrFailure;
    }
    outsideResults--;
    if (finished) state = FINISHED;
    notifyAll();
  }

  /** The result of an asynchronous dispatch has come: it is this request's outside result. */
  public void onAsyncResult(AsyncResult asyncResult) {
    try {
      resumeRequest(asyncResult.getObject(), true);
    } catch (Throwable t) {
      resumeRequest(t, false);
    }
  }

  /** The response of a dispatch: the request is finished with it. */
  public synchronized void notifyResult(Object response) {
    if (response instanceof Response) result = (Response) response;
    state = FINISHED;
    notifyAll();
  }

  /** A dispatch failed: the request is finished with the failure. */
  public synchronized void notifyResult(Throwable t, boolean unused) {
    if (failure == null) failure = t;
    state = FINISHED;
    notifyAll();
  }

  /** Waits until every outside result has arrived, then throws the first failure, if any. */
  public synchronized Response waitForResult() throws Throwable {
    while (outsideResults > 0) wait();
    if (failure != null) throw failure;
    return result;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeBoolean(invocableId != null);
    if (invocableId != null) invocableId.writeExternal(out);
    out.writeInt(methodId);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    if (in.readBoolean()) {
      invocableId = new JMSID();
      invocableId.readExternal(in);
    }
    methodId = in.readInt();
  }
}
