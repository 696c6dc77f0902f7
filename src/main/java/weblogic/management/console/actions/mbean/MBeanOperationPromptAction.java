/*
 * Builds a yes/no confirmation prompt for running a named operation on an MBean, and hands a
 * confirmed choice to DoMBeanOperationAction. Constructors or setters supply the bean, the method
 * name, an optional child class, a final redirect and a cancel action. perform must run before any
 * label or text getter, because it stores the page catalog those getters read. It then forwards to
 * the shared prompt page. Prompt and title texts come from catalog keys built from the bean's
 * class text key and the method name.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Prompt a user with a yes/no question.
 */
public final class MBeanOperationPromptAction extends RequestableActionSupport implements PromptAction {

	////////////////////////////////////////////////////////////////////////
	// Members ///////////////////////////////////////////////////////////


	private DynamicMBean			mBean = null;
	private Class					mChildClass = null;
	private RequestableAction		mFinalRedirectAction = null;
	private String					mMethodName = null;


	/**
	 * Null until perform runs. getCancelLabel, getSubmitLabel, getPromptText and getTitleText all
	 * dereference it, so calling them before perform throws a NullPointerException.
	 */
	private Catalog					mCatalog = null;					// pageContext
	private ActionContext			mActionContext = null;
	private RequestableAction		mCancelAction = null;


	////////////////////////////////////////////////////////////////////////
	// Creation ////////////////////////////////////////////////////////////

	public MBeanOperationPromptAction() {
	}

	public MBeanOperationPromptAction(
		DynamicMBean mBean,
		Class childClass,
		RequestableAction finalRedirectAction,
		String methodName,
		RequestableAction cancelAction	) {

		setMBean(mBean);
		setChildClass(childClass);
		setFinalRedirectAction(finalRedirectAction);
		setMethodName(methodName);
		setCancelAction(cancelAction);
	}

	/**
	 * Leaves the child class and final redirect null, so getSubmitAction builds the two-argument
	 * DoMBeanOperationAction.
	 */
	public MBeanOperationPromptAction(
		DynamicMBean mBean,
		String methodName,
		RequestableAction cancelAction) {
		
		setMBean(mBean);
		setMethodName(methodName);
		setCancelAction(cancelAction);
	}

	public MBeanOperationPromptAction(
		DynamicMBean mBean,
		String methodName,
		RequestableAction finalRedirectAction,
		RequestableAction cancelAction	) {

		setMBean(mBean);
		setMethodName(methodName);
		setFinalRedirectAction(finalRedirectAction);
		setCancelAction(cancelAction);
	}


	////////////////////////////////////////////////////////////////////////
	// Accessors /////////////////////////////////////////////////////////////

	public RequestableAction getCancelAction() {
		return mCancelAction;
	}


	public String getCancelLabel() {
		return mCatalog.getText("button.no");
	}


	/**
	 * The optional child class used in conjunction with the beanClass
	 * and methodName to invoke argument-less method mBean.methodName
	 * on all of beanClass(mBean)'s children instances of childClass.
	 *
	 * If this is null, then this method is invoked on beanClass directly.
	 * If this non-null, then this method is invoked on bean(s) of childClass.
	 */
	public Class getChildClass() {
		return mChildClass;
	}


	public RequestableAction getFinalRedirectAction() {
		return mFinalRedirectAction;
	}


	public DynamicMBean getMBean() {
		return mBean;
	}


	public String getMethodName() {
		return mMethodName;
	}


	public String getPromptText() {
		// The key is the bean's runtime class text key followed by ".prompt.", the method name and
		// ".text". With method name "shutdown" the suffix is ".prompt.shutdown.text". The bean's
		// display name is the format argument, and a null bean throws here.
		return mCatalog.getFormattedText(
			ConsoleUtils.getTextKeyFor(mBean.getClass()) +
				".prompt." + mMethodName + ".text",
			
			MBeans.getDisplayNameFor(mBean)
		);
	}


	public RequestableAction getSubmitAction() {
		// There are three cases. With no child class and no redirect, the two-argument action is
		// used. With no child class and a redirect, the redirect is passed along. With a child
		// class, the four-argument form is always used, and the redirect passed there may be null.
		if (mChildClass == null) {
			if (mFinalRedirectAction == null) {
				return new DoMBeanOperationAction(
					mBean,
					mMethodName
				);
			} else {
				return new DoMBeanOperationAction(
					mBean,
					mMethodName,
					mFinalRedirectAction
				);
			}
		} else {
			return new DoMBeanOperationAction(
				mBean,
				mChildClass,
				mMethodName,
				mFinalRedirectAction
			);
		}
	}


	public String getSubmitLabel() {
		return mCatalog.getText("button.yes");
	}


	public String getTitleText() {
		// Same key scheme as getPromptText, but ending in ".title". For method name "shutdown" the
		// suffix is ".prompt.shutdown.title".
		return mCatalog.getFormattedText(
			ConsoleUtils.getTextKeyFor(mBean.getClass()) +
				".prompt." + mMethodName  + ".title",

			MBeans.getDisplayNameFor(mBean)
		);
	}


	////////////////////////////////////////////////////////////////////////
	// TagAction //////////////////////////////////////////////////////////////

	public Action perform( ActionContext context ) {
		// This is the only place the catalog is set, so the getters above depend on this call.
		mCatalog = Helpers.catalog(context.getPageContext());
		mActionContext = context;
		return PromptAction.FORWARD;
	}

	////////////////////////////////////////////////////////////////////////
	// Mutators //////////////////////////////////////////////////////////////

	public RequestableAction setCancelAction() {
		return mCancelAction;
	}


	public void setCancelAction(RequestableAction cancelAction) {
		this.mCancelAction = cancelAction;
	}


	public void setChildClass(Class childClass) {
		this.mChildClass = childClass;
	}


	/**
	 * If redirectAction != null, then upon success, the user will be redirected
	 * to the given action.
	 */
	public void setFinalRedirectAction(RequestableAction finalRedirectAction) {
		this.mFinalRedirectAction = finalRedirectAction;
	}


	public void setMBean(DynamicMBean mBean) {
		this.mBean = mBean;
	}


	public void setMethodName(String methodName) {
		this.mMethodName = methodName;
	}

}
