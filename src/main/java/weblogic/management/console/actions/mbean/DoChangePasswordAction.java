/*
 * Changes one password attribute of an MBean from a submitted form, then shows the result on a
 * notice page. perform reads the NewPassword and ConfirmPassword request parameters and writes the
 * value through the attribute's metadata only when the two match. It stores the notice text,
 * title, continue label and continue action in fields, then returns NoticeAction.FORWARD so the
 * notice page can read them back through the getters. Those getters therefore hold nothing useful
 * until perform has run.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Actual performer of the webui operation to change the password for an
 * MBean.  This includes the validation to ensure the two new password
 * fields have the same values.
 */

public final class DoChangePasswordAction
	extends RequestableActionSupport
	implements NoticeAction {

	private String		mAttribute;
	private DynamicMBean	mBean;

	private String		mNoticeText;
	private String		mTitleText;
	private String		mContinueLabel;
	private String		mAttributeLabel;

	private RequestableAction	mContinueAction;

	public DoChangePasswordAction() {
	}

	/**
	 * Copies the target bean and attribute name from the action that showed the form, so the
	 * submit acts on the same pair the form was built for.
	 */
	public DoChangePasswordAction(ChangePasswordAction change) {

		mAttribute = change.getPasswordAttribute();
		mBean = change.getMBean();
	}

	public RequestableAction getContinueAction() {
		return mContinueAction;
	}

	public String getContinueLabel() {
		return mContinueLabel;
	}

	public DynamicMBean getMBean() {
		return mBean;
	}

	public String getNoticeText() {
		return mNoticeText;
	}

	public String getPasswordAttribute() {
		return mAttribute;
	}

	public String getTitleClass() {
		return null;
	}

	public DynamicMBean getTitleMBean() {
		return mBean;
	}

	public String getTitleText() {
		return mTitleText;
	}

	public boolean isNavReloadNeeded() {
		return false;
	}

	public Action perform(ActionContext context) {

		if (mBean == null) {

			return(
				new ErrorAction("no bean")
				);
		}

		if (mAttribute == null) {

			return(
				new ErrorAction("no attribute")
				);
		}

		try {
			Catalog catalog = Helpers.catalog(context.getPageContext());

			String className = MBeans.getMBeanClassNameFor(mBean);
			ConsoleUtils.getTextKeyFor(className);

			// The attribute metadata supplies both the catalog label used in the title and notice
			// texts and the doSet call that writes the value.
			Attribute attr = Attribute.Factory.getInstance(className, mAttribute);

			mAttributeLabel = catalog.getText(attr.getLabelId());
			mTitleText = catalog.getFormattedText("title.change",mAttributeLabel);

			String newPass = context.getPageContext(
				).getRequest(
				).getParameter(
					"NewPassword"
				);

			String confirm = context.getPageContext(
				).getRequest(
				).getParameter(
					"ConfirmPassword"
				);

			// The comparison comes before doSet, so nothing is written on a mismatch. The continue
			// action then rebuilds the change form for the same bean and attribute.
			if (!newPass.equals(confirm)) {
				mNoticeText = catalog.getText("change_password.mismatch");
				mContinueLabel = catalog.getText("notice.tryagain");

				// IF the passwords are not equal

				mContinueAction = new ChangePasswordAction(mBean,mAttribute);

				return (NoticeAction.FORWARD);
			}

			attr.doSet(mBean,newPass);

			// Only ConfigurationMBeans are persisted, and only when the console preference enables
			// configuration persistence.
			if (mBean instanceof ConfigurationMBean) {

				if (Helpers.preferences(
					context.getPageContext()
					).isConfigurationPersistenceEnabled()) {

					try {
						DomainMBean domain = MBeans.getDomainFor(mBean);

						MBeans.saveDomain(domain);
					}
					catch (Exception e) {
						// A failed save is reported through the context but does not stop the
						// flow, so the success notice is still shown for the value already set on
						// the bean.
						context.reportException(e);
					}
				}
			}

			mNoticeText = catalog.getFormattedText(
				"change_password.success",mAttributeLabel
				);

			mContinueLabel = catalog.getText("notice.continue");

			mContinueAction = new EditMBeanAction(mBean);

			return NoticeAction.FORWARD;
		}
		catch (Exception e) {
			return (new ErrorAction(e));
		}
	}

	public void setMBean(DynamicMBean value) {
		mBean = value;
	}

	public void setPasswordAttribute (final String value) {
		mAttribute = value;
	}
}
