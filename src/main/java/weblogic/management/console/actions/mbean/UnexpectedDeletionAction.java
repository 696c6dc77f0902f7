package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.HomeAction;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;

/**
 * Notice shown when a bean is found to be deleted unexpectedly. It names the bean's kind and
 * offers to continue to the home page.
 */
public final class UnexpectedDeletionAction
	extends RequestableActionSupport implements NoticeAction {

	private DynamicMBean mBean = null;
	private String mBeanClassName = null;
	private String mTitleText = null;
	private String mNoticeText = null;
	private String mContinueLabel = null;
	private RequestableAction mContinueAction = null;

	/** Default ctor.
	 */
	public UnexpectedDeletionAction() {
	}

	/** Ctor with class name.
	 * @param	className		name of configuration interface
	 */
	public UnexpectedDeletionAction(String className) {
		setMBeanClassName(className);
	}

	/** Return the action to perform when the button is clicked.
	 */
	public RequestableAction getContinueAction() {
		return mContinueAction;
	}

	/** Return the label for the continue button.
	 */
	public String getContinueLabel() {
		return mContinueLabel;
	}

	/** Retrieve the mbean.
	 */
	public DynamicMBean getMBean() {
		return mBean;
	}

	/** Retrieve the mbean class name.
	 */
	public String getMBeanClassName() {
		return mBeanClassName;
	}

	/** Return the message for this action.
	 */
	public String getNoticeText() {
		return mNoticeText;
	}

	/** Return null to specify normal frame title.
	 */
	public String getTitleClass() {
		return null;
	}

	/** Return null, since getTitleText() will return a string.
	 */
	public DynamicMBean getTitleMBean() {
		return null;
	}

	/** Return the title.
	 */
	public String getTitleText() {
		return mTitleText;
	}

	/** Reload frames after executing this action.
	 * @return <b>true</b>
	 */
	public boolean isNavReloadNeeded() {
		return true;
	}

	/** Perform this action.
	 * @param	actionContext		the action context
	 */
	public Action perform(ActionContext actionContext) {

		// The result is discarded; the context is fetched again for the catalog below.
		actionContext.getPageContext();

		try {

			String className = "";
			Catalog catalog = Helpers.catalog(actionContext.getPageContext());

			// get text for display
			if (mBeanClassName != null) {
				// The catalog key is derived from the interface name. A missing or empty text
				// falls through to the generic name below.
				className = catalog.getText(
					ConsoleUtils.getTextKeyFor(mBeanClassName));
			}

			// fall back to a generic object name
			if (className == null || className.length() == 0) {
				className = catalog.getText("delete.unexpected.defaultobject");
			}

			// set text strings and return
			mContinueLabel = catalog.getText("notice.continue");
			mTitleText = catalog.getFormattedText(
				"delete.unexpected.title", className);
			mNoticeText = catalog.getFormattedText(
				"delete.unexpected.message", className);
			// Continuing goes home, since the deleted bean's page can no longer be shown.
			// isNavReloadNeeded returns true so the navigation drops the stale entry.
			mContinueAction = new HomeAction();

			return NoticeAction.FORWARD;

		} catch (Exception except) {

			return new ErrorAction(except);
		}
	}

	/** Set the mbean.
	 * @param	bean		the mbean
	 */
	public void setMBean(DynamicMBean bean) {
		mBean = bean;
	}

	/** Set the mbean class name.
	 * @param	className		name of MBean interface
	 */
	public void setMBeanClassName(String className) {
		mBeanClassName = className;
	}
}
