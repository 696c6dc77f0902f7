package weblogic.management.console.actions.mbean;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.DebugHelper;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.descriptors.TopLevelDescriptorMBean;

/**
 * Validates a TopLevelDescriptorMBean.
 * 
 * @see weblogic.management.descriptors.TopLevelDescriptorMBean
 */
public final class DoValidateTopLevelDescriptorAction extends 
	RequestableActionSupport
{
	// ------------------------------------------------------------------------
	// Instance variables
	// ------------------------------------------------------------------------
	
	/**
	 *	Bean to validate.
	 */
	private WebLogicMBean mBean = null;
	
	/**
	 * Action to return in case of validation success. 
	 */
	private RequestableAction mNextAction = null;	
	
	// ------------------------------------------------------------------------
	// Constructor
	// ------------------------------------------------------------------------
	
	/**
	 *	Create a DoValidateTopLevelDescriptorAction with no bean.
	 *	To specify the bean, call <code>setMBean</code>.
	 *
	 *	@see #setMBean
	 */
	public DoValidateTopLevelDescriptorAction()
	{
	}

	/**
	 *	Create a DoValidateTopLevelDescriptorAction to validate the
	 * 	specified bean.
	 */
	public DoValidateTopLevelDescriptorAction(
		WebLogicMBean bean)
	{
		setMBean(bean);
	}

	/**
	 *	Create a DoValidateTopLevelDescriptorAction to validate the
	 * 	specified bean. If the validation succeeds, <code>next</code>
	 * 	will be returned; otherwise, an ErrorAction will be returned.
	 */
	public DoValidateTopLevelDescriptorAction(
		WebLogicMBean 		bean,
		RequestableAction	next)
	{
		setMBean(bean);
		setNextAction(next);
	}
	
	// ------------------------------------------------------------------------
	// Property access methods
	// ------------------------------------------------------------------------

	/**
	 *	Fetch the bean to validate.
	 */
	public WebLogicMBean getMBean()
	{
		return mBean;
	}
	
	
	public RequestableAction getNextAction() {
		return mNextAction;
	}
	
	// ------------------------------------------------------------------------
	// Action interface
	// ------------------------------------------------------------------------

	public Action perform(ActionContext itx)
	{
		// A null bean is reported at once; no parent walk or validation is tried.
		if (mBean == null)
		{
			return new ErrorAction("No bean specified");
		}
		
		final DebugHelper debug = Helpers.debug(itx.getPageContext());

		// Walk up the parent chain from the given bean to the nearest TopLevelDescriptorMBean, so
		// a child descriptor bean validates its whole owning descriptor.
		WebLogicMBean bean = mBean;
		while (bean != null && !(bean instanceof TopLevelDescriptorMBean)) {
			debug.debug("This is not a TopLevelDescriptorMBean: " + bean.getObjectName());
			bean = bean.getParent();
		}
		
		// The chain ran out without meeting a descriptor; the error names the original bean, not
		// the last parent reached.
		if (bean == null) {
			return new ErrorAction("This is not a TopLevelDescriptorMBean, nor is it a child of one: " + mBean.getObjectName());
		}
		
		//
		//	Validate the given descriptor
		//
		
		try
		{
			// Messages below name the descriptor actually validated, which may be an ancestor of
			// mBean.
			debug.debug("Validating descriptor for '" + bean.getName() + "'");
			((TopLevelDescriptorMBean) bean).validate();
		}
		catch (Exception xx)
		{
			return new ErrorAction("An error occurred while attempting to validate '" + bean.getName() + "'", xx);
		}
		catch (weblogic.utils.AssertionError aex) {
			return new ErrorAction("An error occurred while attempting to validate '" + bean.getName() + "'", aex);
		}

		// With no next action set, success goes to the shared validation success page.
		if (mNextAction == null) {
			return new ForwardAction("/common/validation_success.jsp");
		} else {
			return mNextAction;
		}
	}

	/**
	 *	Set the bean to validate. If it is null, <code>perform</code>
	 *	returns an ErrorAction.
	 */
	public void setMBean(WebLogicMBean bean)
	{
		mBean = bean;
	}

	/**
	 * Set the next action after TopLevelDescriptorMBean validation. In case of
	 * validation success the <code>nextAction</code> will be returned from 
	 * <code>perform</code> method otherwise an ErrorAction will be returned.
	 * <code>nextAction</code> can be null in which case 
	 * ForwardAction("/common/validation_success.jsp") will be returned.
	 */
	public void setNextAction(RequestableAction nextAction) {
		mNextAction = nextAction;
	}
}
