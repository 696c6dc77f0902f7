package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;

/**
 * An Action that asks the user for some input, such as a typed
 * string or a password.
 */
public interface
PromptAction
	extends Action
{
	/** Page that displays the prompt. */
	public static final String PAGE = "/common/prompt.jsp";
	public static final ForwardAction FORWARD = new ForwardAction( PAGE );
	
	/**
	 * Get an Action that will be invoked if the user cancels.
	 * This may return null for no cancel button to appear.
	 */
	public RequestableAction
	getCancelAction();
	
	/**
	 * Get text that will appear on the cancel button.
	 */
	public String
	getCancelLabel();
	
	/**
	 * Get the prompt text shown to the user.
	 */
	public String
	getPromptText();
	
    public RequestableAction
    getSubmitAction();
    
    public String
    getSubmitLabel();
    
    public String
    getTitleText();
    
}
