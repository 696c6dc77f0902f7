/*
 * Applies a submitted preferences form to the session's Preferences object and picks where to go
 * next. If the navigation-tree setting changed, it reloads the whole frameset page; otherwise it
 * reopens the preferences dialog on the same tab. The tab comes from the dialog that created this
 * action.
 */
package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;

/**
 * An Action that processes a Preferences form.
 */
public final class DoUpdatePreferencesAction
	extends RequestableActionSupport
{
    // The page to reload if navtree is enabled or disabled.
    private static final String RELOAD_PAGE = "/common/reload_frameset.jsp";
    /**
     * One shared instance, returned on every navigation-tree toggle.
     */
    private static final ForwardAction RELOAD_FORWARD = 
    	new ForwardAction(RELOAD_PAGE);
    
    private String mTab = null;
    
    public DoUpdatePreferencesAction()
    {
    }
    
    public DoUpdatePreferencesAction(String tab)
    {
        setTab(tab);
    }
    
    public String getTab()
    {
    	return mTab;
    }
    
    public Action perform(ActionContext ctx)
    {
        //----------------------------------------------------------------------
        // Fill the Preferences object with values from the request.
        //----------------------------------------------------------------------
        Preferences prefs = Helpers.preferences(ctx.getPageContext());
        
        if (prefs == null)
            return new ErrorAction("no preferences?!");
        
        // Read before the form update so that a toggle shows up when compared with the value
        // afterwards.
        boolean wasNavtreeEnabled = prefs.isNavtreeEnabled();
        
        ActionUtils.updateBeanWithFormData(prefs, ctx);
        
        // A changed tree setting reloads the frameset page instead of redisplaying the dialog.
        if (wasNavtreeEnabled != prefs.isNavtreeEnabled())
        {
            return RELOAD_FORWARD;
		}  
		return new PreferencesAction(mTab);
    }
    
    public void setTab(String tab)
    {
    	mTab = tab;
    }
}
