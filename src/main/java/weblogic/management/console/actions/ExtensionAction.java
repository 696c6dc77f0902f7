/*
 * Sends the browser an HTTP redirect to a URL that Helpers.url builds from a requestable action or
 * an extensibility path. Each constructor sets only one of these and rejects null. Failures go to
 * the context's reportException rather than being thrown, and perform returns null, so no
 * follow-up action is asked for.
 */
package weblogic.management.console.actions;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.helpers.Helpers;

public final class ExtensionAction implements PageAction {

    private String mPath = null;
    private RequestableAction mAction = null;

    public ExtensionAction(String path) {
	if (path == null)
	    throw new IllegalArgumentException("path cannot be null.");
	mPath = path;
    }

    public ExtensionAction(RequestableAction action) {
	if (action == null)
	    throw new IllegalArgumentException("action cannot be null.");
	mAction = action;
    }

    /**
     * Redirects the response to the action's url or the extension path.
     *
     * @return An ErrorAction if neither is available, otherwise null.
     */
    public Action perform(ActionContext context) {
	try {
	    PageContext pageCtx = context.getPageContext();
	    String url = null;

	    // The action target is checked first; the path branch uses getExtensibilityUrl rather than
	    // the plain getUrl that RedirectAction uses.
	    if (mAction != null)
		url = Helpers.url(pageCtx).getUrl(mAction);
	    else if (mPath != null)
		url = Helpers.url(pageCtx).getExtensibilityUrl(mPath);
	    else
		return new ErrorAction("No path or action available.");

	    HttpServletResponse res = (HttpServletResponse)pageCtx.getResponse();
	    res.sendRedirect(url);
	} catch(Exception e) {
	    // Reporting can fail as well; both stack traces are then printed so neither exception goes
	    // unseen.
	    try {
		context.reportException(e);
	    } catch(Exception e2) {
		e.printStackTrace();
		e2.printStackTrace();
	    }
	}
	return null;
    }

    public String toString() {
	return new StringBuffer("ExtensionAction to ").
	    append(mPath == null ? mAction.toString() : mPath).toString();
    }
}
