/*
 * Builds a help URL from a stored help path, usually taken from a Helpable, and redirects to it
 * under the catalog's help root. A "<tab>" marker in the path is replaced by an underscore plus
 * the user's last help tab, normalized. A null path falls back to a blank help index page.
 */
package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;
import weblogic.management.console.utils.Helpable;

/**
 * Take some style IF and build a context-sensitive help URL.
 */
public final class HelpAction
	extends RequestableActionSupport
	implements ReleasableAction
{
    //
    // Bean properties.
    //
    private String mHelpPath = null;

    public HelpAction()
    {
    }
    
    /**
     * Construct a HelpAction from a Helpable.
     */
    public HelpAction( Helpable feature )
    {
        mHelpPath = feature.getHelpPath();
    }
    
    //
    // Bean properties (accessor/mutator pairs and read only properties).
    //
    public String getHelpPath()
    {
        return mHelpPath;
    }
    
	//
    // Action
    //
    public Action perform(ActionContext ctx)
    {
        String helpPath = mHelpPath;
        if( helpPath == null )
        {
            helpPath = "tabhelp/index.html?blank.html";
        }
        else
        {
            final String blankTab = "<tab>";
            int blankTabIndex = helpPath.indexOf( blankTab );
            if( blankTabIndex > 0 )
            {
                Preferences prefs = Helpers.preferences( ctx.getPageContext() );
                // The last tab is read under the fixed key "HelpContext" and dereferenced
                // directly, so that preference must be non-null whenever a marker is present.
                String tab = prefs.getLastTab( "HelpContext" );
                // For a last tab "Logging.General Tab" the tab becomes "logging_general-tab", and
                // a path "server<tab>.html" becomes "server_logging_general-tab.html".
                tab = tab.replace('.','_').replace(' ','-').toLowerCase();
                
                StringBuffer buf = new StringBuffer();
                buf.append( helpPath.substring(0,blankTabIndex) );
                buf.append( "_" );
                buf.append( tab );
                buf.append( helpPath.substring(blankTabIndex + blankTab.length()) );
                helpPath = buf.toString();
            }
        }
        String docRootPath = Helpers.catalog( ctx.getPageContext() ).getHelpPath();
        
        // The result is docRoot + "/" + helpPath; for example, root "/help" and path "a.html" give
        // "/help/a.html".
        return new RedirectAction( 
            new StringBuffer().append(docRootPath).append("/").append(helpPath).toString() );
    }
    
    /**
     * After release, perform falls back to the blank help index until a new path is set.
     */
    public void release()
    {
        mHelpPath = null;
    }
    
    public void setHelpPath( String helpPath )
    {
        this.mHelpPath = helpPath;
    }
}
