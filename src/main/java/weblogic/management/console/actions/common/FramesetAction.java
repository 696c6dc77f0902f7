package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;

/**
 * Create a frameset for display in the console.
 */
public interface
	FramesetAction
		extends Action
{
	/** Relative path of custom frameset page. */
	public static final String PAGE = "/common/frameset.jsp";
		
	public static final ForwardAction FORWARD = new ForwardAction( PAGE );
    
	/**
	 * Get RequestableAction that will appear in the main body
	 * area of the frameset. This may be null which effectively causes the
	 * body frame to be ommitted; see getBodyFrameId() for details.
	 */
	public RequestableAction
	getBodyAction();
	
	public String
	getBodyFrameId();
	
	/**
	 * Get distinguished identity for the frame used to display
	 * contents of body action.
	 */
	public String
	getFrameId();

	/**
     * Get RequestableAction that will appear in the sidebar area
     * of the frameset. This may be null, which effectively causes the
     * sidebar frame to be ommitted; see getSidebarFrameId() for details.
     */
    public RequestableAction
    getSidebarAction();
    
    /**
     * Get distinguished identity for the frame used to display
     * contents of sidebar action.
     */
    public String
    getSidebarFrameId();
}
