/*
 * Logs the current user out of the console: perform clears the remembered body action from the
 * user's preferences, then calls the servlet-security logout for the request and redirects to the
 * frameset reload page.
 */
package weblogic.management.console.actions.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.security.ServletAuthentication;

/**
 * An Action that processes a Logout page.
 */
public final class LogoutAction
	extends RequestableActionSupport
	implements BodyAction
{
    public Action perform(ActionContext ctx)
    {
        PageContext pageCtx = ctx.getPageContext();
        HttpServletRequest request = (HttpServletRequest)pageCtx.getRequest();
		// Cleared the same way the Home button does it, so the next body shown is the home page
		// rather than the last one viewed.
		Helpers.preferences(pageCtx).setLastBodyAction(null);
		ServletAuthentication.logout( request );
		return new RedirectAction("/common/reload_frameset.jsp");
    }
}
