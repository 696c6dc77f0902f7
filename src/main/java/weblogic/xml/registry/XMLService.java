package weblogic.xml.registry;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The XML registry's entry in the server's service list.
 *
 * Plain stand-in: the XML registry (entity resolution and parser selection from the server's
 * XMLRegistry configuration) is not in this tree, and nothing but the service list calls it, so
 * this service has nothing to start or stop.
 */
public final class XMLService implements ServerLifeCycle {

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
