package weblogic.cluster.exactlyonce;

import java.io.IOException;

import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Server lifecycle service that runs the leader election agent.
 */
public final class ExactlyOnceService implements ServerLifeCycle
{
  /**
   * Guards start() so the agent starts only once across suspend and resume cycles.
   */
  private boolean resumeInvokedFirstTime = true;
  private static ExactlyOnceService singleton = new ExactlyOnceService();
  private Agent agent;

  /**
   * Not implemented. See interface documentation.
   */
  public void forceSuspend() throws ServerLifecycleException
  {
  }

  /**
   * Creates the agent.
   */
  public void initialize(FailedStateCallback fcb) throws ServerLifecycleException
  {
    try {
      // A Leader is created so that this node can both follow and lead.
      agent = new Leader();
      // the agent is started in resume()
    }
    catch (IOException jio) {
      throw new ServerLifecycleException("Failed create agent", jio);
    }
  }

  /**
   * Nothing to suspend; reports completion immediately.
   */
  public void prepareToSuspend(SuspendCompletedCallback cb) throws ServerLifecycleException
  {
    cb.suspendSuccessfullyCompleted(this);
  }

  /**
   * On the first resume, starts the agent if auto migration is enabled.
   */
  public void resume() throws ServerLifecycleException
  {
    if (!resumeInvokedFirstTime)
      return;
    resumeInvokedFirstTime = false;
    // Without auto migration the agent stays DORMANT and is never started.
    if (Server.getConfig().isAutoMigrationEnabled()) {
      agent.start();
    }
  }

  public void shutdown() throws ServerLifecycleException
  {
  }

  public static ExactlyOnceService singleton()
  {
    return singleton;
  }
}
