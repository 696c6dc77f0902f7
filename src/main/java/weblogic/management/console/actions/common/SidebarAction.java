package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;

/**
 * This Action shows a sidebar with a navigation tree. This Action
 * doesn't actually create any of the content for the frame, it just
 * does all the layout stuff to show children that take care of
 * constructing the content.
 */
public final class SidebarAction
	extends RequestableActionSupport
{
    //
    // Constants
    //
    /** 
     * Path of the custom frame page. 
     */
    private static final String PAGE = "/common/sidebar.jsp";
    private static final Action FORWARD = new ForwardAction( PAGE );
    
    //
    // Members
    //
    private RequestableAction mNavAction = null;
    /** id of frame that sidebar links will target */
    private String mBodyFrameId = null;
    
    public SidebarAction()
    {
    }
    
    /**
     * Constructor.
     * 
     * @param navAction Action to frame that will build the sidebar nav element.
     * @param bodyFrameId should be the id from the frame that appears below the frame
     * that will display navAction. For example, if this action is for
     * the sidebar frame, and navAction will render the page that the
     * user will see when clicking the back button, then bodyFrameId
     * is the id of the frame that will implement the back button functionality.
     */
	public SidebarAction(RequestableActionSupport navAction, String bodyFrameId)
	{
		setNavAction(navAction);
		setBodyFrameId(bodyFrameId);
	}
	
    //
    // Accessors
    //
    public String getBodyFrameId()
    {
        return mBodyFrameId;
    }
	
    public RequestableAction getNavAction()
    {
        return mNavAction;
    }
    
    //
    // Action
    //
    public Action perform( ActionContext ctx )
    {
        if ( mBodyFrameId == null )
        {
            return new ErrorAction("No bodyframeid");
        }
        if ( mNavAction == null )
        {
            return new ErrorAction("No nav action");
        }
        return FORWARD;
    }

    public void setBodyFrameId( String bodyFrameId )
    {
        mBodyFrameId = bodyFrameId;
    }

    public void setNavAction( RequestableAction navAction )
    {
        mNavAction = navAction;
    }

}
