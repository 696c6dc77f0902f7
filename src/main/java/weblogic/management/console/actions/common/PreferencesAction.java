package weblogic.management.console.actions.common;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.Helpable;

/**
 * An Action that initiates the Preferences dialog for the user who
 * ran this action.
 */
public final class PreferencesAction
    extends RequestableActionSupport
    implements TitleTagParams, DialogTagParams, BodyAction, Helpable
{
    /** 
     * Action-relative path to Preferences dialog page.
     */
    private static final String PAGE = "/common/preferences.jsp";

    private static final ForwardAction FORWARD = new ForwardAction( PAGE );

    private Preferences mPrefs = null;
    private RequestableAction mSubmitAction = null;
    private String mSubmitLabel = null;
    private String mTab = null;
    private String mTitleText = null;

    public PreferencesAction()
    {
    }
    
    public PreferencesAction(String tab)
    {
        setTab(tab);
    }

    //
    // DialogTagParams
    //
    public RequestableAction getDialogAction(String tab)
    {
        mTab = tab;
        return this;
    }

    public String getDialogTab()
    {
        return mTab;
    }

    public RequestableAction getFormCancelAction( )
    {
        // return null to frame without cancel button.
        return null;
    }

    public String getFormCancelLabel()
    {
        return null;
    }

    public RequestableAction getFormSubmitAction()
    {
        return mSubmitAction;
    }

    public String getFormSubmitLabel()
    {
        return mSubmitLabel;
    }

 	public boolean isOtherTabsEnabled() 
 	{
		return true;	// always allow this
	}
    
    //
    // Helpable
    //
    public String getHelpPath()
    {
        return ActionUtils.getHelpPathForTab( "Preferences", getDialogTab() );
    }
    
    //
    // Bean properties.
    //
	public Preferences getPreferences()
    {
        return mPrefs;
    }
    
    public String getTab()
    {
    	return mTab;
    }
    
    //
    // TitleTagParams
    //
    public String getTitleClass()
    {
        return null;
    }
    
    public DynamicMBean getTitleMBean()
    {
        return null;
    }
    
    public String getTitleText()
    {
        return mTitleText;
    }

    //
    // Action
    //
    public Action perform( ActionContext ctx )
    {
        // store this cuz we need it to for processing the form.
        mPrefs = Helpers.preferences(ctx.getPageContext());
        mSubmitAction = new DoUpdatePreferencesAction(mTab);

        Catalog catalog = Helpers.catalog( ctx.getPageContext() );
        
        // TODO - put these labels in a static portion of the catalog.
        mSubmitLabel = catalog.getText("button.apply");
        
        // TODO - put these title text into the catalog somewhere.
        mTitleText = catalog.getText("Preferences");
        
        // Forward to UI JSP that displays preferences page.
        return FORWARD;
    }
    
    public void setTab(String tab)
    {
    	mTab = tab;
    }
}
