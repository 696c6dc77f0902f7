package weblogic.management.console.actions.internal;

import java.io.IOException;

import javax.management.InstanceNotFoundException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.AppletRequestableAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.PageAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.MBeanFramesetAction;
import weblogic.management.console.actions.mbean.NotExtantAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.RequestParams;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.utils.StringUtils;
import weblogic.version;

/**
 * The main <code>Servlet</code> for processing <code>Action</code>s
 *
 */
public final class ActionServlet extends HttpServlet {

  // constants ---------------------------------------------------------------

  /** The weblogic.console context init parameter; if "dev" the servlet context is always saved. */
  private static final String MAGIC_CONSOLE_IDPARAM = "weblogic.console";

  /** The magic weblogic.console value indicating development mode. */
  private static final String MAGIC_CONSOLE_DEV = "dev";



  // HttpServlet methods -------------------------------------------------------

  private void doAction(HttpServletRequest request, HttpServletResponse response)
  {
    // Kept outside the try so the outer handler can still pass it to debug; it is null there if
    // building the page context failed.
    InternalActionContext context = null;
    PageContext pageContext = null;

    try {
      pageContext = synthesizePageContext(request, response);
      context = new InternalActionContext(pageContext);

      Catalog catalog = Helpers.catalog(pageContext);
      String charset = catalog.getCharset();

      javax.servlet.ServletRequest req = pageContext.getRequest();

      // Use the catalog's charset for decoding the request.
      if (!StringUtils.isEmptyString(charset)) {
        // Must run before anything reads a parameter, because the request is decoded the first
        // time it is read.
        req.setCharacterEncoding(charset);

        // The cast assumes the container's own response class, and a response that is not one
        // throws ClassCastException, which reaches the stack-trace fallback.
        if (((ServletResponseImpl)response).getContext() != null) {
          // Set the header and content type for the response.
          StringBuffer txtbuf = new StringBuffer();
          txtbuf.append("text/html; charset=").append(charset);
          String ctstr = txtbuf.toString();
          response.setHeader("Content-Type", ctstr);
          response.setContentType(ctstr);
        }
      }

      ActionUtils.debug(context, "[ActionServlet] " +
        "=========== Action Servlet request ==================");

      try {
        ActionUtils.debug(context, "[ActionServlet] " +
                          "path is " + request.getPathInfo());

        // A null result, as opposed to ClassNotFoundException, means the path names no action, and
        // the domain frameset is shown instead.
        Class actionClass = ActionUtils.getActionClass(request.getPathInfo());
        ActionUtils.debug(context, "Action class is " + actionClass);

        Action action;

        // If we didn't get one then do the default page
        if (actionClass == null) {
          ActionUtils.debug(context, "[ActionServlet] doing default action");
          action = new MBeanFramesetAction(MBeans.getActiveDomain());
        }
        else {
          // We have an action class, do all of the normal checks.
          action = (Action) actionClass.newInstance();
          ((RequestableAction) action).setParams(new RequestParams(req));
        }

        ActionUtils.debug(context, "[ActionServlet] " + "Action is " + action);

        // Applet requests skip the browser, admin-server and version checks.
        if (!(action instanceof AppletRequestableAction)) {
          // add the extra checking, which is not applicable to applets
          Action sa = doStandardChecks((RequestableAction) action, context);

          // did we have to do some extra work?
          if (sa != null) {
            // do this one
            ActionUtils.debug(context, "[ActionServlet] " + "DOH! " + sa);
            // The substitute is given the original action, so it can carry on to it once its own
            // step is done.
            action = sa;
          }
        }

        // Chain actions together.  A chain is comprised of one or more actions
        // that are executed in succession.  A PageAction must be the last
        // action in the chain.

        Action lastAction = null;
        // Each perform returns the next action, or null to end the chain; a chain that never
        // returns null never ends.
        do {
          lastAction = action;
          ActionUtils.debug(context, "[ActionServlet] " + "Performing " + action);
          context.setAction(action);
          action = action.perform(context);
        }
        while (action != null);

        // Only the last action performed is checked, so a chain that ends on anything but a
        // PageAction is reported through the generic error page below.
        if (!(lastAction instanceof PageAction))
          throw new Exception("Internal error: no PageAction returned by: " + lastAction);

      }
      catch (ClassNotFoundException ee) {
        // Each recovery runs its action and at most one follow-up; an action returned by that
        // follow-up is ignored.
        Action action = new ErrorAction(catalog.getText("actionServlet.urldoesnotexist"));
        context.setAction(action);
        action = action.perform(context);
        if (action != null) action.perform(context);
      }
      catch (InstanceNotFoundException ee) {
        Action action = new NotExtantAction(ee);
        context.setAction(action);
        action = action.perform(context);
        if (action != null) action.perform(context);
      }
      catch (Exception ee) {
        // In the most dire straits just deliver an error page.
        ActionUtils.debug(context, ee);
        Action action = new ErrorAction(ee);
        context.setAction(action);
        action = action.perform(context);
        if (action != null) action.perform(context);
      }


    }
    catch (Exception e) {
      // Fall back to writing the stack trace to the response.
      ActionUtils.debug(context, e);

      // Reached only when the error actions themselves throw, or when the catalog or page context
      // could not be set up.
      try {
        response.getWriter().write("<pre>");
        e.printStackTrace(response.getWriter());
        response.getWriter().write("</pre>");
      }
      catch (IOException ee) {
        ActionUtils.debug(context, ee);
      }
    }
    finally {
      if (pageContext != null) {
        JspFactory.getDefaultFactory().releasePageContext(pageContext);
      }
    }
  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {

    doAction(request, response);
  }

  protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {

    doAction(request, response);
  }

  /**
   * Does the checks that are done for all non-applet requests: browser
   * support, admin server and version mismatch.
   *
   * @return null if no extra work had to be done
   */
  private Action doStandardChecks(RequestableAction action, ActionContext ctx) {
    PageContext pgctx = ctx.getPageContext();


    // Ensure proper browser type and do the right thing if improper.
    if (!Helpers.browser(ctx.getPageContext()).isSupported() &&
        !Helpers.preferences(pgctx).isUnsupportedWarningDone()) {
      // Returned until the unsupported-browser warning is marked done in the preferences.
      return new UnsupportedBrowserAction(action);
    }

    // Ensure we're on the admin server.
    if (!MBeans.isAdminServer()) {
      // The rest of the checks run only on the admin server.
      return new AdminRedirectAction(action);
    }

    // Produce a version mismatch page if necessary.
    if (!Helpers.preferences(pgctx).isMismatchWarningDone()) {

      String rtVersion = version.getReleaseBuildVersion();
      String ctxVersion = pgctx.getServletContext().
        getInitParameter("weblogic.console.version.release-build");

      // If that failed, try the servlet's own init parameter.
      if (StringUtils.isEmptyString(ctxVersion)) {
        // The context parameter wins; this servlet's init parameter is only a fallback when the
        // context gives none.
        ctxVersion = this.getInitParameter("weblogic.management.console.version.release-build");
      }

      // A missing version counts as a mismatch, and both values are trimmed, so surrounding
      // whitespace in the parameter never causes one.
      if (StringUtils.isEmptyString(ctxVersion) ||
          !ctxVersion.trim().equals(rtVersion.trim())) {
        // Set before returning, so the mismatch page appears only once for each preferences
        // object.
        Helpers.preferences(pgctx).setMismatchWarningDone(true);
        return new VersionMismatchAction(action);
      }
    }

    return null;
  }

  public void init(ServletConfig config) throws ServletException {

    super.init(config);

    // Save the servlet context in development mode, or if none has been saved yet.
    String consoleParam = config.getServletContext().getInitParameter(MAGIC_CONSOLE_IDPARAM);
    // With no weblogic.console parameter the shared context is never set, even when none is stored
    // yet.
    if (!StringUtils.isEmptyString(consoleParam)) {
      if (consoleParam.equals(MAGIC_CONSOLE_DEV) ||
          ConsoleUtils.getConsoleServletContext() == null) {
        // In dev mode the latest servlet to initialise replaces the stored context; otherwise the
        // first one is kept.
        ConsoleUtils.setConsoleServletContext(config.getServletContext());
      }
    }

  }

  // util --------------------------------------------------------------------

  private PageContext synthesizePageContext(HttpServletRequest request,
                                            HttpServletResponse response) {
    JspFactory fac = JspFactory.getDefaultFactory();

    // Errors go to /common/error.jsp, with a session, an 8192-byte buffer and no autoflush, so
    // output larger than the buffer throws instead of being flushed.
    PageContext ctx = fac.getPageContext(this, request, response,
                                         "/common/error.jsp", true, 8192, false);
    return ctx;
  }

}
