package weblogic.management.service;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Tells the admin server of a managed server: when the managed server runs, its MBean home is
 * bound in the admin server's JNDI tree under weblogic.management.home.SERVER (the name under
 * which the admin server otherwise finds it by discovery), and taken out when it shuts down.
 * The admin server itself has nothing to tell. A failure to reach the admin server is logged;
 * the managed server runs on, and the admin server's discovery finds it later.
 */
public final class ManagedServerNotificationService implements ServerLifeCycle {

  private static final LogOutputStream log = new LogOutputStream("Management");

  private String boundAt;

  public ManagedServerNotificationService() {
  }

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    // the admin server is told once this server runs (resume)
  }

  public void resume() throws ServerLifecycleException {
    if (Admin.isAdminServer() || boundAt != null) return;
    Admin admin = Admin.getInstance();
    String name = "weblogic.management.home." + admin.getServerName();
    try {
      Context ctx = adminContext(admin);
      try {
        ctx.rebind(name, admin.getMBeanHome());
      } finally {
        ctx.close();
      }
      boundAt = admin.getAdminT3Url();
    } catch (NamingException e) {
      log.error("Cannot tell the admin server at " + admin.getAdminT3Url() + " of server "
                + admin.getServerName(), e);
    }
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
    callback.suspendSuccessfullyCompleted(this);
  }

  public void forceSuspend() throws ServerLifecycleException {
    // a suspended server stays known to the admin server
  }

  public void shutdown() throws ServerLifecycleException {
    if (boundAt == null) return;
    Admin admin = Admin.getInstance();
    boundAt = null;
    try {
      Context ctx = adminContext(admin);
      try {
        ctx.unbind("weblogic.management.home." + admin.getServerName());
      } finally {
        ctx.close();
      }
    } catch (NamingException e) {
      log.error("Cannot tell the admin server at " + admin.getAdminT3Url() + " that server "
                + admin.getServerName() + " shuts down", e);
    }
  }

  /** The admin server's tree, as this server's user; bindings there are not replicated. */
  private static Context adminContext(Admin admin) throws NamingException {
    Environment env = new Environment();
    env.setProviderUrl(admin.getAdminT3Url());
    env.setSecurityPrincipal(admin.getTimestamp1());
    env.setSecurityCredentials(admin.getTimestamp2());
    env.setReplicateBindings(false);
    env.setCreateIntermediateContexts(true);
    return env.getInitialContext();
  }
}
