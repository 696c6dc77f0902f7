/*
 * Sends the console to the domain health page. perform ignores its context and returns the same
 * shared ForwardAction on every call.
 */
package weblogic.management.console.actions.mbean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

public class DomainHealthAction
	extends RequestableActionSupport
	implements BodyAction
{
	// ------------------------------------------------------------------------
	// Constants
	// ------------------------------------------------------------------------

	static final String PAGE = "/domain/DomainHealth.jsp";
	/**
	 * Built once when the class loads and shared by all instances and requests, because it holds
	 * only the fixed page path.
	 */
	final static ForwardAction FORWARD = new ForwardAction(PAGE);

	// ------------------------------------------------------------------------
	// Constructors
	// ------------------------------------------------------------------------

	/**
	 * 	Create a DomainHealthAction.
	 */
	public DomainHealthAction()
	{
	}

	// ------------------------------------------------------------------------
	// Action interface
	// ------------------------------------------------------------------------

	/**
	 *	Forward to /domain/DomainHealth.jsp.
	 *
	 * 	@return	a ForwardAction to /domain/DomainHealth.jsp
	 */
	public Action perform(ActionContext context)
	{
		return FORWARD;
	}
}
