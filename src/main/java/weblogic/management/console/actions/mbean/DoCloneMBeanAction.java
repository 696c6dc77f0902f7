/*
 * Clones an MBean under a name taken from the submitted form and hands the copy to an edit action
 * placed under the original's parent. The request parameters are scanned for the first key ending
 * in ".Name", whatever prefix the form gave it, and that key's value becomes the clone's name. If
 * no key matches, a null name is passed to MBeans.clone. Any exception during the scan or the
 * clone becomes an ErrorAction.
 */
package weblogic.management.console.actions.mbean;

import java.util.Enumeration;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * A user action to clone an MBean.
 */

public final class DoCloneMBeanAction
	extends RequestableActionSupport {

	private static final String NAME_PARAM = ConsoleUtils.getControlParamForAttribute("Name");

	private DynamicMBean mOriginal = null;

	public DoCloneMBeanAction() {
	}

	public DoCloneMBeanAction(DynamicMBean mbean) {
		setOriginalMBean(mbean);
	}

	public DynamicMBean getOriginalMBean() {
		return mOriginal;
	}

	public Action perform (ActionContext context) {

		DynamicMBean clone = null;

		try {
			ServletRequest request = context.getPageContext().getRequest();

			// Allow for strange prefixes

			Enumeration e = request.getParameterNames();

			String nameParam = null;

			while (e.hasMoreElements() == true) {
				String key = (String)e.nextElement();

				// A bare "Name" key does not match here. When several keys end in ".Name", the
				// order of the parameter enumeration decides which one wins.
				if (key.endsWith(".Name") == true) {
					nameParam = key;
					break;
				}
			}

			String name = null;

			if (nameParam != null) {
				name = request.getParameter(nameParam);
			}

			// Create clone

			clone = MBeans.clone(mOriginal,name);
		}
		catch (Exception e) {
			return (new ErrorAction(e));
		}

		// Edit the clone

		return (
			new DoEditMBeanAction(
				clone,MBeans.getParent(mOriginal)
				)
			);
	}

	public void setOriginalMBean(DynamicMBean mbean) {
		mOriginal = mbean;
	}
}
