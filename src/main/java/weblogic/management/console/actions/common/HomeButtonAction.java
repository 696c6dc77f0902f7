package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;

/**
 * An Action that processes a click on the left nav "Home" button.
 */
public final class HomeButtonAction
	extends RequestableActionSupport
{
	public HomeButtonAction()
	{
	}
	
	public Action perform(ActionContext ctx)
	{
	    // forget the last body action so the home page is shown.

		Preferences prefs = Helpers.preferences( ctx.getPageContext() );
		prefs.setLastBodyAction(null);	
	    
		return new RedirectAction( "/" );
	}
}
