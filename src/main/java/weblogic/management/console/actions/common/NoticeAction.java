package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.tags.params.TitleTagParams;

/**
 * Display a message from the system to the user.
 */
public interface
NoticeAction
	extends Action, TitleTagParams
{
	/** Page that displays the notice. */
	public static final String PAGE = "/common/notice.jsp";
	public static final ForwardAction FORWARD = new ForwardAction( PAGE );
	
	/**
	 * Get an Action that the user will be sent to if they click on the
	 * "continue" UI component. The next action is only allowed if the user
	 * is allowed to perform the action. For example, the user should not
	 * be allowed to do actions through a proxy target that they were not
	 * supposed to see or do according to their security policy.
	 */
	public RequestableAction
	getContinueAction();

	/**
	 * Return the label for the UI component that the user
	 * is to click to visit the next action. Examples include:
	 * "continue","accept","Ok", etc... This label might also be
	 * used as a help link. It's strongly reccomended to include
	 * this value somewhere in the HTML image or text for accesibility.
	 */
	public String
	getContinueLabel();
	
	/**
	 * Get a server-localized message to be displayed to the user.
	 * This text may contain some simple markup including <P>, <B>,
	 * <I>, and <BR>. All other markup should be escaped by the
	 * JSP that displays this text.
	 */
	public String
	getNoticeText();
	
	/**
	 * If true, then the frameset frame that this frame is going
	 * into will be reloaded completely, so all other frames will
	 * be replaced as well.
	 */
	public boolean
	isNavReloadNeeded();
}
