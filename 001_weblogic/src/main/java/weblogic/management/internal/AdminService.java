package weblogic.management.internal;

import java.io.File;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.servlet.ServletException;

import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.servlet.BootstrapServlet;
import weblogic.management.servlet.FileDistributionServlet;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;

/**
 * The management of the server among its services. Admin itself is initialized and started by
 * the server's start before the services; this service checks that it was, and, once the naming
 * service runs and Admin.postStart has bound the admin home, binds the MBean homes of this server
 * in its JNDI tree under the names that the tools and the admin server look them up with
 * (weblogic.management.home.localhome, weblogic.management.home.SERVER, and the admin home).
 * On the admin server it puts the file distribution servlet under wl_management in the internal
 * application wl_management_internal2 (made where the web container has none yet), through which
 * the deployment tools upload archives and the other servers fetch files, and the bootstrap
 * servlet under Bootstrap, which a managed server asks at its start whether the admin server runs.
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
    HttpServer http = WebService.defaultHttpServer();
    if (http == null || !Admin.getInstance().isAdminServer()) return;
    String path = "/" + Admin.OAM_APPNAME;
    try {
      WebAppServletContext ctx = http.getServletContext(path);
      if (ctx == null) {
        File docRoot = new File(BootStrap.getPathRelativeRootDirectory(
          Admin.getInstance().getServerName()), Admin.OAM_APPNAME);
        docRoot.mkdirs();
        ctx = http.loadWebApp(Admin.OAM_APPNAME, path, docRoot);
      }
      ctx.registerServletStub("wl_management", new ServletStubImpl("wl_management",
        FileDistributionServlet.class.getName(), ctx));
      ctx.registerServletMap("/wl_management", "wl_management");
      ctx.registerServletStub("Bootstrap", new ServletStubImpl("Bootstrap",
        BootstrapServlet.class.getName(), ctx));
      ctx.registerServletMap("/Bootstrap", "Bootstrap");
    } catch (ServletException e) {
      throw new ServerLifecycleException("Cannot make " + path, e);
    } catch (ManagementException e) {
      throw new ServerLifecycleException("Cannot register the servlets of " + path, e);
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
