package weblogic.servlet.internal;

import javax.servlet.ServletException;

import weblogic.j2ee.J2EEApplicationService;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The web container in the server's service list: it makes the server's default HTTP server,
 * to which the listener hands HTTP connections and on which web applications are deployed (it
 * registers the factory of the applications' web modules), loads
 * their load-on-startup servlets once the server is up (preloadResources), and stops them on
 * shutdown.
 */
public class WebService implements ServerLifeCycle {
   private static final String INTERNAL_WEBAPP_CONTEXT_PATH = "/bea_wls_internal";
   private static HttpServer defaultServer;

   /** The server's default HTTP server, once the service is initialized. */
   public static HttpServer defaultHttpServer() {
      return defaultServer;
   }

   /** Context path of the server's own web application (the class path it serves to clients). */
   public static String getInternalWebAppContextPath() {
      return INTERNAL_WEBAPP_CONTEXT_PATH;
   }

   public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
      synchronized(WebService.class) {
         if(defaultServer == null) {
            defaultServer = new HttpServer(Server.getConfig() != null ? Server.getConfig().getName() : "myserver");
            // the web modules of applications are deployed on it from now on
            J2EEApplicationService.addModuleFactory(new WebAppModuleFactory());
         }
      }
   }

   public void resume() throws ServerLifecycleException {
   }

   /** Loads the servlets that the web applications start with. */
   public void preloadResources() {
      HttpServer s = defaultServer;
      if(s != null) {
         try {
            s.start();
         } catch (ServletException e) {
            throw new IllegalStateException(e.toString());
         }
      }
   }

   public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
      callback.suspendSuccessfullyCompleted(this);
   }

   public void forceSuspend() throws ServerLifecycleException {
   }

   /** Stops every web application of the default server. */
   public void shutdown() throws ServerLifecycleException {
      HttpServer s = defaultServer;
      if(s != null) {
         WebAppServletContext[] apps = s.getServletContexts();
         for(int i = 0; i < apps.length; i++) {
            s.unloadWebApp(apps[i].getContextPath());
         }
      }
   }
}
