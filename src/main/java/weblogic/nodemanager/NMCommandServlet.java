/*
 * Authenticates each request from its username and password headers, picks a privileged action
 * from the cmd parameter, runs it through the security service, and writes a short text reply.
 * init must run first, since it fills the fields service relies on: the local server and its
 * runtime, the kernel identity, and the authentication and authorization services. HealthCheck and
 * Shutdown run as the authenticated caller, GetRestartParms and Notification as the kernel
 * identity. Failures are answered with a line starting error:, and the request ends there.
 */
package weblogic.nodemanager;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.login.LoginException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.FutureResponseServlet;
import weblogic.servlet.FutureServletResponse;
import weblogic.utils.Debug;

//=============================================================================
/**
* This class extends the FutureResponseServlet to handle the node manager
* commands HealthCheck, Shutdown, GetRestartParms and Notification.
* Every command requires the caller to authenticate.
*/
public class NMCommandServlet extends FutureResponseServlet 
   {
   /**
    * These five fields are set once in init and only read afterwards by service.
    */
   private ServerMBean localServer;
   private ServerRuntimeMBean runtime;
   private AuthorizationManager authorizationManager;
   private PrincipalAuthenticator principalAuthenticator;
   private AuthenticatedSubject kernelId;
   
   //---------------------------------------------------------------------
   public void init(ServletConfig config) 
      throws ServletException
   {
      NodeManagerDebug.log("> NMCommandServlet::init (10)");
      
      super.init(config);
      
      NodeManagerDebug.log(" NMCommandServlet::init (15)");
      Admin.getInstance();
      localServer = Admin.getLocalServer();
      runtime = localServer.getServerRuntime();
      
      NodeManagerDebug.log(" NMCommandServlet::init (20)");
      // The kernel identity is fetched inside doPrivileged and used both to look up the security
      // services and as the identity that calls runAs.
      kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
         PrivilegedActions.getKernelIdentityAction());
      // Both security services are looked up in this one realm.
      String realmName = "weblogicDEFAULT";
      
      principalAuthenticator =
         (PrincipalAuthenticator) SecurityServiceManager.getSecurityService(
         kernelId, realmName, SecurityService.ServiceType.AUTHENTICATION);

      authorizationManager =
          (AuthorizationManager) SecurityServiceManager.getSecurityService(
              kernelId, realmName, SecurityService.ServiceType.AUTHORIZE);
      // Fails early if either service lookup came back null, so later calls on them need no null
      // check.
      Debug.assertion(principalAuthenticator != null &&
                      authorizationManager != null,
                      "securityServices subsystem not initialized");
      
      NodeManagerDebug.log("< NMCommandServlet::init (40)");
   }

   
   //---------------------------------------------------------------------
   public void service(HttpServletRequest request, 
                       FutureServletResponse response)
      throws IOException, ServletException
   { 
      NodeManagerDebug.log("> NMCommandServlet::service");
      
      response.setContentType("text/html");
      PrintWriter out = response.getWriter(); 

      String cmd = request.getParameter("cmd");
      // Credentials travel in HTTP headers, while the command comes from a request parameter.
      String username = request.getHeader("username");
      String password = request.getHeader("password");
      
      // All three are required; if any is missing the else branch below answers with an
      // invalid-format error and no authentication is tried.
      if ((cmd != null) && (username != null) && (password != null))
      {
         NodeManagerDebug.log(" NMCommandServlet::service (10)" +
                              " cmd = " + cmd + 
                              ", username = " + username);
         
         // every command authenticates; GetRestartParms and Notification then run as the kernel identity
         AuthenticatedSubject authSubject = null;
         SimpleCallbackHandler callbackHandler =
            new SimpleCallbackHandler(username, password);
         try
         {
            // A LoginException ends the request with an error reply and a logged failure; no
            // action is built.
            authSubject = principalAuthenticator.authenticate(callbackHandler);
         }
         catch (LoginException e)
         {
            NodeManagerDebug.log("<* NMCommandServlet::service (15)");
            out.println("error: Authentication Failure - " + e.toString());
            NodeManagerLogger.logErrorAuthFailed(e.toString());
            response.send();
            return;
         }

         // Stays null when cmd matches none of the four names.
         PrivilegedExceptionAction action = null;

         if (cmd.equals("HealthCheck"))
         {
            // The value must be a decimal integer: a missing or non-numeric parameter makes
            // parseInt throw NumberFormatException, which this method does not catch.
            int aHealthCheckIntervalSeconds= Integer.parseInt(request.getParameter("HealthCheckIntervalSeconds"));
            // HealthCheck is the only action handed the response object; service writes nothing
            // further for it after the action runs.
            action = new HealthCheckAction(response, aHealthCheckIntervalSeconds, localServer, runtime);
         }
         else if (cmd.equals("Shutdown"))
         {
            action = new ShutdownAction(runtime);
         }
         else if (cmd.equals("GetRestartParms"))
         {
            String aServerName= request.getParameter("ServerName");
            action = new GetRestartParmsAction(aServerName);
         }
         else if (cmd.equals("Notification"))
         {
            String aServerName= request.getParameter("ServerName");
            String aTerminationCode = request.getParameter("TerminationCode");
            String aOldState = request.getParameter("OldState");
            action = new NotificationAction(aServerName, aTerminationCode, aOldState);
         }

         // Shutdown answers before its action runs, so the caller gets ok even if the server stops
         // while the action is running; on failure a second error line follows and send is called
         // again.
         if (cmd.equals("Shutdown"))
         {
            // reply before the server goes down
            out.println("ok");
            out.flush(); 
            response.send();
            try
            {
               SecurityServiceManager.runAs(kernelId, authSubject, action);
            }
            catch (Exception ex)
            {
               NodeManagerDebug.log("<* NMCommandServlet::service (20)" +
                  " Caught Exception: " + ex);
               out.println("error: Shutdown Action Failure - " + ex.toString());
               NodeManagerLogger.logErrorActionFailed(ex.toString());
               response.send();
            }

            return;
         }

         String result;
         try
         {
            // HealthCheck runs as the authenticated caller, so that subject's rights apply; the
            // other two run as the kernel identity, with authentication still required first.
            if (!cmd.equals("GetRestartParms") && !cmd.equals("Notification"))
            {
               result = (String)SecurityServiceManager.runAs(kernelId, authSubject, action);
            }
            else
            {
               result = (String)SecurityServiceManager.runAs(kernelId, kernelId, action);
            }
         }
         catch (Exception ex)
         {
            NodeManagerDebug.log("<* NMCommandServlet::service (20)" +
               " Caught Exception: " + ex);
            out.println("error: Action Failure - " + ex.toString());
            NodeManagerLogger.logErrorActionFailed(ex.toString());
            response.send();
            return;
         }

         // Notification replies with a fixed ok and discards the action's result, while
         // GetRestartParms returns that result as its one line.
         if (cmd.equals("Notification"))
         {
            out.println("ok");
            response.send();
         }
         else if (cmd.equals("GetRestartParms"))
         {
            out.println(result);
            response.send();
         }
         
         NodeManagerDebug.log("< NMCommandServlet::service (30)");
         return;
      }
      else
      {
         NodeManagerDebug.log("<* NMCommandServlet::service (5)");
         out.println("error: Internal Error - invalid request format");
         NodeManagerLogger.logErrorInvalidCmd();
         response.send();
      }
   }  //end -- service

   
   }  //end NMCommandServlet class
