/*
 * Issues an HTTP redirect to a URL that Helpers.url builds from either a requestable action or a
 * plain path; each constructor sets one of them and rejects null. Unlike a forward, the browser
 * makes a new request, so request attributes of the current page do not carry over. Perform
 * returns null, and exceptions go to reportException instead of propagating.
 */
package weblogic.management.console.actions;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.helpers.Helpers;

public final class RedirectAction implements PageAction {

    private String mPath = null;
    private RequestableAction mAction = null;

    public RedirectAction(String path) {
	if (path == null)
	    throw new IllegalArgumentException("path cannot be null.");
	mPath = path;
    }

    public RedirectAction(RequestableAction action) {
	if (action == null)
	    throw new IllegalArgumentException("action cannot be null.");
	mAction = action;
    }

    /**
     * Redirects the response to the action's url or the path.
     *
     * @return An ErrorAction if neither is available, otherwise null.
     */
    public Action perform(ActionContext context) {
	try {
	    PageContext pageCtx = context.getPageContext();
	    String url = null;
	    // The action takes precedence; a path goes through getUrl(String), not the extensibility
	    // variant that ExtensionAction uses.
	    if (mAction != null)
		url = Helpers.url(pageCtx).getUrl(mAction);
	    else if (mPath != null)
		url = Helpers.url(pageCtx).getUrl(mPath);
	    else
		return new ErrorAction("No path or action available.");
	    HttpServletResponse res = (HttpServletResponse)pageCtx.getResponse();
	    res.sendRedirect(url);
	} catch(Exception e) {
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
	return new StringBuffer("RedirectAction to ").
	    append(mPath == null ? mAction.toString() : mPath).toString();
    }
}
