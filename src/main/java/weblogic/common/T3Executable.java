package weblogic.common;

import weblogic.t3.srvr.ExecutionContext;

/**
 * A server-side object that carries out the requests that clients send to it.
 */
public interface T3Executable {

  /** Carries out the request and returns its answer. */
  Object execute(ExecutionContext ec, Object request) throws Exception;
}
