package weblogic.ejb20.internal;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The EJB container's entry in the server's service list.
 *
 * Plain stand-in: the EJB container (homes, bean pools, the CMP runtime) is not in this tree, so
 * this service has nothing to start or stop; no EJB can be activated in this build.
 */
public final class EJB20Service implements ServerLifeCycle {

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
