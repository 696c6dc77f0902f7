/*
 * Stores the action that led to the redirect and, when performed, forwards to a shared JSP page.
 * getRedirectUrl builds the URL of the console on the admin server from that server's listen
 * address and whichever port mode it has enabled, followed by the active domain's console context
 * path.
 */
package weblogic.management.console.actions.internal;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Forwards to the page that redirects the user to the console on the
 * admin server.
 */
public final class AdminRedirectAction implements Action {

  //--------------------------------------------------------------------------
  // Class scope

  private static final String PAGE =
      "/common/admin_redirect.jsp";
  /**
   * Built once and returned by every call to perform, since it holds no per-request state.
   */
  private static final Action FORWARD = new ForwardAction(PAGE);

  //--------------------------------------------------------------------------
  // Instance scope
  
  private Action originalAction;
  
  //--------------------------------------------------------------------------
  // Life cycle

  public AdminRedirectAction(Action originalAction) {
    this.originalAction = originalAction;
  }

  //--------------------------------------------------------------------------
  
  public String getRedirectUrl() {
    String url;

    ServerMBean adminServer = MBeans.getAdminServer();

    // Keep only the part of the listen address after the last '/'
    ServerRuntimeMBean serverRuntime = adminServer.lookupServerRuntime();
    String host = serverRuntime.getListenAddress();
    int    lastIndex;

    // A host with a trailing '/' is kept whole; otherwise "name/host" is cut to "host".
    if ((lastIndex = host.lastIndexOf("/")) != -1 &&
        lastIndex < host.length() - 1) {
      host = host.substring(lastIndex + 1);
    }

    // Different url's for different admin port modes
    if (adminServer.isAdministrationPortEnabled()) {
      url = "https://" + host
          + ":" + adminServer.getAdministrationPortAfterOverride()
          + "/" + MBeans.getActiveDomain().getConsoleContextPath();
    } else if (adminServer.isListenPortEnabled()) {
      url = "http://" + host
          + ":" + adminServer.getListenPort()
          + "/" + MBeans.getActiveDomain().getConsoleContextPath();
    } else {
      url = "https://" + host
          + ":" + serverRuntime.getSSLListenPort()
          + "/" + MBeans.getActiveDomain().getConsoleContextPath();
    }

    return url;
  }

  //--------------------------------------------------------------------------
  // I/F: weblogic.management.console.actions.Action

  public Action perform(ActionContext ac) {
    return FORWARD;
  }

}
