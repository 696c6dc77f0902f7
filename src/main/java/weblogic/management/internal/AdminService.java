package weblogic.management.internal;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.configuration.ConfigurationException;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The management of the server among its services. Admin itself is initialized and started by
 * the server's start before the services; this service checks that it was, and, once the naming
 * service runs and Admin.postStart has bound the admin home, binds the MBean homes of this server
 * in its JNDI tree under the names that the tools and the admin server look them up with
 * (weblogic.management.home.localhome, weblogic.management.home.SERVER, and the admin home).
 * At shutdown it takes the server's own names out again.
 */
public final class AdminService implements ServerLifeCycle {

  private boolean bound;

  public AdminService() {
  }

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    Admin admin = Admin.getInstance();
    if (!admin.isInitialized() || admin.getMBeanHome() == null) {
      throw new ServerLifecycleException("The management of server " + admin.getServerName()
                                         + " was not initialized");
    }
  }

  public void resume() throws ServerLifecycleException {
    if (bound) return;
    try {
      Admin.getInstance().bindAdminHomeLocally();
      bound = true;
    } catch (ConfigurationException e) {
      throw new ServerLifecycleException(e);
    }
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
    callback.suspendSuccessfullyCompleted(this);
  }

  public void forceSuspend() throws ServerLifecycleException {
    // the homes stay bound while the server is suspended: the tools manage it then too
  }

  public void shutdown() throws ServerLifecycleException {
    if (!bound) return;
    bound = false;
    try {
      Environment env = new Environment();
      env.setReplicateBindings(false);
      Context ctx = env.getInitialContext();
      ctx.unbind("weblogic.management.home.localhome");
      ctx.unbind("weblogic.management.home." + Admin.getInstance().getServerName());
    } catch (NamingException e) {
      throw new ServerLifecycleException(e);
    }
  }
}
