package weblogic.common;

import weblogic.t3.srvr.ExecutionContext;

/**
 * A server-side object that also carries out requests that get no answer.
 */
public interface T3ExecutableLazy {

  void executeLazy(ExecutionContext ec, Object request) throws Exception;
}
