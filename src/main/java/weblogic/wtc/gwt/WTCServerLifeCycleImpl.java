package weblogic.wtc.gwt;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The Tuxedo gateway's entry in the server's service list.
 *
 * Plain stand-in: the gateway to remote Tuxedo domains is not in this tree and no such domain can
 * be had, so this service has nothing to start or stop.
 */
public final class WTCServerLifeCycleImpl implements ServerLifeCycle {

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
  }

  public void resume() throws ServerLifecycleException {
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
    // holds no work to drain
    callback.suspendSuccessfullyCompleted(this);
  }

  public void forceSuspend() throws ServerLifecycleException {
  }

  public void shutdown() throws ServerLifecycleException {
  }
}
