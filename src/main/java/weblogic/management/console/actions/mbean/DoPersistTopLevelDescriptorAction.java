/*
 * Persists the descriptor that holds a given MBean: perform walks up from the bean through its
 * parents to the first one implementing TopLevelDescriptorMBean and calls persist on it. An
 * ErrorAction is returned when no bean is set, when no such ancestor exists, or when persist
 * fails. Otherwise the configured next action is returned, or a forward to the persistence success
 * page if none was set.
 */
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

public final class DoPersistTopLevelDescriptorAction extends RequestableActionSupport {
	
	private WebLogicMBean 	mBean = null;
	private RequestableAction mNextAction = null;
	
	public DoPersistTopLevelDescriptorAction() {
		this.mBean = null;
		this.mNextAction = null;
	}
	
	/**
	 * @param mbean the mbean whose descriptor to persist. this bean, or one of its ancestors, should
	 * implement the TopLevelDescriptorMBean interface.
	 */
	public DoPersistTopLevelDescriptorAction(WebLogicMBean mbean) {
		this.setMBean(mbean);
	}
	
	public DoPersistTopLevelDescriptorAction(WebLogicMBean mbean, RequestableAction nextAction) {
		this.setMBean(mbean);
		this.setNextAction(nextAction);	
	}
	
	public WebLogicMBean getMBean() {
		return this.mBean;
	}
	
	public RequestableAction getNextAction() {
		return this.mNextAction;
	}
	
	public Action perform(ActionContext ctx) {
		if(this.mBean == null) return new ErrorAction("No bean specified");
		DebugHelper debugHelper = Helpers.debug(ctx.getPageContext());
		
		WebLogicMBean mbean = this.mBean;
		// Stops at the bean itself if it is already a top-level descriptor; each bean skipped on
		// the way up is logged.
		while(mbean != null && !(mbean instanceof TopLevelDescriptorMBean)) {
			debugHelper.debug("This is not a TopLevelDescriptorMBean: " + mbean.getObjectName());
			mbean = mbean.getParent();
		}
		// A null here means the walk reached a bean with no parent without finding a top-level
		// descriptor.
		if(mbean == null)
			return new ErrorAction("This is not a TopLevelDescriptorMBean, nor is it a child of one: " + this.mBean.getObjectName());
		
		try {
			debugHelper.debug("Persisting descriptor for '" + mbean.getName() + "'");
			((TopLevelDescriptorMBean) mbean).persist();
		} catch (Exception e) {
			return new ErrorAction("An error occurred while attempting to persist '" + mbean.getName() + "'", e);
		} catch (weblogic.utils.AssertionError ae) {
			return new ErrorAction("An error occurred while attempting to persist '" + mbean.getName() + "'", ae);
		}
		
		// With no next action set, the user is sent to a fixed success page.
		if(this.mNextAction == null) return new ForwardAction("/common/persistence_success.jsp");
		return this.mNextAction;
	}
	
	public void setMBean(WebLogicMBean mbean) {
		this.mBean = mbean;
	}
	
	public void setNextAction(RequestableAction action) {
		this.mNextAction = action;
	}
}
