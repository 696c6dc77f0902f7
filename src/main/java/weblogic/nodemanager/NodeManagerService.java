package weblogic.nodemanager;

import java.io.File;

import javax.servlet.ServletException;

import weblogic.management.ManagementException;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;

/**
 * The node manager's side of the server: the servlet that answers the node manager's commands
 * (health check, shutdown, restart parameters, notification) is put under NMCommandServlet in the
 * server's internal web application, which is made where the web container has none yet.
 */
public final class NodeManagerService implements ServerLifeCycle {

    private static final String SERVLET = "NMCommandServlet";

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        HttpServer http = WebService.defaultHttpServer();
        if (http == null) return;
        String path = WebService.getInternalWebAppContextPath();
        try {
            WebAppServletContext ctx = http.getServletContext(path);
            if (ctx == null) {
                File docRoot = new File(System.getProperty("java.io.tmpdir"),
                    "wl_internal_" + Server.getConfig().getName());
                docRoot.mkdirs();
                ctx = http.loadWebApp(path.substring(1), path, docRoot);
            }
            ctx.registerServletStub(SERVLET,
                new ServletStubImpl(SERVLET, NMCommandServlet.class.getName(), ctx));
            ctx.registerServletMap("/" + SERVLET, SERVLET);
        } catch (ServletException e) {
            throw new ServerLifecycleException("Cannot make the internal web application", e);
        } catch (ManagementException e) {
            throw new ServerLifecycleException("Cannot register " + SERVLET, e);
        }
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
        HttpServer http = WebService.defaultHttpServer();
        WebAppServletContext ctx = http == null ? null
            : http.getServletContext(WebService.getInternalWebAppContextPath());
        if (ctx != null) ctx.removeServletStub(SERVLET);
    }
}
