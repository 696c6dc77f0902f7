/*
 * Creates an MBean whose class has no editable properties, then shows a notice with a continue
 * link chosen by the caller instead of opening an editor. perform reads the name from the one
 * request parameter that ConsoleUtils derives for "Name", creates the MBean under the parent,
 * keeps the page catalog and returns NoticeAction.FORWARD. The notice getters format their text
 * from that catalog, so perform must run before getContinueLabel, getTitleText or getNoticeText
 * are called.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * An action to create an MBean for a class which has no properties.
 */

public final class DoCreateMBeanNoPropertiesAction
	extends DoCreateMBeanAction
	implements NoticeAction {

	private static final String NAME_PARAM = ConsoleUtils.getControlParamForAttribute("Name");

	/**
	 * These fields hide the parent class's fields of the same names, and the overriding getters
	 * and setters below use only these copies.
	 */
	private String mBeanClass = null;
	private DynamicMBean mParent = null;

	private RequestableAction mContinueAction = null;

	private Catalog	mCatalog = null;

	public DoCreateMBeanNoPropertiesAction() {
	}

	public DoCreateMBeanNoPropertiesAction(DynamicMBean parent, Class mbeanClass, RequestableAction continueAction) {
		setParentMBean(parent);
		setMBeanClass(mbeanClass.getName());

		mContinueAction = continueAction;
	}

	public DoCreateMBeanNoPropertiesAction(DynamicMBean parent, String mbeanClassName, RequestableAction continueAction) {
		setParentMBean(parent);
		setMBeanClass(mbeanClassName);

		mContinueAction = continueAction;
	}

	public RequestableAction getContinue() {
		return mContinueAction;
	}

	public RequestableAction getContinueAction() {
		return mContinueAction;
	}

	public String getContinueLabel() {
		return (mCatalog.getText("notice.continue"));
	}

	public String getMBeanClass() {
		return mBeanClass;
	}

	public String getNoticeText() {
		return getTitleText();
	}

	public DynamicMBean getParentMBean() {
		return mParent;
	}

	public String getTitleClass() {
		return null;
	}

	public DynamicMBean getTitleMBean() {
		return (mParent);
	}

	public String getTitleText() {
		String className = mBeanClass;
		// Takes the text between the last dot and the first "MBean" of the class name, so
		// "weblogic.management.configuration.ServerMBean" yields "Server". The class name must
		// contain "MBean" after its last dot, or substring throws.
		String shortName = className.substring(className.lastIndexOf('.')+1,className.indexOf("MBean"));

		return (mCatalog.getFormattedText("message.created",shortName,""));
	}

	public boolean isNavReloadNeeded() {
		return true;
	}

	public Action perform (ActionContext context) {
		mCatalog = Helpers.catalog(context.getPageContext());

		try {
			ServletRequest request = context.getPageContext().getRequest();

			String name = request.getParameter(NAME_PARAM);

			// The created MBean is not kept; the notice refers only to the class's short name and
			// to the parent.
			MBeans.createMBean(name,mBeanClass,mParent);
		}
		catch (Exception e) {
			return(new ErrorAction(e));
		}

		// Forward to the continue notice page

		return NoticeAction.FORWARD;
	}

	public void setContinue(RequestableAction value) {
		mContinueAction = value;
	}

	public void setMBeanClass(String value) {
		mBeanClass = value;
	}

	public void setParentMBean(DynamicMBean value) {
		mParent = value;
	}
}
